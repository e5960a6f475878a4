/*
 * Handles the favourite button for a shared item. When the user is not logged in, a click sends a
 * login-required dialog event and stops. Otherwise it launches a coroutine on the injected
 * dispatcher that may vibrate and then adds or removes the favourite. Every update first requests
 * a news refresh and logs analytics. An add then shows the about-favourites dialog if the
 * repository asks for it, marking it shown, or a balloon otherwise. Launches use the provider's
 * coroutine context rather than viewModelScope.
 */
package jp.co.jaldavan.entry.ui.common.fav

import kotlinx.coroutines.launch
import ue.toEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bf.VibratorWrapper
import bg.VibratorSettingStorage
import favorite.FavRepository
import favorites.FavedItem
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import analytics.AnalyticsWrapper
import analyticsevent.AnalyticsEvent
import le.FavInLog
import nas.NasRepository
import newstab.SharedNewsTabRefreshInfoRepository
import kotlinx.coroutines.CoroutineScope
import coroutine.CoroutineContextProvider
import ue.Event
import dispatcher.DispatcherHolder
import event.EventChannel
import event.ViewEvent
import kotlin.coroutines.CoroutineContext

class FavViewModel(
    private val coroutineContextHolder: CoroutineContextProvider,
    private val favRepository: FavRepository,
    private val nasRepository: NasRepository,
    private val dispatchers: DispatcherHolder,
    private val vibrator: VibratorWrapper,
    private val vibratorSettingStorage: VibratorSettingStorage,
    private val analyticsWrapper: AnalyticsWrapper,
    private val sharedNewsTabRefreshInfoRepository: SharedNewsTabRefreshInfoRepository
) : ViewModel(),
    CoroutineScope {

    /**
     * Bound to this ViewModel's own coroutine context through the CoroutineScope implementation,
     * not to viewModelScope.
     */
    val dialogEvent: EventChannel<FavDialogEvent> =
        EventChannel(this)

    /**
     * Posted with postValue because updateFav runs inside the background launch from
     * onFavButtonClick, and each value is wrapped with toEvent.
     */
    val balloonEvent: MutableLiveData<Event<FavBalloonEvent>> =
        MutableLiveData()

    val favorites: LiveData<List<FavedItem>> =
        favRepository.favedList

    /**
     * Exposes the repository's login state for observers, while onFavButtonClick checks
     * isLoggedIn() directly at click time.
     */
    val canFav: LiveData<Boolean> = nasRepository.loggedIn

    override val coroutineContext: CoroutineContext
        get() = coroutineContextHolder.coroutineContext

    sealed class FavDialogEvent : ViewEvent {
        data class ShowAboutFavDialog(val fav: Fav) :
            FavDialogEvent()

        object LoginRequired : FavDialogEvent()
    }

    sealed class FavBalloonEvent : ViewEvent {
        data class ShowFavBalloon(val fav: Fav) :
            FavBalloonEvent()
    }

    private suspend fun updateFav(
        fav: Fav,
        isFav: Boolean,
        logForFavIn: FavInLog
    ) {
        // どのようなお気に入り更新の際も「ニュースを最新化」する
        sharedNewsTabRefreshInfoRepository.requestRefresh()

        if (isFav) {
            // アナリティクス
            analyticsWrapper.logEvent(AnalyticsEvent.FavIn(logForFavIn))
            // The dialog and the balloon are exclusive, and either one is emitted before addFav
            // stores the favourite.
            if (favRepository.shouldShowAboutFavDialog()) {
                // お気に入りの説明ダイアログを表示
                dialogEvent.send(FavDialogEvent.ShowAboutFavDialog(fav))
                favRepository.setAboutFavDialogShown()
            } else {
                balloonEvent.postValue(
                    FavBalloonEvent.ShowFavBalloon(
                        fav
                    ).toEvent()
                )
            }
            favRepository.addFav(fav)
        } else {
            // アナリティクス
            analyticsWrapper.logEvent(AnalyticsEvent.FavOut(fav))
            // The favourite count reported afterwards is read from favorites.value, so it is null
            // when the LiveData holds no value yet.
            favRepository.removeFav(fav)
        }

        // アナリティクス:お気に入り登録本数
        analyticsWrapper.setFavCount(favorites.value?.size)
    }

    fun isNasAvailable() = nasRepository.isLoggedIn()

    fun onFavButtonClick(
        fav: Fav,
        isFav: Boolean,
        logForFavIn: FavInLog
    ) {
        if (!this.isNasAvailable()) {
            // ログインを促すダイアログ表示
            dialogEvent.send(FavDialogEvent.LoginRequired)
            return
        }

        // Vibration and updateFav both run on dispatchers.dispatcher in that order, so the
        // vibration setting is read off the calling thread.
        launch(dispatchers.dispatcher) {
            // 設定が有効な場合はバイブレーションする
            if (vibratorSettingStorage.isEnabled()) {
                vibrator.vibrate(1)
            }
            updateFav(fav, isFav, logForFavIn)
        }
    }
}
