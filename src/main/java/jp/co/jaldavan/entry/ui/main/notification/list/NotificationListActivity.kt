/*
 * Sets only its layout, and start() launches it with an explicit intent carrying no extras.
 */
package jp.co.jaldavan.entry.ui.main.notification.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import jp.co.jaldavan.entry.R

/** Hosts the notification list; its back button finishes this activity. */
class NotificationListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.news_app_info_list_activity)
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, NotificationListActivity::class.java))
    }
}
