/*
 * Robolectric test for the launcher's start-up home list. Two launcher apps, Mail and Clock, are
 * registered, and only Clock is saved as a favorite before the activity starts. Every home row is
 * printed, and the test checks a top padding row followed by Clock alone.
 */
package dralalio.launcher.core

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.preference.PreferenceManager
import android.widget.TextView
import app.attrs.TopPaddingItem
import dralalio.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    /** Also the README's start command: it prints what the home screen shows. */
    @Test
    fun homeListShowsPaddingThenSavedFavorites() {
        val context = RuntimeEnvironment.getApplication()
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        for (name in listOf("Mail", "Clock")) {
            shadowOf(context.packageManager).addResolveInfoForIntent(launcherIntent, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.example.$name"; this.name = "Main"; nonLocalizedLabel = name }
            })
        }
        // The favorites are written before the activity is built, so they are read when it starts;
        // each entry is "package/class" inside a JSON array.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(LauncherData.KEY_FAVORITES, """["com.example.Clock/Main"]""").commit()

        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val adapter = activity.homeList.adapter
        // getView is called for every position, so the rows exist even though no layout pass has
        // run.
        val rows = (0 until adapter.count).map { adapter.getView(it, null, activity.homeList) }
        // TextView rows print their text; any other row prints its layout height.
        rows.forEachIndexed { i, view -> println("home[$i] ${adapter.getItem(i).javaClass.simpleName}: " +
            ((view as? TextView)?.text ?: "height ${view.layoutParams?.height}")) }

        assertTrue(adapter.getItem(0) is TopPaddingItem)
        // Row 0's height is the home_top_padding dimension in pixels.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.home_top_padding), rows[0].layoutParams.height)
        assertEquals(listOf(ComponentName("com.example.Clock", "Main")),
            activity.data().favorites().apps().map { it.itemInfo.componentName })
        // A count of 2 means Mail, though installed, is not on the home list.
        assertEquals(2, adapter.count)
        assertEquals("Clock", (rows[1] as TextView).text.toString())
    }
}
