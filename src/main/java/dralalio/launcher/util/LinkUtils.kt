package dralalio.launcher.util

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes

object LinkUtils {
    /** Opens the link that [res] names, the new screen growing out of [view]. */
    fun openLink(context: Context, @StringRes res: Int, view: View) = openUrl(context, context.getString(res),
        ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.width, view.height).toBundle())

    /** Opens [url] in the app that views it. */
    fun openUrl(context: Context, url: String, options: Bundle? = null) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)), options)
}
