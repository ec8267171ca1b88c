package dralalio.launcher.core

import dralalio.launcher.icon.IconLoader
import dralalio.launcher.icon.IconManager

/**
 * The launcher as its icon reloads see it: the icon manager, the loader of the icons it shows and
 * a way to show them again.
 */
interface LauncherContext : DialogHost {
    fun iconManager(): IconManager

    fun iconLoader(): IconLoader

    /** Shows the launcher's icons again, as [iconLoader] gives them now. */
    fun redrawIcons()
}
