package nas

import account.AccountStatus
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import api.ApiException
import app.core.shared.common.domain.model.nas.NasStatus
import app.shared.core.lib.account.user.state.UserState
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import jp.co.jaldavan.entry.core.error.ErrorCode
import md.LoginRequest
import md.LoginResult
import session.NasSession
import standin.AccountService

/**
 * The user's account-service session, kept across starts: whether the user is logged in, the user,
 * the user's check-in standing, and the user's id from the registration; and the account's own
 * push-notification setting.
 */
class NasRepository(private val prefs: SharedPreferences, private val redirectUri: String) {
    /**
     * login and logout publish with postValue, so they may run off the main thread; Volatile lets
     * loadUser and refresh on other threads see the new session at once. A stored token alone
     * restores the session, and a missing user id becomes an empty string rather than no session.
     */
    @Volatile
    private var session: NasSession? = prefs.getString(KEY_TOKEN, null)?.let { NasSession(it, prefs.getString(KEY_USER_ID, null).orEmpty()) }
    private val sessionData = MutableLiveData(session)
    private val loggedInData = MutableLiveData(session != null)
    /**
     * Restores only the nickname that loadUser saved; with no session the user starts null.
     */
    private val user = MutableLiveData(session?.let { NaUserV2(nickname = prefs.getString(KEY_NICKNAME, null)) })
    private val userState = MutableLiveData<UserState?>()
    private val loading = MutableLiveData(false)

    val loggedIn: LiveData<Boolean> get() = loggedInData

    /** Whether a sign-in is going on. */
    fun getLoadingState(): LiveData<Boolean> = loading

    /** The login whose authorization page is open, until its redirect comes back. */
    @Volatile
    var loginRequest: LoginRequest? = null
        private set

    fun getNaUser(): LiveData<NaUserV2?> = user

    fun naUserLiveData(): LiveData<NaUserV2?> = user

    fun userStateLiveData(): LiveData<UserState?> = userState

    fun getNasSession(): LiveData<NasSession?> = sessionData

    fun getUser(): LiveData<NaUserV2?> = user

    val accountStatus: LiveData<AccountStatus> =
        loggedInData.map { if (it) AccountStatus.LINKED else AccountStatus.NOT_LOGGED_IN }

    /** The account status, as My Page and the settings show it. */
    val nasStatus: LiveData<NasStatus> = loggedInData.map { if (it) NasStatus.LOGGED_IN else NasStatus.LOGGED_OUT }

    /** Whether a user is logged in, so that play records and points can be asked for. */
    val isAvailable: Boolean get() = isLoggedIn()

    fun isNasAvailableFlow(): LiveData<Boolean> = loggedInData

    fun linkedLiveData(): LiveData<Boolean> = loggedInData

    fun observeLoggedIn(): LiveData<Boolean> = loggedInData

    /**
     * Reads the flag, not the stored token, so a login or logout posted with postValue counts only
     * once it has been delivered.
     */
    fun isLoggedIn(): Boolean = loggedInData.value == true

    /**
     * Changes only the flag; the stored session and token stay as they are. Uses setValue, so call
     * it on the main thread.
     */
    fun setLoggedIn(isLoggedIn: Boolean) {
        loggedInData.value = isLoggedIn
    }

    fun getUserId(): String? = prefs.getString("user_id", null)

    /** Set at sign-in (and cleared at sign-out). */
    fun setUser(user: NaUserV2?, state: UserState?) {
        // Both values are set with setValue, so call this on the main thread.
        this.user.value = user
        userState.value = state
    }

    /** The signed-in user's check-in standing, loaded with the user. */
    fun setUserState(state: UserState?) {
        // postValue, so any thread may call this; of several calls before delivery only the last
        // is seen.
        userState.postValue(state)
    }

    /** Begins a login: the authorization page to open, with a new state and PKCE verifier. */
    fun createLoginRequest(): LoginRequest {
        // Sent with the request and echoed on the redirect; login rejects a redirect whose state
        // differs.
        val state = UUID.randomUUID().toString()
        // Two 36-character UUID strings give a 72-character verifier, inside PKCE's 43 to 128
        // range.
        val verifier = UUID.randomUUID().toString() + UUID.randomUUID().toString()
        // SHA-256 gives 32 bytes, which unpadded base64url turns into 43 characters, the form the
        // S256 method expects.
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val uri = Uri.parse(AUTHORIZATION_URL).buildUpon()
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("state", state)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
        // Kept so the redirect can be matched to this request; a second call replaces it.
        return LoginRequest(state, verifier, uri).also { loginRequest = it }
    }

