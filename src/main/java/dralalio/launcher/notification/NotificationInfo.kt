package dralalio.launcher.notification

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

/**
 * What the ranking says of a notification; two infos are equal when these facts are.
 */
data class NotificationInfo(val importance: Int, val canShowBadge: Boolean, val isSuspended: Boolean) {
    constructor(sbn: StatusBarNotification, ranking: NotificationListenerService.Ranking) :
        this(ranking.importance, ranking.canShowBadge(), ranking.isSuspended)
}
