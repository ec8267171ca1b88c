/*
 * Dialog view-click callback that always removes the listener's font from its manager, ignoring
 * which dialog and view were passed.
 */
package dralalio.launcher.text

import android.view.View
import dralalio.launcher.dialog.LauncherDialog

internal class ViewClickHandler(private val listener: FontDialogListener) : ((LauncherDialog, View) -> Unit) {
    override fun invoke(dialog: LauncherDialog, view: View) {
        listener.manager.removeFont(listener.font)
    }
}
