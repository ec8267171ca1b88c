package dralalio.launcher.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan

/**
 * The text of a sheet's buttons.
 */
object ButtonDefaultBackground {
    /** The title, and the summary (if any) on a smaller second line. */
    fun styleButtonText(title: CharSequence, summary: CharSequence?): CharSequence {
        if (summary == null) return title
        return SpannableStringBuilder(title).append('\n').append(summary, RelativeSizeSpan(0.8f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
