package dralalio.launcher.core

import android.content.ComponentName
import android.graphics.drawable.Drawable

/**
 * The launcher as the list items and selection modes see it.
 */
interface LauncherCore {
    fun data(): LauncherData

    /** The notification dot for the app, or null when it has no notifications shown. */
    fun notificationDot(componentName: ComponentName?): Drawable?
}
