/*
 * Holds the dialog's close button, found once when the binding is built, so the dialog can attach
 * its own click handling; it binds no variables.
 */
package bindings

import androidx.core.view.ViewCompat
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import jp.co.jaldavan.entry.R

/** The binding of the about-favourites dialog (layout about_fav_dialog_fragment). */
class AboutFavDialogFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val closeButton: View = ViewCompat.requireViewById(root, R.id.about_fav_close)

    init {
        // Lets DataBindingUtil.getBinding on the root return this binding.
        setRootTag(root)
    }

    /**
     * With nothing data-bound, these hooks report no pending work and refuse every variable.
     */
    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
