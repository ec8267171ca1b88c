/*
 * Declares the persistence contract for pinned-shortcut requests: saving, updating and deleting
 * rows, looking them up by package, activity, user, id or row key, and listing them. It also
 * returns lightweight ImmutableShortcutInfo views of stored shortcuts. The companion's helper
 * turns a batch of item updates into one updateFlags call per entry, in list order.
 */
package dralalio.launcher.shortcut

import common.ItemUpdates

interface ShortcutStore {
  fun saveAll(pins: List<ShortcutPinRequest>)
  fun saveShortcut(pin: ShortcutPinRequest)
  fun updateShortcut(pin: ShortcutPinRequest)
  fun deleteAll(pins: List<ShortcutPinRequest>)
  fun deleteShortcut(pin: ShortcutPinRequest)
  fun deleteIds(ids: List<Int>)
  fun deleteByIds(ids: IntArray)
  fun removeById(id: Int)
  fun clearAll()
  fun getAllRows(): List<ShortcutPinRequest>
  fun getAllShortcutEntries(): List<ShortcutPinRequest>
  fun getIdsForType(type: Int): List<Int>
  fun getShortcutsByPackage(packageName: String, activity: String, userId: Long): List<ShortcutPinRequest>
  fun getShortcutsByKey(packageName: String, activity: String, userId: Long): List<ShortcutPinRequest>
  fun getShortcut(packageName: String, activity: String, userId: Long): ShortcutPinRequest?
  fun getAllShortcuts(): List<ImmutableShortcutInfo>
  fun getShortcuts(packageName: String, userId: Long): List<ImmutableShortcutInfo>
  fun getShortcutIds(packageName: String, userId: Long): IntArray
  fun getIdByPackage(packageName: String, userId: Long): Int?
  fun findIdByKey(packageName: String, activity: String, userId: Long): Int?
  fun findIdByRowKey(rowKey: Long): Int?
  fun getShortcutById(id: Int): ShortcutPinRequest?
  fun getPendingShortcuts(): List<ShortcutPinRequest>
  fun getShortcutsSince(time: Long): List<ShortcutPinRequest>
  fun updateFlags(id: Int, flags: Int)
  fun applyInfos(infos: List<ItemUpdates.Update>)

  companion object ShortcutStoreHelper {
    /** Writes each entry's flags to the shortcut its key points to; every key must be of type 2. */
    fun updateFlagsFromInfos(store: ShortcutStore, infos: List<ItemUpdates.Update>) {
      // Entries are handled one by one. If a key's type is not 2, check throws
      // IllegalStateException and stops the loop, so earlier entries stay written and later ones
      // are skipped.
      infos.forEach { info ->
        val key = info.item().key()
        check(key.type() == 2)
        // The key's id selects the row and the entry's flags replace that row's flags; for
        // example, key id 7 with flags 2 calls updateFlags(7, 2).
        store.updateFlags(key.id(), info.flags())
      }
    }
  }

}
