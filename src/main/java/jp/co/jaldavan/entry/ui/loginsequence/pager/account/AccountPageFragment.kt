package jp.co.jaldavan.entry.ui.loginsequence.pager.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.loginsequence.pager.WelcomePagerViewModel

/** The intro's last page: log in with an account, or go on without; about the use of data; more information. */
class AccountPageFragment : BaseFragment(R.layout.intro_account_page) {
    private val viewModel: AccountViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel // the page's own model, created with it
        // The pager's view model is taken from the parent fragment, not this page. Every intro
        // page therefore reports to the same pager, and that pager is what moves between pages.
        val pager = ViewModelProvider(requireParentFragment())[WelcomePagerViewModel::class.java]
        // These four buttons call the pager directly. Unlike the agreement page, they do not go
        // through this page's events.
        view.requireViewById<View>(R.id.intro_login).setOnClickListener { pager.onLoginClick() }
        view.requireViewById<View>(R.id.intro_main_screen).setOnClickListener { pager.onMainScreenClick() }
        view.requireViewById<View>(R.id.intro_use_of_data).setOnClickListener { pager.onUseOfDataClick() }
        view.requireViewById<View>(R.id.intro_info).setOnClickListener { pager.onInfoClick() }
    }
}
