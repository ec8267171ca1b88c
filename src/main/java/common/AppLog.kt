/*
 * Writes errors to the Android log under the tag "Launcher".
 */
package common

import android.util.Log

object AppLog {
    fun error(e: Throwable, msg: String?) {
        Log.e("Launcher", msg, e)
    }
}

fun logThrowable(e: Throwable) = AppLog.error(e, null)
