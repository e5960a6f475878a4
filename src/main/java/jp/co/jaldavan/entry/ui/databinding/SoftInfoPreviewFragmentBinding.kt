/*
 * Looks up the preview pager and the close button. Assigning viewModel makes the close button send
 * a Dismissed event to that view model's uiEvents.
 */
package jp.co.jaldavan.entry.ui.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.softinfo.preview.SoftInfoPreviewViewModel

/** Binding of soft_info_preview_fragment: the pager of previews and the close button. */
class SoftInfoPreviewFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val pager: ViewPager2 = root.requireViewById(R.id.soft_info_preview_pager)
    @JvmField val closeButton: Button = root.requireViewById(R.id.soft_info_preview_close)

    init {
        setRootTag(root)
    }

    var viewModel: SoftInfoPreviewViewModel? = null
        set(value) {
            field = value
            // The lambda keeps the view model given at assignment. When that view model is null, a
            // click does nothing.
            closeButton.setOnClickListener { value?.uiEvents?.send(SoftInfoPreviewViewModel.UiEvent.Dismissed.INSTANCE) }
        }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
