/*
 * Pins or unpins Sesame shortcuts and records each change in the launcher database. Each public
 * suspend method builds a ShortcutChangeSet with a private worker, then commits it. Pinning does
 * its database work on the IO dispatcher. Unpinning first calls ShortcutPinner, then runs its
 * worker in the caller's coroutine context. Both workers log any exception and return the change
 * set as built so far.
 */
package dralalio.launcher.shortcut

import app.attrs.Logger
import app.attrs.ShortcutChangeSet
import app.attrs.ShortcutTarget
import dralalio.launcher.core.LauncherActivity
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction

class ShortcutManager(private val app: LauncherActivity, private val shortcutPinner: ShortcutPinner) {

    suspend fun pinSesameShortcut(shortcut: SesameShortcut, target: ShortcutTarget, action: ShortcutAction) {
        // The database work runs off the caller's thread; commit runs afterward, back in the
        // caller's context.
        val changes = withContext(Dispatchers.IO) {
            pinSesameShortcutWorker(shortcut, target, action)
        }
        changes.commit()
    }

    private fun pinSesameShortcutWorker(
        shortcut: SesameShortcut,
        target: ShortcutTarget,
        action: ShortcutAction
    ): ShortcutChangeSet {
        val dao = app.database.shortcutStore
        val result = ShortcutChangeSet(app)
        val factory = ShortcutRequestFactory(app)
        try {
            val request = factory.createRequest(shortcut, target, action)
            factory.setPinned(request, true)
            dao.saveShortcut(request)
            // After saving, the row id is read back by package and user; a null lookup throws, is
            // logged, and leaves the change set empty.
            val id: Int? = dao.getIdByPackage(request.packageName, request.userId)
                ?: throw IllegalStateException("id is null")
            request.id = id
            result.add(PinResultCompletion(app, request))
        } catch (e: Exception) {
            Logger.error(e)
        }
        return result
    }

    suspend fun changeShortcutPinnedState(shortcut: SesameShortcut, newState: Boolean) {
        val componentName = shortcut.componentName()
        shortcutPinner.updatePinnedState(componentName, shortcut.shortcutId(), newState)
        changePinnedStateSaver(shortcut, newState).commit()
    }

    private fun changePinnedStateSaver(
        shortcut: SesameShortcut,
        pin: Boolean
    ): ShortcutChangeSet {
        val result = ShortcutChangeSet(app)
        val factory = ShortcutRequestFactory(app)
        val dao = app.database.shortcutStore
        val database: Database = app.database

        try {
            if (pin) {
                // Only a stored shortcut is re-flagged; if no stored shortcut has this row id, an
                // empty change set is returned.
                val shortcutCached = dao.getShortcutById(shortcut.row().id)
                if (shortcutCached == null) {
                    return result
                }
                factory.setPinned(shortcutCached, pin)
                dao.updateShortcut(shortcutCached)
                result.add(shortcut)
            } else {
                val row = shortcut.row()
                // Unpinning deletes the owner link, sets the row flags to 1, deletes the stored
                // shortcut, then passes the row to the change set's remove.
                database.pinnedOwners.deleteByRow(row.id, row.ownerId)
                database.shortcutRows.updateFlags(row.rowId, 1)
                dao.removeById(row.id)
                result.remove(row)
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        return result
    }
}
