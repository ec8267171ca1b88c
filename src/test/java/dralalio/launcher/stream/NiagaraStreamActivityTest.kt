/*
 * Opens the stream activity, fires its pull-to-refresh listener by hand, and checks that the
 * content text changes and the spinner stops.
 */
package dralalio.launcher.stream

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dralalio.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NiagaraStreamActivityTest {
    @Test
    fun opensWithItsLayoutAndAPullReloadsTheContentAndEndsTheSpinner() {
        val activity = Robolectric.buildActivity(NiagaraStreamActivity::class.java).setup().get()
        val layout = activity.findViewById<SwipeRefreshLayout>(R.id.stream_refresh)
        val content = activity.findViewById<TextView>(R.id.stream_content)
        val before = content.text.toString()
        assertEquals(activity.getString(R.string.stream_pull_to_refresh), before)

        // This is set first, so the false check below shows that the refresh handler turned the
        // spinner off.
        layout.isRefreshing = true
        // The listener sits in a private field, so reflection reaches it and calls onRefresh as a
        // pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        assertNotEquals(before, content.text.toString())
        assertFalse(layout.isRefreshing)
    }
}
