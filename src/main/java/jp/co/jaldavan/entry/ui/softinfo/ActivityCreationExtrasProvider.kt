/*
 * Each call returns the creation extras of the fragment's host activity, so it must run only while
 * the fragment is attached.
 */
package jp.co.jaldavan.entry.ui.softinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val f: Fragment) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        f.requireActivity().defaultViewModelCreationExtras
}
