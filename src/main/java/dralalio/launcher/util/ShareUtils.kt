package dralalio.launcher.util

import android.content.Context
import android.content.Intent
import dralalio.launcher.R

object ShareUtils {
    /** Offers a text about this app to the apps that share text. */
    fun shareApp(context: Context) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_text, context.packageName))
        context.startActivity(Intent.createChooser(send, context.getString(R.string.pref_share)))
    }
}
