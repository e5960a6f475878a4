package jp.co.jaldavan.entry.ui.web.topics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import base.BaseActivity

/** A topics article's web page. */
class TopicsDetailWebActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { loadUrl(requireNotNull(intent.getStringExtra(EXTRA_URL))) })
    }

    object IntentLauncher {
        @JvmStatic
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, TopicsDetailWebActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }

    companion object {
        const val EXTRA_URL = "url"
    }
}
