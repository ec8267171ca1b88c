package dralalio.launcher.dialog

/**
 * A sheet that the sheet presenter shows; its adapter makes its view.
 */
abstract class DialogSheet {
    abstract fun createViewHolder(host: SheetHost): DialogSheetAdapter<out DialogSheet>
}
