package md

/** How a login ended: [error] is null on success. */
class LoginResult(val error: Error?) {
    /** The account service's answer: [CLOSED] the page was closed, [BANNED] the account is banned, else [INVALID_GRANT]. */
    class Error(val code: Int)

    companion object {
        /**
         * The values Error.code is matched against; a code not named here counts as INVALID_GRANT.
         */
        const val INVALID_GRANT = 1
        const val BANNED = 2
        const val CLOSED = 12
    }
}
