/*
 * Robolectric tests for the favorites selection mode that AddToFavoritesItem opens. Each test
 * registers three launcher apps, makes one of them the only favorite and opens the mode on a fresh
 * LauncherActivity. They then drive the list, the confirm button and the follow-up dialog, and
 * check what reaches the stored favorites and the home list.
 */
package app.attrs

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.core.LauncherActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AddToFavoritesItemTest {
    private lateinit var activity: LauncherActivity

    /** Three installed apps, Alpha the one favorite; the launcher opens the mode. */
    private fun open(listener: FavoritesListener? = null): ListView {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Each resolve info answers the MAIN/LAUNCHER query, so the launcher's installed apps
        // become Alpha, Beta and Gamma, which the first test expects in that order.
        for (name in listOf("Alpha", "Beta", "Gamma")) shadowOf(context.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.$name"; this.name = "Main"; nonLocalizedLabel = name }
        })
        activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // This runs before the mode opens, so the rows' checked states start from it; take(1)
        // keeps only the first installed app, Alpha.
        activity.data().favorites().setApps(activity.data().installedApps().take(1))
        activity.navigation().openSelectionMode(AddToFavoritesItem(activity, listener))
        return activity.findViewById(R.id.selection_list)
    }

    private fun confirm() = activity.findViewById<Button>(R.id.selection_confirm).performClick()
    private fun favorites() = activity.data().favorites().apps().map { it.itemInfo.label.toString() }
    /**
     * Position 0 of the home adapter is skipped because it is not an app row; every later item is
     * cast to AppItem, so any other item type there would fail the cast.
     */
    private fun home() = activity.homeList.adapter.let { a -> (1 until a.count).map { (a.getItem(it) as AppItem).itemInfo.label.toString() } }
    private fun clickDialog(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        // The dialog's click hands work to the main looper, so it is idled before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsAppsWithFavoriteCheckedAndSavesTheChosenTwo() {
        val list = open()
        // The adapter puts a header at position 0, so the app rows are positions 1 to 3, one above
        // the app's index.
        val header = list.adapter.getView(0, null, list) as ViewGroup
        assertEquals("Select favorites", (header.getChildAt(0) as TextView).text.toString())
        val rows = (1..3).map { list.adapter.getView(it, null, list) as CheckedTextView }
        assertEquals(listOf("Alpha", "Beta", "Gamma"), rows.map { it.text.toString() })
        assertEquals(listOf(true, false, false), rows.map { it.isChecked })
        val summary = activity.findViewById<TextView>(R.id.selection_summary)
        // Only Alpha is checked, so the count reads 1; the summary is also held to a single line.
        assertEquals("1 app · 8 recommended" to 1, summary.text.toString() to summary.maxLines)

        // Position 3 is Gamma; checking it moves the count to 2 at once, before anything is saved.
        list.performItemClick(null, 3, 0)
        assertEquals("2 apps · 8 recommended", summary.text.toString())
        confirm()
        assertEquals(listOf("Alpha", "Gamma"), favorites())
        assertEquals(listOf("Alpha", "Gamma"), home())
        // After saving, the home list is the content's first child again, so confirming also
        // leaves the mode.
        assertSame(activity.homeList, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun emptySelectionAsksFirstAndOnlyTheNegativeButtonSavesIt() {
        // Position 1 is Alpha, so unchecking it leaves nothing selected.
        open().performItemClick(null, 1, 0)
        confirm()
        // The positive button closes the dialog without saving, so Alpha stays the favorite.
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertEquals(listOf("Alpha"), favorites())

        // Confirming again asks again; only the negative button stores the empty list, which also
        // empties the home list.
        confirm()
        clickDialog(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(emptyList<String>(), favorites())
        assertEquals(emptyList<String>(), home())
    }

    @Test
    fun withListenerSavesTellsTheListenerAndLeavesNoWayBack() {
        var told = 0
        // Position 2 is Beta, which joins Alpha.
        open(object : FavoritesListener { override fun onFavoritesSet() { told++ } }).performItemClick(null, 2, 0)
        confirm()
        assertEquals(1, told)
        assertEquals(listOf("Alpha", "Beta"), favorites())
        // With a listener, saving disables the confirm button, and going back leaves the selection
        // list on screen.
        assertFalse(activity.findViewById<Button>(R.id.selection_confirm).isEnabled)
        activity.navigation().navigateBack()
        assertNotNull(activity.findViewById(R.id.selection_list))
    }
}
