package jp.co.jaldavan.entry

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import databinding.MyPageChildFragmentBinding
import databinding.StoreFragmentBinding
import fj.StoreSearchActivityBinding

/** Maps each layout that data binding inflates to its hand-written binding class. */
class AppDataBinderMapper : DataBinderMapper() {
    private val bindings: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
        R.layout.my_page_child_fragment to ::MyPageChildFragmentBinding,
        R.layout.store_fragment to ::StoreFragmentBinding,
        R.layout.store_search_activity to ::StoreSearchActivityBinding,
    )

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        bindings[layoutId]?.invoke(component, view)

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /** A layout's id from its root's tag "layout/<name>_0"; 0 for other tags. */
    override fun getLayoutId(tag: String?): Int =
        tag?.removePrefix("layout/")?.substringBeforeLast("_0")?.takeIf { tag.startsWith("layout/") }
            ?.let { runCatching { R.layout::class.java.getField(it).getInt(null) }.getOrNull() } ?: 0

    override fun convertBrIdToString(localId: Int): String? = null
}
