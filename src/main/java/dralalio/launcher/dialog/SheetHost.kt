package dralalio.launcher.dialog

import android.content.Context

/**
 * What a sheet's adapter needs from the presenter that shows the sheet.
 */
interface SheetHost {
    val context: Context

    /** Closes the shown sheet. */
    fun dismiss()
}
