package app.core.shared.common.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import jp.co.jaldavan.entry.ui.setting.AccountSettingViewModel
import jp.co.jaldavan.entry.ui.setting.list.SettingListBinding

/** The binding of the settings list (layout my_page_set_fragment). */
class MyPageSetFragmentBinding(component: DataBindingComponent?, root: View) : SettingListBinding(component, root) {
    /**
     * Needs lifecycleOwner set first, since the observer is tied to it.
     */
    fun setViewModel(viewModel: AccountSettingViewModel) {
        setHeader(viewModel::onBack, viewModel::onClose)
        // The screen answers NavigateBack by going up, which has no page to go to on the settings' first page:
        // there the back leaves the settings, as system Back does.
        viewModel.uiEventSource.observe(lifecycleOwner!!) { event ->
            val fragment = root.findFragment<Fragment>()
            // Any other event, and NavigateBack with a page behind it, is left to the screen.
            if (event == AccountSettingViewModel.UiEvent.NavigateBack.INSTANCE && fragment.findNavController().previousBackStackEntry == null) {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
