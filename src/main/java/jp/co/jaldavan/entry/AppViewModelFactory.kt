package jp.co.jaldavan.entry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import coroutine.CoroutineContextProvider
import jp.co.jaldavan.entry.ui.bootsequence.BootActivityViewModel
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel
import jp.co.jaldavan.entry.ui.setting.AccountSettingViewModel
import jp.co.jaldavan.entry.ui.setting.LicenseViewModel
import jp.co.jaldavan.entry.ui.setting.dialog.LogoutDialogFragmentViewModel
import jp.co.jaldavan.entry.ui.setting.opinion.OpinionViewModel
import jp.co.jaldavan.entry.ui.setting.pushnotification.PushNotificationViewModel
import jp.co.jaldavan.entry.ui.setting.useofdata.UseOfDataViewModel
import jp.co.jaldavan.entry.ui.setting.vibration.VibrationSettingViewModel
import jp.co.jaldavan.entry.ui.common.fav.FavViewModel

/** Builds each view model from the app's graph; each gets a scope of its own. */
class AppViewModelFactory(private val app: EntryApplication) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = with(app) {
        when (modelClass) {
            BootActivityViewModel::class.java -> BootActivityViewModel(
                CoroutineContextProvider(), bootStateChecker, errorController, dispatcherHolder, favRepository,
                nasLoginEventBus, useOfDataStorage, analyticsWrapper, crashlyticsWrapper, firstAgreedStorage,
                marketingCloudRepository
            )
            MainActivityViewModel::class.java -> MainActivityViewModel()
            AccountSettingViewModel::class.java -> AccountSettingViewModel(
                CoroutineContextProvider(), nasRepository, appPropertiesStorage, refreshIdToken, analyticsWrapper
            )
            LicenseViewModel::class.java -> LicenseViewModel(CoroutineContextProvider(), whiteListRepository, analyticsWrapper)
            LogoutDialogFragmentViewModel::class.java -> LogoutDialogFragmentViewModel(logoutRepository, CoroutineContextProvider())
            PushNotificationViewModel::class.java ->
                PushNotificationViewModel(CoroutineContextProvider(), nasRepository, marketingCloudRepository)
            VibrationSettingViewModel::class.java -> VibrationSettingViewModel(CoroutineContextProvider(), vibratorSettingStorage)
            UseOfDataViewModel::class.java ->
                UseOfDataViewModel(CoroutineContextProvider(), useOfDataStorage, analyticsWrapper, crashlyticsWrapper)
            OpinionViewModel::class.java -> OpinionViewModel(CoroutineContextProvider(), opinionRepository)
            FavViewModel::class.java -> FavViewModel(
                CoroutineContextProvider(), favRepository, nasRepository, dispatcherHolder, vibratorWrapper,
                vibratorSettingStorage, analyticsWrapper, sharedNewsTabRefreshInfoRepository
            )
            else -> throw IllegalArgumentException("No view model $modelClass in the graph")
        } as T
    }
}
