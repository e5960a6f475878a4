package nas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The user's account-service session: whether the user is logged in. */
class NasRepository {
    private val loggedIn = MutableLiveData(false)
    private val loading = MutableLiveData(false)

    fun observeLoggedIn(): LiveData<Boolean> = loggedIn

    /** Whether a sign-in is going on. */
    fun getLoadingState(): LiveData<Boolean> = loading

    fun isLoggedIn(): Boolean = loggedIn.value == true

    fun setLoggedIn(isLoggedIn: Boolean) {
        loggedIn.value = isLoggedIn
    }
}
