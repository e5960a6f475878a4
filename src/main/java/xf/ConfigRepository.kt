package xf

import api.ApiClient
import favorite.FavRepository
import androidx.lifecycle.MutableLiveData
import jp.co.jaldavan.entry.client.entry.model.Fav
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import of.ConfigEnum
import preview.ImagePreviewItem
import preview.MoviePreviewItem
import preview.PreviewItem
import preview.TextPreviewItem
import storage.AppPropertiesStorage
import tl.SearchItem
import tl.SearchResponse

/** The tag search's start page: the app configuration that picks its tiles, its cached response and how entries become tiles. */
class ConfigRepository(
    @JvmField val appProperties: AppPropertiesStorage,
    @JvmField val responseCache: ResponseCache,
    @JvmField val itemMapper: ItemMapper,
)

/** The start page's response, fetched once and kept. */
class ResponseCache(private val apiClient: ApiClient) {
    /**
     * Stays null until a fetch succeeds. A failed fetch keeps the earlier value.
     */
    private var cached: SearchResponse? = null

    fun getCachedResponse(): SearchResponse? = cached

    /** Fetches the response into the cache in [scope]; [then] runs after, whether it came or not. */
    fun refresh(scope: CoroutineScope, then: () -> Unit): Job = scope.launch {
        // finally runs then on success, failure and cancellation alike. A failure still propagates
        // to the scope.
        try {
            cached = apiClient.get("v1/search/previews", SearchResponse.serializer())
        } finally {
            then()
        }
    }
}

/** Makes an entry of the start page a tile of the kind the configuration picked; an entry lacking that kind shows its text. */
class ItemMapper {
    /**
     * Order matters: an embedded movie must be matched before a hosted one, since both need
     * movieUrl.
     */
    fun map(config: ConfigEnum, item: SearchItem): PreviewItem = when {
        // IMAGE with an empty image list falls through to a text tile.
        config == ConfigEnum.IMAGE && item.images.isNotEmpty() -> ImagePreviewItem(item.id, item.tag, item.text, item.images)
        // A missing movieTitle becomes "".
        config == ConfigEnum.MOVIE && item.movieUrl != null && item.movieEmbedded ->
            MoviePreviewItem.Embedded(item.id, item.tag, item.text, item.movieTitle.orEmpty(), item.movieUrl)
        config == ConfigEnum.MOVIE && item.movieUrl != null ->
            MoviePreviewItem.Hosted(item.id, item.tag, item.text, item.movieTitle.orEmpty(), MoviePreviewItem.Movie(item.movieUrl))
        else -> TextPreviewItem(item.id, item.tag, item.text)
    }
}

/** The user's favourites, as the tag search's start page reads them. */
class FavoriteStore(favRepository: FavRepository) {
    @JvmField
    val itemsFlow: Flow<List<Fav>?> = favRepository.favList

    /**
     * favoritesLiveData starts with the list's value at construction; nothing here updates it from
     * the flow.
     */
    @JvmField
    val favoritesLiveData = MutableLiveData<List<Fav>?>(favRepository.favList.value)
}
