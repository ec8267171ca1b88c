/*
 * Callback interface that receives a dialog host through onEvent.
 */
package app.attrs

interface DialogHostListener : BaseListener {
    fun onEvent(host: ItemAdapter.DialogHost)
}
