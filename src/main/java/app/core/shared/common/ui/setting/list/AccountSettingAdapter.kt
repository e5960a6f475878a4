/*
 * Builds the fixed list of settings rows once, when the adapter is made, and hands it to
 * SettingListAdapter. Each row is a link whose tap passes a UiEvent singleton to the view model's
 * onItemClick. The notification row also shows an ON or OFF text that follows the view model's
 * pushEnabled.
 */
package app.core.shared.common.ui.setting.list

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.map
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.setting.AccountSettingViewModel
import jp.co.jaldavan.entry.ui.setting.AccountSettingViewModel.UiEvent
import jp.co.jaldavan.entry.ui.setting.list.SettingListAdapter
import jp.co.jaldavan.entry.ui.setting.list.SettingListAdapter.Row

/** The rows of the settings list; each sends its event to [viewModel]. */
class AccountSettingAdapter(inflater: LayoutInflater, owner: LifecycleOwner, viewModel: AccountSettingViewModel) :
    SettingListAdapter(inflater, owner, rows(viewModel)) {
    private companion object {
        fun rows(viewModel: AccountSettingViewModel): List<Row> {
            // link ties each row's tap to its own event, so adding a row takes only a title and a
            // UiEvent.
            fun link(title: Int, event: UiEvent) = Row.Link(title) { viewModel.onItemClick(event) }
            // A null and a false pushEnabled both read OFF; only true gives ON.
            val pushState = viewModel.pushEnabled.map { if (it == true) "ON" else "OFF" }
            return listOf(
                link(R.string.mypage_set_account, UiEvent.OpenSettingsUrl.INSTANCE),
                Row.Link(R.string.mypage_set_notice, pushState) { viewModel.onItemClick(UiEvent.PushNotificationSettings.INSTANCE) },
                link(R.string.mypage_set_vibration, UiEvent.VibrationSettings.INSTANCE),
                link(R.string.mypage_set_opinion, UiEvent.OpinionForm.INSTANCE),
                link(R.string.other_optout_010_title, UiEvent.UseOfData.INSTANCE),
                link(R.string.other_terms_service_010_title, UiEvent.TermsOfService.INSTANCE),
                link(R.string.other_privacypolicy_010_title, UiEvent.PrivacyPolicy.INSTANCE),
                link(R.string.mypage_set_support, UiEvent.SupportPage.INSTANCE),
                link(R.string.setting_licenses, UiEvent.Licenses.INSTANCE),
                link(R.string.mypage_set_logout, UiEvent.LogoutConfirm.INSTANCE),
            )
        }
    }
}
