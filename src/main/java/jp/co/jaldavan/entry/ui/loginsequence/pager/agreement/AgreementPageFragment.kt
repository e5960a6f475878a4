/*
 * Shows the terms page and routes both of its buttons through the page's own event channel rather
 * than calling the pager directly. Each tap sends a fixed event instance, the observer registered
 * here receives it, and the matching `WelcomePagerViewModel` call moves the pager on or back.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager.agreement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.loginsequence.pager.WelcomePagerViewModel

/** The intro's second page: the terms to agree to; agreeing goes on to the account page, back goes back. */
class AgreementPageFragment : BaseFragment(R.layout.intro_agreement_page) {
    private val viewModel: AgreementViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager's model is taken from the parent fragment's scope, so this page and the
        // welcome and account pages all talk to the same instance.
        val pager = ViewModelProvider(requireParentFragment())[WelcomePagerViewModel::class.java]
        view.requireViewById<View>(R.id.intro_agree).setOnClickListener { viewModel.events.send(AgreementViewModel.Event.Next.INSTANCE) }
        view.requireViewById<View>(R.id.intro_back).setOnClickListener { viewModel.events.send(AgreementViewModel.Event.Back.INSTANCE) }
        // Observing with the view's lifecycle stops event handling once this page's view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                AgreementViewModel.Event.Next.INSTANCE -> pager.onAgreeClick()
                AgreementViewModel.Event.Back.INSTANCE -> pager.onBackClick()
            }
        }
    }
}
