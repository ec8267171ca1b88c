package app.attrs

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Shows list items: each row's view is made by its item and laid out by it.
 */
class ItemAdapter(val items: List<ListItem>) : BaseAdapter() {
    class ViewHolder(val view: View)

    interface DialogHost : dralalio.launcher.core.DialogHost

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): ListItem = items[position]

    override fun getItemId(position: Int): Long = items[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        val view = item.createView(parent)
        item.onLayout(ViewHolder(view))
        return view
    }
}
