package dralalio.launcher.text

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.core.LauncherActivity
import kotlinx.coroutines.launch

/**
 * Owns the dialog that previews a newly added font with the app names: its remove button and
 * cancelling it take the font out of the manager; its keep button leaves it.
 */
class FontDialogListener(private val launcher: LauncherActivity, val font: CustomFont, val manager: FontManager) {
    fun show() {
        launcher.launch {
            val apps = AppListLoader(this@FontDialogListener, this)()
            launcher.dialogManager().showDialog { dialog ->
                dialog.setTitle(R.string.font_preview_title)
                dialog.setView(previewView(apps))
                dialog.setPositiveButton(R.string.font_keep)
                dialog.setNegativeButton(R.string.font_remove, ViewClickHandler(this@FontDialogListener))
                dialog.setOnCloseListener(FontDialogCancelHandler(this@FontDialogListener))
            }
        }
    }

    private fun previewView(apps: List<AppText>): View {
        val list = LinearLayout(launcher).apply { orientation = LinearLayout.VERTICAL }
        for (app in apps) {
            list.addView(TextView(launcher).apply {
                text = app.label
                typeface = app.typeface
            })
        }
        return ScrollView(launcher).apply { addView(list) }
    }
}
