/*
 * Robolectric tests for IconManager. They cover picking an icon shape from its sheet, switching to
 * the dots icon pack, refreshing with an unchanged or unknown stored shape, icon sizes and
 * densities, and when the icon pack object is rebuilt. Most tests start the launcher with Mail as
 * the one favorite, so Mail's home row shows the icon under test. Shape and pack choices go
 * through the default shared preferences.
 */
package dralalio.launcher.icon

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.preference.PreferenceManager
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ScrollView
import android.widget.TextView
import app.attrs.RatioCircleDrawable
import common.IconPackRepository
import dralalio.launcher.R
import dralalio.launcher.core.LauncherActivity
import dralalio.launcher.core.LauncherData
import dralalio.launcher.util.SwitchCaseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IconManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /** The launcher with one favorite app, Mail. */
    private fun launcher(): LauncherActivity {
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        shadowOf(context.packageManager).addResolveInfoForIntent(launcherIntent, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.Mail"; name = "Main"; nonLocalizedLabel = "Mail" }
        })
        // Mail is saved as the favorite before the activity is built, so its row follows the
        // padding row at position 1.
        prefs.edit().putString(LauncherData.KEY_FAVORITES, """["com.example.Mail/Main"]""").commit()
        return Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    }

    /** The icon that Mail's home row shows now. */
    private fun icon(activity: LauncherActivity) =
        (activity.homeList.getChildAt(1) as TextView).compoundDrawablesRelative[0]

    /** Shows the shape sheet, taps the row titled [pick]; gives the rows as "title [checked] (summary)". */
    private fun pickShape(activity: LauncherActivity, pick: String): List<String> {
        activity.iconManager().showIconShapeDialog(activity)
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)
        // The dialog's content holds a ScrollView around the row list; rows without a tile title
        // are filtered out, so only selectable shapes remain.
        val list = (content.getChildAt(0) as ScrollView).getChildAt(0) as ViewGroup
        val rows = (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<CompoundButton>(R.id.sheet_tile_title) != null }
        val described = rows.map { row ->
            val title = row.findViewById<CompoundButton>(R.id.sheet_tile_title)
            val summary = row.findViewById<TextView>(R.id.sheet_tile_summary).text
            "${title.text}${if (title.isChecked) " [checked]" else ""}${if (summary.isNullOrEmpty()) "" else " ($summary)"}"
        }
        // single() throws unless exactly one row has the title, so a wrong or repeated title fails
        // here.
        rows.single { it.findViewById<CompoundButton>(R.id.sheet_tile_title).text == pick }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return described
    }

    @Test
    fun shapeSheetSavesSquircleStoresItsPathAndReloadsTheIcons() {
        val activity = launcher()
        val before = icon(activity)
        // The rows are described before the tap, so System is still the checked one, with the
        // summary Default.
        assertEquals(listOf("Circle", "Squircle", "Rounded square", "System [checked] (Default)"), pickShape(activity, "Squircle"))
        // Picking Squircle stores shape value 3 under the ICON_SHAPE key.
        assertEquals(3, prefs.getInt("dralalio.launcher.key.ICON_SHAPE", 0))
        val squircle = "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z"
        assertEquals(squircle, prefs.getString("dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH", null))
        // The path goes both into preferences and into the shared shapePathRef.
        assertEquals(squircle, IconManager.shapePathRef.get())
        val after = icon(activity)
        // A new drawable instance on Mail's row shows that the icons were reloaded.
        assertNotSame(before, after)

        // Picking Squircle again shows it checked, and the same drawable stays, so an unchanged
        // choice reloads nothing.
        assertEquals("Squircle [checked]", pickShape(activity, "Squircle")[1])
        assertSame(after, icon(activity))
    }

    @Test
    fun dotsPackMakesEveryIconADot() {
        val activity = launcher()
        // "~dots~" names the dots pack; after the main looper runs, Mail's icon is a
        // RatioCircleDrawable.
        activity.iconManager().setIconPack(activity, IconPackOption("~dots~", "Dots"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(icon(activity) is RatioCircleDrawable)
    }

    @Test
    fun samePathReloadsNothingAndAnUnknownShapeThrows() {
        // Shape 2 is stored before launch; refreshing with it keeps the same drawable and writes
        // no path.
        prefs.edit().putInt("dralalio.launcher.key.ICON_SHAPE", 2).commit()
        val activity = launcher()
        val before = icon(activity)
        activity.iconManager().refreshIconShape(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(before, icon(activity))
        assertNull(prefs.getString("dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH", null))

        prefs.edit().putInt("dralalio.launcher.key.ICON_SHAPE", 9).commit()
        // A stored shape of 9 has no branch, so the refresh throws SwitchCaseException.
        assertThrows(SwitchCaseException::class.java) { activity.iconManager().refreshIconShape(activity) }
    }

    @Test
    fun sizeTypesAndDensities() {
        val manager = IconManager(context, prefs, IconPackRepository(context))
        // Sizes for types -1 to 6 must already be ascending and without repeats, since equality
        // with their sorted distinct copy allows neither a tie nor a drop.
        val sizes = (-1..6).map(manager::getIconSizePx)
        assertEquals(sizes.distinct().sorted(), sizes)
        // Types just outside that range, -2 and 7, throw.
        listOf(-2, 7).forEach { assertThrows(SwitchCaseException::class.java) { manager.getIconSizePx(it) } }
        // The mapping goes to the density buckets 120, 160, 480 and 640; 36 and 37 fall on either
        // side of the 120 to 160 step, and 500 maps to 640 like 192.
        assertEquals(listOf(120, 160, 160, 480, 640, 640), listOf(36, 37, 48, 100, 192, 500).map(IconManager::getDensityForSize))
    }

    @Test
    fun packIsMadeOnceUntilItIsSetAgain() {
        val activity = launcher()
        val manager = IconManager(context, prefs, IconPackRepository(context))
        prefs.edit().putString("dralalio.launcher.key.ICON_PACK_PACKAGE", "~dots~").commit()
        // The pack is created from the package stored in preferences.
        val dots = manager.getOrCreateIconPack()
        assertTrue(dots is DotsIconPack)
        // A second call returns the cached instance.
        assertSame(dots, manager.getOrCreateIconPack())
        manager.setIconPack(activity, IconPackOption("com.example.missing", "Missing"))
        // Setting a pack whose package is missing leaves no pack.
        assertNull(manager.getOrCreateIconPack())
        manager.setIconPack(activity, IconPackOption("~dots~", "Dots"))
        // Setting dots again creates a new instance rather than reusing the old one.
        assertNotSame(dots, manager.getOrCreateIconPack())
    }
}
