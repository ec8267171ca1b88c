/*
 * Describes a choice dialog and freezes it into read-only properties. The constructor gets a
 * Builder from the overridable createBuilder and passes it to the configure lambda. It then copies
 * the builder's title, items, flags and selection callback into the sheet. Items are appended in
 * call order, each stamped with its list index as its position, and setChecked swaps a choice item
 * for a checked copy at the same index. Rendering goes through SheetAdapter, which receives the
 * finished sheet.
 */
package dralalio.launcher.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.StringRes
import dralalio.launcher.R
import dralalio.launcher.core.DialogHost
import dralalio.launcher.ui.ButtonDefaultBackground

open class ChoiceSheet<I>(
    host: DialogHost,
    configure: (ChoiceSheet<I>.Builder) -> Unit,
) : DialogSheet() {
    enum class ItemType {
        SWITCH, RADIO_BUTTON, CHECKBOX
    }

    open inner class Builder {
        var title: CharSequence? = null
        val icon: Drawable? = null
        private val items = mutableListOf<DialogItems.Item>()
        /**
         * Returns the backing mutable list itself rather than a copy, so the sheet's items
         * property ends up sharing this list with the builder.
         */
        val itemList: List<DialogItems.Item>
            get() = items
        protected val sheetItems: List<DialogItems.Item>
            get() = items
        /**
         * These three are only set through the onSelectionComplete variants, which assign all of
         * them together.
         */
        var onSelected: ((Collection<I>) -> Unit)? = null
            private set
        val showDividers: Boolean = true
        var singleSelect: Boolean = true
            private set
        var proBadgeShown: Boolean = false
            private set
        var dismissOnSelect: Boolean = false
            private set

        /**
         * The layout is chosen from the type, and only RADIO_BUTTON sets the radio flag. The
         * position is the current list size, so after a subheader and one switch the next item
         * gets position 2.
         */
        fun addItem(type: ItemType, id: I, @StringRes titleRes: Int, title: CharSequence, @StringRes summaryRes: Int, summary: CharSequence?, disabled: Boolean) {
            val layoutId = when (type) {
                ItemType.CHECKBOX -> R.layout.dialog_sheet_tile_checkbox
                ItemType.RADIO_BUTTON -> R.layout.dialog_sheet_tile_radio_button
                ItemType.SWITCH -> R.layout.dialog_sheet_tile_switch
            }
            val radio = type == ItemType.RADIO_BUTTON
            items.add(DialogItems.ChoiceItem(title, summary, items.size, id, disabled, layoutId, radio))
        }

        fun addButton(title: CharSequence, summary: CharSequence?, onClick: ((View) -> Unit)?) {
            val buttonText = ButtonDefaultBackground.styleButtonText(title, summary)
            items.add(DialogItems.ButtonItem(buttonText, items.size, onClick = onClick))
        }

        /**
         * The default title calls context.getText(titleRes), so callers must pass either title or
         * a nonzero titleRes, because getText(0) throws Resources.NotFoundException. A summaryRes
         * of 0 leaves the summary null.
         */
        fun addSwitch(
            id: I,
            @StringRes titleRes: Int = 0,
            title: CharSequence = context.getText(titleRes),
            @StringRes summaryRes: Int = 0,
            summary: CharSequence? = if (summaryRes == 0) null else context.getText(summaryRes),
            disabled: Boolean = false
        ) {
            addItem(ItemType.SWITCH, id, titleRes, title, summaryRes, summary, disabled)
        }

        fun addCheckbox(
            id: I,
            @StringRes titleRes: Int = 0,
            title: CharSequence = context.getText(titleRes),
            @StringRes summaryRes: Int = 0,
            summary: CharSequence? = if (summaryRes == 0) null else context.getText(summaryRes),
            disabled: Boolean = false
        ) {
            addItem(ItemType.CHECKBOX, id, titleRes, title, summaryRes, summary, disabled)
        }

        fun addRadioButton(
            id: I,
            @StringRes titleRes: Int = 0,
            title: CharSequence = context.getText(titleRes),
            @StringRes summaryRes: Int = 0,
            summary: CharSequence? = if (summaryRes == 0) null else context.getText(summaryRes),
            disabled: Boolean = false
        ) {
            addItem(ItemType.RADIO_BUTTON, id, titleRes, title, summaryRes, summary, disabled)
        }

        /**
         * A summaryRes of 0 means the button gets no summary text.
         */
        fun positiveButton(@StringRes titleRes: Int, @StringRes summaryRes: Int = 0, onClick: ((View) -> Unit)? = null) {
            addButton(context.getText(titleRes), if (summaryRes != 0) context.getText(summaryRes) else null, onClick)
        }

        fun addSubheader(title: CharSequence) {
            items.add(DialogItems.TextItem(title, items.size, R.layout.dialog_sheet_tile_subheader))
        }

        fun addMessage(title: CharSequence) {
            items.add(DialogItems.TextItem(title, items.size, R.layout.dialog_sheet_message))
        }

        fun addMessageRes(@StringRes titleRes: Int) {
            addMessage(context.getText(titleRes))
        }

        fun setTitleRes(@StringRes titleRes: Int) {
            title = context.getText(titleRes)
        }

        fun showProBadge(show: Boolean = true) {
            proBadgeShown = show
        }

        // Replaces every enabled choice item with the given id by its checked copy
        fun setChecked(id: I) {
            items.forEachIndexed { index, item ->
                if (item is DialogItems.ChoiceItem<*> && item.id == id && !item.disabled) {
                    items[index] = item.withChecked()
                }
            }
        }

        /**
         * The parameter named items shadows the builder's list, so this loop walks the requested
         * ids and hands each one to setChecked.
         */
        fun setCheckedItems(items: List<I>) {
            items.forEach {
                setChecked(it)
            }
        }

        fun onSelectionComplete(
            singleSelect: Boolean = true,
            dismissOnSelect: Boolean = false,
            onSelected: ((Collection<I>) -> Unit)?
        ) {
            this.onSelected = onSelected
            this.singleSelect = singleSelect
            this.dismissOnSelect = dismissOnSelect
        }

        fun onSingleSelectionComplete(
            singleSelect: Boolean = true,
            dismissOnSelect: Boolean = false,
            onSelected: ((I) -> Unit)?
        ) {
            // Wraps the single-value callback: require throws IllegalArgumentException unless
            // exactly one id is delivered. The check still runs when the given lambda is null.
            this.onSelected = {
                require(it.size == 1)
                onSelected?.invoke(it.single())
            }
            this.singleSelect = singleSelect
            this.dismissOnSelect = dismissOnSelect
        }
    }

    /**
     * This is declared before the init block, so context is already assigned when builder calls
     * made inside configure reach context.getText.
     */
    val context: Context = host.context
    val title: CharSequence
    val icon: Drawable?
    val items: List<DialogItems.Item>
    val onSelected: ((Collection<I>) -> Unit)?
    val showProBadge: Boolean
    val dismissOnSelect: Boolean
    val singleSelect: Boolean
    val hasDivider: Boolean

    init {
        createBuilder().also {
            configure(it)
            // Throws IllegalStateException with this message if configure never set a title.
            this.title = checkNotNull(it.title) { "Title cannot be null" }
            this.icon = it.icon
            this.hasDivider = it.showDividers
            this.items = it.itemList
            this.onSelected = it.onSelected
            this.singleSelect = it.singleSelect
            this.dismissOnSelect = it.dismissOnSelect
            this.showProBadge = it.proBadgeShown
        }
    }

    /**
     * The adapter receives this fully initialised sheet and reads its items and flags from it.
     */
    override fun createViewHolder(host: SheetHost): DialogSheetAdapter<out DialogSheet> =
        SheetAdapter(host, this)

    /**
     * This is called from the base init block, so an override runs before the subclass's own
     * properties are initialised and must not depend on them.
     */
    open fun createBuilder(): Builder = Builder()
}
