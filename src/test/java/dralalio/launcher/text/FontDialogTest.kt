/*
 * Checks the font preview dialog that appears when LauncherActivity's font manager gains a font.
 * The dialog lists installed app names in that font, and its buttons or a cancel decide whether
 * the font stays. Setup registers two launcher apps before the activity is built. Each step idles
 * the main looper so that posted dialog work runs before the assertions.
 */
package dralalio.launcher.text

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.core.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FontDialogTest {
    private lateinit var activity: LauncherActivity

    @Before
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Two launcher-intent entries labelled Mail and Clock give the preview its app names.
        for (name in listOf("Mail", "Clock")) shadowOf(context.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.$name"; this.name = "Main"; nonLocalizedLabel = name }
        })
        // The activity is built after the apps are registered so that it can see them.
        activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    }

    /** Adds a font to the launcher's manager; returns it with its preview dialog. */
    private fun addFont(): Pair<CustomFont, AlertDialog> {
        val font = activity.fontManager().addFont(Typeface.MONOSPACE)
        // Runs pending main-thread work so the dialog exists before it is fetched.
        idle()
        return font to ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun previewListsAppNamesInTheFontAndRemoveTakesItOut() {
        val (font, dialog) = addFont()
        val names = (shadowOf(dialog).view as ViewGroup).getChildAt(0) as ViewGroup
        val rows = (0 until names.childCount).map { names.getChildAt(it) as TextView }
        // Clock comes before Mail, although Mail was registered first.
        assertEquals(listOf("Clock", "Mail"), rows.map { it.text.toString() })
        assertEquals(listOf(font.typeface, font.typeface), rows.map { it.typeface })
        assertEquals(listOf(font), activity.fontManager().fonts())

        // The negative button removes the font that was just added.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(emptyList<CustomFont>(), activity.fontManager().fonts())
    }

    @Test
    fun cancellingRemovesTheFontAndKeepingLeavesIt() {
        addFont().second.cancel()
        idle()
        val (kept, dialog) = addFont()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Only the kept font is left, which shows the cancelled one was removed.
        assertEquals(listOf(kept), activity.fontManager().fonts())
    }
}
