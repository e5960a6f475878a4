package nas

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core.shared.common.domain.model.nas.NasStatus
import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import standin.AccountService

/** The user's session with the account service, and the account's own push-notification setting. */
class NasRepository(private val prefs: SharedPreferences) {
    private val user = MutableLiveData<NaUserV2?>(AccountService.signedIn)

    val loggedIn: LiveData<Boolean> = user.map { it != null }

    fun getNasUser(): LiveData<NaUserV2?> = user

    fun getNasStatus(): LiveData<NasStatus> = user.map { if (it != null) NasStatus.LOGGED_IN else NasStatus.LOGGED_OUT }

    fun isLoggedIn(): Boolean = user.value != null

    /** Signs in with the account service. */
    fun login(): NaUserV2 = AccountService.signIn().also { user.value = it }

    /** Reads the session again from the account service. */
    fun refresh() {
        user.value = AccountService.signedIn
    }

    fun logout() {
        AccountService.signOut()
        user.value = null
    }

    /** Whether the account service may send this user notifications; on until the user turns it off. */
    fun isNotificationEnabled(): Boolean = prefs.getBoolean(KEY_NOTIFICATION, true)

    fun setNotificationEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY_NOTIFICATION, enabled).apply()

    private companion object {
        const val KEY_NOTIFICATION = "nas_notification_enabled"
    }
}
