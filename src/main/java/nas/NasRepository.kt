package nas

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shared.core.lib.account.user.state.UserState
import jp.co.jaldavan.entry.client.nas.model.NaUserV2

/**
 * The user's account-service session: whether the user is logged in, the user, the user's check-in
 * standing, and the user's id from the registration.
 */
class NasRepository(private val preferences: SharedPreferences) {
    private val loggedIn = MutableLiveData(false)
    private val naUser = MutableLiveData<NaUserV2?>()
    private val userState = MutableLiveData<UserState?>()
    private val loading = MutableLiveData(false)

    fun observeLoggedIn(): LiveData<Boolean> = loggedIn

    /** Whether a sign-in is going on. */
    fun getLoadingState(): LiveData<Boolean> = loading

    fun isLoggedIn(): Boolean = loggedIn.value == true

    fun setLoggedIn(isLoggedIn: Boolean) {
        loggedIn.value = isLoggedIn
    }

    fun getUserId(): String? = preferences.getString("user_id", null)

    fun naUserLiveData(): LiveData<NaUserV2?> = naUser

    fun userStateLiveData(): LiveData<UserState?> = userState

    /** Set at sign-in (and cleared at sign-out). */
    fun setUser(user: NaUserV2?, state: UserState?) {
        naUser.value = user
        userState.value = state
    }
}
