package web

import android.webkit.WebViewClient

/** The app's web view clients' base: the platform's default handling unless a screen overrides it. */
open class BaseWebViewClient : WebViewClient()
