package app.core.shared.common.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import jp.co.jaldavan.entry.ui.setting.AccountSettingViewModel
import jp.co.jaldavan.entry.ui.setting.list.SettingListBinding

/** The binding of the settings list (layout my_page_set_fragment). */
class MyPageSetFragmentBinding(component: DataBindingComponent?, root: View) : SettingListBinding(component, root) {
    fun setViewModel(viewModel: AccountSettingViewModel) = setHeader(viewModel::onBack, viewModel::onClose)
}
