/*
 * Pins and unpins shortcuts through the shortcut manager of a Robolectric-built LauncherActivity.
 * Each test checks both the rows in the database's shortcut store and the id set in
 * pinnedShortcuts. The helpers run each manager call in runBlocking, so the assertions see its
 * finished effect.
 */
package dralalio.launcher.shortcut

import android.content.ComponentName
import app.attrs.ShortcutTarget
import common.ItemUpdates
import dralalio.launcher.core.LauncherActivity
import dralalio.launcher.savesystem.Database
import dralalio.launcher.savesystem.FileShortcutStore
import kotlinx.coroutines.runBlocking
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShortcutManagerTest {
    private val activity by lazy { Robolectric.buildActivity(LauncherActivity::class.java).setup().get() }
    /**
     * This is a getter rather than a stored value, so it follows the activity's current database,
     * including the one a test swaps in.
     */
    private val store get() = activity.database.shortcutStore

    /**
     * The owner id 7 matches the ShortcutTarget that pin builds, and the row number also names the
     * shortcut, so row 1 gives id "s1".
     */
    private fun shortcut(pkg: String, id: Int, row: Long) =
        SesameShortcut(ComponentName(pkg, "$pkg.Main"), "s$row", SesameShortcut.Row(id, 7, row))

    private fun pin(pkg: String, row: Long) = runBlocking {
        activity.shortcutManager.pinSesameShortcut(shortcut(pkg, 0, row), ShortcutTarget(7, row), ShortcutAction())
    }

    private fun setPinned(shortcut: SesameShortcut, on: Boolean) = runBlocking {
        activity.shortcutManager.changeShortcutPinnedState(shortcut, on)
    }

    @Test
    fun pinningTwoStoresTwoRequestsAndTellsTheLauncherOfEach() {
        pin("com.example.mail", 1)
        pin("com.example.clock", 2)
        val rows = store.getAllRows()
        assertEquals(listOf("com.example.mail", "com.example.clock"), rows.map { it.packageName })
        assertTrue(rows.all { it.pinned })
        // Both shortcuts were built with id 0, yet the stored ids differ, so the store assigns ids
        // of its own.
        assertEquals(2, rows.map { it.id }.toSet().size)
        assertEquals(rows.map { it.id }.toSet(), activity.pinnedShortcuts)
    }

    @Test
    fun aMissingIdTellsTheLauncherNothing() {
        // Every store call goes to a file store except the id lookup, which always answers null.
        activity.database = Database(activity.filesDir, object : ShortcutStore by FileShortcutStore(File(activity.filesDir, "t.json")) {
            override fun getIdByPackage(packageName: String, userId: Long): Int? = null
        })
        pin("com.example.mail", 1)
        // The row is still written; only the launcher update is skipped.
        assertEquals(1, store.getAllRows().size)
        assertTrue(activity.pinnedShortcuts.isEmpty())
    }

    @Test
    fun unpinningLeavesTheOtherAndAnUnknownIdChangesNothing() {
        pin("com.example.mail", 1)
        pin("com.example.clock", 2)
        // Rows keep pin order, so the first row is the mail shortcut, and it is unpinned by its
        // stored id.
        setPinned(shortcut("com.example.mail", store.getAllRows().first().id!!, 1), false)
        val left = store.getAllRows()
        assertEquals(listOf("com.example.clock"), left.map { it.packageName })
        assertEquals(left.map { it.id }.toSet(), activity.pinnedShortcuts)

        // Id 99 was never stored, so pinning it must leave both the rows and the launcher set as
        // they were.
        setPinned(shortcut("com.example.mail", 99, 1), true)
        assertEquals(left, store.getAllRows())
        assertEquals(left.map { it.id }.toSet(), activity.pinnedShortcuts)
    }

    @Test
    fun flagsUpdateWritesTypeTwoEntriesAndStopsAtAnotherType() {
        pin("com.example.mail", 1)
        pin("com.example.clock", 2)
        val (a, b) = store.getAllRows().map { it.id!! }
        fun update(type: Int, id: Int) = ItemUpdates.Update(ItemUpdates.Item(ItemUpdates.Key(type, id)), 2)
        // The second update has type 1, so the call throws there, after the first update is
        // applied and before the third is reached.
        assertThrows(IllegalStateException::class.java) { store.applyInfos(listOf(update(2, a), update(1, b), update(2, b))) }
        // The mail entry, applied before the throw, is hidden, while the clock entry's type-2
        // update never ran.
        assertEquals(listOf(true, false), store.getAllShortcuts().map { it.isHidden })
    }
}
