/*
 * Shows the licence page bundled in the app's assets in a WebView whose client comes from
 * LicenseViewModel. The header's back and close buttons go to the view model, which answers with
 * LicenseEvent values. CloseScreen finishes the activity, NavigateBack navigates up, and
 * OpenNonWebView hands the URL to webOpener. The page loads only after the white-list load has
 * finished.
 */
package jp.co.jaldavan.entry.ui.setting

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.setting.LicenseViewModel.LicenseEvent
import kotlinx.coroutines.launch
import web.WebOpener

/** The licences of the libraries the app uses, in a web view; links off its white list go to [WebOpener]. */
class LicenseFragment : BaseFragment() {
    lateinit var webOpener: WebOpener
    private val viewModel: LicenseViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.license_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<TextView>(view, R.id.header_title).setText(R.string.setting_licenses)
        ViewCompat.requireViewById<View>(view, R.id.header_back).setOnClickListener { viewModel.onBack() }
        ViewCompat.requireViewById<View>(view, R.id.header_close).setOnClickListener { viewModel.onClose() }
        val webView = ViewCompat.requireViewById<WebView>(view, R.id.license_web_view)
        webView.webViewClient = viewModel.LicenseWebViewClient()
        // The white list decides where links open, so it is there before the page.
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching keeps a failed white-list load from stopping the page load that follows.
            runCatching { viewModel.whiteListRepository.load() }
            // The URL is loaded only on the view's first creation, when savedInstanceState is
            // null.
            if (savedInstanceState == null) webView.loadUrl(LICENSES_URL)
        }
        viewModel.events.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                LicenseEvent.CloseScreen.INSTANCE -> requireActivity().finish()
                LicenseEvent.NavigateBack.INSTANCE -> findNavController().navigateUp()
                is LicenseEvent.OpenNonWebView -> webOpener.open(event.url, null)
            }
        }
    }

    companion object {
        const val LICENSES_URL = "file:///android_asset/licenses/index.html"
    }
}
