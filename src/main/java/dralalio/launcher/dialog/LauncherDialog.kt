package dralalio.launcher.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes

/**
 * A dialog of the launcher: a title, a message or a view, and two buttons. When it closes, its close
 * handler learns whether a button closed it (true) or it was cancelled (false).
 */
class LauncherDialog(context: Context) {
    private val builder = AlertDialog.Builder(context)
    private lateinit var alert: AlertDialog
    private var answered = false
    private var onClose: ((LauncherDialog, Boolean) -> Unit)? = null

    fun setTitle(@StringRes res: Int) {
        builder.setTitle(res)
    }

    fun setMessage(@StringRes res: Int) {
        builder.setMessage(res)
    }

    fun setView(view: View) {
        builder.setView(view)
    }

    /** A button that runs [onClick], if any, then closes the dialog. */
    fun setPositiveButton(@StringRes res: Int, onClick: ((LauncherDialog, View) -> Unit)? = null) {
        builder.setPositiveButton(res, buttonListener(onClick))
    }

    fun setNegativeButton(@StringRes res: Int, onClick: ((LauncherDialog, View) -> Unit)? = null) {
        builder.setNegativeButton(res, buttonListener(onClick))
    }

    fun setOnCloseListener(onClose: (LauncherDialog, Boolean) -> Unit) {
        this.onClose = onClose
    }

    internal fun show() {
        alert = builder.setOnDismissListener { onClose?.invoke(this, answered) }.show()
    }

    private fun buttonListener(onClick: ((LauncherDialog, View) -> Unit)?) =
        DialogInterface.OnClickListener { _, which ->
            answered = true
            onClick?.invoke(this, alert.getButton(which))
        }
}
