package dralalio.launcher.shortcut

/**
 * A pinned shortcut as the store keeps it: whose it is, where it sits in the launcher and its
 * state. [type] is the item type that ItemUpdates keys name, 2 for a shortcut; [id] is null until
 * the store has given one.
 */
data class ShortcutPinRequest(
    val packageName: String,
    val activity: String,
    val userId: Long,
    val shortcutId: String,
    var ownerId: Long,
    val rowKey: Long,
    val type: Int = 2,
    var flags: Int = 0,
    var pinned: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    var lastChanged: Long = createdAt,
    var id: Int? = null
)
