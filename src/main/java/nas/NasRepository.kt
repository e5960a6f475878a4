package nas

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core.shared.common.domain.model.nas.NasStatus
import app.shared.core.lib.account.user.state.UserState
import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import standin.AccountService

/**
 * The user's account-service session: whether the user is logged in, the user, the user's check-in
 * standing, and the user's id from the registration; and the account's own push-notification setting.
 */
class NasRepository(private val preferences: SharedPreferences) {
    private val loggedInState = MutableLiveData(AccountService.signedIn != null)
    private val naUser = MutableLiveData<NaUserV2?>(AccountService.signedIn)
    private val userState = MutableLiveData<UserState?>()
    private val loading = MutableLiveData(false)

    val loggedIn: LiveData<Boolean> = loggedInState

    fun observeLoggedIn(): LiveData<Boolean> = loggedInState

    /** Whether a sign-in is going on. */
    fun getLoadingState(): LiveData<Boolean> = loading

    fun isLoggedIn(): Boolean = loggedInState.value == true

    fun setLoggedIn(isLoggedIn: Boolean) {
        loggedInState.value = isLoggedIn
    }

    fun getUserId(): String? = preferences.getString("user_id", null)

    fun naUserLiveData(): LiveData<NaUserV2?> = naUser

    fun getNasUser(): LiveData<NaUserV2?> = naUser

    fun getNasStatus(): LiveData<NasStatus> = loggedInState.map { if (it) NasStatus.LOGGED_IN else NasStatus.LOGGED_OUT }

    fun userStateLiveData(): LiveData<UserState?> = userState

    /** Set at sign-in (and cleared at sign-out). */
    fun setUser(user: NaUserV2?, state: UserState?) {
        naUser.value = user
        userState.value = state
    }

    /** Signs in with the account service. */
    fun login(): NaUserV2 = AccountService.signIn().also {
        setUser(it, null)
        setLoggedIn(true)
    }

    /** Reads the user again from the account service, where it has a session. */
    fun refresh() {
        AccountService.signedIn?.let { naUser.value = it }
    }

    fun logout() {
        AccountService.signOut()
        setUser(null, null)
        setLoggedIn(false)
    }

    /** Whether the account service may send this user notifications; on until the user turns it off. */
    fun isNotificationEnabled(): Boolean = preferences.getBoolean(KEY_NOTIFICATION, true)

    fun setNotificationEnabled(enabled: Boolean) = preferences.edit().putBoolean(KEY_NOTIFICATION, enabled).apply()

    private companion object {
        const val KEY_NOTIFICATION = "nas_notification_enabled"
    }
}
