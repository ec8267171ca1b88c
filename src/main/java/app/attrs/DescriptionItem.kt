/*
 * Builds a header row from two string resources: createView stacks the title text above the
 * description text in a vertical LinearLayout. Each instance takes a fresh ItemIds id, so two
 * headers never compare equal.
 */
package app.attrs

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import dralalio.launcher.core.LauncherCore

/** A list header: a title over a description. */
class DescriptionItem(
    launcher: LauncherCore,
    @StringRes private val titleRes: Int,
    @StringRes private val descriptionRes: Int
) : ListItem(launcher, 1, ItemIds.next()) {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { setText(titleRes) })
        addView(TextView(context).apply { setText(descriptionRes) })
    }
}
