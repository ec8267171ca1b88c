package dralalio.launcher.stream

import android.text.format.DateFormat
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dralalio.launcher.R

/**
 * Reloads what the stream screen shows, then ends the layout's refresh spinner.
 */
class StreamRefresher(private val layout: SwipeRefreshLayout, private val content: TextView) {
    fun refresh() {
        val now = DateFormat.getTimeFormat(content.context).format(System.currentTimeMillis())
        content.text = content.context.getString(R.string.stream_updated, now)
        layout.isRefreshing = false
    }
}
