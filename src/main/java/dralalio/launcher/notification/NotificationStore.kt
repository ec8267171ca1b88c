package dralalio.launcher.notification

/**
 * Remembers the action last attached for each notification key, so that an unchanged re-post is
 * not attached twice.
 */
class NotificationStore(private val service: NotificationListener) {
    private val attached = HashMap<String, SmartAction>()

    /**
     * True when the action remembered for the key is still shown, for the same post and with equal
     * info. Otherwise the action is remembered, as the listener attaches it next, and the actions
     * no longer shown are forgotten.
     */
    fun contains(action: SmartAction): Boolean {
        val known = attached[action.key]
        if (known != null && isShown(known) && known.notification.postTime == action.notification.postTime &&
            known.info == action.info
        ) {
            return true
        }
        attached.values.removeAll { !isShown(it) }
        attached[action.key] = action
        return false
    }

    fun clear() {
        attached.clear()
    }

    private fun isShown(action: SmartAction): Boolean =
        service.notificationGroups.getGroup(action.groupIndex)?.items?.any { it === action } == true
}
