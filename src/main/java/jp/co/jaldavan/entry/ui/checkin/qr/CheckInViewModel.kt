/*
 * Backs the QR check-in screen. A new currentTimestamp value makes QrDataLoader fetch a QR code,
 * but only when none is held or the held one has expired; for a parent account it also loads the
 * children list. A separate loop starts whenever resetCheckIn stamps checkInTime: it polls the
 * check-in status once a second until the status update time passes that stamp, then sets
 * checkInResult. User state and nickname follow NasRepository for a parent account and come from
 * childAccount otherwise, so isChildAccount (and childAccount for a child) must be set before
 * these sources fire. Button clicks go out as one-off Event values.
 */
package jp.co.jaldavan.entry.ui.checkin.qr

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.shared.core.lib.account.user.state.UserState
import checkin.CheckInRepository
import nas.NasRepository
import app.shared.core.lib.ui.checkin.qr.ExceptionPredicate
import app.shared.core.lib.ui.checkin.qr.model.QrCode
import coroutine.CoroutineContextProvider as MainCoroutineScope
import jp.co.jaldavan.entry.core.error.ErrorCode
import api.ApiException as NetworkException
import event.EventChannel as EventLiveData
import event.ViewEvent as GameHistoryEventMarker
import app.shared.core.lib.util.event.OpinionListener
import app.shared.core.lib.util.job.withExceptionDetector
import common.ktx.lifecycle.bindActiveState
import common.ktx.lifecycle.createEventLiveData
import common.ktx.lifecycle.launchWithProgress
import java.util.Date
import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import jp.co.jaldavan.entry.ui.checkin.data.ChildAccountData
import jp.co.jaldavan.entry.ui.checkin.data.Children
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import status.CheckInStatus

