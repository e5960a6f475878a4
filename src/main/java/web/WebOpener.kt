package web

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web page in the device's browser. */
class WebOpener(private val context: Context) {
    fun open(url: String, title: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
