/*
 * Each call returns the fragment it was constructed with, unchanged.
 */
package jp.co.jaldavan.entry.ui.softinfo

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val f: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = f
}
