package jp.co.jaldavan.entry.ui.web

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import backend.Backend
import data.WhiteListRepository
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.loginsequence.app
import jp.co.jaldavan.entry.ui.loginsequence.launch
import jp.co.jaldavan.entry.ui.loginsequence.nextStarted
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.web.topics.TopicsDetailWebActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    /** The web screen [intent] opens, once its page is loading. */
    private fun open(intent: Intent): Pair<WebActivity, WebView> {
        val activity = launch<WebActivity>(intent).get()
        val webView = activity.requireViewById<WebView>(R.id.web_view)
        // Loading starts after the activity is up, so the URL is read only once the shadow has
        // recorded one.
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        return activity to webView
    }

    @Test
    fun webPageKeepsWhiteListedLinksInsideAndShowsTitleHistoryAndProgress() {
        // The app's own opener builds the intent; nextStarted picks it up, so the test opens
        // exactly what the app would start.
        app.webOpener.open("http://127.0.0.1/help/start", null)
        val (activity, webView) = open(nextStarted())
        assertEquals("http://127.0.0.1/help/start", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        // False keeps the link in this WebView; true means the client sent it elsewhere, here by
        // starting an activity whose data is the store URL.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/help/faq"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/store/item"))
        assertEquals("http://127.0.0.1/store/item", nextStarted().dataString)
        webView.loadUrl("http://127.0.0.1/help/faq")
        // The shadow keeps no history, so canGoBack is set before the history callback that makes
        // the screen refresh its title and buttons.
        shadowOf(webView).setCanGoBack(true)
        client.doUpdateVisitedHistory(webView, "http://127.0.0.1/help/faq", false)
        // A plain web page's title shows its URL.
        assertEquals("http://127.0.0.1/help/faq", activity.requireViewById<TextView>(R.id.web_title).text.toString())
        assertTrue(activity.requireViewById<View>(R.id.web_back).isEnabled)
        assertFalse(activity.requireViewById<View>(R.id.web_forward).isEnabled)
        // Progress below 100 shows the bar; 100 hides it.
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 40)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.web_progress).visibility)
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.web_progress).visibility)
    }

    @Test
    fun topicsArticleOpensInItsWebScreen() {
        // start needs an activity to launch from, so a MainActivity is built and set up first.
        TopicsDetailWebActivity.start(Robolectric.buildActivity(MainActivity::class.java).setup().get(), "http://127.0.0.1/topics/42")
        val (activity, webView) = open(nextStarted())
        assertEquals("http://127.0.0.1/topics/42", shadowOf(webView).lastLoadedUrl)
        // Unlike a plain web page, the topics screen shows Topics as its title, not the URL.
        assertEquals("Topics", activity.requireViewById<TextView>(R.id.web_title).text.toString())
    }

    @Test
    fun whiteListGivesTheListAUrlStartsWithAndNoneBeforeItIsLoaded() {
        // A new repository over the app's client starts with no list, so it answers NONE for every
        // URL until load fetches the list from the backend.
        val whiteList = WhiteListRepository(app.apiClient)
        assertEquals(WhiteListRepository.NONE, whiteList.getType("http://127.0.0.1/terms"))
        runBlocking { whiteList.load() }
        assertEquals(WhiteListRepository.TOPICS_WEB_VIEW, whiteList.getType("http://127.0.0.1/topics/1"))
        assertEquals(WhiteListRepository.APP_BROWSER, whiteList.getType("http://127.0.0.1/store/1"))
        assertEquals(WhiteListRepository.WEB_VIEW, whiteList.getType("http://127.0.0.1/terms"))
        assertEquals(WhiteListRepository.ID_TOKEN, whiteList.getType("http://127.0.0.1/account/me"))
        // A URL that matches no entry stays NONE after loading.
        assertEquals(WhiteListRepository.NONE, whiteList.getType("https://example.com/"))
    }
}
