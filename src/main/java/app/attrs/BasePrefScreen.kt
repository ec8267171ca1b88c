package app.attrs

import android.content.Context
import dralalio.launcher.core.DialogHost
import dralalio.launcher.core.Launcher

/**
 * A settings screen's maker: it builds the screen under [key] into a parent builder.
 */
abstract class BasePrefScreen(val launcher: Launcher, val key: String) {
    /** The launcher is also the dialog host (one object, the launcher activity): its context. */
    val context: Context
        get() = (launcher as DialogHost).context

    abstract fun buildScreen(builder: PrefScreen.Builder): PrefScreen
}
