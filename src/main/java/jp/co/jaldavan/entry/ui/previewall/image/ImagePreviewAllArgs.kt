package jp.co.jaldavan.entry.ui.previewall.image

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import jp.co.jaldavan.entry.R
import previewstate.PageState

/** The names of the full-screen image gallery's arguments (the activity's extras are its start arguments). */
const val NAV_ARG_IMAGES = "images"
/**
 * Keys must match what the sender puts; argument() falls back to its default on a missing key.
 */
const val NAV_ARG_IMAGE_POSITION = "imagePosition"
const val NAV_ARG_IS_PHYSICAL_AVAILABLE = "isPhysicalAvailable"
const val NAV_ARG_PRODUCT_TYPE = "productType"
/**
 * These two are read with extra(), from the activity's intent rather than the fragment's
 * arguments.
 */
const val EXTRA_PRODUCT_ID = "productId"
const val EXTRA_LOG_TITLE = "logTitle"

/** The fragment's navigation argument [name], read at its first use; [default] when it was not given. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.argument(name: String, default: T): Lazy<T> = lazy { arguments?.get(name) as T? ?: default }

/** The extra [name] of the intent that started the fragment's activity, read at its first use; [default] when absent. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.extra(name: String, default: T): Lazy<T> = lazy { requireActivity().intent.extras?.get(name) as T? ?: default }

/** The gallery follows the page state: the pager shows the current page (chosen in the pager or on a thumbnail). */
fun PageState.onStateObserve(fragment: ImagePreviewAllFragment) {
    // Setting the item the pager already shows while idle does nothing, so a state that came from
    // a swipe does not loop back.
    fragment.requireView().requireViewById<ViewPager2>(R.id.image_preview_all_image_view_pager).currentItem = currentPage
}

/** The gallery's requests: close finishes its activity. */
fun ImagePreviewAllViewModel.Event.onNavigationActionObserve(fragment: ImagePreviewAllFragment) {
    // Only CloseEvent is handled; any other event kind does nothing here.
    when (this) {
        is ImagePreviewAllViewModel.Event.CloseEvent -> fragment.requireActivity().finish()
    }
}
