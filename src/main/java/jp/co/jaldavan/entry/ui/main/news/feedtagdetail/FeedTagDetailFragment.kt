/*
 * Shows a feed tag's detail, with its formatted name as the title and an Epoxy list of related
 * topic articles built by a controller from the view model. New articles rebuild the controller's
 * news models, and each state change toggles the error view and asks for another model build. The
 * first load runs only while no articles are loaded, and an OpenArticle event opens its url
 * through webOpener.
 */
package jp.co.jaldavan.entry.ui.main.news.feedtagdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import favformat.FavFormatter
import jp.co.jaldavan.entry.R
import web.WebOpener

/** The start of the feed tag detail screen: the tag's name and its related topics. */
class FeedTagDetailFragment : BaseFragment() {
    /**
     * Must be assigned before an OpenArticle event arrives, or reading it throws.
     */
    lateinit var webOpener: WebOpener
    private val viewModel: FeedTagDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.feed_tag_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.feed_tag_detail_title).text = FavFormatter.name(viewModel.fav)
        view.requireViewById<View>(R.id.feed_tag_detail_close).setOnClickListener { requireActivity().finish() }
        val error = view.requireViewById<View>(R.id.feed_tag_detail_error)
        view.requireViewById<View>(R.id.feed_tag_detail_retry).setOnClickListener { viewModel.load() }
        val controller = FeedTagDetailListController(viewModel)
        view.requireViewById<EpoxyRecyclerView>(R.id.feed_tag_detail_list).setController(controller)
        viewModel.articles.observe(viewLifecycleOwner) { controller.buildNewsModel(it) }
        viewModel.state.observe(viewLifecycleOwner) {
            error.visibility = if (it.error) View.VISIBLE else View.GONE
            controller.requestModelBuild()
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event is FeedTagDetailViewModel.Event.OpenArticle) webOpener.open(event.url, null)
        }
        // When the view is recreated, the loaded articles are still in the view model, so no new
        // fetch starts.
        if (viewModel.articles.value == null) viewModel.load()
    }
}
