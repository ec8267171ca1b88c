// Stand-in for the Sesame bridge library's shortcut: the library can't be had, so this holds only
// the three methods that ShortcutManager calls, under the library's own names, each returning the
// value it was made with.
package ninja.sesame.lib.bridge.v1

import android.content.ComponentName

class SesameShortcut(private val component: ComponentName, private val id: String, private val row: Row) {
    fun AigIAIlJaFda4etRbFiy51y1O(): ComponentName = component

    fun GCtMaprUydR3v2dSio(): String = id

    fun hILGMIirCKDJaI5klqTq8uEZtab(): Row = row

    /** The launcher's stored shortcut id, the item that owns it and the row it sits in. */
    class Row(val id: Int, val ownerId: Long, val rowId: Long)
}
