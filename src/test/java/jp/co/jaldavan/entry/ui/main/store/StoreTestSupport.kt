/*
 * Shared helpers for the store and gallery tests. openStore puts the store navigation graph into a
 * main screen and waits for its top. The other helpers find the current fragment and search the
 * view tree depth-first for visible text. A view that is not VISIBLE hides its whole subtree from
 * both searches.
 */
package jp.co.jaldavan.entry.ui.main.store

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.ui.main.MainActivity
import org.robolectric.Robolectric

/** Opens the store tab's stack in the main screen and waits for the store top. */
fun openStore(): Pair<MainActivity, NavHostFragment> {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Only the store graph is hosted, added over the content area, so the tests drive the store
    // stack on its own; commitNow attaches it right away.
    val host = NavHostFragment.create(R.navigation.store_navigation)
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    idleUntil { host.childFragmentManager.primaryNavigationFragment is StoreFragment }
    return activity to host
}

/**
 * Null until the host's child fragment manager has a primary navigation fragment.
 */
val NavHostFragment.current: Fragment? get() = childFragmentManager.primaryNavigationFragment

/** The texts shown under [view]. */
fun texts(view: View): List<String> = when {
    // Returns the texts in depth-first order. An invisible or gone view contributes nothing and
    // its children are not visited.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The visible view under [view] showing [text]. */
fun viewWithText(view: View, text: String): View? = when {
    view.visibility != View.VISIBLE -> null
    // Matches only the whole text exactly; the first match in depth-first order wins.
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
    else -> null
}
