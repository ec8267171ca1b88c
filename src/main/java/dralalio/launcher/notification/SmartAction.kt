package dralalio.launcher.notification

import android.app.Notification
import android.content.Context
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import common.GroupIndex

/**
 * One shown notification, with the facts its ranking gave. Two actions are equal when they are for
 * the same notification key.
 */
class SmartAction(val context: Context, val notification: StatusBarNotification, val info: NotificationInfo) {
    /** The same notification with new info, as a ranking update rebuilds it. */
    constructor(action: SmartAction, info: NotificationInfo) : this(action.context, action.notification, info)

    val key: String = notification.key
    private val keyHash = key.hashCode()
    val groupIndex = GroupIndex().apply { assign(notification) }

    /** The app's own group of the notification, if it set one. */
    val groupKey: String? = notification.notification.group
    val isSummary = notification.notification.flags and Notification.FLAG_GROUP_SUMMARY != 0

    /** Set when the notification is removed: the reason given, and when it was handed over. */
    var removalReason = 0
    var postedAt = 0L

    fun matchesKey(key: String, hash: Int): Boolean = hash == keyHash && key == this.key

    /**
     * The action with the info of the listener's current ranking, or null when that info is
     * unchanged or the listener has no ranking for it.
     */
    fun updatedOrNull(): SmartAction? {
        val listener = NotificationListener.getInstance() ?: return null
        val ranking = NotificationListenerService.Ranking()
        if (!listener.matchesRanking(notification, ranking)) {
            return null
        }
        val info = NotificationInfo(notification, ranking)
        return if (info != this.info) SmartAction(this, info) else null
    }

    override fun equals(other: Any?): Boolean = other is SmartAction && other.key == key

    override fun hashCode(): Int = keyHash
}
