package newstab

import kotlinx.serialization.Serializable

/** One tab of the news screen, as the backend configures it; [type] says which list it shows. */
@Serializable
data class NewsTab(val name: String, val tabId: String, val type: String) : java.io.Serializable {
    /** The kind of news a common tab lists, by its id. */
    @Serializable
    data class TabType(val id: String) : java.io.Serializable

    /**
     * Built fresh from tabId on each read, so it always matches the tab's id.
     */
    val tabType: TabType get() = TabType(tabId)
}

/** The news screen's tabs. */
@Serializable
data class NewsTabInfo(@JvmField val tabs: List<NewsTab>, val lastUpdatedAt: String? = null)
