package dralalio.launcher.shortcut

import android.os.Process
import android.os.UserManager
import app.attrs.ShortcutTarget
import dralalio.launcher.core.LauncherActivity
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction

/**
 * Makes the store's requests from the shortcuts that the Sesame bridge hands over.
 */
class ShortcutRequestFactory(private val app: LauncherActivity) {
    /** A request for [shortcut] at [target], for the current user. The store keeps nothing of [action]. */
    fun createRequest(shortcut: SesameShortcut, target: ShortcutTarget, action: ShortcutAction): ShortcutPinRequest {
        val component = shortcut.componentName()
        val userId = app.getSystemService(UserManager::class.java).getSerialNumberForUser(Process.myUserHandle())
        return ShortcutPinRequest(component.packageName, component.className, userId,
            shortcut.shortcutId(), target.ownerId, target.rowKey)
    }

    fun setPinned(request: ShortcutPinRequest, pinned: Boolean) {
        request.pinned = pinned
        request.lastChanged = System.currentTimeMillis()
    }
}
