package dralalio.launcher.dialog

import android.view.View

/**
 * Makes the view of a shown sheet.
 */
abstract class DialogSheetAdapter<T : DialogSheet>(protected val host: SheetHost, protected val sheet: T) {
    abstract fun createView(): View
}
