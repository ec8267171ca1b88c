package dralalio.launcher.notification

import common.GroupIndex

/**
 * The shown notifications as smart actions, one group per app (package and user), in the order
 * they came.
 */
class NotificationGroups {
    var listener: Listener? = null
    private val byIndex = LinkedHashMap<GroupIndex, Group>()

    val groups: Collection<Group>
        get() = byIndex.values

    interface Listener {
        /** The notifications of the app at [index] changed. */
        fun onGroupChanged(index: GroupIndex)
    }

    class Group(val index: GroupIndex) {
        val items = mutableListOf<SmartAction>()
    }

    fun getGroup(index: GroupIndex): Group? = byIndex[index]

    /** Adds the action to its app's group, in the place of the one with the same key. */
    fun attach(action: SmartAction) {
        val items = byIndex.getOrPut(action.groupIndex) { Group(action.groupIndex) }.items
        val at = items.indexOf(action)
        if (at >= 0) items[at] = action else items += action
        listener?.onGroupChanged(action.groupIndex)
    }

    /** Takes the action out of its group; an emptied group goes. */
    fun detach(action: SmartAction) {
        val group = byIndex[action.groupIndex] ?: return
        if (!group.items.remove(action)) {
            return
        }
        if (group.items.isEmpty()) {
            byIndex.remove(action.groupIndex)
        }
        listener?.onGroupChanged(action.groupIndex)
    }

    fun clear() {
        val indexes = byIndex.keys.toList()
        byIndex.clear()
        indexes.forEach { listener?.onGroupChanged(it) }
    }
}
