package jp.co.jaldavan.entry.core.error

/**
 * The app's error codes. [digit3] is the three-digit number shown to the user (for a server error, the
 * HTTP status); [status] is the HTTP status that produces the code, 0 for the app's own errors.
 */
enum class ErrorCode(val digit3: Int, val status: Int = 0) {
    /**
     * Order matters: displayCode's second part is the ordinal, so moving or inserting an entry
     * changes shown codes; NOT_FOUND is "404-0005".
     */
    UNKNOWN_CLIENT_ERROR(100),
    CANCELED(101),
    UNDEFINED_APP_CONFIG(102),
    BAD_REQUEST(400, 400),
    UNAUTHORIZED(401, 401),
    NOT_FOUND(404, 404),
    SERVER_ERROR(500, 500),
    SERVICE_UNAVAILABLE(503, 503),
    FAILED_GET_CHILDREN_LIST(103),
    // Conditions the boot check meets, each answered by a full-screen error (see ErrorController).
    FORCED_UPDATE(104),
    SERVICE_TERM_CHANGED(105),
    SERVICE_CLOSED(106),
    // The account service's answers to a login.
    AUTHORIZATION_FAILED(201),
    INVALID_GRANT_FAILED_BANNED(202),
    NAS_TERMS_NOT_AGREED(203);

    /** The code as shown in error dialogs. */
    val displayCode: String get() = "%03d-%04d".format(digit3, ordinal)

    companion object {
        // An exact status match wins. Otherwise 502 gives SERVER_ERROR and 403 gives BAD_REQUEST.
        // Status 0 matches UNKNOWN_CLIENT_ERROR.
        fun fromStatus(status: Int): ErrorCode =
            entries.firstOrNull { it.status == status } ?: if (status >= 500) SERVER_ERROR else BAD_REQUEST
    }
}
