package dralalio.launcher.dialog

import android.view.View

/**
 * The rows of a choice sheet; position is a row's place in the sheet.
 */
object DialogItems {
    sealed class Item(val position: Int)

    /** A switch, checkbox or radio button row, shown from layoutId. */
    class ChoiceItem<I>(
        val title: CharSequence,
        val summary: CharSequence?,
        position: Int,
        val id: I,
        val disabled: Boolean,
        val layoutId: Int,
        val radio: Boolean,
        val checked: Boolean = false,
    ) : Item(position) {
        fun withChecked(): ChoiceItem<I> =
            ChoiceItem(title, summary, position, id, disabled, layoutId, radio, checked = true)
    }

    class ButtonItem(val text: CharSequence, position: Int, val onClick: ((View) -> Unit)?) : Item(position)

    /** A subheader or message row, shown from layoutId. */
    class TextItem(val title: CharSequence, position: Int, val layoutId: Int) : Item(position)
}
