package jp.co.jaldavan.entry.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.jaldavan.entry.R
import push.PushDestination
import push.PushTransition
import push.PushTransitionRequest

/** The main screen: the bottom tabs, each with its own back stack. */
class MainActivity : BaseActivity() {
    private val viewModel: MainActivityViewModel by viewModels()
    private val pushTransitionViewModel: PushTransitionViewModel by viewModels()
    private lateinit var bottomNavigation: BottomNavigationView

    /** The main screen's views that its screens restyle (the preview carousel darkens the bottom bar). */
    class Binding(val bottomNavigation: BottomNavigationView)

    val binding: Binding get() = Binding(bottomNavigation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        /**
         * The layout's nav_host_fragment must be a NavHostFragment. The cast throws otherwise.
         */
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        bottomNavigation = requireViewById(R.id.bottom_navigation)
        bottomNavigation.setOnItemSelectedListener { item ->
            // Switching tabs saves the tab left and restores the one chosen.
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(navController.graph.startDestinationId, inclusive = false, saveState = true)
                .build()
            // Popping to the graph's start with saveState, then restoring on the way in, keeps one
            // back stack per tab. Single top stops a second copy of the tab's root from being
            // stacked.
            navController.navigate(item.itemId, null, options)
            true
        }
        bottomNavigation.setOnItemReselectedListener { item -> viewModel.onTabReselected(item.itemId) }
        /**
         * Keeps the checked tab in step when navigation does not start from the bar. A destination
         * that is not a tab finds no menu item and leaves the check as it is.
         */
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }
        /**
         * Only on first creation. After a recreate the intent is the same one already handled, so
         * opening it again would repeat the push.
         */
        if (savedInstanceState == null) openPush(intent)
    }

    /**
     * An intent that reaches the running screen is opened the same way as the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openPush(intent)
    }

    /** A push notification opened this screen: hands its transition to its tab and shows that tab. */
    private fun openPush(intent: Intent) {
        // An intent without a push id is not a push, and nothing is done. The URL is optional.
        // Without it, the transition has no web destination.
        val id = intent.getStringExtra(EXTRA_PUSH_ID) ?: return
        val url = intent.getStringExtra(EXTRA_PUSH_URL)
        val transition = PushTransition.PushTransitionData(id, url?.let { PushDestination.WebUrlDestination(it) })
        // A missing or unknown tab returns here, before any tab is selected and before any request
        // is set.
        val tab = when (intent.getStringExtra(EXTRA_PUSH_TAB)) {
            TAB_NEWS -> R.id.newsRootFragment.also {
                val contentId = intent.getStringExtra(EXTRA_PUSH_CONTENT_ID)
                // With a content id the news tab navigates to that content. Without one the
                // request only closes. Both carry the intent's full extras.
                pushTransitionViewModel.requests.value = contentId?.let { PushTransitionRequest.Action.Navigate(id, it, intent.extras) }
                    ?: PushTransitionRequest.Action.Close(id, intent.extras)
            }
            TAB_STORE -> R.id.storeRootFragment.also { pushTransitionViewModel.transitions.value = transition }
            TAB_MY_PAGE -> R.id.myPageRootFragment.also {
                pushTransitionViewModel.myPageTransitions.value = transition
                // A push for the points page: my page opens it once back at its top.
                intent.getStringExtra(EXTRA_PUSH_SCHEMA)?.takeIf { it == SCHEMA_MY_PAGE_POINT }
                    ?.let { pushTransitionViewModel.pushRequests.send(PushTransitionViewModel.Event.PushEvent.ShowMyPagePoint(it)) }
            }
            else -> return
        }
        // The tab's screens have gone back to its top for the push: choosing the tab shown again would go back once more.
        if (bottomNavigation.selectedItemId != tab) bottomNavigation.selectedItemId = tab
    }

    companion object {
        /** A push notification's extras: the tab it points to ([TAB_NEWS], [TAB_STORE], [TAB_MY_PAGE]), its id, and the page, news content or my-page screen it opens. */
        const val EXTRA_PUSH_TAB = "push_tab"
        const val EXTRA_PUSH_ID = "push_id"
        const val EXTRA_PUSH_URL = "push_url"
        const val EXTRA_PUSH_CONTENT_ID = "push_content_id"
        /** The screen a my-page push opens: [SCHEMA_MY_PAGE_POINT], the points page. */
        const val EXTRA_PUSH_SCHEMA = "push_schema"
        const val SCHEMA_MY_PAGE_POINT = "my_page/point"
        const val TAB_NEWS = "news"
        const val TAB_STORE = "store"
        const val TAB_MY_PAGE = "my_page"
    }
}
