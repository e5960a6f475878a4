package jp.co.jaldavan.entry.ui.main.news

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commitNow
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import java.time.Duration
import jp.co.jaldavan.entry.R
import org.robolectric.Shadows.shadowOf

/** Hosts the news tab's navigation, as the news tab's root does in the main screen. */
class NewsHostActivity : BaseActivity() {
    val navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment })
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.news_navigation)
            supportFragmentManager.commitNow { replace(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host) }
        }
    }
}

/** Every view under [root] (itself included). */
fun views(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
}

/** The shown view whose text is [text], or null. */
fun View.findText(text: String): TextView? =
    views(this).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }

/** Runs the main looper and its clock on by [millis]. */
fun advance(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Waits for [done] while the backend answers, moving the main clock on so delayed work finishes. */
fun waitFor(done: () -> Boolean) = jp.co.jaldavan.entry.idleUntil { advance(50); done() }
