package data

import api.ApiClient
import jp.co.jaldavan.entry.client.s3.model.WhiteListResponse

/**
 * The white list of web pages: which way the app opens each URL. [getType] gives the list a URL is
 * on, by its position in [WhiteListResponse] ([TOPICS_WEB_VIEW], [APP_BROWSER], [WEB_VIEW],
 * [ID_TOKEN]), or [NONE]; a URL is on a list when it starts with one of the list's entries.
 */
class WhiteListRepository(private val apiClient: ApiClient) {
    /**
     * Volatile, so a list loaded on one thread is seen by getType on another.
     */
    @Volatile
    private var whiteList: WhiteListResponse? = null

    /** Fetches the white list once; later calls keep the one fetched. */
    suspend fun load() {
        if (whiteList == null) whiteList = apiClient.get(PATH, WhiteListResponse.Companion.serializer())
    }

    fun getType(url: String): Int {
        // Until load() has succeeded, every URL is NONE.
        val list = whiteList ?: return NONE
        // This order gives the type numbers. The first list with a matching prefix wins, so a URL
        // on two lists takes the lower number. No match gives -1, which equals NONE.
        return listOf(list.topicsWebView, list.appBrowser, list.webView, list.idToken)
            .indexOfFirst { prefixes -> prefixes.orEmpty().any { url.startsWith(it) } }
    }

    companion object {
        const val NONE = -1
        const val TOPICS_WEB_VIEW = 0
        const val APP_BROWSER = 1
        const val WEB_VIEW = 2
        const val ID_TOKEN = 3
        private const val PATH = "s3/white_list.json"
    }
}
