package dralalio.launcher.core

import android.app.Activity
import android.view.View
import app.attrs.AppSelectionMode

/** The launcher's screens: the one shown and the ones to go back to. */
class Navigation(private val activity: Activity, home: View) {
    private val backStack = ArrayDeque<View>()
    private var current = home

    /** Shows the mode's screen; an addable mode is added to the way back. */
    fun openSelectionMode(mode: AppSelectionMode) {
        if (mode.isAddable()) backStack.addLast(current)
        show(mode.createView())
    }

    /** Shows the previous screen again, if there is one. */
    fun navigateBack() {
        backStack.removeLastOrNull()?.let { show(it) }
    }

    private fun show(view: View) {
        current = view
        activity.setContentView(view)
    }
}
