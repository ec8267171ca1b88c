package dralalio.launcher.savesystem

import dralalio.launcher.shortcut.ShortcutStore
import java.io.File

/**
 * The launcher's saved shortcuts, kept as JSON in [dir] (the app's files). The owner links and
 * rows are those of the stored shortcuts.
 */
class Database(dir: File, val shortcutStore: ShortcutStore = FileShortcutStore(File(dir, "shortcuts.json"))) {
    val pinnedOwners = PinnedOwners()
    val shortcutRows = ShortcutRows()

    inner class PinnedOwners {
        /** Drops the link of shortcut [id] to [ownerId], when that item owns it. */
        fun deleteByRow(id: Int, ownerId: Long) {
            val pin = shortcutStore.getShortcutById(id)?.takeIf { it.ownerId == ownerId } ?: return
            pin.ownerId = 0
            shortcutStore.updateShortcut(pin)
        }
    }

    inner class ShortcutRows {
        /** Sets the flags of the shortcut in row [rowId]. */
        fun updateFlags(rowId: Long, flags: Int) {
            shortcutStore.findIdByRowKey(rowId)?.let { shortcutStore.updateFlags(it, flags) }
        }
    }
}
