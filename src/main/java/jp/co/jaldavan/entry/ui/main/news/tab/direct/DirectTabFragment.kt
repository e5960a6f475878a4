/*
 * The video presentations tab feeds DirectTabViewModel into the shared tab base and turns its
 * events into the web, the YouTube player, a store page or the pre-direct dialog.
 */
package jp.co.jaldavan.entry.ui.main.news.tab.direct

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import jp.co.jaldavan.entry.ui.main.news.tab.NewsListAdapter
import jp.co.jaldavan.entry.ui.main.news.tab.NewsTabFragment

/** The video presentations tab. */
class DirectTabFragment : NewsTabFragment() {
    private val viewModel: DirectTabViewModel by viewModels()
    override val contract get() = viewModel
    override val loading get() = viewModel.isLoading
    /**
     * Only directActions is given, so presentation rows get their play and link buttons, and taps
     * on other item types do nothing.
     */
    override val adapter by lazy { NewsListAdapter(directActions = viewModel) }

    override fun reload() = viewModel.refresh()

    /**
     * Retry reruns the full first load with the shortest indicator time, while a pull calls
     * refresh.
     */
    override fun retry() = viewModel.loadInitializeData(true, LOADING_MILLIS)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DirectTabViewModel.UiEvent.OpenDirectUrl -> openWeb(event.directUrl)
                is DirectTabViewModel.UiEvent.OpenYouTubePlayer -> openYouTubePlayer(event.youTubeId)
                is DirectTabViewModel.UiEvent.OpenStoreUrl -> openWeb(event.storeUrl)
                is DirectTabViewModel.UiEvent.OpenBeforeDirectDialog -> openBeforeDirectDialog(event.playDirect)
                null -> Unit
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's coroutines are cancelled only when the fragment is being removed, not
        // on recreation.
        if (isRemoving) viewModel.cancelCoroutines()
    }
}
