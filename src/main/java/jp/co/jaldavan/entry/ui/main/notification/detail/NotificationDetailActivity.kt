/*
 * Shows one API notification on its own screen. start serializes the notification to a JSON string
 * and puts it in the launching intent under the key notification. onCreate then hands the intent's
 * extras to the navigation graph as its start arguments.
 */
package jp.co.jaldavan.entry.ui.main.notification.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.entry.shared.core.databinding.NewsAppInfoDetailBinding
import base.BaseActivity
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.notification.data.ApiNotificationData
import kotlinx.serialization.json.Json

class NotificationDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<NewsAppInfoDetailBinding>(
                this,
                R.layout.news_app_info_detail_activity
            )
        binding.lifecycleOwner = this
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Passing intent.extras is what carries the JSON string into the graph; without it, the
        // start destination would get no notification argument.
        navController.setGraph(
            R.navigation.notification_detail_sequence,
            intent.extras
        )
    }

    companion object {
        fun start(context: Context, notification: ApiNotificationData) {
            val json = Json {}
            json.encodeToString(ApiNotificationData.serializer(), notification).let {
                val intent = Intent(context, NotificationDetailActivity::class.java)
                intent.putExtra("notification", it)
                context.startActivity(intent)
            }
        }
    }
}
