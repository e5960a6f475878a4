package nas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The user's account-service session: whether the user is logged in. */
class NasRepository {
    val loggedIn = MutableLiveData(false)

    fun observeLoggedIn(): LiveData<Boolean> = loggedIn

    fun isLoggedIn(): Boolean = loggedIn.value == true

    fun setLoggedIn(isLoggedIn: Boolean) {
        loggedIn.value = isLoggedIn
    }
}
