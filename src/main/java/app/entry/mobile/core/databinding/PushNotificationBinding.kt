/*
 * Wires the push-notification page's shared settings header to its view model. The two header
 * actions, passed to setHeader as function references, call onBackRequested and onFinishRequested.
 */
package app.entry.mobile.core.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import jp.co.jaldavan.entry.ui.setting.list.SettingListBinding
import jp.co.jaldavan.entry.ui.setting.pushnotification.PushNotificationViewModel

/** The binding of the push-notification settings (layout my_page_set_notice_fragment). */
class PushNotificationBinding(component: DataBindingComponent?, root: View) : SettingListBinding(component, root) {
    fun setViewModel(viewModel: PushNotificationViewModel) = setHeader(viewModel::onBackRequested, viewModel::onFinishRequested)
}
