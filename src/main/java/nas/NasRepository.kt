package nas

import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import api.ApiException
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import jp.co.jaldavan.entry.core.error.ErrorCode
import md.LoginRequest
import md.LoginResult
import session.NasSession
import standin.AccountService

/** The account session: the user signed in to the account service, kept across starts. */
class NasRepository(private val prefs: SharedPreferences, private val redirectUri: String) {
    @Volatile
    private var session: NasSession? = prefs.getString(KEY_TOKEN, null)?.let { NasSession(it, prefs.getString(KEY_USER_ID, null).orEmpty()) }
    private val sessionData = MutableLiveData(session)
    private val user = MutableLiveData(session?.let { NaUserV2(it.userId, prefs.getString(KEY_NICKNAME, null)) })

    val loggedIn: LiveData<Boolean> = sessionData.map { it != null }

    /** The login whose authorization page is open, until its redirect comes back. */
    @Volatile
    var loginRequest: LoginRequest? = null
        private set

    fun getNaUser(): LiveData<NaUserV2?> = user

    fun getNasSession(): LiveData<NasSession?> = sessionData

    fun isLoggedIn(): Boolean = session != null

    /** Begins a login: the authorization page to open, with a new state and PKCE verifier. */
    fun createLoginRequest(): LoginRequest {
        val state = UUID.randomUUID().toString()
        val verifier = UUID.randomUUID().toString() + UUID.randomUUID().toString()
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val uri = Uri.parse(AUTHORIZATION_URL).buildUpon()
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("state", state)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
        return LoginRequest(state, verifier, uri).also { loginRequest = it }
    }

    /** Completes [loginRequest] with the page's [redirectUrl]: exchanges its code for a session. */
    fun login(redirectUrl: Uri, loginRequest: LoginRequest): LoginResult? {
        this.loginRequest = null
        if (redirectUrl.getQueryParameter("error") != null) return LoginResult(LoginResult.Error(LoginResult.CLOSED))
        val code = redirectUrl.getQueryParameter("code")
        if (code == null || redirectUrl.getQueryParameter("state") != loginRequest.state) {
            return LoginResult(LoginResult.Error(LoginResult.INVALID_GRANT))
        }
        val answer = AccountService.token(code, loginRequest.codeVerifier)
        val token = answer.token
            ?: return LoginResult(LoginResult.Error(if (answer.error == "banned") LoginResult.BANNED else LoginResult.INVALID_GRANT))
        val me = AccountService.me(token) ?: return LoginResult(LoginResult.Error(LoginResult.INVALID_GRANT))
        val newSession = NasSession(token, me.id)
        prefs.edit().putString(KEY_TOKEN, token).putString(KEY_USER_ID, me.id).apply()
        session = newSession
        sessionData.postValue(newSession)
        return LoginResult(null)
    }

    /** Loads the signed-in user; throws [ApiException] with [ErrorCode.NAS_TERMS_NOT_AGREED] while the user owes the account service's terms. */
    fun loadUser() {
        val current = session ?: throw ApiException(ErrorCode.UNAUTHORIZED)
        val me = AccountService.me(current.token) ?: throw ApiException(ErrorCode.UNAUTHORIZED)
        if (!me.termsAgreed) throw ApiException(ErrorCode.NAS_TERMS_NOT_AGREED)
        prefs.edit().putString(KEY_NICKNAME, me.nickname).apply()
        user.postValue(NaUserV2(me.id, me.nickname))
    }

    fun logout() {
        prefs.edit().remove(KEY_TOKEN).remove(KEY_USER_ID).remove(KEY_NICKNAME).apply()
        session = null
        sessionData.postValue(null)
        user.postValue(null)
    }

    private companion object {
        const val AUTHORIZATION_URL = "https://accounts.example.invalid/connect/authorize"
        const val KEY_TOKEN = "nas_session_token"
        const val KEY_USER_ID = "nas_user_id"
        const val KEY_NICKNAME = "nas_user_nickname"
    }
}
