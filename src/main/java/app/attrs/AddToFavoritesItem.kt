/*
 * Runs an app-selection screen for choosing favorite apps, starting from the current favorites and
 * saving the new list once the selection changes. A non-empty selection is saved right away. An
 * empty one first opens a dialog, and only its negative button goes on to save the empty list.
 * Saving calls finish(), then stores selectedApps(), then notifies the listener if one was given,
 * or otherwise navigates back. While a listener is set, the item reports itself as not addable.
 */
package app.attrs

import dralalio.launcher.R
import dralalio.launcher.core.LauncherActivity
import dralalio.launcher.core.LauncherCore

class AddToFavoritesItem(
    launcher: LauncherCore,
    private val listener: FavoritesListener?
) : AppSelectionMode(
    launcher,
    AppSelectionType.ADD_TO_FAVORITES,
    launcher.data().favorites().apps(),
    true
) {
    private val headerItem: ListItem = DescriptionItem(
        launcher,
        R.string.pref_select_favorites,
        R.string.eight_favorites_recommended_long
    )

    override fun headerItem(): ListItem {
        return headerItem
    }

    override fun buildSummary(): Summary {
        val selectedAppsCount = selectedApps().size
        // The count is passed both as the plural quantity and as the format argument. For example,
        // 3 picks the plural form for three and fills in 3; the result is then joined to the short
        // recommendation text and limited to one line.
        val selectedApps = activity().appContext().resources.getQuantityString(R.plurals.select_apps,
                                                                                selectedAppsCount,
                                                                                selectedAppsCount)
        val eightFavoritesString = context().getText(R.string.eight_favorites_recommended_short)

        return Summary(
            context().getString(R.string.concatenation_dot, selectedApps, eightFavoritesString),
            maxLines = 1
        )
    }

    override fun onSelectionChanged(selection: List<AppItem>) {
        if (selection.isEmpty()) {
            showNoFavoritesDialog(activity())
        } else {
            addAppsToFavorites()
        }
    }

    private fun showNoFavoritesDialog(host: LauncherActivity) {
        host.dialogManager().showDialog { dialog ->
            dialog.setTitle(R.string.dialog_no_favorites_title)
            dialog.setMessage(R.string.add_to_favorites_explanation)
            dialog.setPositiveButton(R.string.dialog_no_favorites_positive)
            // Continuing without favorites still saves the empty selection
            dialog.setNegativeButton(R.string.dialog_no_favorites_negative) { _, _ -> addAppsToFavorites() }
        }
    }

    private fun addAppsToFavorites() {
        finish()
        activity().data().favorites().setApps(selectedApps())

        if (listener != null) {
            listener.onFavoritesSet()
        } else {
            activity().navigation().navigateBack()
        }
    }

    override fun isAddable(): Boolean {
        // With a listener the answer is always false; without one the parent decides.
        return if (listener != null) false else super.isAddable()
    }

    companion object
}
