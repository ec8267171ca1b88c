/*
 * Robolectric tests for CommunityPrefScreen. The screen is built into a root builder and shown in
 * the activity's home list, then its rows' texts, icons and clicks are checked.
 */
package app.attrs

import android.content.Intent
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.core.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommunityPrefScreenTest {
    private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    private val list = activity.homeList

    /** Builds the screen into a root builder, shows it; the row views, and the root's items. */
    private fun show(): Pair<List<TextView>, List<PrefItem>> {
        // The root builder has no parent and the key KEY_SCREEN_ROOT; after buildScreen, its built
        // items show what the community screen added to it.
        val root = PrefScreen.Builder(null, "KEY_SCREEN_ROOT")
        activity.showPrefScreen(CommunityPrefScreen(activity).buildScreen(root))
        // Every row is read as a TextView whose text holds the title on its first line and any
        // summary on its second.
        return (0 until list.adapter.count).map { list.adapter.getView(it, null, list) as TextView } to root.build().items
    }

    private fun click(rows: List<TextView>, i: Int): Intent {
        list.performItemClick(rows[i], i, i.toLong())
        // Robolectric's nextStartedActivity returns the last intent started and takes it off the
        // queue, so each click is checked on its own.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun showsLinkRowsThatOpenLinksAndShareRowThatShares() {
        val (rows, rootItems) = show()
        // Building adds exactly one item to the root, while the shown screen has five rows.
        assertEquals(1, rootItems.size)
        assertEquals(listOf(R.string.pref_twitter, R.string.pref_medium, R.string.pref_telegram_group,
            R.string.pref_reddit, R.string.pref_share).map(activity::getString), rows.map { it.text.lines()[0] })
        assertEquals(activity.getString(R.string.pref_reddit_summary), rows[3].text.lines()[1])
        // All five rows carry a start-side compound drawable.
        assertEquals(5, rows.count { it.compoundDrawablesRelative[0] != null })

        val view = click(rows, 3)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(activity.getString(R.string.reddit_link), view.dataString)
        // Clicking the Reddit row opens its link and records exactly one analytics event,
        // pref_reddit.
        assertEquals(listOf("pref_reddit"), activity.analytics.events)

        val share = click(rows, 4)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share row starts a chooser that wraps an ACTION_SEND intent rather than sending
        // directly.
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }

    @Test
    fun discordRowComesFirstWhenItsPreferenceIsTrue() {
        // The flag is committed before show(), so the screen sees it while building and puts the
        // Discord row first, making six rows.
        activity.preferences().edit().putBoolean("show_discord_community", true).commit()
        val (rows, _) = show()
        assertEquals(6, rows.size)
        assertEquals(activity.getString(R.string.pref_discord), rows[0].text.lines()[0])
    }
}
