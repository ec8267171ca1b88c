package common

import android.os.UserHandle
import android.service.notification.StatusBarNotification

/**
 * A notification group's key: the app's package and the user it runs as. [assign] refills it, so
 * one index can be reused for lookups.
 */
data class GroupIndex(var packageName: String? = null, var user: UserHandle? = null) {
    fun assign(sbn: StatusBarNotification) {
        packageName = sbn.packageName
        user = sbn.user
    }
}
