/*
 * Suspending call that loads every app entry from the listener font's pages and returns them as a
 * list.
 */
package dralalio.launcher.text

import kotlinx.coroutines.CoroutineScope

internal class AppListLoader(private val listener: FontDialogListener, private val coroutineScope: CoroutineScope) {
    suspend operator fun invoke(): List<AppText> {
        return listener.font.pages.apps.loadAll().toList()
    }
}
