package recommend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import recommenddata.HomeRecommendData

/** The titles recommended on home, kept in memory (null until loaded). */
class HomeRecommendStorage {
    /**
     * Null until the first save, and only the last data saved is kept.
     */
    private val recommend = MutableStateFlow<HomeRecommendData?>(null)

    fun getRecommendFlow(): Flow<HomeRecommendData?> = recommend

    fun save(data: HomeRecommendData) {
        recommend.value = data
    }
}
