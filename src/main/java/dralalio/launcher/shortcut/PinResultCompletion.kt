package dralalio.launcher.shortcut

import dralalio.launcher.core.LauncherActivity

/**
 * Tells the launcher of a newly pinned shortcut when its change set is committed.
 */
class PinResultCompletion(private val app: LauncherActivity, private val request: ShortcutPinRequest) : Runnable {
    override fun run() {
        request.id?.let { app.pinnedShortcuts += it }
    }
}
