/*
 * Wires the welcome screen by hand. setViewModel shows the signed-in user's nickname as it changes
 * and sends start taps to the view model. The binding's own update hooks do nothing.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.loginsequence.afterlogin.AfterLoginViewModel

/** The binding of intro_welcome_fragment: greets the signed-in user; the start button goes on. */
class IntroWelcomeFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val content: View = root.requireViewById(R.id.content)
    private val nickname: TextView = root.requireViewById(R.id.after_login_nickname)
    private val start: View = root.requireViewById(R.id.after_login_start)

    init {
        setRootTag(root)
    }

    fun setViewModel(viewModel: AfterLoginViewModel) {
        // The nickname is observed only when a lifecycle owner is already set. A null user or
        // nickname clears the text.
        lifecycleOwner?.let { owner -> viewModel.naUser.observe(owner) { nickname.text = it?.nickname } }
        // The start listener is set even when there is no owner, so the tap still reaches the view
        // model.
        start.setOnClickListener { viewModel.onNextClick() }
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
