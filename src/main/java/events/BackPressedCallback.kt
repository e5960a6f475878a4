package events

import androidx.activity.OnBackPressedCallback
import jp.co.jaldavan.entry.ui.loginsequence.pager.WelcomePagerFragment
import jp.co.jaldavan.entry.ui.loginsequence.pager.WelcomePagerViewModel

/** System back on the intro: back a page; on the first page, back leaves the screen as usual. */
class BackPressedCallback(private val fragment: WelcomePagerFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Any page after the first steps back one page.
        if (fragment.binding.viewPager.currentItem > 0) {
            (fragment.viewModel.value as WelcomePagerViewModel).onBackClick()
        } else {
            // Disabled first, or the dispatcher would hand back to this same callback instead of
            // the default back.
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
