/*
 * List item that fills a gap of fixed height at the top of a list. The short constructor spans one
 * column and takes a new id from ItemIds.next(). On layout it resizes the view only when the
 * height differs. Equality adds a padding-height check to the parent's equals, and isSameAs relies
 * on that equality. Drag requests are ignored.
 */
package app.attrs

import dralalio.launcher.core.LauncherCore
import dralalio.launcher.scrollbar.ScrollbarType
import dralalio.launcher.util.ViewUtils
import java.util.Objects

internal open class TopPaddingItem(
    launcher: LauncherCore,
    columnSpan: Int,
    id: Long,
    private val paddingHeight: Int
) :
    ListItem(launcher, columnSpan, id), PaddingItem {

    private var currentOffset = 0

    override val paddingPosition = PaddingPosition.PADDING_TOP

    constructor(launcher: LauncherCore, paddingHeight: Int) : this(
        launcher, 1, ItemIds.next(), paddingHeight)

    override fun getScrollbarType(): ScrollbarType = ScrollbarType.default()

    override fun isSelectable(): Boolean = super<ListItem>.isSelectable()

    override fun setDraggable(draggable: Boolean) {}

    override fun isSameAs(other: ListItem): Boolean {
        return this == other
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopPaddingItem) return false
        if (!super.equals(other)) return false

        return paddingHeight == other.paddingHeight
    }

    override fun offset(): Int = currentOffset

    /**
     * Only paddingHeight is hashed, and equal items always share a height, so equal items always
     * get equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(paddingHeight)
    }

    override fun onLayout(holder: ItemAdapter.ViewHolder) {
        val view = holder.view
        // A view that already has the padding height is left untouched.
        if (view.height != paddingHeight) {
            ViewUtils.setHeight(view, paddingHeight)
        }
    }

    override fun toString(): String {
        return "HQbuyBSzdNwcUg"
    }
}
