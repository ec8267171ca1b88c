package dralalio.launcher.core

import android.content.SharedPreferences
import dralalio.launcher.dialog.SheetPresenter
import kotlinx.coroutines.CoroutineScope

/**
 * The launcher as its settings sheets see it: it shows the sheets, holds the preferences and the
 * icons, and runs their work in its coroutine scope.
 */
interface LauncherHost : CoroutineScope, DialogHost, LauncherContext {
    fun sheetPresenter(): SheetPresenter

    fun preferences(): SharedPreferences
}
