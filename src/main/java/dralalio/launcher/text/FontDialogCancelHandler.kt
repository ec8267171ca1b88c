/*
 * Dialog-result callback that removes the listener's font from its manager when the result is
 * false, otherwise doing nothing.
 */
package dralalio.launcher.text

import dralalio.launcher.dialog.LauncherDialog

internal class FontDialogCancelHandler(private val listener: FontDialogListener) : ((LauncherDialog, Boolean) -> Unit) {
    override fun invoke(dialog: LauncherDialog, result: Boolean) {
        if (!result)
            listener.manager.removeFont(listener.font)
    }
}
