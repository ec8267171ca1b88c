package dralalio.launcher.text

import android.graphics.Typeface
import dralalio.launcher.core.LauncherActivity

/** The fonts the user added. A new one is previewed first, and the user may take it out again. */
class FontManager(private val launcher: LauncherActivity) {
    private val fonts = mutableListOf<CustomFont>()

    fun fonts(): List<CustomFont> = fonts.toList()

    fun addFont(typeface: Typeface): CustomFont {
        val font = CustomFont(typeface, launcher)
        fonts.add(font)
        FontDialogListener(launcher, font, this).show()
        return font
    }

    fun removeFont(font: CustomFont) {
        fonts.remove(font)
    }
}
