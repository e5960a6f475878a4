/*
 * Ties the intro pager's three step labels to the view model's per-page visibility and alpha. The
 * views are found once, at construction, and setViewModel starts observing. A lifecycle owner must
 * be set on the binding before setViewModel, or nothing is observed. The other binding hooks are
 * empty.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.loginsequence.pager.WelcomePagerViewModel

/** The binding of intro_pager_fragment: each page's step label follows the page's visibility and alpha. */
class IntroPagerFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val viewPager: ViewPager2 = root.requireViewById(R.id.view_pager)
    @JvmField val fadeInAnimationContainer: ConstraintLayout = root.requireViewById(R.id.fade_in_animation_container)
    @JvmField val closeButton: View = root.requireViewById(R.id.close_button)
    /**
     * Order matters: the label at position n follows pageVisibilities[n] and pageAlphas[n], so
     * both lists need at least three entries.
     */
    private val steps = listOf(R.id.intro_step_welcome, R.id.intro_step_agreement, R.id.intro_step_account).map { root.requireViewById<View>(it) }

    init {
        setRootTag(root)
    }

    fun setViewModel(viewModel: WelcomePagerViewModel) {
        // Without an owner the call returns without wiring anything.
        val owner = lifecycleOwner ?: return
        steps.forEachIndexed { page, step ->
            viewModel.pageVisibilities[page].observe(owner) { step.visibility = it }
            viewModel.pageAlphas[page].observe(owner) { step.alpha = it }
        }
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
