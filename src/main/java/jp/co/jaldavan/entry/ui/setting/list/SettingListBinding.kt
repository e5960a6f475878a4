package jp.co.jaldavan.entry.ui.setting.list

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R

/** The binding of a settings page (layout setting_list_fragment): a header with title, back and close, and the list. */
open class SettingListBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val recyclerView: RecyclerView = ViewCompat.requireViewById(root, R.id.recycler_view)
    private val titleView: TextView = ViewCompat.requireViewById(root, R.id.header_title)

    init {
        // Ties this binding to the root view, so a binding lookup on the view finds it.
        setRootTag(root)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    /** Sends the header's back button to [onBack] and its close button to [onClose]. */
    protected fun setHeader(onBack: () -> Unit, onClose: () -> Unit) {
        ViewCompat.requireViewById<View>(root, R.id.header_back).setOnClickListener { onBack() }
        ViewCompat.requireViewById<View>(root, R.id.header_close).setOnClickListener { onClose() }
    }

    /**
     * There are no variables or bound expressions; views are set directly, so these do nothing.
     */
    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
