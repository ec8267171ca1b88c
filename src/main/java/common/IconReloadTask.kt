package common

import android.os.Handler
import android.os.Looper
import dralalio.launcher.core.LauncherContext

/**
 * Loads the launcher's icons again and shows them: [target] says which; with [post] the work is
 * handed to the main thread, else it runs on the caller's (which must be the main thread).
 */
class IconReloadTask(private val host: LauncherContext, private val target: Target, private val post: Boolean = true) {
    enum class Target {
        ALL_ICONS, APP_ICONS_WITHOUT_LAUNCHER_ICON
    }

    fun reload() {
        if (post) {
            Handler(Looper.getMainLooper()).post { reloadNow() }
        } else {
            reloadNow()
        }
    }

    private fun reloadNow() {
        // The launcher's own icon keeps its loaded form unless all icons are reloaded.
        host.iconLoader().clear(if (target == Target.ALL_ICONS) null else host.context.packageName)
        host.redrawIcons()
    }
}
