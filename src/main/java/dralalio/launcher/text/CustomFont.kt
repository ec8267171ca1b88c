package dralalio.launcher.text

import android.graphics.Typeface
import dralalio.launcher.core.LauncherCore

/** An app's name, set in a font. */
class AppText(val label: CharSequence, val typeface: Typeface)

/** A font the user added, with the pages of text that preview it. */
class CustomFont(val typeface: Typeface, private val launcher: LauncherCore) {
    val pages = Pages()

    inner class Pages {
        val apps = Apps()
    }

    inner class Apps {
        /** The installed apps' names in this font. */
        suspend fun loadAll(): List<AppText> =
            launcher.data().installedApps().map { AppText(it.itemInfo.label, typeface) }
    }
}
