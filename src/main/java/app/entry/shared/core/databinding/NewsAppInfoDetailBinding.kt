/*
 * A hand-written ViewDataBinding with no variables and no bound views. It only tags its root view,
 * and every binding hook either does nothing or returns false.
 */
package app.entry.shared.core.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of news_app_info_detail_activity: the notification detail's navigation host. */
class NewsAppInfoDetailBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    init {
        setRootTag(root)
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
