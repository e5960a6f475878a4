/*
 * Shows one backend notification, decoded from a JSON string argument. Link and close taps are not
 * acted on directly: they are sent as events on the view model, and the same fragment observes
 * those events and turns them into a browser open or finishing the activity.
 */
package jp.co.jaldavan.entry.ui.main.notification.detail

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import base.BaseFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.appinfo.detail.AppInfoDetailViewModel
import jp.co.jaldavan.entry.ui.main.notification.data.ApiNotificationData
import kotlinx.serialization.json.Json
import web.WebOpener

/** One notification read in full: its subject, date, text and links; close leaves the screen. */
class NotificationDetailFragment : BaseFragment(R.layout.notification_detail_fragment) {
    lateinit var webOpener: WebOpener
    private val viewModel: AppInfoDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "notification" argument must hold JSON for ApiNotificationData. A missing argument
        // throws on !!, and the default Json configuration rejects keys the class does not
        // declare.
        val notification = Json.decodeFromString(ApiNotificationData.serializer(), requireArguments().getString("notification")!!)
        view.requireViewById<TextView>(R.id.notification_detail_subject).text = notification.subject
        view.requireViewById<TextView>(R.id.notification_detail_date).text = notification.startDate
        view.requireViewById<TextView>(R.id.notification_detail_body).text = notification.body
        val links = view.requireViewById<LinearLayout>(R.id.notification_detail_links)
        // Links are added in displayOrder. One with no url gets no button, and one with no title
        // gets the default label.
        notification.links.orEmpty().sortedBy { it.displayOrder }.forEach { link ->
            val url = link.url ?: return@forEach
            links.addView(Button(requireContext()).apply {
                text = link.title ?: getString(R.string.notification_open_link)
                // The captured url is the non-null one checked above.
                setOnClickListener { viewModel.events.send(AppInfoDetailViewModel.Event.OpenWeb(url)) }
            })
        }
        view.requireViewById<View>(R.id.notification_detail_close).setOnClickListener {
            // The fragment finishes the activity, rather than navigating up, once this event is
            // observed below.
            viewModel.events.send(AppInfoDetailViewModel.Event.Close.INSTANCE)
        }
        // This is where the taps above take effect: OpenWeb opens the url, and Close finishes the
        // hosting activity.
        viewModel.events.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is AppInfoDetailViewModel.Event.OpenWeb -> webOpener.open(event.url, null)
                is AppInfoDetailViewModel.Event.Close -> requireActivity().finish()
            }
        }
    }
}
