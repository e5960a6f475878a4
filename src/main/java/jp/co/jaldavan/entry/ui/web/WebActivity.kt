/*
 * Wires a WebView to WebViewModel through the model's own client classes, then draws the title,
 * progress and back/forward state from the model's LiveData. The title is fixed once from the
 * intent or defaultTitle; only when both are null does it follow the page. The URL loads inside a
 * coroutine, after the white list load has been tried.
 */
package jp.co.jaldavan.entry.ui.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import jp.co.jaldavan.entry.R
import kotlinx.coroutines.launch

/**
 * The in-app web screen on [WebViewModel]: pages on the white list's web-view list stay here, others
 * open outside the app. Shows the title (the one given, else the page's), back and forward, progress.
 */
open class WebActivity : BaseActivity() {
    private val viewModel: WebViewModel by viewModels()

    /** The title when none is given. */
    protected open val defaultTitle: String? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity)
        val webView = requireViewById<WebView>(R.id.web_view)
        val title = requireViewById<TextView>(R.id.web_title)
        val back = requireViewById<View>(R.id.web_back)
        val forward = requireViewById<View>(R.id.web_forward)
        val progress = requireViewById<View>(R.id.web_progress)
        webView.settings.javaScriptEnabled = true
        // Both clients are inner classes of the view model, so the navigation and progress they
        // see reach the LiveData observed below.
        webView.webViewClient = viewModel.NavigationClient()
        webView.webChromeClient = viewModel.ProgressChromeClient()
        // The intent's title wins over defaultTitle; if both are null, fixedTitle stays null and
        // each title event sets the text.
        val fixedTitle = intent.getStringExtra(EXTRA_TITLE) ?: defaultTitle
        title.text = fixedTitle
        viewModel.titleEvents.observe(this) { event ->
            val url = event.getContentIfNotHandled() ?: return@observe
            // A null or blank page title falls back to the URL, e.g. a page with title "" shows
            // its address.
            if (fixedTitle == null) title.text = webView.title?.takeIf { it.isNotBlank() } ?: url
        }
        viewModel.isLoading.observe(this) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.canGoBack.observe(this) { back.isEnabled = it }
        viewModel.canGoForward.observe(this) { forward.isEnabled = it }
        back.setOnClickListener { webView.goBack() }
        forward.setOnClickListener { webView.goForward() }
        viewModel.openEvents.observe(this) { event ->
            if (event is WebViewModel.WebViewEvent.OpenNonWebView) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
        }
        // Back walks the WebView's history first and closes the screen only when there is no page
        // to go back to.
        onBackPressedDispatcher.addCallback(this) { if (webView.canGoBack()) webView.goBack() else finish() }
        // The white list decides where links open, so it is there before the page.
        lifecycleScope.launch {
            // A failed load is swallowed, so the page still opens; waiting here means links are
            // checked against whatever list was loaded.
            runCatching { viewModel.whiteListRepository.load() }
            // An intent without EXTRA_URL fails here with an IllegalArgumentException.
            webView.loadUrl(requireNotNull(intent.getStringExtra(EXTRA_URL)))
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        /**
         * A null title is put as a null extra, so getStringExtra returns null and defaultTitle
         * applies.
         */
        fun intent(context: Context, url: String, title: String?): Intent =
            Intent(context, WebActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title)
    }
}
