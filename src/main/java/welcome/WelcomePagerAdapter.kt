/*
 * Supplies the intro pager with one page per PageIndexes entry; the entry at a position decides
 * which page fragment is made, so reordering the enum reorders the pages.
 */
package welcome

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import enums.PageIndexes
import jp.co.jaldavan.entry.ui.loginsequence.pager.account.AccountPageFragment
import jp.co.jaldavan.entry.ui.loginsequence.pager.agreement.AgreementPageFragment
import jp.co.jaldavan.entry.ui.loginsequence.pager.welcome.WelcomePageFragment

/** The intro's three pages, in [PageIndexes] order. */
class WelcomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = PageIndexes.entries.size

    /**
     * The when lists every entry and has no else, so a new entry fails to compile until it gets a
     * page.
     */
    override fun createFragment(position: Int): Fragment = when (PageIndexes.entries[position]) {
        PageIndexes.WELCOME -> WelcomePageFragment()
        PageIndexes.AGREEMENT -> AgreementPageFragment()
        PageIndexes.ACCOUNT -> AccountPageFragment()
    }
}
