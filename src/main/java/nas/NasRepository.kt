package nas

import account.AccountStatus
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import usecase.SessionStore

/** The user's account-service session: whether the user is logged in, and who, kept by [SessionStore]. */
class NasRepository(private val sessionStore: SessionStore? = null) {
    private val userData = MutableLiveData<NaUserV2?>(sessionStore?.user)

    private val loggedInData = MutableLiveData(userData.value != null)

    val user: LiveData<NaUserV2?> get() = userData

    val loggedIn: LiveData<Boolean> get() = loggedInData

    val accountStatus: LiveData<AccountStatus> =
        loggedInData.map { if (it) AccountStatus.LINKED else AccountStatus.NOT_LOGGED_IN }

    /** The account status, as My Page shows it. */
    val nasStatus: LiveData<AccountStatus> get() = accountStatus

    /** Whether a user is logged in, so that play records and points can be asked for. */
    val isAvailable: Boolean get() = isLoggedIn()

    fun observeLoggedIn(): LiveData<Boolean> = loggedInData

    fun isLoggedIn(): Boolean = loggedInData.value == true

    fun setLoggedIn(isLoggedIn: Boolean) {
        loggedInData.value = isLoggedIn
    }

    fun isNasAvailableFlow(): LiveData<Boolean> = loggedInData

    fun linkedLiveData(): LiveData<Boolean> = loggedInData

    fun getUserId(): String? = userData.value?.linkedId

    /** Keeps the user the account service logged in (null: logged out). */
    fun setUser(user: NaUserV2?) {
        sessionStore?.user = user
        userData.value = user
        loggedInData.value = user != null
    }
}
