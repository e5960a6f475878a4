package databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import directlist.DirectListModel
import jp.co.jaldavan.entry.R

/** Binding of before_direct_dialog_fragment: the presentation's title and start, and the close button. */
class BeforeDirectDialogBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val title: TextView = root.requireViewById(R.id.before_direct_title)
    @JvmField val beginAt: TextView = root.requireViewById(R.id.before_direct_begin_at)
    @JvmField val button: Button = root.requireViewById(R.id.button)

    init {
        setRootTag(root)
    }

    fun setDirect(direct: DirectListModel.NintendoDirect?) {
        title.text = direct?.title
        beginAt.text = direct?.broadcastBeginAt?.let { root.context.getString(R.string.before_direct_begin_at, it) }
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
