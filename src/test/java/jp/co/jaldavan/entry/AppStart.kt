package jp.co.jaldavan.entry

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import jp.co.jaldavan.entry.ui.bootsequence.BootActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app the way the launcher does, against the backend stand-in: prints the texts of the
 * screen it reaches and saves a screenshot as target/app-start.png. Run by name (see README); the
 * test run leaves it out. With -Dreturning=true the start is a returning user's (the intro completed,
 * the terms agreed), which reaches the main screen; otherwise it is the first start, which shows the intro.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() = startBackend().use { backend ->
        if (System.getProperty("returning").toBoolean()) {
            // The preferences are written before BootActivity starts, so boot reads them. commit
            // writes synchronously. An unset property reads as false.
            RuntimeEnvironment.getApplication().getSharedPreferences("entry", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("intro_completed", true).putInt("service_term_agreed_version", 1).commit()
        }
        // setup takes the activity through create, start, resume and layout.
        var activity: android.app.Activity = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        var next: Intent? = null
        // Waits up to 10 s for boot to start the next activity.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        // Follows each started activity in turn, building it from its own intent, until one starts
        // nothing more.
        while (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<android.app.Activity>, next).setup().get()
            // The condition holds at once, so this runs the main looper a single time.
            idleUntil(2_000) { true }
            next = shadowOf(activity).nextStartedActivity
        }
        val root = activity.window.decorView
        println("Screen reached: ${activity.javaClass.name}")
        texts(root).forEach { println("  text: $it") }
        println("Backend requests: ${backend.requests}")
        // This needs a laid-out root: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Writing fails if the target directory does not exist.
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/app-start.png")
    }

    /**
     * Walks the views depth-first. A hidden view drops its whole subtree, and blank texts are
     * skipped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