class CheckInViewModel(
    val mainCoroutineScope: MainCoroutineScope,
    val nasRepository: NasRepository,
    val checkInRepository: CheckInRepository
) : ViewModel(), OpinionListener, CoroutineScope {

    /**
     * Reading this before it is assigned throws IllegalStateException, and the observers, the
     * loader and the polling all read it.
     */
    var isChildAccount by Delegates.notNull<Boolean>()

    val events: EventLiveData<Event> = createEventLiveData()
    val currentTimestamp: MutableLiveData<Date> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSubmitting: MutableLiveData<Boolean> = MutableLiveData(false)
    val _qrData: MediatorLiveData<QrCode> = MediatorLiveData()
    val qrDataLiveData: LiveData<String> = _qrData.map(QrDataMapper()::apply)
    val userState: MediatorLiveData<UserState?> = MediatorLiveData()
    val nickname: MediatorLiveData<String?> = MediatorLiveData()
    val children: MutableLiveData<Children?> = MutableLiveData(null)
    /**
     * True only when children is non-null and its inner list is non-null and non-empty; both a
     * null list and an empty list give false.
     */
    val hasChildren: LiveData<Boolean> = children.map(HasChildrenMapper()::apply)

    var childAccount: ChildAccountData? = null

    init {
        _qrData.addSource(currentTimestamp, CurrentTimeObserver(QrDataLoader(_qrData, this)))

        // Setting null up front means observers get an initial null, because a LiveData whose
        // value was never set dispatches nothing.
        userState.value = null
        userState.addSource(nasRepository.userStateLiveData(), ChildAccountObserver(userState, this))
        nickname.value = null
        nickname.addSource(nasRepository.naUserLiveData(), NicknameObserver(nickname, this))
    }

    override val coroutineContext: CoroutineContext
        get() = mainCoroutineScope.coroutineContext

    override fun onCleared() {
        // Cancels the Job held in the provided context, which stops the polling loop and any QR
        // load launched on this scope.
        coroutineContext.cancel()
    }

    /**
     * Setting the timestamp triggers a QR load through CurrentTimeObserver; resetCheckIn then
     * restarts the status polling from the present moment.
     */
    fun refresh(currentTime: Date = Date()) {
        isSubmitting.value = false
        currentTimestamp.value = currentTime
        resetCheckIn()
    }

    override fun onRetry() {
        events.send(Event.Retry)
    }

    override fun onBackClick() {
        events.send(Event.Back)
    }

    /** The info button: how QR check-in works. */
    fun onInfoClick() {
        events.send(Event.Refresh)
    }

    /** The children button: the list of the user's children. */
    fun onChildrenClick() {
        events.send(Event.Close)
    }

    // Whether a reader has taken the code shown: from resetCheckIn on, the user's check-in status is
    // polled every second until it is newer than the stamp; checkInResult then turns true.
    val checkInTime: MutableLiveData<Date> = MutableLiveData()
    val isCheckingIn: MutableLiveData<Boolean> = MutableLiveData(false)
    val checkInResult: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Each new checkInTime value calls pollCheckInStatus, as long as this mediator is being
     * observed.
     */
    val checkInStatus: MediatorLiveData<CheckInStatus> = MediatorLiveData<CheckInStatus>().also { status ->
        status.addSource(checkInTime, LiveDataObserverAdapter { _: Date? -> pollCheckInStatus(status) })
    }
    @Suppress("UNCHECKED_CAST")
    val expiresAt: LiveData<Date?> = checkInStatus.map(ExpiryMapper.INSTANCE as (CheckInStatus) -> Date?)

    /** Clears the last result, then stamps the time from which a check-in counts. */
    fun resetCheckIn() {
        checkInResult.value = false
        checkInTime.value = Date()
    }

    private fun pollCheckInStatus(status: MediatorLiveData<CheckInStatus>) {
        // The early returns cover three cases: no stamp yet, a loop already running, or a status
        // already newer than the stamp. For example, with a stamp at 10:00:00 and a held status
        // updated at 10:00:05, no loop is started.
        val startedAt = checkInTime.value ?: return
        if (isCheckingIn.value == true) return
        val latest = status.value
        if (latest != null && latest.updatedAt > startedAt) return
        // For a child account, a missing childAccount makes the user id null.
        val userId = if (isChildAccount) childAccount?.userId else nasRepository.getUserId()
        // The empty handler swallows failures, so a failed fetch just ends the loop with a
        // non-null cause.
        val job = launch(CoroutineExceptionHandler { _, _ -> }) {
            while (true) {
                val current = checkInRepository.getCheckInStatus(userId)
                status.value = current
                // With a stamp at 10:00:00, fetched updates at 09:59:50, 09:59:50 and then
                // 10:00:03 end the loop on the third fetch, about two seconds in.
                if (current.updatedAt > startedAt) break
                delay(POLL_INTERVAL_MILLIS)
            }
        }
        // The running check above reads isCheckingIn, which is bound to this job here.
        job.bindActiveState(isCheckingIn)
        // Only a loop that broke out normally has a null cause; cancellation or an error leaves
        // checkInResult false.
        job.invokeOnCompletion { cause -> if (cause == null) checkInResult.value = true }
    }

    private companion object {
        const val POLL_INTERVAL_MILLIS = 1000L
    }

    sealed class Event : GameHistoryEventMarker {
        object Close : Event()
        object Refresh : Event()
        object Back : Event()
        object Retry : Event()
    }

    class QrDataLoader(
        private val qrData: MediatorLiveData<QrCode>,
        private val viewModel: CheckInViewModel
    ) {
        fun loadQrData() {
            val time = viewModel.currentTimestamp.value ?: return

            // Skip while a load is running or the current code has not expired yet.
            if (viewModel.isLoading.value == true) return
            val code = qrData.value
            // With a code that expires at 10:05, a timestamp of 10:04 keeps it, while 10:06
            // fetches a new one.
            if (code != null && code.expiration > time) return
            val job = viewModel.launchWithProgress(viewModel.isRefreshing, 1000L) {
                if (!viewModel.isChildAccount) {
                    // A network failure from getChildren is rethrown with
                    // FAILED_GET_CHILDREN_LIST, and the original is attached as suppressed. The
                    // finally block still fetches the parent's QR code, so the code refreshes even
                    // when the list fails, and the children are then left unchanged. If getQrCode
                    // throws, its exception replaces the children error.
                    val children = try {
                        try {
                            viewModel.checkInRepository.getChildren()
                        } catch (e: NetworkException) {
                            throw NetworkException(ErrorCode.FAILED_GET_CHILDREN_LIST).also { it.addSuppressed(e) }
                        }
                    } finally {
                        val userId = viewModel.nasRepository.getUserId()
                        qrData.value = viewModel.checkInRepository.getQrCode(userId)
                    }
                    viewModel.children.value = children
                } else {
                    qrData.value = viewModel.checkInRepository.getQrCode(viewModel.childAccount?.userId)
                    viewModel.nickname.value = viewModel.childAccount?.nickname
                    viewModel.userState.value = viewModel.checkInRepository.getUserState(viewModel.childAccount)
                }
            }
            job.bindActiveState(viewModel.isLoading)
            job.withExceptionDetector(ExceptionPredicate.instance, viewModel.isSubmitting)
        }
    }

    class CurrentTimeObserver(private val loader: QrDataLoader) : Observer<Date> {
        override fun onChanged(t: Date) {
            loader.loadQrData()
        }
    }

    class ChildAccountObserver(
        private val userState: MediatorLiveData<UserState?>,
        private val viewModel: CheckInViewModel
    ) : Observer<UserState?> {
        override fun onChanged(t: UserState?) {
            // Forwards repository state only for a parent account, so it does not overwrite the
            // child state that the loader sets.
            if (!viewModel.isChildAccount) {
                userState.value = t
            }
        }
    }

    class NicknameObserver(
        private val nickname: MediatorLiveData<String?>,
        private val viewModel: CheckInViewModel
    ) : Observer<NaUserV2?> {
        override fun onChanged(t: NaUserV2?) {
            if (!viewModel.isChildAccount) {
                nickname.value = t?.nickname
            }
        }
    }

    class QrDataMapper : Function<QrCode, String> {
        override fun apply(input: QrCode): String {
            return input.value
        }
    }

    class HasChildrenMapper : Function<Children?, Boolean> {
        override fun apply(input: Children?): Boolean {
            return input != null && input.children?.isEmpty() == false
        }
    }
}
