package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for more ([onLoadMore]) when a scroll down shows the list's last item. */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Fires on every downward scroll step while the last item shows, so onLoadMore can be
        // called several times in a row.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) onLoadMore()
    }
}
