package jp.co.jaldavan.entry.ui.web.topics

import android.content.Context
import android.content.Intent
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.web.WebActivity

/** A topics article in the web screen, under the topics title. */
class TopicsDetailWebActivity : WebActivity() {
    /**
     * Never null, so the topics title always shows and the page's own title never replaces it.
     */
    override val defaultTitle: String get() = getString(R.string.web_topics_title)

    /** The launcher the software-info screens name. */
    object IntentLauncher {
        @JvmStatic
        fun start(context: Context, url: String) = Companion.start(context, url)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String) {
            // Gives no EXTRA_TITLE, so defaultTitle supplies the title.
            context.startActivity(Intent(context, TopicsDetailWebActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
