package jp.co.jaldavan.entry

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import databinding.StoreFragmentBinding
import fj.StoreSearchActivityBinding
import bindings.AboutFavDialogFragmentBinding
import fj.SoftInfoFragmentBinding

/** Maps each layout that data binding inflates to its hand-written binding class. */
class AppDataBinderMapper : DataBinderMapper() {
    private val bindings: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
        R.layout.store_fragment to ::StoreFragmentBinding,
        R.layout.store_search_activity to ::StoreSearchActivityBinding,
        R.layout.about_fav_dialog_fragment to ::AboutFavDialogFragmentBinding,
        R.layout.soft_info_fragment to ::SoftInfoFragmentBinding,
    )

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        bindings[layoutId]?.invoke(component, view)

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
