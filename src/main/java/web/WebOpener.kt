package web

import android.content.Context
import android.content.Intent
import jp.co.jaldavan.entry.ui.web.WebActivity

/** Opens a web page in the app's web screen, under [title] or, with none, the page's own. */
class WebOpener(private val context: Context) {
    fun open(url: String, title: String?) {
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        context.startActivity(WebActivity.intent(context, url, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
