package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The device's notification settings for the app. */
class NotificationSettings(private val context: Context) {
    /**
     * The system switch for the app, apart from the account setting in NasRepository.
     */
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
