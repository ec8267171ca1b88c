/*
 * Defines the base row of the launcher's lists, the marker for padding rows and a process-wide
 * source of row ids.
 */
package app.attrs

import android.view.View
import android.view.ViewGroup
import dralalio.launcher.core.LauncherCore
import dralalio.launcher.scrollbar.ScrollbarType

/**
 * One row of the launcher's lists, shown through [ItemAdapter].
 */
open class ListItem(val launcher: LauncherCore, val columnSpan: Int, val id: Long) {
    open fun isSelectable(): Boolean = true

    open fun setDraggable(draggable: Boolean) {}

    open fun isSameAs(other: ListItem): Boolean = id == other.id

    /**
     * Equality needs both id and columnSpan to match, while isSameAs compares id alone; hashCode
     * uses only id, so equal items always hash alike.
     */
    override fun equals(other: Any?): Boolean = other is ListItem && id == other.id && columnSpan == other.columnSpan

    override fun hashCode(): Int = id.hashCode()

    open fun offset(): Int = 0

    open fun getScrollbarType(): ScrollbarType = ScrollbarType.default()

    /** Makes the row's view; [onLayout] then fits it to this item. */
    open fun createView(parent: ViewGroup): View = View(parent.context)

    open fun onLayout(holder: ItemAdapter.ViewHolder) {}
}

interface PaddingItem {
    val paddingPosition: PaddingPosition

    fun isSelectable(): Boolean = false
}

enum class PaddingPosition {
    PADDING_TOP
}

object ItemIds {
    /**
     * Starts at zero, so the first id handed out is 1; incrementAndGet gives each caller a
     * distinct value even when threads call at once.
     */
    private val last = java.util.concurrent.atomic.AtomicLong()

    fun next(): Long = last.incrementAndGet()
}
