package jp.co.jaldavan.entry.ui.main.news

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The news tab's own navigation host, inside the main screen's news tab. */
val MainActivity.newsNavHost: NavHostFragment
    get() {
        // The main host's primary fragment is the news tab's root. Its own child manager holds a
        // second host under the same id, and that host runs the news screens.
        val root = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        return root.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

/** Starts the main screen and opens its news tab. */
fun startNewsTab(): MainActivity {
    // setup() takes the activity through create, start, resume and visible, so the bottom
    // navigation exists before an item is selected.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.newsRootFragment
    return activity
}

/** Every view under [root] (itself included). */
fun views(root: View): Sequence<View> = sequence {
    yield(root)
    // This walks depth-first with each parent before its children, so firstOrNull finds the
    // outermost match in layout order.
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
}

/** The shown view whose text is [text], or null. */
fun View.findText(text: String): TextView? =
    views(this).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }

/** Runs the main looper and its clock on by [millis]. */
fun advance(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Waits for [done] while the backend answers, moving the main clock on so delayed work finishes. */
fun waitFor(done: () -> Boolean) = jp.co.jaldavan.entry.idleUntil { advance(50); done() }
