/*
 * Feeds the news favourites list. The repository's flow is mapped to SoftTag favourites, with null
 * lists and names turned empty, and exposed as LiveData. Clicks and back become one-off events for
 * the view. The view model is its own coroutine scope from the provider, and that scope's Job is
 * cancelled when the view model is cleared.
 */
package jp.co.jaldavan.entry.ui.main.news.favlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import coroutine.CoroutineContextProvider
import event.EventChannel
import event.ViewEvent
import favorite.FavRepository
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The user's favourites in the news feed: the list from [favRepository], back and opening one. */
class NewsFeedFavListViewModel(
    private val favRepository: FavRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : ViewModel(), CoroutineScope by coroutineContextProvider {
    @JvmField
    val favs: LiveData<List<Fav>> = favRepository.favList
        .map { list -> list.orEmpty().map { SoftTag(it.softTagId, it.softTagName.orEmpty()) } }
        .asLiveData()

    @JvmField
    val events = EventChannel<FavListEvent>(this)

    init {
        // The favourites are fetched at the start; fetched again only when none came yet.
        if (favRepository.favList.value == null) launch { runCatching { favRepository.getFavReceived() } }
    }

    fun onBack() = emit(FavListEvent.Back)

    fun onFavClick(fav: Fav) = emit(FavListEvent.OpenFav(fav))

    private fun emit(event: FavListEvent) {
        events.value = event
    }

    /**
     * The provider's context must carry a Job, or the !! throws. Cancelling it stops the init
     * fetch if that fetch is still running.
     */
    override fun onCleared() = coroutineContext[kotlinx.coroutines.Job]!!.cancel()

    sealed class FavListEvent : ViewEvent {
        object Back : FavListEvent()
        class OpenFav(@JvmField val fav: Fav) : FavListEvent()
    }
}
