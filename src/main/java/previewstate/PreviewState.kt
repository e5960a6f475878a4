package previewstate

import androidx.lifecycle.LiveData

/** The page shown before ([lastPage]) and the page shown now ([currentPage]) of a full-screen gallery. */
data class PageState(@JvmField val lastPage: Int, @JvmField val currentPage: Int)

/** What a full-screen gallery's widgets (thumbnails, page indicator, close buttons) ask of its view model. */
interface PreviewActions {
    /**
     * Carries lastPage with currentPage so a widget can tell which page was left as well as which
     * is shown.
     */
    val pageLiveData: LiveData<PageState>

    fun onClose()

    fun onPageChanged(currentPage: Int)
}

/** A thumbnail of a gallery's page, from the image at [imageUrl]. */
data class ThumbnailItem(val imageUrl: String)
