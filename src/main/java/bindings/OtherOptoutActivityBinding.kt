/*
 * Binds the use-of-data page by hand: setTitle fills the header, and setViewModel wires back,
 * close and the switch to UseOfDataViewModel in both directions.
 */
package bindings

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.setting.useofdata.UseOfDataViewModel

/** The binding of the use-of-data page (layout other_optout_activity): the header and the choice's switch. */
class OtherOptoutActivityBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    private val titleView: TextView = ViewCompat.requireViewById(root, R.id.header_title)
    private val optoutSwitch: SwitchCompat = ViewCompat.requireViewById(root, R.id.optout_switch)

    init {
        setRootTag(root)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    /**
     * Set lifecycleOwner before this call; without one the switch is never updated from the view
     * model.
     */
    fun setViewModel(viewModel: UseOfDataViewModel) {
        ViewCompat.requireViewById<View>(root, R.id.header_back).setOnClickListener { viewModel.onBack() }
        ViewCompat.requireViewById<View>(root, R.id.header_close).setOnClickListener { viewModel.onClose() }
        // Only true checks the switch, so a null value shows as unchecked.
        lifecycleOwner?.let { owner -> viewModel.useOfDataAccepted.observe(owner) { optoutSwitch.isChecked = it == true } }
        // A click listener, not a checked-change listener, so setting isChecked from the observer
        // does not call back into the view model; only user taps report the new value.
        optoutSwitch.setOnClickListener { viewModel.onUseOfDataChanged(optoutSwitch.isChecked) }
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
