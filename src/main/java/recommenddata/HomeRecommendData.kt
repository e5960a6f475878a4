package recommenddata

import kotlinx.serialization.Serializable

/** The titles recommended to the user. */
@Serializable
data class HomeRecommendData(val titles: List<String>)
