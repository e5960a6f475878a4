/*
 * Shows the in-session tab, driven by the view model's inSessionState. While the user is in
 * session, the text shows the event's title, checked-in count and limit, plus a line when the
 * daily limit is reached, and the list shows the state's points. Otherwise a not-in-session
 * message appears and the list is emptied. Row taps and All points send events through the view
 * model's channel, and onEvent turns them into navigation to the map or to the paged point list.
 * Check-in needs a Located position and opens the loading dialog as a child fragment.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.tab.insession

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
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.gps.dialog.loading.CheckInGPSLoadingDialogFragment
import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPointEntry
import jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus
import jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListFragment
import location.UserLocationNotifier
import session.InSessionState

/** The in-session tab of the GPS check-in top screen: the event around the user and its nearest points; a point in range can be checked in at, a point opens the map, "All points" the paged list. */
class CheckInGPSInSessionFragment : BaseFragment(R.layout.check_in_gps_in_session_fragment) {
    lateinit var userLocationNotifier: UserLocationNotifier

    val viewModel: CheckInGPSInSessionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val eventText = view.requireViewById<TextView>(R.id.check_in_gps_event)
        // Row taps go to onPointSelected with the point and its event, while the check-in button
        // calls checkIn here directly, not through the view model.
        val adapter = PointAdapter({ viewModel.onPointSelected(it.point, it.event) }, ::checkIn)
        view.requireViewById<RecyclerView>(R.id.check_in_gps_points).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        val allPoints = view.requireViewById<View>(R.id.check_in_gps_all_points)
        viewModel.inSessionState.observe(viewLifecycleOwner) { state ->
            allPoints.isVisible = state is InSessionState.InSession && state.event.hasMorePoints
            if (state is InSessionState.InSession) {
                val event = state.event
                // The listener is set again on each state, so it holds the latest event; the
                // position is read at tap time and may be null.
                allPoints.setOnClickListener {
                    viewModel.eventChannel.send(
                        CheckInGPSInSessionViewModel.Event.OpenCheckInGPSPointList(event, userLocationNotifier.status.value as? UserLocationStatus.Located)
                    )
                }
                // E.g. with 3 of 5 checked in, the format gets the title, 3 and 5; the daily-limit
                // line follows a newline only when isReachedDailyLimit.
                eventText.text = getString(R.string.check_in_gps_event_progress, event.title, event.checkedInCount, event.checkInLimit) +
                    if (event.isReachedDailyLimit) "\n" + getString(R.string.check_in_gps_daily_limit) else ""
                adapter.entries = state.points
            } else {
                eventText.setText(R.string.check_in_gps_not_in_session)
                adapter.entries = emptyList()
            }
        }
        viewModel.eventChannel.observeEvent(viewLifecycleOwner, ::onEvent)
    }

    /**
     * Only the eventId goes to the point list, which looks the event up again in its caches and
     * reads the position itself; any other event is ignored.
     */
    private fun onEvent(event: CheckInGPSInSessionViewModel.Event) {
        when (event) {
            is CheckInGPSInSessionViewModel.Event.OpenCheckInGPSPointList ->
                findNavController().navigate(R.id.checkInGPSPointListFragment, bundleOf("eventId" to event.inSessionEvent.eventId))
            is CheckInGPSInSessionViewModel.Event.OpenMap ->
                findNavController().navigate(R.id.checkInGPSMapFragment, CheckInGPSPointListFragment.mapArguments(event.checkInGPSPoint))
            else -> Unit
        }
    }

    /** Checks in at [entry] from the user's last known position, behind the loading dialog. */
    private fun checkIn(entry: CheckInGPSPointEntry) {
        // Without a Located position the tap does nothing.
        val located = userLocationNotifier.status.value as? UserLocationStatus.Located ?: return
        // The dialog is shown in the child fragment manager under its TAG and gets the event id,
        // the point id and the position.
        CheckInGPSLoadingDialogFragment.newInstance(entry.event.eventId, entry.point.pointId, located)
            .show(childFragmentManager, CheckInGPSLoadingDialogFragment.TAG)
    }

    private class PointAdapter(
        private val onSelect: (CheckInGPSPointEntry) -> Unit,
        private val onCheckIn: (CheckInGPSPointEntry) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var entries: List<CheckInGPSPointEntry> = emptyList()
            set(value) {
                field = value
                // Each new list redraws every row; nothing is diffed.
                notifyDataSetChanged()
            }

        override fun getItemCount() = entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.check_in_gps_point_item, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = entries[position]
            val context = holder.itemView.context
            // A checked-in point shows the done text instead of its distance, which is truncated
            // to whole units, e.g. 80.7 shows as 80.
            holder.itemView.requireViewById<TextView>(R.id.check_in_gps_point_name).text =
                if (entry.point.checkedIn) context.getString(R.string.check_in_gps_point_done, entry.point.name)
                else context.getString(R.string.check_in_gps_point, entry.point.name, entry.distance.toInt())
            holder.itemView.setOnClickListener { onSelect(entry) }
            holder.itemView.requireViewById<View>(R.id.check_in_gps_point_check_in).apply {
                // Enabled only inside the point's radius and before check-in: distance 80 with
                // radius 100 enables it, 120 does not, and a checked-in point never does.
                isEnabled = entry.isInRange && !entry.point.checkedIn
                setOnClickListener { onCheckIn(entry) }
            }
        }
    }
}
