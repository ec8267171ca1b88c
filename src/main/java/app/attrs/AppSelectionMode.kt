package app.attrs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.core.LauncherActivity
import dralalio.launcher.core.LauncherCore

/** What an [AppSelectionMode] selects apps for. */
enum class AppSelectionType {
    ADD_TO_FAVORITES
}

/** The line under the apps that sums up the selection. */
class Summary(val text: CharSequence, val maxLines: Int = Int.MAX_VALUE)

/**
 * A mode in which the user picks installed apps: a header, one checkable row per app and a summary
 * of the selection. Confirming hands the selection to [onSelectionChanged].
 */
abstract class AppSelectionMode(
    private val launcher: LauncherCore,
    val type: AppSelectionType,
    initialSelection: List<AppItem>,
    private val multiSelect: Boolean
) {
    private val selection = initialSelection.toMutableList()
    private lateinit var adapter: ItemAdapter
    private lateinit var list: ListView
    private lateinit var summary: TextView
    private lateinit var confirm: Button

    abstract fun headerItem(): ListItem

    abstract fun buildSummary(): Summary

    /** Called when the user confirms the selection. */
    abstract fun onSelectionChanged(selection: List<AppItem>)

    fun activity(): LauncherActivity = launcher as LauncherActivity

    fun context(): Context = activity()

    /** The selected apps, in the order they were picked. */
    fun selectedApps(): List<AppItem> = selection.toList()

    open fun isAddable(): Boolean = true

    /** Makes the mode's screen: the header and the installed apps, then the summary and confirm button. */
    fun createView(): View {
        val root = LayoutInflater.from(context()).inflate(R.layout.app_selection_mode, null)
        adapter = ItemAdapter(listOf(headerItem()) + launcher.data().installedApps().map { AppRow(it) })
        list = root.findViewById(R.id.selection_list)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> (adapter.getItem(position) as? AppRow)?.let { toggle(it.app) } }
        summary = root.findViewById(R.id.selection_summary)
        confirm = root.findViewById(R.id.selection_confirm)
        confirm.setOnClickListener { onSelectionChanged(selectedApps()) }
        showSummary()
        return root
    }

    /** Ends the mode: its rows and its confirm button stop responding. */
    fun finish() {
        list.onItemClickListener = null
        confirm.isEnabled = false
    }

    private fun toggle(app: AppItem) {
        if (!selection.remove(app)) {
            if (!multiSelect) selection.clear()
            selection.add(app)
        }
        adapter.notifyDataSetChanged()
        showSummary()
    }

    private fun showSummary() {
        val built = buildSummary()
        summary.text = built.text
        summary.maxLines = built.maxLines
    }

    /** An installed app's row, checked while the app is selected. */
    private inner class AppRow(val app: AppItem) : ListItem(launcher, 1, app.id) {
        override fun createView(parent: ViewGroup): View = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)

        override fun onLayout(holder: ItemAdapter.ViewHolder) {
            (holder.view as CheckedTextView).apply {
                text = app.itemInfo.label
                isChecked = app in selection
            }
        }
    }
}
