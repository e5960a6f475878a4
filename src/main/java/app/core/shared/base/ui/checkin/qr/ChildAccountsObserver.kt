/*
 * Each change to the observed list replaces the controller's children wholesale and redraws every
 * row.
 */
package app.core.shared.base.ui.checkin.qr

import androidx.lifecycle.Observer
import app.core.shared.base.ui.checkin.qr.list.ChildAccountListController
import jp.co.jaldavan.entry.ui.checkin.data.ChildAccountData

/** Hands the loaded children to the list. */
class ChildAccountsObserver(private val controller: ChildAccountListController) : Observer<List<ChildAccountData>> {
    override fun onChanged(value: List<ChildAccountData>) = controller.setChildren(value)
}
