package app.attrs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One settings row: its title, summary and icon; a click runs its listener with the row's holder.
 */
open class PrefItem(val key: String) {
    @StringRes private var title = 0
    @StringRes private var summaryRes = 0
    private var summary: CharSequence? = null
    @DrawableRes private var icon = 0
    private var onClick: ((PrefItem, ItemAdapter.ViewHolder) -> Boolean)? = null
    var isVisible = true
        internal set

    fun setTitle(@StringRes res: Int) { title = res }

    fun setSummary(@StringRes res: Int) { summaryRes = res }

    fun setSummary(text: CharSequence) { summary = text }

    fun setIcon(@DrawableRes res: Int) { icon = res }

    fun setOnClickListener(listener: (item: PrefItem, holder: ItemAdapter.ViewHolder) -> Boolean) {
        onClick = listener
    }

    /** Runs the click listener; false when there is none or it did not handle the click. */
    fun click(holder: ItemAdapter.ViewHolder): Boolean = onClick?.invoke(this, holder) ?: false

    /** The row: title over summary, the icon at its start. */
    fun createView(parent: ViewGroup): View = TextView(parent.context).apply {
        val res = parent.resources
        text = listOfNotNull(title.takeIf { it != 0 }?.let(res::getText),
            summary ?: summaryRes.takeIf { it != 0 }?.let(res::getText)).joinToString("\n")
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }
}
