package web

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web page in the browser. */
class WebOpener(private val context: Context) {
    fun open(url: String, options: Any?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
