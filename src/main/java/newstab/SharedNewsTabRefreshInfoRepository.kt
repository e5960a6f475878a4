package newstab

import kotlinx.coroutines.flow.MutableStateFlow

/** News tabs that must load again (after the favourites changed); null asks for all of them. */
class SharedNewsTabRefreshInfoRepository {
    val refreshRequest = MutableStateFlow<Set<Int?>>(emptySet())

    fun requestRefresh(tab: Int? = null) {
        refreshRequest.value = refreshRequest.value + tab
    }
}
