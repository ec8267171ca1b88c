package dralalio.launcher.core

import android.content.ComponentName
import android.graphics.drawable.Drawable
import dralalio.launcher.icon.IconLoader

/**
 * The launcher as the list items and selection modes see it.
 */
interface LauncherCore {
    fun data(): LauncherData

    /** The loader of the apps' icons, at the launcher's icon size. */
    fun iconLoader(): IconLoader

    /** The notification dot for the app, or null when it has no notifications shown. */
    fun notificationDot(componentName: ComponentName?): Drawable?
}
