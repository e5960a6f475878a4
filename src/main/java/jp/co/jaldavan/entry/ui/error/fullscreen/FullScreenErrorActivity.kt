package jp.co.jaldavan.entry.ui.error.fullscreen

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import base.BaseActivity
import errorhandling.ErrorController
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.core.error.ErrorCode

/**
 * The frame of the full-screen errors: a title, a message and up to two buttons over the whole app.
 * Back leaves the app, so that the screen can't be skipped.
 */
abstract class FullScreenErrorActivity : BaseActivity() {
    protected lateinit var title: TextView
    protected lateinit var message: TextView
    protected lateinit var primaryButton: Button
    protected lateinit var secondaryButton: Button

    /** The error code the screen was opened with. */
    protected val errorCode: ErrorCode? get() = IntentCompat.getSerializableExtra(intent, ErrorController.EXTRA_ERROR_CODE, ErrorCode::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views are set only here. Subclasses must touch them after super.onCreate, or the
        // lateinit access throws.
        setContentView(R.layout.full_screen_error_activity)
        title = requireViewById(R.id.full_screen_error_title)
        message = requireViewById(R.id.full_screen_error_message)
        primaryButton = requireViewById(R.id.full_screen_error_primary)
        secondaryButton = requireViewById(R.id.full_screen_error_secondary)
        // finishAffinity also closes the activities below in this task, so back never shows the
        // screen beneath.
        onBackPressedDispatcher.addCallback(this) { finishAffinity() }
    }
}
