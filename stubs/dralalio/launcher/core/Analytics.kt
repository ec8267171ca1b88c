package dralalio.launcher.core

import android.util.Log

/**
 * Stand-in for the analytics service the code was written against (a hosted service that is not
 * part of this project): it writes each event to the local log and keeps it in [events].
 */
class Analytics {
    val events = mutableListOf<String>()

    fun logEvent(name: String) {
        Log.i("Analytics", name)
        events.add(name)
    }
}
