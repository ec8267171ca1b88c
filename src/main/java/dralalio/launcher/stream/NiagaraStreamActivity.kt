/*
 * Hosts a pull-to-refresh screen that hands each swipe gesture to a StreamRefresher built from the
 * layout's refresh and content views.
 */
package dralalio.launcher.stream

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dralalio.launcher.R

class NiagaraStreamActivity: AppCompatActivity(),
    SwipeRefreshLayout.OnRefreshListener {

  /**
   * Assigned in onCreate, so any access before that throws UninitializedPropertyAccessException.
   */
  private lateinit var streamRefresher: StreamRefresher

  override fun onRefresh() {
    streamRefresher.refresh()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.stream_activity)
    val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.stream_refresh)
    streamRefresher = StreamRefresher(refreshLayout, findViewById(R.id.stream_content))
    // Registered only after streamRefresher is assigned, so a swipe cannot reach onRefresh while
    // it is still uninitialized.
    refreshLayout.setOnRefreshListener(this)
  }
}
