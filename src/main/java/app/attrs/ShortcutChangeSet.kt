package app.attrs

import dralalio.launcher.core.LauncherActivity
import dralalio.launcher.shortcut.PinResultCompletion
import ninja.sesame.lib.bridge.v1.SesameShortcut

/**
 * Shortcut changes gathered while the store is changed; commit tells the launcher of them.
 */
class ShortcutChangeSet(private val app: LauncherActivity) {
    private val changes = mutableListOf<Runnable>()

    fun add(completion: PinResultCompletion) {
        changes += completion
    }

    /** A stored shortcut that is pinned again. */
    fun add(shortcut: SesameShortcut) {
        val id = shortcut.row().id
        changes += Runnable { app.pinnedShortcuts += id }
    }

    fun remove(row: SesameShortcut.Row) {
        changes += Runnable { app.pinnedShortcuts -= row.id }
    }

    fun commit() = changes.forEach { it.run() }
}
