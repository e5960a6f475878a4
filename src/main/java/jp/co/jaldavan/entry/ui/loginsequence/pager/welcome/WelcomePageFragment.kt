package jp.co.jaldavan.entry.ui.loginsequence.pager.welcome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.loginsequence.pager.WelcomePagerViewModel

/** The intro's first page: the welcome; next goes on to the terms. */
class WelcomePageFragment : BaseFragment(R.layout.intro_welcome_page) {
    private val viewModel: WelcomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel // the page's own model, created with it
        // Looked up from the parent fragment so that all intro pages share one pager model. A
        // model taken from this page would stay with this page.
        val pager = ViewModelProvider(requireParentFragment())[WelcomePagerViewModel::class.java]
        view.requireViewById<View>(R.id.intro_next).setOnClickListener { pager.onNextClick() }
    }
}
