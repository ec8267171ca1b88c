/*
 * Extension helpers that turn billing objects into log strings, pick a place name from a geocoded
 * address, compute day numbers and clear times on a Calendar, and forward throwables to
 * CrashLogger. They also set flags and settings-fragment arguments on intents, and build a
 * StrictMode VM policy. Each helper stands alone, with no shared state, and only some helpers read
 * FeatureFlags.
 */
package app.attrs

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.os.StrictMode
import dralalio.launcher.util.FeatureFlags
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.util.Calendar

/**
 * The purchase token goes through truncate with a count of 10 before it is printed; the other
 * fields print as they are.
 */
internal fun Purchase.describePurchase() =
    "Purchase" +
            "(purchaseToken='${purchaseToken.truncate(count = 10)}', " +
            "skus='$skus', " +
            "purchaseTime=$purchaseTime, " +
            "orderId='$orderId', " +
            "isAcknowledged='$isAcknowledged', " +
            "isAutoRenewing='$isAutoRenewing', " +
            "purchaseState='$purchaseState'"

/**
 * A null debug message is replaced by fixed fallback text, so the string never holds "null".
 */
internal fun BillingResult.describeBillingResult() =
    "Billing code $responseCode: ${debugMessage ?: "no message provided"}"

/**
 * Takes the first non-null field in this order, from the most specific to the broadest, and falls
 * back to the first address line when all of them are null.
 */
internal fun Address.getAddressLocality() =
        locality ?: subLocality ?: featureName ?: thoroughfare ?: subAdminArea ?: adminArea ?: getFirstAddressLine()

internal fun Address.getFirstAddressLine() =
        getAddressLine(0)

/**
 * Builds a day number using integer arithmetic only; the month is incremented because Calendar
 * months start at zero. Kotlin division truncates toward zero, so (m - 14) / 12 is -1 for months 1
 * and 2 and 0 for all others, which shifts January and February into the previous year.
 */
fun Calendar.toJulianDay() = get(Calendar.YEAR).let { y ->
    get(Calendar.MONTH).inc().let { m ->
        get(Calendar.DAY_OF_MONTH).let { d ->
                    1461 * (y + 4800 + (m - 14) / 12) / 4 +
                    367 * (m - 2 - 12 * ((m - 14) / 12)) / 12 -
                    3 * ((y + 4900 + (m - 14) / 12) / 100) / 4 +
                    d - 32075
        }
    }
}

/**
 * Clears time values for the given calendar.
 *
 * The time values cleared are the hour of day, minutes, seconds and milliseconds.
 */
fun Calendar.clearTimeOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Only records the error; reportError also passes a context to CrashLogger.
 */
internal fun Throwable.logThrowable(message: String? = null) {
    CrashLogger.log(this, message)
}

internal fun Throwable.reportError(context: Context, message: String? = null) {
    CrashLogger.report(context, this, message)
}

/**
 * NEW_TASK and CLEAR_TASK are always added, and TASK_ON_HOME is added only when clear is true. The
 * same intent is returned so calls can be chained.
 */
fun Intent.addNewTaskFlags(clear: Boolean = true) = apply {
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    if (clear) addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
}

/**
 * Skips items that are not ComponentItem and items with a null info or component name. It keeps
 * list order and keeps duplicates.
 */
internal fun List<LauncherItem>.extractComponentNames() =
        ArrayList<String>().apply {
            this@extractComponentNames.mapNotNull {
                (it as? ComponentItem)?.itemInfo?.componentName?.flattenToShortString()
            }.forEach { add(it) }
        }

/**
 * The same value is stored both as a top-level extra and inside a bundle under the show-args key.
 */
internal fun Intent.putFragmentArgs(value: String): Intent {
    val bundle = Bundle().apply { putString(":settings:fragment_args_key", value) }
    return putExtra(":settings:fragment_args_key", value)
            .putExtra(":settings:show_fragment_args", bundle)
}

/**
 * The five detections are always enabled, and the last three are enabled only when their feature
 * flags are on.
 */
internal fun StrictMode.VmPolicy.Builder.applyStrictPolicy(): StrictMode.VmPolicy.Builder = apply {
    detectLeakedSqlLiteObjects()
    detectActivityLeaks()
    detectLeakedClosableObjects()
    detectLeakedRegistrationObjects()
    detectFileUriExposure()
    if (FeatureFlags.CLEARTEXT_NETWORK) detectCleartextNetwork()
    if (FeatureFlags.CONTENT_URI_WITHOUT_PERMISSION) detectContentUriWithoutPermission()
    if (FeatureFlags.CREDENTIAL_PROTECTED_WHILE_LOCKED) detectCredentialProtectedWhileLocked()
}

/**
 * True only when the flag is on and the reconfigurable bit is set. Other feature bits are
 * ignored.
 */
internal val AppWidgetProviderInfo.isWidgetReconfigurable get() =
    FeatureFlags.WIDGET_RECONFIGURATION && (widgetFeatures and AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE) ==
            AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE
