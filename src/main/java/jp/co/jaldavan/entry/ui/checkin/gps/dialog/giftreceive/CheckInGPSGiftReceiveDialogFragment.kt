/*
 * Shows the check-in's prize, taken from the view model's use case: a digital prize's URL, a
 * physical-prize note or a no-prize note. OK sends a Confirm action. On Confirm, no prize or no
 * event id just closes. Otherwise the receive call runs with the loading mark shown: success
 * closes, and failure leaves the dialog open with a toast.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.dialog.giftreceive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.gps.model.PrizeType
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

/** The prize the check-in won; OK takes a won prize (the backend records it received) and closes. */
class CheckInGPSGiftReceiveDialogFragment : DialogFragment() {
    private val viewModel: CheckInGPSGiftReceiveDialogViewModel by viewModels()

    /**
     * The view model is created by the application's shared factory instead of the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity().application as EntryApplication).viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.check_in_gps_gift_receive_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val text = view.requireViewById<TextView>(R.id.check_in_gps_gift_text)
        // Read once per view creation; the same prize sets the text and, on Confirm, decides
        // whether anything is received.
        val prize = viewModel.giftReceiveUseCase()
        text.text = when (prize) {
            is PrizeType.Digital -> getString(R.string.check_in_gps_gift_digital, prize.prizeUrl)
            is PrizeType.Physical -> getString(R.string.check_in_gps_gift_physical)
            else -> getString(R.string.check_in_gps_gift_none)
        }
        // Reset to hidden before observing, so a new view starts without the loading mark.
        viewModel.isLoading.value = false
        viewModel.isLoading.observe(viewLifecycleOwner) { view.requireViewById<View>(R.id.check_in_gps_gift_loading).isVisible = it }
        view.requireViewById<View>(R.id.check_in_gps_gift_confirm).setOnClickListener {
            viewModel.actions.send(CheckInGPSGiftReceiveDialogViewModel.Action.Confirm.INSTANCE)
        }
        // Actions go through the view model's event channel, and this handler both consumes and
        // sends them: Confirm may send Close, which then dismisses.
        viewModel.actions.observeEvent(viewLifecycleOwner) { action ->
            when (action) {
                is CheckInGPSGiftReceiveDialogViewModel.Action.Confirm -> {
                    val eventId = viewModel.giftReceiveUseCase.eventId()
                    if (prize is PrizeType.None || eventId == null) {
                        viewModel.actions.send(CheckInGPSGiftReceiveDialogViewModel.Action.Close.INSTANCE)
                    } else with(viewModel) {
                        // launchWithLoading is handed isLoading, which the observer above turns
                        // into the loading mark while the receive runs.
                        viewModelScope.launchWithLoading(isLoading, 0L, EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                            runCatching { giftReceiveDelegate.receive(eventId) }
                                .onSuccess { actions.send(CheckInGPSGiftReceiveDialogViewModel.Action.Close.INSTANCE) }
                                .onFailure {
                                    // The coroutine runs in the view model's scope and may end
                                    // after the dialog is detached; context is then null and the
                                    // toast is skipped.
                                    this@CheckInGPSGiftReceiveDialogFragment.context?.let { c ->
                                        Toast.makeText(c, R.string.check_in_gps_gift_receive_failed, Toast.LENGTH_LONG).show()
                                    }
                                }
                        }
                    }
                }
                is CheckInGPSGiftReceiveDialogViewModel.Action.Close -> dismiss()
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Fragment-manager tag used when this dialog is shown.
         */
        const val TAG = "check_in_gps_gift_receive"
    }
}
