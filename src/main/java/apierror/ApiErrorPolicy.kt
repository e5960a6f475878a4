package apierror

import jp.co.jaldavan.entry.core.error.ErrorCode

/** Which backend errors are worth asking again: the server's own (5xx). */
object ApiErrorPolicy {
    /**
     * Any status from 500 up counts, 503 included; 4xx and the app's own status 0 never do.
     */
    fun isRetryable(code: ErrorCode): Boolean = code.status >= 500
}
