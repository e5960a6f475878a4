package web

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web page for the user: the system's browser, as a new task of the app. */
class WebOpener(private val context: Context) {
    /** Opens [url]; [title] names the page where the screen that shows it has a title bar. */
    fun open(url: String, title: String?) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(EXTRA_TITLE, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Opens [url] the default way, as [open] does. */
    fun openDefault(url: String, title: String?) = open(url, title)

    companion object {
        const val EXTRA_TITLE = "title"
    }
}
