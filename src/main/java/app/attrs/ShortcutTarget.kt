package app.attrs

/**
 * Where a pinned shortcut goes in the launcher: the item that owns it and the row it sits in.
 */
class ShortcutTarget(val ownerId: Long, val rowKey: Long)
