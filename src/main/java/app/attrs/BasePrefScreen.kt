package app.attrs

import android.content.Context
import dralalio.launcher.core.Launcher

/**
 * A settings screen's maker: it builds the screen under [key] into a parent builder.
 */
abstract class BasePrefScreen(val launcher: Launcher, val key: String) {
    val context: Context
        get() = launcher.context

    abstract fun buildScreen(builder: PrefScreen.Builder): PrefScreen
}
