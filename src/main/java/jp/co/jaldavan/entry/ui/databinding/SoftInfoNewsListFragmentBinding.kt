/*
 * Looks up the news list's back view, rows and blank text in the constructor. setViewModel shows
 * the blank text only while the view model's load state says blank, and setOnClickBack hands the
 * back view's click to the caller.
 */
package jp.co.jaldavan.entry.ui.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.softinfo.news.SoftInfoNewsListViewModel

/** Binding of soft_info_news_list_fragment: the back arrow, the news rows and the blank page shown when the first load failed. */
class SoftInfoNewsListFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val backView: View = root.requireViewById(R.id.soft_info_news_back)
    val recyclerView: RecyclerView = root.requireViewById(R.id.soft_info_news_recycler_view)
    val blankView: TextView = root.requireViewById(R.id.soft_info_news_blank)

    /**
     * lifecycleOwner must be set before this call, or requireNotNull throws. Each call adds
     * another observer, so call it once per view.
     */
    fun setViewModel(viewModel: SoftInfoNewsListViewModel) {
        viewModel.loadState.observe(requireNotNull(lifecycleOwner)) { state ->
            blankView.visibility = if (state.blank) View.VISIBLE else View.GONE
        }
    }

    fun setOnClickBack(listener: View.OnClickListener) = backView.setOnClickListener(listener)

    init {
        setRootTag(root)
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
