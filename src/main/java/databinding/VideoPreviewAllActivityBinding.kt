/*
 * Binds nothing. It only tags the gallery activity's root view so data binding can find this
 * binding from the view, and every update hook is empty.
 */
package databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of video_preview_all_activity: the host of the full-screen video gallery. */
class VideoPreviewAllActivityBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    init {
        setRootTag(root)
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
