/*
 * Lists the launchable apps from the package manager and keeps the favorites as a JSON array
 * string in the preferences. Saving favorites also rebuilds the home list.
 */
package dralalio.launcher.core

import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import app.attrs.AppItem
import app.attrs.ItemInfo
import app.attrs.extractComponentNames
import org.json.JSONArray

/**
 * The launcher's data: the installed apps and the favorites, kept in the preferences.
 */
class LauncherData(private val launcher: LauncherActivity, private val preferences: SharedPreferences) {
    private val favorites = Favorites()

    fun favorites(): Favorites = favorites

    /** The launchable apps of the other packages, by label. */
    fun installedApps(): List<AppItem> {
        val pm = launcher.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // This takes every activity that answers MAIN with LAUNCHER, drops the launcher's own
        // package and sorts by label text, so an app with two launcher activities shows up twice.
        return pm.queryIntentActivities(intent, 0)
            .filter { it.activityInfo.packageName != launcher.packageName }
            .map { AppItem(launcher, ItemInfo(ComponentName(it.activityInfo.packageName, it.activityInfo.name), it.loadLabel(pm))) }
            .sortedBy { it.itemInfo.label.toString() }
    }

    inner class Favorites {
        /** The saved favorites that are still installed, in their saved order. */
        fun apps(): List<AppItem> {
            // With nothing saved, the default "[]" gives an empty list; a saved name with no
            // installed match, as after an uninstall, is dropped by mapNotNull.
            val saved = JSONArray(preferences.getString(KEY_FAVORITES, "[]"))
            val installed = installedApps().associateBy { it.itemInfo.componentName?.flattenToShortString() }
            return (0 until saved.length()).mapNotNull { installed[saved.getString(it)] }
        }

        fun setApps(apps: List<AppItem>) {
            preferences.edit().putString(KEY_FAVORITES, JSONArray(apps.extractComponentNames()).toString()).apply()
            // showHome builds a new home adapter, which calls apps() and so reads back what was
            // just written.
            launcher.showHome()
        }
    }

    companion object {
        const val KEY_FAVORITES = "dralalio.launcher.key.FAVORITES"
    }
}
