package data

/**
 * Which pages the app's own web views may show: [getType] is [TYPE_WEB_VIEW] for a URL under one of
 * [webViewPrefixes], [TYPE_OTHER] for any other, which the app opens outside.
 */
class WhiteListRepository(private val webViewPrefixes: List<String>) {
    fun getType(url: String): Int = if (webViewPrefixes.any { url.startsWith(it) }) TYPE_WEB_VIEW else TYPE_OTHER

    companion object {
        const val TYPE_OTHER = 0
        const val TYPE_WEB_VIEW = 2
    }
}
