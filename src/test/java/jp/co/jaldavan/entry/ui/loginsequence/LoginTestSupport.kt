package jp.co.jaldavan.entry.ui.loginsequence

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.ui.bootsequence.BootActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

val app: EntryApplication get() = RuntimeEnvironment.getApplication() as EntryApplication

/** A user past the intro, under the terms in force. */
fun completeIntro() {
    // commit writes synchronously, so both values are stored before any activity started next
    // reads them.
    app.getSharedPreferences("entry", Context.MODE_PRIVATE).edit()
        .putBoolean("intro_completed", true).putInt("service_term_agreed_version", 1).commit()
}

/** Runs the main looper's clock on by [millis] (animations, delays). */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The next activity started anywhere in the app, once one is. */
fun nextStarted(): Intent {
    var next: Intent? = null
    // nextStartedActivity takes the intent off the queue, so it is kept from the same call that
    // finds it; a second call would return the one after it, or null.
    idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/** A full-screen error opened (the app's last started activities are read last first): the screen, and the start screen beneath it. */
fun fullScreenStarted(): Pair<Intent, Intent> = nextStarted() to nextStarted()

/**
 * The class is looked up from the intent at run time, so T is never checked; a wrong T fails only
 * where the activity is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): ActivityController<T> =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()

/** Starts the app and builds the screen the boot leads to. */
fun <T : Activity> start(): ActivityController<T> {
    // Setting up BootActivity only records the intent for the next screen, so that screen is built
    // from it here.
    Robolectric.buildActivity(BootActivity::class.java).setup()
    return launch(nextStarted())
}

fun click(activity: Activity, id: Int) {
    activity.requireViewById<View>(id).performClick()
    // One second of looper time lets delayed work that follows the click run before the caller
    // checks.
    idleFor(1_000)
}

/** Waits for the login's background work and its paced delays until [done]. */
fun idleLoginUntil(done: () -> Boolean) = idleUntil { idleFor(100); done() }
