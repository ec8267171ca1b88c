package dralalio.launcher.core

import android.content.Context

/**
 * What a dialog or sheet needs from the screen that shows it.
 */
interface DialogHost {
    val context: Context
}
