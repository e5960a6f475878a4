/*
 * Binds the points screen to PointDetailViewModel and to the point repository's loading flow. The
 * balance text comes from pointsLiveData, shelf rows are rebuilt from each uiState, and the
 * spinner follows isRefreshing. Taps send Actions into the view model's openEvent, and one
 * observer turns each Action into navigating up, opening the web or opening the shelf screen. The
 * fragment also pops back to My Page when the activity's view model asks, and it requests a Manual
 * refresh each time its view is created.
 */
package jp.co.jaldavan.entry.ui.main.point

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel
import jp.co.jaldavan.entry.ui.main.point.PointDetailViewModel.Action
import jp.co.jaldavan.entry.ui.main.point.PointDetailViewModel.RefreshType
import jp.co.jaldavan.entry.ui.main.point.PointDetailViewModel.ViewState
import pointgoods.PointGoodsShelfItem
import vf.PointRepository
import web.WebOpener

/** The points page: the balance, the point-goods shelves (each opens its detail or its list page), pull to refresh. */
class PointDetailFragment : BaseFragment(R.layout.point_detail_fragment) {
    lateinit var webOpener: WebOpener
    /**
     * This must be set before onViewCreated, because isLoading is read there.
     */
    lateinit var pointRepository: PointRepository
    private val viewModel: PointDetailViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val balance = view.requireViewById<TextView>(R.id.point_balance)
        val expiring = view.requireViewById<TextView>(R.id.point_expiring)
        val status = view.requireViewById<TextView>(R.id.point_status)
        val shelves = view.requireViewById<LinearLayout>(R.id.point_shelves)
        val swipe = view.requireViewById<SwipeRefreshLayout>(R.id.point_swipe_refresh)
        // Close goes through openEvent as Dismiss, which the observer below turns into navigateUp.
        view.requireViewById<View>(R.id.point_close).setOnClickListener { viewModel.openEvent.send(Action.Dismiss) }
        // A pull asks for a Retry refresh, while the view's first refresh is Manual.
        swipe.setOnRefreshListener { viewModel.refresh(RefreshType.Retry) }
        viewModel.isRefreshing.observe(viewLifecycleOwner) { swipe.isRefreshing = it }
        // The flow becomes LiveData tied to the view's lifecycle, and the overlay is looked up
        // again on each value.
        pointRepository.isLoading.asLiveData().observe(viewLifecycleOwner) { loading ->
            view.requireViewById<View>(R.id.point_loading).visibility = if (loading) View.VISIBLE else View.GONE
        }
        viewModel.pointsLiveData.observe(viewLifecycleOwner) { points ->
            balance.text = if (points.balance == null) getString(R.string.point_no_balance)
            else getString(R.string.point_balance, points.gold, points.platinum)
            // When there is no balance this is null, which clears the expiring text.
            expiring.text = points.balance?.let { getString(R.string.point_expiring, points.expiringGold, points.expiringPlatinum) }
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            status.text = if (state is ViewState.Done) null else getString(R.string.point_shelves_loading)
            // Rows are cleared on each state and re-added only for Done, so a non-Done state
            // leaves no shelves showing.
            shelves.removeAllViews()
            (state as? ViewState.Done)?.shelfList?.forEach { shelves.addView(shelfRow(shelves, it)) }
        }
        viewModel.openEvent.observeEvent(viewLifecycleOwner) { action ->
            when (action) {
                Action.Dismiss -> findNavController().navigateUp()
                is Action.OpenWeb -> webOpener.open(action.url, null)
                is Action.OpenShelf -> findNavController().navigate(
                    R.id.action_point_detail_fragment_to_point_detail_shelf_fragment, bundleOf("pointGoodsShelf" to action.pointGoodsShelf)
                )
            }
        }
        // The My Page tab chosen again: back to My Page, which stays on the stack.
        mainActivityViewModel.events.observeEvent(viewLifecycleOwner) { event: MainActivityViewModel.Event? ->
            if (event is MainActivityViewModel.Event.BackToMyPage) findNavController().popBackStack(R.id.myPageFragment, false)
        }
        // This runs on each view creation, so returning to this screen with a new view refreshes
        // the points again.
        viewModel.refresh(RefreshType.Manual)
    }

    /** A shelf: its title and goods count open the shelf's detail; "See all" opens its list page. */
    private fun shelfRow(parent: LinearLayout, item: PointGoodsShelfItem): View =
        layoutInflater.inflate(R.layout.point_shelf_row, parent, false).apply {
            // The row is wired to this shelf, so its taps open that shelf and not the list's
            // current one.
            val shelf = item.shelf
            requireViewById<TextView>(R.id.point_shelf_title).text = shelf.title
            // The count picks its plural form from the number of goods; for 3 goods it uses the
            // form for 3, with 3 filled in.
            requireViewById<TextView>(R.id.point_shelf_count).text = resources.getQuantityString(R.plurals.point_shelf_goods, item.items.size, item.items.size)
            // A tap on the row sends OpenShelf, which the openEvent observer navigates to.
            setOnClickListener { viewModel.openEvent.send(Action.OpenShelf(shelf)) }
            requireViewById<Button>(R.id.point_shelf_see_all).apply {
                // "See all" shows only when the shelf has a list page url.
                visibility = if (shelf.listPageUrl != null) View.VISIBLE else View.GONE
                // The url is passed as it is; the button stays hidden when the url is null.
                setOnClickListener { viewModel.openWeb(shelf.listPageUrl) }
            }
        }
}
