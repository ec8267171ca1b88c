/*
 * Listens for status bar notifications as a notification-listener service and turns them into
 * SmartAction entries held in NotificationGroups and reported through SmartActionController.
 * Depending on FeatureFlags.MAIN_THREAD, each system callback either runs directly or is posted to
 * the main-looper handler. Posts and removals land in pendingNotifications and are applied
 * together by flushRunnable 250 ms after the first one. A batch holds only one kind of event,
 * because a change of kind flushes the old batch first. The companion keeps the connected instance
 * and a single ListenerCallback, and hands queued ranking updates and smart actions to that
 * callback once it is wired. The notification-dots preference gates adding and removing entries.
 */
package dralalio.launcher.notification

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import dralalio.launcher.util.FeatureFlags
import dralalio.launcher.util.SwitchCaseException
import common.Features
import common.GroupIndex
import common.logThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Acts as the notification listener, the media-session listener and the preference listener at
 * once.
 */
class NotificationListener : NotificationListenerService(), MediaSessionManager.OnActiveSessionsChangedListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        /**
         * Set in onListenerConnected and cleared in onListenerDisconnected, so it is null whenever
         * the service is not connected.
         */
        private var instance: NotificationListener? = null
        /**
         * Held statically so a callback can be registered before any instance connects;
         * onListenerConnected picks it up.
         */
        private var callback: ListenerCallback? = null

        fun getInstance(): NotificationListener? = instance

        fun setInstance(new: NotificationListener?) {
            this.instance = new
        }

        fun getComponentName(context: Context): ComponentName =
            ComponentName(context, NotificationListener::class.java)

        /**
         * Fills the passed Ranking in place for the notification's key. It returns false when the
         * map is null or has no entry for that key.
         */
        fun hasRanking(
            notification: StatusBarNotification,
            rankingMap: NotificationListenerService.RankingMap?,
            ranking: NotificationListenerService.Ranking,
        ): Boolean = if (rankingMap != null) rankingMap.getRanking(notification.key, ranking) else false

        fun getCallback(): ListenerCallback? = callback

        fun setCallback(callback: ListenerCallback?) {
            this.callback = callback
        }

        /**
         * With no connected instance, only the static field is cleared.
         */
        fun clearCallback() {
            setCallback(null)
            getInstance()?.clearCallbackState()
        }

        /**
         * With a connected instance, also wires the callback and delivers any held-back ranking
         * update and queued smart actions.
         */
        fun updateCallback(callback: ListenerCallback) {
            setCallback(callback)
            getInstance()?.setCallbackAndFlush(callback)
        }
    }

    /**
     * Main-looper handler that runs the delayed batch flush. When FeatureFlags.MAIN_THREAD is
     * false, every system callback is also posted here.
     */
    val handler = Handler(Looper.getMainLooper())
    private lateinit var context: Context

    /**
     * flushRunnable adds or removes entries only while this is true, but it discards the batch
     * either way.
     */
    private var connected: Boolean = false

    val notificationGroups: NotificationGroups = NotificationGroups()
    private val groupIndex = GroupIndex()

    /**
     * Keyed by notification key, so repeated events for one key within a batch keep only the
     * latest notification.
     */
    private val pendingNotifications: MutableMap<String, StatusBarNotification> = mutableMapOf()
    /**
     * Kind of the batch waiting in pendingNotifications; null means nothing is pending and no
     * flush is scheduled.
     */
    private var state: PendingState? = null
    private var dotsEnabled: Boolean = true

    private var rankingMap: NotificationListenerService.RankingMap? = null
    /**
     * One Ranking object reused as the output of every lookup; its contents hold only for the most
     * recent lookup.
     */
    private var ranking: NotificationListenerService.Ranking = NotificationListenerService.Ranking()
    /**
     * Set when a new ranking map arrives and cleared at the end of applyRankingUpdate.
     */
    private var rankingUpdated: Boolean = false

    /**
     * Smart actions stamped by removals that carry a reason, kept until a callback takes them.
     */
    private val pendingSmartActions = mutableListOf<SmartAction>()

    enum class PendingState {
        POSTED,
        REMOVED,
    }

    private lateinit var store: NotificationStore

    lateinit var controller: SmartActionController
    lateinit var preferences: SharedPreferences

    /**
     * Reads the dots preference and registers for its changes, then builds the controller and the
     * store.
     */
    override fun onCreate() {
        super.onCreate()
        if (FeatureFlags.MAIN_THREAD) {
            this.context = applicationContext
            this.preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext).apply {
                registerOnSharedPreferenceChangeListener(this@NotificationListener)
            }
            // With the default of false, dots stay off until the preference is set to true.
            dotsEnabled = preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false)
            this.controller = SmartActionController(this)
            this.store = NotificationStore(this)
        } else {
            handler.post {
                this.context = applicationContext
                this.preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext).apply {
                    registerOnSharedPreferenceChangeListener(this@NotificationListener)
                }
                dotsEnabled = preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false)
                this.controller = SmartActionController(this)
                this.store = NotificationStore(this)
            }
        }
    }

    /**
     * Undoes the preference registration from onCreate and empties the store.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (FeatureFlags.MAIN_THREAD) {
            preferences.unregisterOnSharedPreferenceChangeListener(this)
            store.clear()
        } else {
            handler.post {
                preferences.unregisterOnSharedPreferenceChangeListener(this)
                store.clear()
            }
        }
    }

    /**
     * Receives group and controller events, plus whole batches of smart actions and whole-group
     * refreshes.
     */
    interface ListenerCallback : NotificationGroups.Listener, SmartActionController.Listener {
        fun onSmartActionsUpdated(newSmartActions: List<SmartAction>)
        fun onGroupsChanged(groups: NotificationGroups)
    }

    /**
     * Wires the callback into groups and controller, then applies a ranking update held back while
     * no callback was set, and finally delivers queued smart actions.
     */
    private fun setCallbackAndFlush(callback: ListenerCallback) {
        notificationGroups.listener = callback
        controller.listener = callback
        applyRankingUpdate()

        if (pendingSmartActions.isNotEmpty()) {
            notifyPendingSmartActions(callback)
        }
    }

    private fun clearCallbackState() {
        notificationGroups.listener = null
        controller.listener = null
    }

    /**
     * SecurityException and OutOfMemoryError are swallowed silently and other exceptions are
     * logged; every failure yields null, which callers treat as having no notifications.
     */
    private fun getActiveNotificationsSafe(): Array<StatusBarNotification>? = try {
        this.activeNotifications
    } catch (ignored: SecurityException) {
        null
    } catch (ignored: OutOfMemoryError) {
        // Treated as if no notifications were available.
        null
    } catch (e: Exception) {
        logThrowable(e)
        null
    }

    /**
     * Flushes first, so an older batch is not applied on top of the rebuilt set later. With dots
     * off, the groups stay empty.
     */
    private fun refreshActiveNotifications() {
        flushPendingNotifications()
        notificationGroups.clear()
        if (!dotsEnabled) {
            return
        }
        val activeNotifications = this.getActiveNotificationsSafe() ?: return
        // Each active notification goes through handleNotification, so the rebuild arrives as one
        // POSTED batch flushed 250 ms later, not at once.
        val currentRanking = this.currentRanking

        activeNotifications.forEach { notification ->
            handleNotification(notification, currentRanking)
        }
    }

    /**
     * Computes updatedOrNull on a snapshot of the group on Dispatchers.Default. After resuming, it
     * looks the group up again, since it may have changed meanwhile, and attaches only updates the
     * current group still contains.
     */
    suspend fun addCustomSmartActions(index: GroupIndex) {
        val group = notificationGroups.getGroup(index) ?: return
        val snapshot = group.items.toList()
        val updated = withContext(Dispatchers.Default) {
            snapshot.mapNotNull { it.updatedOrNull() }
        }

        if (updated.isEmpty()) {
            return
        }

        val currentGroup = notificationGroups.getGroup(index) ?: return
        val currentActions = currentGroup.items
        if (!dotsEnabled) {
            return
        }

        updated.forEach { newAction ->
            if (currentActions.contains(newAction)) {
                notificationGroups.attach(newAction)
                controller.setSmartActionState(newAction, true)
            }
        }
    }

    /**
     * Skips actions already in the store, so an unchanged entry is not attached twice.
     */
    private fun addSmartAction(smartAction: SmartAction) {
        if (!dotsEnabled) {
            return
        }
        if (store.contains(smartAction)) {
            return
        }
        notificationGroups.attach(smartAction)
        controller.setSmartActionState(smartAction, true)
    }

    /**
     * Null notifications are dropped before any batching.
     */
    private fun postNotification(
        notification: StatusBarNotification?,
        rankingMap: NotificationListenerService.RankingMap?,
    ) {
        if (notification == null) {
            return
        }

        if (FeatureFlags.MAIN_THREAD) {
            this.handleNotification(notification, rankingMap)
            return
        }
        handler.post {
            handleNotification(notification, rankingMap)
        }
    }

    private fun removeSmartAction(smartAction: SmartAction) {
        if (!dotsEnabled) {
            return
        }
        notificationGroups.detach(smartAction)
        controller.setSmartActionState(smartAction, false)
    }

    /**
     * Points the shared groupIndex field at the notification's group, then matches items by key,
     * computing the hash once for all comparisons.
     */
    private fun findSmartActionFor(notification: StatusBarNotification): SmartAction? {
        groupIndex.assign(notification)
        val group = notificationGroups.getGroup(groupIndex) ?: return null
        val key = notification.key
        val keyHash = key.hashCode()
        for (action in group.items) {
            if (action.matchesKey(key, keyHash)) {
                return action
            }
        }
        return null
    }

    /**
     * Returns the first summary that shares the action's group key, but only when no other
     * non-summary item shares that key. For items {S summary g, A g, B g}, asking for A gives null
     * because B also has key g. For {S summary g, A g}, it gives S. A group holding a single item
     * gives null.
     */
    private fun findGroupSummary(smartAction: SmartAction): SmartAction? {
        val group = notificationGroups.getGroup(smartAction.groupIndex) ?: return null
        if (group.items.size == 1) {
            return null
        }
        var summary: SmartAction? = null
        for (action in group.items) {
            if (smartAction.groupKey == action.groupKey) {
                if (action.isSummary) {
                    if (summary == null) {
                        summary = action
                    }
                } else if (smartAction != action) {
                    return null
                }
            }
        }
        return summary
    }

    /**
     * Needs the experimental smart feature. The action is delivered at once when a callback
     * exists; otherwise it waits for setCallbackAndFlush.
     */
    private fun queueSmartAction(notification: StatusBarNotification, reason: Int) {
        if (!Features.isSmartExperimentalEnabled()) {
            return
        }
        val smartAction = this.findSmartActionFor(notification) ?: return
        smartAction.removalReason = reason
        smartAction.postedAt = System.currentTimeMillis()
        pendingSmartActions.add(smartAction)

        val callback = Companion.callback
        if (callback != null) {
            notifyPendingSmartActions(callback)
        }
    }

    /**
     * Flushes first, so the pending batch is applied before the controller sees the new sessions;
     * a null list becomes empty.
     */
    override fun onActiveSessionsChanged(controllers: MutableList<MediaController>?) {
        if (FeatureFlags.MAIN_THREAD) {
            flushPendingNotifications()
            this.controller.setMediaSessions(controllers ?: emptyList())
            return
        }
        handler.post {
            flushPendingNotifications()
            controller.setMediaSessions(controllers ?: emptyList())
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        postNotification(sbn, null)
    }

    override fun onNotificationPosted(
        sbn: StatusBarNotification,
        rankingMap: NotificationListenerService.RankingMap,
    ) {
        // The ranking map is passed on so handleNotification can cache it.
        postNotification(sbn, rankingMap)
    }

    /**
     * With no callback set, the update stays flagged until setCallbackAndFlush applies it.
     */
    override fun onNotificationRankingUpdate(rankingMap: NotificationListenerService.RankingMap?) {
        super.onNotificationRankingUpdate(rankingMap)
        if (rankingMap == null) {
            return
        }
        if (FeatureFlags.MAIN_THREAD) {
            this.rankingMap = rankingMap
            rankingUpdated = true

            if (callback != null) {
                applyRankingUpdate()
            }
            return
        }
        handler.post {
            this.rankingMap = rankingMap
            rankingUpdated = true

            if (callback != null) {
                applyRankingUpdate()
            }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        handleRemoved(sbn, null)
    }

    /**
     * The ranking map is ignored and the reason is null here, so this removal queues no smart
     * action.
     */
    override fun onNotificationRemoved(
        sbn: StatusBarNotification,
        rankingMap: NotificationListenerService.RankingMap,
    ) {
        handleRemoved(sbn, null)
    }

    override fun onNotificationRemoved(
        sbn: StatusBarNotification,
        rankingMap: NotificationListenerService.RankingMap?,
        reason: Int
    ) {
        // This is the only removal path that passes a reason and so can queue a smart action.
        handleRemoved(sbn, reason)
    }

    // Posted notifications are collected and applied together after a short delay.
    private fun handleNotification(
        notification: StatusBarNotification,
        rankingMap: NotificationListenerService.RankingMap?,
    ) {
        if (rankingMap != null) {
            this.rankingMap = rankingMap
        }
        // Flushing a removal batch first keeps each batch to a single kind.
        if (state == PendingState.REMOVED) {
            flushPendingNotifications()
        }
        // Only the first event of a batch schedules the flush. Posts at 0, 100 and 200 ms are all
        // applied at 250 ms.
        if (pendingNotifications.isEmpty()) {
            state = PendingState.POSTED
            handler.postDelayed(flushRunnable, 250L)
        }
        pendingNotifications[notification.key] = notification
    }

    /**
     * queueSmartAction runs before the removal is applied, while the action is still in its group,
     * because findSmartActionFor looks it up there.
     */
    private fun handleRemoved(sbn: StatusBarNotification?, reason: Int?) {
        if (sbn == null) {
            return
        }
        if (FeatureFlags.MAIN_THREAD) {
            if (state == PendingState.POSTED) {
                flushPendingNotifications()
            }

            if (reason != null) {
                // Runs before the removal joins the batch, so the action can still be found in its
                // group.
                queueSmartAction(sbn, reason)
            }

            if (pendingNotifications.isEmpty()) {
                state = PendingState.REMOVED
                handler.postDelayed(flushRunnable, 250L)
            }
            pendingNotifications[sbn.key] = sbn
            return
        }
        handler.post {
            if (state == PendingState.POSTED) {
                flushPendingNotifications()
            }

            if (reason != null) {
                queueSmartAction(sbn, reason)
            }

            if (pendingNotifications.isEmpty()) {
                state = PendingState.REMOVED
                handler.postDelayed(flushRunnable, 250L)
            }
            pendingNotifications[sbn.key] = sbn
        }
    }

    /**
     * Hands over a copy before clearing, so the callback's list is not emptied afterwards.
     */
    private fun notifyPendingSmartActions(callback: ListenerCallback) {
        callback.onSmartActionsUpdated(pendingSmartActions.toList())
        pendingSmartActions.clear()
    }

    /**
     * Cancels the scheduled timer and runs the flush at once; it does nothing when no batch is
     * pending.
     */
    private fun flushPendingNotifications() {
        if (state == null) {
            return
        }
        val runnable = flushRunnable
        handler.removeCallbacks(runnable)
        runnable.run()
    }

    /**
     * In a POSTED batch, a notification with no entry in the cached ranking map is skipped, and
     * the others are built from the just-filled ranking. In a REMOVED batch, notifications with no
     * matching action are skipped.
     */
    private val flushRunnable: Runnable = Runnable {
        when (state) {
            PendingState.POSTED ->
                pendingNotifications.values.forEach { notification ->
                    if (!hasRanking(notification, rankingMap, ranking)) {
                        return@forEach
                    }

                    val info = NotificationInfo(notification, ranking)
                    val smartAction = SmartAction(this.context, notification, info)
                    if (connected) {
                        addSmartAction(smartAction)
                    }
                }
            PendingState.REMOVED ->
                pendingNotifications.values.forEach { notification ->
                    if (connected) {
                        val action = this.findSmartActionFor(notification) ?: return@forEach
                        removeSmartAction(action)
                    }
                }
            null -> throw SwitchCaseException(null)
        }
        // Resetting both fields makes the next event start a new batch with its own timer.
        state = null
        pendingNotifications.clear()
    }

    fun matchesRanking(
        notification: StatusBarNotification,
        ranking: NotificationListenerService.Ranking,
    ): Boolean {
        // Uses the service's current ranking rather than the cached map, and fills the caller's
        // Ranking.
        return hasRanking(notification, currentRanking, ranking)
    }

    /**
     * Rebuilds the groups and then tells the callback about them. The rebuilt entries arrive
     * later, when their POSTED batch flushes.
     */
    override fun onListenerConnected() {
        super.onListenerConnected()
        if (FeatureFlags.MAIN_THREAD) {
            setInstance(this)
            connected = true
            controller.start()
            refreshActiveNotifications()
            getCallback()?.let { callback ->
                callback.onGroupsChanged(notificationGroups)
                setCallbackAndFlush(callback)
            }
            return
        }
        handler.post {
            setInstance(this)
            connected = true
            controller.start()
            refreshActiveNotifications()
            getCallback()?.let { callback ->
                callback.onGroupsChanged(notificationGroups)
                setCallbackAndFlush(callback)
            }
        }
    }

    /**
     * Flushes while connected is still true, so the pending batch is still applied before the
     * groups are cleared.
     */
    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        if (FeatureFlags.MAIN_THREAD) {
            flushPendingNotifications()
            setInstance(null)
            connected = false
            notificationGroups.clear()
            controller.stop()
            return
        }
        handler.post {
            flushPendingNotifications()
            setInstance(null)
            connected = false
            notificationGroups.clear()
            controller.stop()
        }
    }

    /**
     * Rebuilds the groups whenever the dots preference changes; turning dots off leaves them
     * empty.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "dralalio.launcher.key.NOTIFICATION_DOTS") {
            dotsEnabled = preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false)
            this.refreshActiveNotifications()
        }
    }

    /**
     * Flushes first, so lookups see the latest groups. Dismissing the last non-summary child of a
     * group key also cancels its summary. If cancelling throws, the action is removed locally
     * instead. The result is always true.
     */
    fun dismissSmartAction(smartAction: SmartAction): Boolean {
        flushPendingNotifications()
        try {
            if (!smartAction.isSummary && smartAction.groupKey != null) {
                val summary = findGroupSummary(smartAction)

                if (summary != null) {
                    cancelNotification(summary.key)
                }
            }
            cancelNotification(smartAction.key)
        } catch (e: Exception) {
            removeSmartAction(smartAction)
            logThrowable(e)
        }
        return true
    }

    /**
     * Items whose NotificationInfo differs under the new ranking are rebuilt through the
     * SmartAction copy constructor. They are collected first and attached after the loop, so the
     * groups are not changed while they are being walked.
     */
    private fun applyRankingUpdate() {
        if (!rankingUpdated || !dotsEnabled) {
            return
        }
        flushPendingNotifications()
        val rankingMap = rankingMap ?: return
        val updates = mutableListOf<SmartAction>()

        notificationGroups.groups.forEach { group ->
            group.items.forEach { smartAction ->
                if (!rankingMap.getRanking(smartAction.key, ranking)) {
                    return@forEach
                }

                if (smartAction.info != NotificationInfo(smartAction.notification, ranking)) {
                    val info = NotificationInfo(smartAction.notification, ranking)
                    updates += SmartAction(smartAction, info)
                }
            }
        }

        updates.forEach(::addSmartAction)
        // The flag is reached only when a map exists, so with no map the update stays pending.
        this.rankingUpdated = false
    }
}
