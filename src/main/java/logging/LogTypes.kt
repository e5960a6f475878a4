package logging

/** The names of the preview kinds a software-info open is logged with (1 soft, 2 topics, 3 news). */
object LogTypes {
    @JvmStatic
    fun nameOf(logType: Int) = when (logType) {
        1 -> "SOFT"
        2 -> "TOPICS"
        3 -> "NEWS"
        else -> "null"
    }
}
