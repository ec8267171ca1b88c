package app.attrs

import android.content.Context
import android.util.Log

/**
 * Stand-in for the crash reporting service the code was written against (a hosted service that is
 * not part of this project): it only writes to the local log.
 */
object CrashLogger {
    private const val TAG = "CrashLogger"

    fun log(t: Throwable, msg: String?) {
        Log.w(TAG, msg, t)
    }

    fun report(context: Context, t: Throwable, msg: String?) {
        Log.e(TAG, "${context.packageName}: $msg", t)
    }
}
