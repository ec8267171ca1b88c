package app.attrs

import android.content.Context
import androidx.annotation.ColorRes

/** The colour [res] names, for this context's theme. */
fun Context.color(@ColorRes res: Int): Int = getColor(res)

/** The first [count] characters (all of them when the string is shorter). */
fun String.truncate(count: Int): String = take(count)
