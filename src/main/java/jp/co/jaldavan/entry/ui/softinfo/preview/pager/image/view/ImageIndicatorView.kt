package jp.co.jaldavan.entry.ui.softinfo.preview.pager.image.view

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import jp.co.jaldavan.entry.R

/** One image's progress bar: a track, and over it the bar that fills while the image shows. */
class ImageIndicatorView(context: Context) : FrameLayout(context) {
    class Binding(@JvmField val progress: View)

    @JvmField
    val binding = Binding(View(context).apply {
        setBackgroundResource(R.drawable.soft_info_preview_indicator_progress)
        /**
         * Anchors any scaleX set on the bar at its left edge, so the bar grows rightwards.
         */
        pivotX = 0f
        /**
         * Hidden until its animation starts, when ImageIndicatorAnimationListener shows it, so an
         * image not yet reached shows only the track.
         */
        visibility = View.INVISIBLE
    })

    @JvmField
    var progressAnimation: ProgressAnimation? = null

    /** How long one image shows. */
    @JvmField
    var duration: Long = resources.getInteger(R.integer.soft_info_preview_image_duration).toLong()

    var callback: ImageIndicatorCallback? = null

    init {
        setBackgroundResource(R.drawable.soft_info_preview_indicator_track)
        addView(binding.progress, LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.soft_info_preview_indicator_height)))
        setOnClickListener { callback?.onClicked() }
    }

    /** Fills the bar from the left over its duration; while [paused], time stands still. */
    class ProgressAnimation : Animation() {
        @JvmField
        var paused = false
        /**
         * -1 until the first frame is seen; after that, the time of the last frame.
         */
        private var lastTime = -1L

        override fun getTransformation(currentTime: Long, outTransformation: Transformation): Boolean {
            // While paused, each frame moves startTime forward by the time since the last frame,
            // so elapsed time stands still. Paused 500 ms means startTime grows by 500 and the bar
            // resumes where it stopped. startTime is negative until the first frame, hence the
            // check.
            if (paused && lastTime >= 0 && startTime >= 0) startTime += currentTime - lastTime
            // Recorded on every frame, paused or not, so the first paused frame counts from the
            // frame before it.
            lastTime = currentTime
            return super.getTransformation(currentTime, outTransformation)
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Scales x only, from 0 (empty) to 1 (full width) across the duration. The height
            // stays full.
            t.matrix.setScale(interpolatedTime, 1f)
        }
    }
}

/** Shows the bar when its animation starts and tells the row when it has filled. */
class ImageIndicatorAnimationListener(private val view: ImageIndicatorView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.binding.progress.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        view.callback?.onFinished()
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}

/** One indicator's part in the row: its image has shown to the end, or it was tapped. */
class ImageIndicatorCallback(private val container: SoftInfoPreviewImageIndicatorContainerView, private val index: Int) {
    fun onFinished() = container.finishIndicator(index)

    fun onClicked() {
        container.imageIndicatorListener?.onIndicatorClicked(index)
    }
}
