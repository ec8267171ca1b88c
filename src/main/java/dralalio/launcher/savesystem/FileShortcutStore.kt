/*
 * Keeps shortcut pin requests in one JSON file and answers each ShortcutStore call from a fresh
 * parse of it. Every change goes through edit, which reads the whole file, changes the list in
 * memory and rewrites the whole file. Reads and edits are synchronized on the store, so within
 * this instance one edit cannot interleave with another. Many methods are thin wrappers: the
 * delete calls all end in deleteIds, and the key and package lookups end in getShortcutsByPackage
 * or ofPackage.
 */
package dralalio.launcher.savesystem

import common.ItemUpdates
import dralalio.launcher.shortcut.ImmutableShortcutInfo
import dralalio.launcher.shortcut.ShortcutPinRequest
import dralalio.launcher.shortcut.ShortcutStore
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The shortcut store as a JSON array of requests in [file]. Each query reads the file, so the
 * requests it returns are copies; a change is kept once written through the store.
 */
class FileShortcutStore(private val file: File) : ShortcutStore {
    /** A new request is stored with the next id; one with a stored id replaces that one. */
    override fun saveAll(pins: List<ShortcutPinRequest>) = edit { rows ->
        for (pin in pins) {
            // The new id is one more than the largest stored id, recomputed on each loop pass so
            // that pins saved in one call get distinct ids. Example: stored ids 3 and 7 give 8,
            // then 9; an empty file gives 1. Only a copy is stored, so the caller's request keeps
            // its null id.
            val row = if (pin.id == null) pin.copy(id = (rows.maxOfOrNull { it.id ?: 0 } ?: 0) + 1) else pin
            // Removing first means a request with a stored id replaces that row, and one whose id
            // is not stored is simply added.
            rows.removeAll { it.id == row.id }
            rows += row
        }
    }

    override fun saveShortcut(pin: ShortcutPinRequest) = saveAll(listOf(pin))

    /**
     * A pin whose id is null or not stored changes nothing.
     */
    override fun updateShortcut(pin: ShortcutPinRequest) = edit { rows -> rows.replaceAll { if (it.id == pin.id) pin else it } }

    override fun deleteAll(pins: List<ShortcutPinRequest>) = deleteIds(pins.mapNotNull { it.id })

    override fun deleteShortcut(pin: ShortcutPinRequest) = deleteAll(listOf(pin))

    override fun deleteIds(ids: List<Int>) = edit { rows -> rows.removeAll { it.id in ids } }

    override fun deleteByIds(ids: IntArray) = deleteIds(ids.toList())

    override fun removeById(id: Int) = deleteIds(listOf(id))

    override fun clearAll() = edit { it.clear() }

    override fun getAllRows(): List<ShortcutPinRequest> = read()

    override fun getAllShortcutEntries(): List<ShortcutPinRequest> = read()

    override fun getIdsForType(type: Int): List<Int> = read().filter { it.type == type }.mapNotNull { it.id }

    override fun getShortcutsByPackage(packageName: String, activity: String, userId: Long): List<ShortcutPinRequest> =
        read().filter { it.packageName == packageName && it.activity == activity && it.userId == userId }

    override fun getShortcutsByKey(packageName: String, activity: String, userId: Long) =
        getShortcutsByPackage(packageName, activity, userId)

    override fun getShortcut(packageName: String, activity: String, userId: Long) =
        getShortcutsByPackage(packageName, activity, userId).firstOrNull()

    override fun getAllShortcuts(): List<ImmutableShortcutInfo> = read().map { it.toInfo() }

    override fun getShortcuts(packageName: String, userId: Long): List<ImmutableShortcutInfo> =
        ofPackage(packageName, userId).map { it.toInfo() }

    override fun getShortcutIds(packageName: String, userId: Long): IntArray =
        ofPackage(packageName, userId).mapNotNull { it.id }.toIntArray()

    /** The id of the package's newest request. */
    override fun getIdByPackage(packageName: String, userId: Long): Int? = ofPackage(packageName, userId).mapNotNull { it.id }.maxOrNull()

    override fun findIdByKey(packageName: String, activity: String, userId: Long) =
        getShortcut(packageName, activity, userId)?.id

    /**
     * Returns the first match in file order; saveAll does not keep rowKey unique.
     */
    override fun findIdByRowKey(rowKey: Long): Int? = read().firstOrNull { it.rowKey == rowKey }?.id

    override fun getShortcutById(id: Int): ShortcutPinRequest? = read().firstOrNull { it.id == id }

    override fun getPendingShortcuts(): List<ShortcutPinRequest> = read().filter { !it.pinned }

    override fun getShortcutsSince(time: Long): List<ShortcutPinRequest> = read().filter { it.lastChanged >= time }

    /**
     * The rows are fresh copies from read, so flags set on them here are written back by edit.
     */
    override fun updateFlags(id: Int, flags: Int) = edit { rows -> rows.filter { it.id == id }.forEach { it.flags = flags } }

    override fun applyInfos(infos: List<ItemUpdates.Update>) = ShortcutStore.updateFlagsFromInfos(this, infos)

    private fun ofPackage(packageName: String, userId: Long) =
        read().filter { it.packageName == packageName && it.userId == userId }

    private fun ShortcutPinRequest.toInfo() = ImmutableShortcutInfo(id ?: 0, shortcutId, createdAt, packageName, lastChanged, flags)

    @Synchronized
    private fun read(): MutableList<ShortcutPinRequest> {
        // A missing file reads as an empty list; a malformed one makes JSONArray throw
        // JSONException.
        val json = JSONArray(if (file.exists()) file.readText() else "[]")
        return (0 until json.length()).mapTo(mutableListOf()) { json.getJSONObject(it).toRequest() }
    }

    /** Reads the requests, lets [change] change them and writes them back. */
    @Synchronized
    private fun edit(change: (MutableList<ShortcutPinRequest>) -> Unit) {
        val rows = read()
        change(rows)
        // The whole list is rewritten each time, so the cost grows with the number of stored
        // requests.
        file.writeText(JSONArray(rows.map { it.toJson() }).toString())
    }

    /**
     * Every row written by this store already has an id, so requests read back never have a null
     * one.
     */
    private fun ShortcutPinRequest.toJson() = JSONObject().put("packageName", packageName).put("activity", activity)
        .put("userId", userId).put("shortcutId", shortcutId).put("ownerId", ownerId).put("rowKey", rowKey)
        .put("type", type).put("flags", flags).put("pinned", pinned).put("createdAt", createdAt)
        .put("lastChanged", lastChanged).put("id", id ?: 0)

    /**
     * Every key is required, and a missing one makes its getter throw JSONException, which fails
     * the whole read.
     */
    private fun JSONObject.toRequest() = ShortcutPinRequest(getString("packageName"), getString("activity"),
        getLong("userId"), getString("shortcutId"), getLong("ownerId"), getLong("rowKey"), getInt("type"),
        getInt("flags"), getBoolean("pinned"), getLong("createdAt"), getLong("lastChanged"), getInt("id"))
}
