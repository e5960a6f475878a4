package app.shared.entry.core.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import jp.co.jaldavan.entry.ui.setting.list.SettingListBinding
import jp.co.jaldavan.entry.ui.setting.opinion.OpinionViewModel

/** The binding of the opinion form (layout my_page_set_opinion_fragment): back and close both ask before input is lost. */
class MyPageSetOpinionFragmentBinding(component: DataBindingComponent?, root: View) : SettingListBinding(component, root) {
    /**
     * Both header actions call onClose, so back gets the same handling of unsent input as close.
     */
    fun setViewModel(viewModel: OpinionViewModel) = setHeader(viewModel::onClose, viewModel::onClose)
}
