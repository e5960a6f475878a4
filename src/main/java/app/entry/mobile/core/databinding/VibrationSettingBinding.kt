/*
 * Wires the vibration page's shared settings header to its view model. The two header actions,
 * passed to setHeader as function references, call onBackRequested and onFinishRequested.
 */
package app.entry.mobile.core.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import jp.co.jaldavan.entry.ui.setting.list.SettingListBinding
import jp.co.jaldavan.entry.ui.setting.vibration.VibrationSettingViewModel

/** The binding of the vibration setting (layout my_page_set_vibration_fragment). */
class VibrationSettingBinding(component: DataBindingComponent?, root: View) : SettingListBinding(component, root) {
    fun setViewModel(viewModel: VibrationSettingViewModel) = setHeader(viewModel::onBackRequested, viewModel::onFinishRequested)
}
