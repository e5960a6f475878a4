package jp.co.jaldavan.entry.ui.main.mypage

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.ui.checkin.openMyPage
import jp.co.jaldavan.entry.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

// The my-page tests start the main screen, as after the boot, and choose the my-page tab.

val app: EntryApplication get() = RuntimeEnvironment.getApplication() as EntryApplication

/** Starts the main screen, for a user signed in to the account service when [signedIn], and opens My Page. */
fun startMyPage(signedIn: Boolean = true): MainActivity {
    // user_id is written on every run; the nas_ keys only when signedIn, so a false call leaves
    // any sign-in values from an earlier call in place.
    val prefs = app.getSharedPreferences("entry", Context.MODE_PRIVATE).edit().putString("user_id", "user-0001")
    if (signedIn) prefs.putString("nas_session_token", "token-1").putString("nas_user_id", "na-0001").putString("nas_user_nickname", "Mario")
    // commit is synchronous, so the values are stored before the activity reads them during setup.
    prefs.commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { it.openMyPage() }
}

/** The texts shown under [view]. */
fun texts(view: View): List<String> = when {
    // A view that is not VISIBLE hides all of its children's text too.
    view.visibility != View.VISIBLE -> emptyList()
    // Blank texts are dropped, so empty labels never match or pad a list.
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
