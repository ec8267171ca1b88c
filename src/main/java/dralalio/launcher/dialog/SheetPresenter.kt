package dralalio.launcher.dialog

import android.app.Dialog
import android.content.Context

/**
 * Shows one sheet at a time in a plain dialog whose content the sheet's adapter makes.
 */
class SheetPresenter(override val context: Context) : SheetHost {
    private var dialog: Dialog? = null

    fun show(sheet: DialogSheet) {
        dismiss()
        dialog = Dialog(context).apply {
            setContentView(sheet.createViewHolder(this@SheetPresenter).createView())
            show()
        }
    }

    override fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
