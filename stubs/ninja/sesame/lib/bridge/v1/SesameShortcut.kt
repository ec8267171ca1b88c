// Stand-in for the Sesame bridge library's shortcut: the library can't be had, so this holds only
// the three methods that ShortcutManager calls, each returning the value it was made with.
package ninja.sesame.lib.bridge.v1

import android.content.ComponentName

class SesameShortcut(private val component: ComponentName, private val id: String, private val row: Row) {
    fun componentName(): ComponentName = component

    fun shortcutId(): String = id

    fun row(): Row = row

    /** The launcher's stored shortcut id, the item that owns it and the row it sits in. */
    class Row(val id: Int, val ownerId: Long, val rowId: Long)
}
