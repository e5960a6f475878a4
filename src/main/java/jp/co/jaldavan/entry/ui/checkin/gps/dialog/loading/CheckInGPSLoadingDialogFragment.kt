/*
 * Plays the check-in loading animation while the in-session tab's check-in sequence runs. The
 * event, point and location for that check-in come from this dialog's arguments. On success
 * checkIn sets animationState to EndingLoadingAnimation. The loadingState observer then fades the
 * animation out over 300 ms and sets ShowingGiftDialog, which opens the gift dialog and dismisses
 * this one. On failure the animation is hidden, a failure text appears and the close button is
 * shown.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.dialog.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.gps.dialog.giftreceive.CheckInGPSGiftReceiveDialogFragment
import jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus
import jp.co.jaldavan.entry.ui.checkin.gps.tab.insession.CheckInGPSInSessionFragment
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

/**
 * The check-in's loading animation: runs the in-session tab's check-in sequence, ends the animation
 * when the backend has answered, then hands over to the gift dialog; a refused check-in shows why.
 */
class CheckInGPSLoadingDialogFragment : DialogFragment() {
    private val viewModel: CheckInGPSLoadingDialogViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity().application as EntryApplication).viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.check_in_gps_loading_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back and outside taps cannot close it; the close button made visible on failure is what
        // dismisses it.
        isCancelable = false
        val animation = view.requireViewById<View>(R.id.check_in_gps_loading_animation)
        view.requireViewById<View>(R.id.check_in_gps_loading_close).setOnClickListener { dismiss() }
        // States other than these two need no action here.
        viewModel.loadingState.asLiveData().observe(viewLifecycleOwner) { phase ->
            when (phase) {
                CheckInGPSLoadingDialogViewModel.LoadingState.EndingLoadingAnimation ->
                    ObjectAnimator.ofFloat(animation, View.ALPHA, 1f, 0f).setDuration(300).apply {
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(a: Animator) {
                                viewModel.animationState.value = CheckInGPSLoadingDialogViewModel.LoadingState.ShowingGiftDialog
                            }
                        })
                    }.start()
                CheckInGPSLoadingDialogViewModel.LoadingState.ShowingGiftDialog -> {
                    // Shown in the same fragment manager as this dialog, which is dismissed right
                    // after.
                    CheckInGPSGiftReceiveDialogFragment().show(parentFragmentManager, CheckInGPSGiftReceiveDialogFragment.TAG)
                    dismiss()
                }
                else -> Unit
            }
        }
        // Checks in only on first creation; a recreated dialog keeps its view model and must not
        // send the check-in again.
        if (savedInstanceState == null) checkIn()
    }

    private fun checkIn() {
        val args = requireArguments()
        val located = UserLocationStatus.Located(args.getDouble(LATITUDE), args.getDouble(LONGITUDE))
        // The parent must be the in-session tab, or the cast throws; that tab's view model holds
        // the check-in call, and this dialog only drives it.
        val sequence = (requireParentFragment() as CheckInGPSInSessionFragment).viewModel.executeGPSCheckInSequence
        with(viewModel) {
            viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                // Any exception from the sequence counts as failure; only success moves on to
                // ending the animation.
                if (runCatching { sequence(args.getInt(EVENT_ID), args.getInt(POINT_ID), located) }.isSuccess) {
                    animationState.value = CheckInGPSLoadingDialogViewModel.LoadingState.EndingLoadingAnimation
                } else {
                    // view is null once the view is destroyed, and then the failure is not shown.
                    view?.run {
                        requireViewById<View>(R.id.check_in_gps_loading_animation).isVisible = false
                        requireViewById<TextView>(R.id.check_in_gps_loading_text).setText(R.string.check_in_gps_check_in_failed)
                        requireViewById<View>(R.id.check_in_gps_loading_close).isVisible = true
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "check_in_gps_loading"
        private const val EVENT_ID = "eventId"
        private const val POINT_ID = "pointId"
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"

        /**
         * The location goes into the bundle as two doubles and is rebuilt in checkIn, so a
         * recreated dialog still has everything it needs to check in.
         */
        fun newInstance(eventId: Int, pointId: Int, located: UserLocationStatus.Located) = CheckInGPSLoadingDialogFragment().apply {
            arguments = bundleOf(EVENT_ID to eventId, POINT_ID to pointId, LATITUDE to located.latitude, LONGITUDE to located.longitude)
        }
    }
}
