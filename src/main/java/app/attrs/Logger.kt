/*
 * Forwards a throwable to AppLog's error log without a message.
 */
package app.attrs

import common.AppLog

object Logger {
    fun error(e: Throwable) = AppLog.error(e, null)
}
