package of

/** Which kind of preview a tile of the tag search's start page shows; the app configuration's value picks one by [code]. */
enum class ConfigEnum(@JvmField val code: Int) {
    /**
     * Look values up by code, not ordinal: IMAGE's code is 1 but its ordinal is 0.
     */
    IMAGE(1),
    TEXT(2),
    MOVIE(3),
}
