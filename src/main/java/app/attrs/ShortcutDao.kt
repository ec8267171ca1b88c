/*
 * Declares storage operations for shortcut entries. Most updates target a single entry by its
 * string id, and deletion also takes a package name. Reads come either as a one-time list or as
 * LiveData that observers can watch.
 */
package app.attrs

import androidx.lifecycle.LiveData

abstract class ShortcutDao {

    abstract fun insertAll(items: List<ShortcutEntry>)

    abstract fun setVisibility(id: String, isHidden: Int)

    abstract fun renameItem(id: String, name: String)

    abstract fun updateIconPath(id: String, path: String)

    abstract fun setSortIndex(id: String, index: Int)

    abstract fun updateTimestamp(id: String, timestamp: Long)

    abstract fun updateTitle(id: String, newTitle: String)

    abstract fun deleteItem(id: String, packageName: String)

    abstract fun getAllItems(): List<ShortcutEntry>

    abstract fun observeItems(): LiveData<List<ShortcutEntry>>
}
