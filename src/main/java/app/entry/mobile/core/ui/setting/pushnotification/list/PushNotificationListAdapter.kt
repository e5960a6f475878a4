package app.entry.mobile.core.ui.setting.pushnotification.list

import analytics.AnalyticsWrapper
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.setting.list.SettingListAdapter
import jp.co.jaldavan.entry.ui.setting.list.SettingListAdapter.Row
import jp.co.jaldavan.entry.ui.setting.pushnotification.PushNotificationViewModel

/** The rows of the push-notification settings: the system permission, the account's flag and the six topics. */
class PushNotificationListAdapter(
    inflater: LayoutInflater,
    owner: LifecycleOwner,
    viewModel: PushNotificationViewModel,
    @Suppress("UNUSED_PARAMETER") analyticsWrapper: AnalyticsWrapper
) : SettingListAdapter(inflater, owner, rows(viewModel)) {
    private companion object {
        fun rows(viewModel: PushNotificationViewModel): List<Row> {
            fun topic(title: Int, flag: MutableLiveData<Boolean>, key: String) =
                Row.Toggle(title, flag) { viewModel.onReceivedChanged(flag, key, it) }
            val permission = viewModel.distinctNotificationPermissionEnabled.map { if (it) "ON" else "OFF" }
            return listOf(
                Row.Link(R.string.mypage_set_notice_system, permission) { viewModel.onOpenAppSettings() },
                Row.Toggle(R.string.mypage_set_notice_account, viewModel.isNasNotificationEnabled) { viewModel.onNasNotificationChanged(it) },
                topic(R.string.mypage_set_notice_all, viewModel.receivedAll, "isReceivedAll"),
                topic(R.string.mypage_set_notice_direct, viewModel.receivedNintendoDirect, "isReceivedNintendoDirect"),
                topic(R.string.mypage_set_notice_sale, viewModel.receivedSale, "isReceivedSale"),
                topic(R.string.mypage_set_notice_check_in_elected, viewModel.receivedCheckInElected, "isReceivedCheckInElected"),
                topic(R.string.mypage_set_notice_store, viewModel.receivedStore, "isReceivedStore"),
                topic(R.string.mypage_set_notice_released, viewModel.receivedReleased, "isReceivedReleased"),
            )
        }
    }
}
