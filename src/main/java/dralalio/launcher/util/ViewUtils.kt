/*
 * Sets a view's height, creating match-parent-wide layout params when the view has none yet.
 */
package dralalio.launcher.util

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    fun setHeight(view: View, height: Int) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.height = height
        view.layoutParams = params
    }
}
