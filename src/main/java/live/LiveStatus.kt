package live

/** A direct's broadcast state. */
enum class LiveStatus { BEFORE, LIVE, ARCHIVED }
