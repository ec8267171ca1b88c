package dralalio.launcher.stream

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class NiagaraStreamActivity: AppCompatActivity(),
    SwipeRefreshLayout.OnRefreshListener {

  /**
   * Reading this before assignment throws UninitializedPropertyAccessException.
   */
  private lateinit var streamRefresher: StreamRefresher

  /**
   * SwipeRefreshLayout calls this on a pull gesture; the refresh work is passed to
   * streamRefresher.
   */
  override fun onRefresh() {
    streamRefresher.refresh()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Always fails, so this screen can never be opened
    check(false)
  }
}
