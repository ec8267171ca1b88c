package dralalio.launcher.dialog

import android.content.Context

/** Shows the launcher's dialogs. */
class DialogManager(private val context: Context) {
    /** Makes a dialog, lets [configure] fill it in and shows it. */
    fun showDialog(configure: (LauncherDialog) -> Unit) {
        val dialog = LauncherDialog(context)
        configure(dialog)
        dialog.show()
    }
}
