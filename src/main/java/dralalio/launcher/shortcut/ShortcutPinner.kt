package dralalio.launcher.shortcut

import android.content.ComponentName
import android.content.Context
import android.content.pm.LauncherApps
import android.os.Process

/**
 * The system's shortcut pinning, through LauncherApps, for the current user.
 */
class ShortcutPinner(private val context: Context) {
    /** Adds [id] to, or takes it from, the pinned shortcuts of [component]'s package. */
    fun updatePinnedState(component: ComponentName, id: String, pinned: Boolean) {
        val apps = context.getSystemService(LauncherApps::class.java)
        val user = Process.myUserHandle()
        val query = LauncherApps.ShortcutQuery().setPackage(component.packageName).setQueryFlags(
            LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)
        val ids = apps.getShortcuts(query, user).orEmpty().filter { it.isPinned }.mapTo(mutableSetOf()) { it.id }
        if (pinned) ids += id else ids -= id
        apps.pinShortcuts(component.packageName, ids.toList(), user)
    }
}
