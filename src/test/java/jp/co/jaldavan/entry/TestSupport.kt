package jp.co.jaldavan.entry

import android.os.Looper
import backend.Backend
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in and points the app at it; call before the app's graph is first used. */
fun startBackend(): Backend = Backend().also { System.setProperty(EntryApplication.BASE_URL_PROPERTY, it.baseUrl) }

/** Runs the main looper until [done] holds, while background work (the backend calls) goes on. */
fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    // The deadline is checked only after done, so a condition that holds at the deadline still
    // returns.
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Runs the tasks now due on the main looper. Background threads keep running between
        // passes.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Throws IllegalStateException "timed out" once the deadline has passed.
        check(System.currentTimeMillis() < end) { "timed out" }
        // The pause gives background threads time to post results.
        Thread.sleep(10)
    }
}

/** A view model's scope as the app's graph gives it, reporting failures to the app's error controller. */
fun appScope() = coroutine.CoroutineContextProvider((RuntimeEnvironment.getApplication() as EntryApplication).errorController)
