package jp.co.jaldavan.entry.ui.main.news.appnewsdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import appnews.AppNewsDetail
import base.BaseActivity

/** An app news article. */
class AppNewsDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detail = intent.getSerializableExtra(EXTRA_DETAIL) as AppNewsDetail
        setContentView(TextView(this).apply { text = detail.title })
    }

    object IntentLauncher {
        @JvmStatic
        fun start(context: Context, appNewsDetail: AppNewsDetail) {
            context.startActivity(Intent(context, AppNewsDetailActivity::class.java).putExtra(EXTRA_DETAIL, appNewsDetail))
        }
    }

    companion object {
        const val EXTRA_DETAIL = "appNewsDetail"
    }
}
