// Stand-in for the account service's sign-in (its authorization page, token and user endpoints),
// which can't be had here. Sign-in succeeds for the configured test user: the authorization "page"
// answers at once with the redirect back to the app, carrying a code for that user (or, with no
// user set, the error of a page closed without signing in).
package standin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

object AccountService {
    class User(val id: String, val nickname: String, var banned: Boolean = false, var termsAgreed: Boolean = true)

    class TokenAnswer(val token: String?, val error: String?)

    /** Who signs in on the authorization page; null: the user closes the page. */
    var user: User? = testUser()

    private val codes = mutableMapOf<String, Pair<User, String>>()
    private val tokens = mutableMapOf<String, User>()

    fun testUser() = User("na-0001", "Test User")

    /** Opens the authorization page; it answers with the redirect to the app. */
    fun openAuthorizationPage(activity: Activity, authorizationUri: Uri) {
        val answer = Uri.parse(authorizationUri.getQueryParameter("redirect_uri")).buildUpon()
        val signedIn = user
        if (signedIn == null) {
            answer.appendQueryParameter("error", "access_denied")
        } else {
            val code = UUID.randomUUID().toString()
            codes[code] = signedIn to authorizationUri.getQueryParameter("code_challenge").orEmpty()
            answer.appendQueryParameter("code", code)
        }
        answer.appendQueryParameter("state", authorizationUri.getQueryParameter("state"))
        activity.startActivity(Intent(Intent.ACTION_VIEW, answer.build()).setPackage(activity.packageName))
    }

    /** Exchanges a code once, with the verifier the login started with; a banned user gets no token. */
    fun token(code: String, codeVerifier: String): TokenAnswer {
        val (signedIn, challenge) = codes.remove(code) ?: return TokenAnswer(null, "invalid_grant")
        if (challenge != codeChallenge(codeVerifier)) return TokenAnswer(null, "invalid_grant")
        if (signedIn.banned) return TokenAnswer(null, "banned")
        val token = UUID.randomUUID().toString()
        tokens[token] = signedIn
        return TokenAnswer(token, null)
    }

    /** The PKCE S256 challenge of [codeVerifier]. */
    fun codeChallenge(codeVerifier: String): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()))

    /** The user a session token belongs to; null for an unknown token. */
    fun me(token: String): User? = tokens[token]
}
