package app.attrs

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A settings screen: its items in order. It is itself a row (title and icon) of its parent screen.
 */
class PrefScreen(key: String, val items: List<PrefItem>) : PrefItem(key) {

    /** Shows the visible items as the list's rows; a click on a row runs its item's listener. */
    fun showIn(list: ListView) {
        val rows = items.filter { it.isVisible }
        list.adapter = object : BaseAdapter() {
            override fun getCount(): Int = rows.size
            override fun getItem(position: Int): PrefItem = rows[position]
            override fun getItemId(position: Int): Long = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                rows[position].createView(parent)
        }
        list.setOnItemClickListener { _, view, position, _ -> rows[position].click(ItemAdapter.ViewHolder(view)) }
    }

    /** Collects a screen's items; [parent] is the builder of the screen this one goes into. */
    class Builder(val parent: Builder?, private val key: String) {
        private val items = mutableListOf<PrefItem>()
        @StringRes private var title = 0
        @DrawableRes private var icon = 0
        private var visible = true

        fun setTitle(@StringRes res: Int) { title = res }

        fun setIcon(@DrawableRes res: Int) { icon = res }

        fun setVisible(visible: Boolean) { this.visible = visible }

        /** Adds an item or a child screen after those added before. */
        fun add(item: PrefItem) { items.add(item) }

        fun build(): PrefScreen = PrefScreen(key, items.toList()).also {
            it.setTitle(title)
            it.setIcon(icon)
            it.isVisible = visible
        }
    }
}
