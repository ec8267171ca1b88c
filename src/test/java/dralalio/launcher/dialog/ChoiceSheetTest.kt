/*
 * Robolectric tests for ChoiceSheet, built through the builder lambda and shown with the
 * launcher's sheet presenter. The tests cover single selection with dismissal, multi-selection,
 * the required title, and how setCheckedItems treats disabled and unknown ids. They also check
 * that the single-id callback fails once more than one id is ticked.
 */
package dralalio.launcher.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.core.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChoiceSheetTest {
    private val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /**
     * The sheet is built with the configure lambda at construction, which is why a builder error
     * surfaces when sheet() is called.
     */
    private fun sheet(configure: (ChoiceSheet<Int>.Builder) -> Unit) = ChoiceSheet(launcher, configure)

    /** Shows the sheet through the launcher; gives its title and rows. */
    private fun show(sheet: ChoiceSheet<Int>): ViewGroup {
        launcher.sheetPresenter().show(sheet)
        // Showing is finished on the main looper, so it is idled before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val content = ShadowDialog.getLatestDialog().requireViewById<ViewGroup>(android.R.id.content)
        // The content's first child wraps the group that holds the title at index 0 and then one
        // child per added row, in the order added.
        return (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
    }

    /**
     * Gives the checked state of the compound button in each given child, in the order asked.
     */
    private fun ViewGroup.checked(vararg rows: Int) =
        rows.map { getChildAt(it).requireViewById<CompoundButton>(R.id.sheet_tile_title).isChecked }

    @Test
    fun singleSelectCallsBackWithTheTappedIdAndCloses() {
        var picked = 0
        var clicked: View? = null
        val rows = show(sheet { y ->
            y.title = "Shape"
            (1..3).forEach { y.addRadioButton(it, title = "Option $it") }
            // The button's callback receives the view that was clicked.
            y.addButton("Done", null) { clicked = it }
            y.setChecked(1)
            y.onSingleSelectionComplete(dismissOnSelect = true) { picked = it }
        })
        assertEquals("Shape", (rows.getChildAt(0) as TextView).text.toString())
        // Title, three radio rows and one button make five children.
        assertEquals(5, rows.childCount)
        rows.getChildAt(4).performClick()
        assertEquals(rows.getChildAt(4), clicked)
        // Child 2 is radio id 2, so the callback gets 2; it replaces the earlier check of 1, and
        // dismissOnSelect closes the dialog.
        rows.getChildAt(2).performClick()
        assertEquals(2, picked)
        assertEquals(listOf(false, true, false), rows.checked(1, 2, 3))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun multiSelectCallsBackWithTheTickedIds() {
        var picked: Collection<Int> = emptyList()
        val rows = show(sheet { y ->
            y.title = "Apps"
            (1..3).forEach { y.addCheckbox(it, title = "App $it") }
            y.onSelectionComplete(singleSelect = false) { picked = it }
        })
        // Taps tick 1, 3 and 2, then untick 2, so the last callback holds 1 and 3.
        listOf(1, 3, 2, 2).forEach { rows.getChildAt(it).performClick() }
        assertEquals(listOf(1, 3), picked)
    }

    @Test
    fun titleLessSheetFails() {
        // Without a title, construction throws IllegalStateException with this exact message.
        val e = assertThrows(IllegalStateException::class.java) { sheet { it.addCheckbox(1, title = "A") } }
        assertEquals("Title cannot be null", e.message)
    }

    @Test
    fun setCheckedSkipsDisabledAndUnknownIdsAndPositionsFollowOrder() {
        val sheet = sheet { y ->
            y.title = "T"
            y.addSwitch(1, title = "A", disabled = true)
            y.addMessage("M")
            y.addSwitch(2, title = "B")
            y.addSwitch(3, title = "C")
            // Id 1 belongs to a disabled switch and id 9 to no row, so only 2 ends up checked.
            y.setCheckedItems(listOf(1, 2, 9))
        }
        // Positions follow add order and include the message row, so they run 0 to 3.
        assertEquals(listOf(0, 1, 2, 3), sheet.items.map { it.position })
        val rows = show(sheet)
        // Child 1 is the disabled switch A; clicking it leaves it unchecked.
        rows.getChildAt(1).performClick()
        // Child 2 is the message, so the switches A, B and C are children 1, 3 and 4.
        assertEquals(listOf(false, true, false), rows.checked(1, 3, 4))
    }

    @Test
    fun singleFormRequiresExactlyOneId() {
        val picked = mutableListOf<Int>()
        val rows = show(sheet { y ->
            y.title = "T"
            (1..2).forEach { y.addCheckbox(it, title = "$it") }
            // The single-id callback is used with singleSelect false, so rows can be ticked
            // together.
            y.onSingleSelectionComplete(singleSelect = false) { picked += it }
        })
        rows.getChildAt(1).performClick()
        // The first tap leaves one ticked id and calls back with 1; the second leaves two, so the
        // callback throws and picked keeps only 1.
        assertThrows(IllegalArgumentException::class.java) { rows.getChildAt(2).performClick() }
        assertEquals(listOf(1), picked)
    }
}
