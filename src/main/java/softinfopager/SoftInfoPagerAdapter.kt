/*
 * Shows software-info previews in a ViewPager2 carousel, one fragment per preview. The adapter
 * serializes each PreviewItem to JSON into the page fragment's arguments, and the fragment decodes
 * it, so a page rebuilt from its saved arguments shows the same item. Pages share the parent
 * fragment's SoftInfoPreviewViewModel and look up their image handler and player state there by
 * page index. Image pages drive a slideshow indicator from the handler's state flow, and movie
 * pages switch between play and pause through the view model.
 */
package softinfopager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.softinfo.preview.SoftInfoPreviewViewModel
import jp.co.jaldavan.entry.ui.softinfo.preview.pager.image.ImageState
import jp.co.jaldavan.entry.ui.softinfo.preview.pager.image.ImageStateHandler
import jp.co.jaldavan.entry.ui.softinfo.preview.pager.image.view.ImageIndicatorView
import jp.co.jaldavan.entry.ui.softinfo.preview.pager.image.view.SoftInfoPreviewImageIndicatorContainerView
import kotlinx.serialization.json.Json
import player.PlayerController
import player.PlayerState
import preview.ImagePreviewItem
import preview.MoviePreviewItem
import preview.PreviewItem
import previewdata.toPreviewData

/** One page per preview of the carousel. */
class SoftInfoPagerAdapter(private val items: List<PreviewItem>, fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner) :
    FragmentStateAdapter(fragmentManager, lifecycleOwner.lifecycle) {
    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment = SoftInfoPreviewPageFragment().apply {
        // Only the position and the JSON text go into the bundle, so FragmentStateAdapter can
        // restore the arguments without the item being Parcelable.
        arguments = bundleOf(ARG_INDEX to position, ARG_ITEM to Json.encodeToString(PreviewItem.serializer(), items[position]))
    }

    companion object {
        const val ARG_INDEX = "index"
        const val ARG_ITEM = "item"
    }
}

/**
 * A preview page: the software's name and text; an image preview's slideshow with its progress
 * bars, a movie's play state; and the button that opens the software's page. Its state lives in
 * the carousel's view model, by page.
 */
class SoftInfoPreviewPageFragment : Fragment(R.layout.soft_info_preview_page) {
    /**
     * Scoped to the parent fragment, so every page shares one view model and its per-page state
     * outlives a page's recreation.
     */
    private val viewModel: SoftInfoPreviewViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Read from the arguments on each access; it is the page's position in the adapter.
     */
    private val index get() = requireArguments().getInt(SoftInfoPagerAdapter.ARG_INDEX)
    /**
     * Decoded once, on first use; a missing argument throws through !!.
     */
    private val item by lazy { Json.decodeFromString(PreviewItem.serializer(), requireArguments().getString(SoftInfoPagerAdapter.ARG_ITEM)!!) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.soft_info_preview_page_title).text = item.tag.softTag.tagName
        view.requireViewById<TextView>(R.id.soft_info_preview_page_text).text = item.text
        // Hands the view model the item's preview data so it can open the software page.
        view.requireViewById<View>(R.id.soft_info_preview_page_open).setOnClickListener { viewModel.openSoftInfo(item.toPreviewData()) }
        (item as? ImagePreviewItem)?.let { showImages(view, it) }
        (item as? MoviePreviewItem)?.let { showMovie(view, it) }
    }

    private fun showImages(view: View, item: ImagePreviewItem) {
        // The view model must hold an ImageStateHandler at this page's index for the cast to
        // succeed.
        val handler = viewModel.imageStateHandlers[index] as ImageStateHandler
        val image = view.requireViewById<ImageView>(R.id.soft_info_preview_page_image).apply { visibility = View.VISIBLE }
        val indicator = view.requireViewById<SoftInfoPreviewImageIndicatorContainerView>(R.id.soft_info_preview_page_indicator)
        indicator.visibility = View.VISIBLE
        // Sets up one progress bar per image.
        indicator.setup(item.images.size)
        indicator.setImageIndicatorListener(object : SoftInfoPreviewImageIndicatorContainerView.ImageIndicatorListener {
            // Here index is the image index and shadows the page index; both a click and a page
            // selection move the state to that image.
            override fun onIndicatorClicked(index: Int) = onPageSelected(index)
            override fun onPageSelected(index: Int) {
                handler.state.value = handler.state.value.showing(index)
            }
        })
        // Observed with the view's lifecycle, so it stops when the page's view is destroyed.
        handler.state.asLiveData().observe(viewLifecycleOwner) { state ->
            val shown = state.imageIndex.coerceIn(0, item.images.size - 1)
            image.contentDescription = item.images[shown].url
            val bar = indicator.indicatorViews[shown] as ImageIndicatorView
            // Running restarts the indicator at the shown bar, Stopped pauses that bar's
            // animation, and other states change only the content description.
            when (state) {
                is ImageState.Running -> indicator.startIndicator(shown, true)
                is ImageState.Stopped -> bar.progressAnimation?.paused = true
                else -> Unit
            }
        }
        // Registers the handler on the view lifecycle so it receives the page view's lifecycle
        // events.
        viewLifecycleOwner.lifecycle.addObserver(handler)
    }

    private fun showMovie(view: View, item: MoviePreviewItem) {
        val title = when (item) {
            is MoviePreviewItem.Hosted -> item.title
            is MoviePreviewItem.Embedded -> item.title
        }
        val state = view.requireViewById<TextView>(R.id.soft_info_preview_page_movie_state).apply { visibility = View.VISIBLE }
        val play = view.requireViewById<Button>(R.id.soft_info_preview_page_play).apply { visibility = View.VISIBLE }
        // With no live data for this index, the labels keep their layout text and the button gets
        // no click action.
        viewModel.getPlayerStateLiveData(index)?.observe(viewLifecycleOwner) { playerState ->
            val playing = playerState == PlayerState.Player(PlayerController.PLAYING)
            state.text = getString(if (playing) R.string.soft_info_preview_movie_playing else R.string.soft_info_preview_movie_paused, title)
            play.text = getString(if (playing) R.string.soft_info_preview_pause else R.string.soft_info_preview_play)
            // Set again on each emission, so the button sends the opposite of the latest state:
            // PAUSED while playing, otherwise PLAYING.
            play.setOnClickListener {
                viewModel.onPlayerStateChanged(index, PlayerState.Player(if (playing) PlayerController.PAUSED else PlayerController.PLAYING))
            }
        }
    }
}
