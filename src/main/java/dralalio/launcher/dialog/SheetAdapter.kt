/*
 * Builds a choice sheet's view as a vertical list inside a ScrollView and connects its choice rows
 * to one click handler. createView pairs each choice item with the CompoundButton inflated for it
 * and keeps the pair in choices, in sheet order. onChoiceClick then reads only those buttons, so
 * an item's checked value sets just the starting state. The reported ids therefore follow the
 * sheet's item order, not the order of the taps.
 */
package dralalio.launcher.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import dralalio.launcher.R

/**
 * Shows a choice sheet: its title, then one row per item. Tapping a choice checks it (single
 * select: only that one; else it toggles) and hands the checked ids to the sheet's onSelected.
 */
class SheetAdapter<I>(host: SheetHost, sheet: ChoiceSheet<I>) : DialogSheetAdapter<ChoiceSheet<I>>(host, sheet) {
    /**
     * Filled by createView; disabled choices are kept too, so a checked disabled choice is still
     * reported.
     */
    private val choices = mutableListOf<Pair<DialogItems.ChoiceItem<*>, CompoundButton>>()

    override fun createView(): View {
        val context = host.context
        val inflater = LayoutInflater.from(context)
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(context).apply {
            setTextAppearance(android.R.style.TextAppearance_Material_Title)
            text = sheet.title
        })
        sheet.items.forEach { item ->
            list.addView(when (item) {
                is DialogItems.ChoiceItem<*> -> inflater.inflate(item.layoutId, list, false).also { row ->
                    val button = row.requireViewById<CompoundButton>(R.id.sheet_tile_title)
                    button.text = item.title
                    button.isChecked = item.checked
                    row.requireViewById<TextView>(R.id.sheet_tile_summary).apply {
                        text = item.summary
                        // A null summary hides the summary view rather than leaving it blank.
                        visibility = if (item.summary == null) View.GONE else View.VISIBLE
                    }
                    choices.add(item to button)
                    if (item.disabled) {
                        row.isEnabled = false
                        button.isEnabled = false
                    } else {
                        row.setOnClickListener { onChoiceClick(button) }
                    }
                }
                is DialogItems.ButtonItem -> Button(context).apply {
                    text = item.text
                    setOnClickListener { item.onClick?.invoke(it) }
                }
                is DialogItems.TextItem -> (inflater.inflate(item.layoutId, list, false) as TextView).apply {
                    text = item.title
                }
            })
        }
        return ScrollView(context).apply { addView(list) }
    }

    private fun onChoiceClick(tapped: CompoundButton) {
        if (sheet.singleSelect) {
            // Only the tapped button ends up checked, disabled ones included, and tapping the
            // checked one keeps it checked. Example: with the second of three checked, tapping the
            // third leaves only the third.
            choices.forEach { (_, button) -> button.isChecked = button === tapped }
        } else {
            tapped.toggle()
        }
        // Each choice item of a ChoiceSheet<I> was added with an id of type I.
        @Suppress("UNCHECKED_CAST")
        val checked = choices.filter { it.second.isChecked }.map { it.first.id as I }
        // Called after every tap with all checked ids, which may be empty in multi-select.
        sheet.onSelected?.invoke(checked)
        if (sheet.dismissOnSelect) host.dismiss()
    }
}
