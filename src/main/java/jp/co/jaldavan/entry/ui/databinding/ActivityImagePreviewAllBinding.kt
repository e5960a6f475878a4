/*
 * Wraps the image gallery's host layout without reading any of its views. The constructor only
 * tags the root with this binding, and every data-binding hook does nothing, reports no pending
 * work and accepts no variable.
 */
package jp.co.jaldavan.entry.ui.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of activity_image_preview_all: the host of the full-screen image gallery. */
class ActivityImagePreviewAllBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    init {
        setRootTag(root)
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
