package jp.co.jaldavan.entry.ui.softinfo.preview.pager.image

/** Where a preview page's image slideshow stands: not started, showing [imageIndex] and moving on, or stopped at it. */
sealed class ImageState(@JvmField val imageIndex: Int) {
    /**
     * Initial stands at the first image, index 0.
     */
    object Initial : ImageState(0)

    data class Running(private val index: Int) : ImageState(index)

    sealed class Stopped(index: Int) : ImageState(index) {
        /** Stopped while the page is not in front. */
        data class Paused(private val index: Int) : Stopped(index)

        /** Stopped while the carousel is dragged. */
        data class Scrolling(private val index: Int) : Stopped(index)
    }

    /** The page came up: the slideshow starts at the image it was left at ([savedIndex]) or at the first. */
    fun started(savedIndex: Int?): ImageState = if (this is Initial) Running(savedIndex ?: 0) else this

    /**
     * Only a running or dragged slideshow pauses; Initial and Paused stay as they are.
     */
    fun paused(): ImageState = if (this is Running || this is Stopped.Scrolling) Stopped.Paused(imageIndex) else this

    /**
     * Either kind of stop restarts at the same image.
     */
    fun resumed(): ImageState = if (this is Stopped) Running(imageIndex) else this

    /**
     * Only a running slideshow stops for a drag; a paused one stays paused.
     */
    fun scrolled(): ImageState = if (this is Running) Stopped.Scrolling(imageIndex) else this

    /** The slideshow moved on to the image [index]; a stopped one stays where it is. */
    fun showing(index: Int): ImageState = if (this is Running) Running(index) else this
}
