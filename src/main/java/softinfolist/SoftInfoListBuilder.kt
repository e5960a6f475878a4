package softinfolist

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import jp.co.jaldavan.entry.ui.softinfo.SoftInfoViewModel
import softinfoitem.SoftInfoListItem

/** Collects a software-info page's rows and hands each finished list to the view model's [SoftInfoViewModel.softInfo]. */
class SoftInfoListBuilder(
    val viewModel: SoftInfoViewModel,
    val lifecycleOwner: LifecycleOwner,
    val fragment: Fragment,
    val tagState: LiveData<*>,
) {
    /**
     * Rows gather here. submitItems sends the list it is given, not this one.
     */
    val items: MutableList<SoftInfoListItem> = mutableListOf()

    fun submitItems(list: List<SoftInfoListItem>) {
        viewModel.softInfo.value = list
    }
}
