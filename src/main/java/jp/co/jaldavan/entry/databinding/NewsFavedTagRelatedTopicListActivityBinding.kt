/*
 * Binds a layout that only hosts the screen's navigation; with no variables, each data-binding
 * hook does nothing and setVariable returns false.
 */
package jp.co.jaldavan.entry.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of news_faved_tag_related_topic_list_activity: a host for the screen's navigation. */
class NewsFavedTagRelatedTopicListActivityBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Tags the root view with this binding so it can be looked up from the view later.
     */
    init {
        setRootTag(root)
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
