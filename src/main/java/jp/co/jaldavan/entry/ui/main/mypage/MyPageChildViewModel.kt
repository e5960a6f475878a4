/*
 * Drives the play record and check-in section of a my page screen through the state flow, which
 * loadData advances and which isButtonEnabled and combinedData follow. loadData picks the next
 * state from the current one, runs the load sequence in viewModelScope, then loads thumbnails and
 * marks the state Loaded. A completion handler turns a failure into either Failed or one more
 * load(). When the NAS is unavailable it only sets Ready.
 */
package jp.co.jaldavan.entry.ui.main.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkin.CheckInRecordCaches
import analytics.AnalyticsWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import session.UserSession
import nas.NasRepository
import playrecordcache.PlayRecordCaches
import launcher.CoroutineLauncher
import launcher.ScopeLauncherImpl
import tf.MyPageLoadDataSequence
import tk.ImageLoader
import tk.ThumbnailUpdate
import event.EventChannel
import event.ViewEvent

class MyPageChildViewModel(
    val coroutineDelegate: ScopeLauncherImpl,
    val nasRepository: NasRepository,
    val myPageLoadDataSequence: MyPageLoadDataSequence,
    userSession: UserSession,
    val playRecordCaches: PlayRecordCaches,
    val checkInRecordSource: CheckInRecordCaches,
    val imageLoader: ImageLoader,
    val analyticsWrapper: AnalyticsWrapper
) : ViewModel(), CoroutineLauncher by coroutineDelegate {

    /**
     * Transitions in loadData: Initial or Ready goes to Loading, or straight to Loaded when both
     * caches are filled. Loaded goes to Retrying, and Failed goes to Refreshing. From Loading,
     * Retrying or Refreshing, further calls are ignored.
     */
    sealed class PlayRecordLoadState {
        object Initial : PlayRecordLoadState()
        object Ready : PlayRecordLoadState()
        object Loading : PlayRecordLoadState()
        object Loaded : PlayRecordLoadState()
        object Failed : PlayRecordLoadState()
        object Retrying : PlayRecordLoadState()
        object Refreshing : PlayRecordLoadState()
    }

    val events = EventChannel<MyPageChildEvent>(viewModelScope)

    val state = MutableStateFlow<PlayRecordLoadState>(PlayRecordLoadState.Initial)

    var hasLoaded: Boolean = false

    val thumbnails = playRecordCaches.thumbnailFlow().asSharedFlow().toLiveData(viewModelScope)

    val isNasAvailable: LiveData<Boolean> = nasRepository.isNasAvailableFlow()

    val nasStatus = nasRepository.nasStatus

    val isButtonEnabled = state.transformLatest(ButtonEnabledTransform()).toLiveData(viewModelScope)

    val thumbnailUpdates = MutableLiveData<ThumbnailUpdate>()

    val checkInRecords = checkInRecordSource.checkInRecords

    /**
     * Emits again whenever either the load state or the session flow emits, so the view sees
     * session changes without a reload.
     */
    val combinedData = combine(
        state,
        userSession.sessionFlow(),
        CombinedDataTransform()
    ).toLiveData(viewModelScope)

    /**
     * isCalledByResume only matters in the Refreshing case, where true runs load() and false runs
     * refresh(). Thumbnails are always requested with true.
     */
    fun loadData(isCalledByResume: Boolean) {
        val isNasAvailable = nasRepository.isAvailable

        if (!isNasAvailable) {
            // 未連携の場合 状態だけ更新して終了
            state.value = PlayRecordLoadState.Ready
            return
        }

        val loadState = when (state.value) {
            PlayRecordLoadState.Initial, PlayRecordLoadState.Ready -> {
                val latest = playRecordCaches.latestPlayRecord()
                val checkin = checkInRecordSource.checkInRecords.value

                // Both caches are filled, so the load sequence is skipped. Only thumbnails are
                // refreshed, and the state goes from Initial or Ready directly to Loaded.
                if (latest != null && checkin != null) {
                    viewModelScope.launch {
                        // すでにキャッシュがあるので、画像取得だけさせて
                        refreshPlayRecordThumbnailIfNeeded(true)?.join()
                        state.value = PlayRecordLoadState.Loaded
                    }
                    // Returns from loadData itself, so the state assignment and the launch below
                    // do not run.
                    return
                }
                PlayRecordLoadState.Loading
            }
            PlayRecordLoadState.Loaded -> {
                PlayRecordLoadState.Retrying
            }
            PlayRecordLoadState.Failed -> {
                PlayRecordLoadState.Refreshing
            }
            else -> {
                // すでにロード中かもなので何もしない
                return
            }
        }
        // Set before launching, so a second call made while this load runs sees Loading, Retrying
        // or Refreshing and is ignored by the else branch.
        state.value = loadState

        viewModelScope.launch {
            // Reads the state set just above. For example, after Failed the state is Refreshing,
            // and a call from onResume still uses load() rather than refresh().
            when (state.value) {
                PlayRecordLoadState.Refreshing -> {
                    if (isCalledByResume) {
                        myPageLoadDataSequence.load()
                    } else {
                        myPageLoadDataSequence.refresh()
                    }
                }
                else -> {
                    myPageLoadDataSequence.load()
                }
            }
            
            // サムネイル読み込み
            refreshPlayRecordThumbnailIfNeeded(true)
                ?.join()
            
            state.value = PlayRecordLoadState.Loaded
        }.invokeOnCompletion { cause: Throwable? ->
            if (cause != null) {
                // load failed
                val wasLoading = state.value == PlayRecordLoadState.Loading ||
                        state.value == PlayRecordLoadState.Refreshing

                // A first load or refresh that fails with no cache shows the error page;
                // otherwise, including every failed Retrying, load() is launched once more and the
                // state returns to Loaded when it ends.
                if (wasLoading && (
                        playRecordCaches.latestPlayRecord() == null ||
                        checkInRecordSource.checkInRecords.value == null
                    )
                ) {
                    // キャッシュがないのでエラーページ表示
                    state.value = PlayRecordLoadState.Failed
                } else {
                    // This launch has no completion handler, so a failing load() here leads to no
                    // further retry. The finally block still restores Loaded.
                    viewModelScope.launch {
                        try {
                            myPageLoadDataSequence.load()
                        } finally {
                            state.value = PlayRecordLoadState.Loaded
                        }
                    }
                }

            }
        }
    }

    sealed class MyPageChildEvent : ViewEvent {

        object OpenPlayRecord : MyPageChildEvent()
        object OpenCheckInRecord : MyPageChildEvent()
        object OpenDirections : MyPageChildEvent()
    }

    /**
     * Returns null without launching anything when there are no cached play records. Otherwise it
     * returns the job that stores the loaded thumbnails in thumbnailUpdates, so callers can join
     * it.
     */
    fun refreshPlayRecordThumbnailIfNeeded(isCalledByResume: Boolean): Job? {
        val records = playRecordCaches.playRecords() ?: return null
        return viewModelScope.launch {
            thumbnailUpdates.value = imageLoader.loadThumbnails(records, isCalledByResume)
        }
    }
}
