package jp.co.jaldavan.entry.ui.main.news.tab.common

import kotlinx.coroutines.CompletionHandler

// How a common tab reloads: on retry, and by itself after an error worth asking again.

/** Loads the tab's news again. */
internal suspend fun refreshNews(viewModel: CommonTabViewModel) = viewModel.loadNews()

/** After a reload: the items, or the error when there are none. */
internal fun onRefreshCompleted(viewModel: CommonTabViewModel): CompletionHandler = { error ->
    viewModel.onError(error, viewModel.items.toList())
}

/** Loads the tab's news again after a retryable error and shows what came. */
internal suspend fun refreshAfterError(viewModel: CommonTabViewModel) {
    // If this throws, the onError below is not reached.
    viewModel.loadNews()
    // Called with no error, and with a copy of the items as they are after the load.
    viewModel.onError(null, viewModel.items.toList())
}
