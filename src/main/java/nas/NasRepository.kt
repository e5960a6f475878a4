package nas

import account.AccountStatus
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import usecase.SessionStore

/** The account-service user: who is signed in, from the session kept by [SessionStore]. */
class NasRepository(private val sessionStore: SessionStore) {
    private val userData = MutableLiveData<NaUserV2?>(sessionStore.user)

    val user: LiveData<NaUserV2?> get() = userData

    val loggedIn: LiveData<Boolean> = userData.map { it != null }

    val accountStatus: LiveData<AccountStatus> =
        userData.map { if (it != null) AccountStatus.LINKED else AccountStatus.NOT_LOGGED_IN }

    /** The account status, as My Page shows it. */
    val nasStatus: LiveData<AccountStatus> get() = accountStatus

    /** Whether a user is signed in, so that play records and points can be asked for. */
    val isAvailable: Boolean get() = userData.value != null

    fun isNasAvailableFlow(): LiveData<Boolean> = loggedIn

    fun linkedLiveData(): LiveData<Boolean> = loggedIn

    fun getUserId(): String? = userData.value?.id

    /** Keeps the user the account service signed in (null: signed out). */
    fun setUser(user: NaUserV2?) {
        sessionStore.user = user
        userData.value = user
    }
}
