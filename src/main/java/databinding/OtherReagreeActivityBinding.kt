/*
 * Connects the re-agreement screen's four tappable views to the view model by hand. The views are
 * found once at construction, and setViewModel gives each one a click listener that calls its own
 * handler. Nothing is observed, so no lifecycle owner is needed, and the data-binding hooks do
 * nothing.
 */
package databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.error.fullscreen.ServiceTermReAgreeViewModel

/** The binding of other_reagree_activity: the terms and privacy links, agree and disagree. */
class OtherReagreeActivityBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    private val terms: View = root.requireViewById(R.id.reagree_terms)
    private val privacy: View = root.requireViewById(R.id.reagree_privacy)
    private val agree: View = root.requireViewById(R.id.reagree_agree)
    private val disagree: View = root.requireViewById(R.id.reagree_disagree)

    init {
        setRootTag(root)
    }

    /**
     * Calling this again replaces all four listeners, since a view holds only one click listener.
     */
    fun setViewModel(viewModel: ServiceTermReAgreeViewModel) {
        terms.setOnClickListener { viewModel.onTermsOfServiceClick() }
        privacy.setOnClickListener { viewModel.onPrivacyPolicyClick() }
        agree.setOnClickListener { viewModel.onAgreeClick() }
        disagree.setOnClickListener { viewModel.onDisagreeClick() }
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
