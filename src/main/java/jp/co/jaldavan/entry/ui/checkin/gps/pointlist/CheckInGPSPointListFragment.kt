/*
 * Lists every point of one in-session event, a page at a time. The event is found by the eventId
 * argument among the cached points, and the user's position is read once from the location
 * notifier, so both are fixed for this view. Loads go through onRefresh: on first creation, on
 * More and on Retry. The view model's uiState drives the rows, the More button and the error view,
 * while isLoading drives the spinner. A tapped point goes to onPointSelected; the OpenMap event
 * navigates to the map with mapArguments, and Back or InSessionEnded pops the screen.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.pointlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import checkin.CheckInGPSCaches
import checkin.CheckInGPSFetcherImpl
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPoint
import jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus
import location.UserLocationNotifier

/** All the points of an in-session event, a page at a time ("More"); a point opens the map, an error offers retry. */
class CheckInGPSPointListFragment : BaseFragment(R.layout.check_in_gps_point_list_fragment) {
    lateinit var userLocationNotifier: UserLocationNotifier
    lateinit var checkInGPSCaches: CheckInGPSCaches

    private val viewModel: CheckInGPSPointListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val eventId = requireArguments().getInt("eventId")
        // If no cached entry has this eventId, inSessionEvent is null and the title stays blank.
        viewModel.inSessionEvent = checkInGPSCaches.checkInGPSPoints.value.firstOrNull { it.event.eventId == eventId }?.event
        // Any status other than Located gives null, and the rows then show only names, without
        // distances.
        viewModel.userLocation = userLocationNotifier.status.value as? UserLocationStatus.Located
        view.requireViewById<TextView>(R.id.check_in_gps_point_list_title).text = viewModel.inSessionEvent?.title
        // The adapter keeps this position for its whole life, so later moves of the user do not
        // change the distances shown.
        val adapter = PointAdapter(viewModel.userLocation) { viewModel.onPointSelected(it, null) }
        view.requireViewById<RecyclerView>(R.id.check_in_gps_point_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        val more = view.requireViewById<View>(R.id.check_in_gps_point_list_more)
        val error = view.requireViewById<View>(R.id.check_in_gps_point_list_error)
        more.setOnClickListener { viewModel.onRefresh() }
        view.requireViewById<View>(R.id.check_in_gps_point_list_retry).setOnClickListener { viewModel.onRefresh() }
        // Back calls the paging state's listener directly rather than a view model method.
        view.requireViewById<View>(R.id.check_in_gps_point_list_back).setOnClickListener { viewModel.state.listener.onBack() }
        viewModel.isLoading.observe(viewLifecycleOwner) { view.requireViewById<View>(R.id.check_in_gps_point_list_loading).isVisible = it }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            more.isVisible = state is CheckInGPSPointListUiState.LoadedWithMore
            // Only LoadedWithMore shows More and only Error shows the error view; loading states
            // keep the rows already shown, because only the two loaded states replace them.
            error.isVisible = state == CheckInGPSPointListUiState.Error
            when (state) {
                is CheckInGPSPointListUiState.LoadedWithMore -> adapter.points = state.points
                is CheckInGPSPointListUiState.Loaded -> adapter.points = state.points
                else -> Unit
            }
        }
        viewModel.eventChannel.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is CheckInGPSPointListViewModel.Event.OpenMap -> findNavController().navigate(R.id.checkInGPSMapFragment, mapArguments(event.checkInGPSPoint))
                is CheckInGPSPointListViewModel.Event.Back, is CheckInGPSPointListViewModel.Event.InSessionEnded -> findNavController().popBackStack()
                else -> Unit
            }
        }
        // Loads only on first creation; after re-creation the view model's current state is shown
        // as it stands.
        if (savedInstanceState == null) viewModel.onRefresh()
    }

    private class PointAdapter(private val location: UserLocationStatus.Located?, private val onSelect: (CheckInGPSPoint) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var points: List<CheckInGPSPoint> = emptyList()
            set(value) {
                field = value
                // Each new list redraws every row; nothing is diffed.
                notifyDataSetChanged()
            }

        override fun getItemCount() = points.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.check_in_gps_point_list_item, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val point = points[position]
            // The distance is truncated to an Int, e.g. 123.9 shows as 123; with no position it
            // stays null and only the name is shown.
            val distance = location?.let { CheckInGPSFetcherImpl.distance(it.latitude, it.longitude, point.latitude, point.longitude).toInt() }
            (holder.itemView as TextView).text =
                if (distance == null) point.name else holder.itemView.context.getString(R.string.check_in_gps_point, point.name, distance)
            holder.itemView.setOnClickListener { onSelect(point) }
        }
    }

    /**
     * Shared with the in-session tab, so both screens open the map with the keys
     * CheckInGPSMapFragment reads.
     */
    companion object {
        /** The map screen's arguments for [point]. */
        fun mapArguments(point: CheckInGPSPoint) = bundleOf("name" to point.name, "latitude" to point.latitude, "longitude" to point.longitude)
    }
}