    /** Completes [loginRequest] with the page's [redirectUrl]: exchanges its code for a session. */
    fun login(redirectUrl: Uri, loginRequest: LoginRequest): LoginResult? {
        // Cleared first, so every outcome below, success or error, ends the pending login.
        this.loginRequest = null
        // An error on the redirect reports CLOSED before the code is looked at.
        if (redirectUrl.getQueryParameter("error") != null) return LoginResult(LoginResult.Error(LoginResult.CLOSED))
        val code = redirectUrl.getQueryParameter("code")
        // A missing code or a state other than this request's counts as a bad grant, and no token
        // is asked for.
        if (code == null || redirectUrl.getQueryParameter("state") != loginRequest.state) {
            return LoginResult(LoginResult.Error(LoginResult.INVALID_GRANT))
        }
        val answer = AccountService.token(code, loginRequest.codeVerifier)
        val token = answer.token
            ?: return LoginResult(LoginResult.Error(if (answer.error == "banned") LoginResult.BANNED else LoginResult.INVALID_GRANT))
        // Nothing is saved until the token has fetched the user, so a failed lookup leaves the
        // current session untouched.
        val me = AccountService.me(token) ?: return LoginResult(LoginResult.Error(LoginResult.INVALID_GRANT))
        val newSession = NasSession(token, me.id)
        // Saved before the in-memory session, so a restart after this line restores the login. The
        // nickname is not saved here but by loadUser.
        prefs.edit().putString(KEY_TOKEN, token).putString(KEY_USER_ID, me.id).apply()
        session = newSession
        sessionData.postValue(newSession)
        loggedInData.postValue(true)
        return LoginResult(null)
    }

    /** Loads the signed-in user; throws [ApiException] with [ErrorCode.NAS_TERMS_NOT_AGREED] while the user owes the account service's terms. */
    fun loadUser() {
        // Without a session, or when the service returns no user, this throws UNAUTHORIZED.
        val current = session ?: throw ApiException(ErrorCode.UNAUTHORIZED)
        val me = AccountService.me(current.token) ?: throw ApiException(ErrorCode.UNAUTHORIZED)
        // Checked before anything is saved, so a user who has not agreed keeps no nickname and the
        // shown user stays as it was.
        if (!me.termsAgreed) throw ApiException(ErrorCode.NAS_TERMS_NOT_AGREED)
        prefs.edit().putString(KEY_NICKNAME, me.nickname).apply()
        user.postValue(NaUserV2(nickname = me.nickname))
    }

    /** Reads the user again from the account service, where it has a session. */
    fun refresh() {
        // Does nothing without a session or when the lookup fails; unlike loadUser it neither
        // checks the terms nor saves the nickname.
        session?.let { AccountService.me(it.token) }?.let { user.postValue(NaUserV2(nickname = it.nickname)) }
    }

    fun logout() {
        // The notification setting is not removed, so it outlives sign-out.
        prefs.edit().remove(KEY_TOKEN).remove(KEY_USER_ID).remove(KEY_NICKNAME).apply()
        session = null
        sessionData.postValue(null)
        loggedInData.postValue(false)
        user.postValue(null)
    }

    /** Whether the account service may send this user notifications; on until the user turns it off. */
    fun isNotificationEnabled(): Boolean = prefs.getBoolean(KEY_NOTIFICATION, true)

    fun setNotificationEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY_NOTIFICATION, enabled).apply()

    private companion object {
        const val AUTHORIZATION_URL = "https://accounts.example.invalid/connect/authorize"
        const val KEY_TOKEN = "nas_session_token"
        const val KEY_USER_ID = "nas_user_id"
        const val KEY_NICKNAME = "nas_user_nickname"
        const val KEY_NOTIFICATION = "nas_notification_enabled"
    }
}
