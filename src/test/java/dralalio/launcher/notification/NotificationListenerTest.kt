/*
 * Robolectric tests for NotificationListener. Each test starts the launcher with two favorite apps
 * and notification dots on, then creates and connects the listener service. Notifications are
 * ranked through reflection, added as active and posted by hand. Group updates are checked after
 * advancing the main looper clock. The tests cover dots on favorites, removal in the middle of a
 * post batch, the dots preference, ranking updates and dismissing grouped notifications.
 */
package dralalio.launcher.notification

import android.app.Notification
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.Process
import android.preference.PreferenceManager
import android.service.notification.NotificationListenerService.REASON_CANCEL
import android.service.notification.NotificationListenerService.Ranking
import android.service.notification.StatusBarNotification
import android.util.ArrayMap
import dralalio.launcher.core.LauncherActivity
import dralalio.launcher.core.LauncherData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.getField
import org.robolectric.util.ReflectionHelpers.setField
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationListenerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var launcher: LauncherActivity
    private lateinit var service: NotificationListener
    /**
     * a1 and a2 share group "g" in com.a, while b1 in com.b has no group.
     */
    private val a1 = sbn("com.a", 1, "g")
    private val a2 = sbn("com.a", 2, "g")
    private val b1 = sbn("com.b", 1)

    /**
     * The notification has no tag, uid and pid 0 and a post time of 1; only the package, id, group
     * and summary flag vary.
     */
    private fun sbn(pkg: String, id: Int, group: String? = null, summary: Boolean = false) =
        StatusBarNotification(pkg, pkg, id, null, 0, 0, Notification.Builder(app, "c").setGroup(group)
            .setGroupSummary(summary).build(), Process.myUserHandle(), null, 1L)

    @Before
    fun start() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        for (p in listOf("com.a", "com.b")) {
            shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = p; name = "Main"; nonLocalizedLabel = p }
            })
        }
        // Dots and both favorites are stored before the activity is built, so both home rows can
        // take dots.
        prefs(true).putString(LauncherData.KEY_FAVORITES, """["com.a/Main","com.b/Main"]""").commit()
        launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        service = Robolectric.buildService(NotificationListener::class.java).create().get()
        // The service is connected by hand right after create, matching the disconnect and destroy
        // in stop().
        service.onListenerConnected()
    }

    @After
    fun stop() {
        service.onListenerDisconnected()
        service.onDestroy()
    }

    private fun prefs(dots: Boolean) = PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", dots)

    /** Ranks each one (the listener drops unranked ones), makes it active and posts it. */
    private fun post(vararg list: StatusBarNotification) = list.forEach {
        rank(it, 3)
        shadowOf(service).addActiveNotification(it)
        service.onNotificationPosted(it, service.currentRanking)
    }

    /** The ranking goes into the map that the listener's currentRanking gives, so refreshes see it. */
    private fun rank(n: StatusBarNotification, importance: Int) {
        getField<ArrayMap<String, Ranking>>(service.currentRanking, "mRankings")[n.key] =
            Ranking().apply { setField(this, "mImportance", importance) }
    }

    /**
     * Advancing the clock by 250 ms runs the delayed group update; tests that skip it see the
     * state before the batch is applied.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

    /**
     * All grouped items in group order, then item order.
     */
    private fun items() = service.notificationGroups.groups.flatMap { it.items }

    private fun dots(): Int {
        val adapter = launcher.homeList.adapter
        // A dot shows as a foreground drawable on a home row, so rows with a foreground are
        // counted.
        return (0 until adapter.count).count { adapter.getView(it, null, launcher.homeList).foreground != null }
    }

    @Test
    fun postedNotificationsShowAsDotsOnTheirFavoriteApps() {
        post(a1, a2, b1)
        idle()
        // a1 and a2 share one group and b1 makes another, so there are two groups and a dot on
        // each favorite.
        assertEquals(2, service.notificationGroups.groups.size)
        assertEquals(2, dots())

        // Removing b1 leaves only com.a's group and its dot.
        service.onNotificationRemoved(b1)
        idle()
        assertEquals(listOf(a1.key, a2.key), items().map { it.key })
        assertEquals(1, dots())
    }

    @Test
    fun removalDuringPostBatchAppliesThePostsFirst() {
        post(a1)
        // Before the clock advances, the posted a1 is not in any group yet.
        assertEquals(0, items().size)
        service.onNotificationRemoved(a1, service.currentRanking, REASON_CANCEL)
        // The removal reason is recorded on a1's smart action at once, so the pending post had
        // been applied before the removal.
        assertEquals(REASON_CANCEL, launcher.smartActions.single { it.key == a1.key }.removalReason)
        idle()
        assertEquals(0, items().size)
    }

    @Test
    fun dotsPreferenceEmptiesAndRebuildsTheGroups() {
        post(a1, b1)
        idle()
        prefs(false).commit()
        // Turning dots off clears them at once, with no idle.
        assertEquals(0, dots())
        prefs(true).commit()
        idle()
        // Turning dots back on rebuilds the groups from the active notifications after idling.
        assertEquals(listOf(a1.key, b1.key), items().map { it.key })
        assertEquals(2, dots())
    }

    @Test
    fun rankingUpdateRebuildsOnlyTheChangedActions() {
        post(a1, a2)
        idle()
        val before = items()
        // Importance 3 becomes 4 for a1 only.
        rank(a1, 4)
        service.onNotificationRankingUpdate(service.currentRanking)
        // The ranking update applies without idling, so a1's item is new while a2's keeps its
        // instance.
        assertEquals(4, items()[0].info.importance)
        assertNotSame(before[0], items()[0])
        assertSame(before[1], items()[1])

        // An unchanged re-post is not attached again.
        service.onNotificationPosted(a2, service.currentRanking)
        idle()
        // a2 is posted again with an unchanged ranking, so its item keeps the same instance.
        assertSame(before[1], items()[1])
    }

    @Test
    fun dismissCancelsTheSummaryWithItsLastChild() {
        val summary = sbn("com.a", 3, "g", summary = true)
        post(a1, a2, summary)
        idle()
        // With a2 still present, dismissing a1 cancels only a1, leaving a2 and the summary active.
        service.dismissSmartAction(items()[0])
        assertEquals(listOf(a2.key, summary.key), service.activeNotifications.map { it.key })

        // Removing a1 from the listener leaves a2 as the first item after idling.
        service.onNotificationRemoved(a1)
        idle()
        // Dismissing a2, the group's last child, also cancels its summary, so nothing stays
        // active.
        service.dismissSmartAction(items()[0])
        assertEquals(0, service.activeNotifications.size)
    }
}
