/*
 * Shows the user's location status from a StateHolder's LiveData: the header is hidden while the
 * status is null, otherwise it shows one string chosen by textOf. setStateHolder moves the single
 * observer from the old holder to the new one, and observing needs a lifecycle owner already set
 * on the binding.
 */
package bindings

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus
import shared.app.main.module.ui.checkin.gps.top.StateHolder

/** The binding of the GPS check-in status header (layout check_in_gps_header_status): the location state's text, shown once known. */
class CheckInGpsHeaderStatusBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    private val statusText: TextView = ViewCompat.requireViewById(root, R.id.check_in_gps_location_status)
    private var stateHolder: StateHolder? = null
    /**
     * For a null status the root is GONE, so the header takes no space until a status arrives; the
     * text keeps its last value while hidden.
     */
    private val statusObserver = Observer<UserLocationStatus?> { status ->
        root.visibility = if (status == null) View.GONE else View.VISIBLE
        if (status != null) statusText.text = root.context.getString(textOf(status))
    }

    init {
        setRootTag(root)
    }

    fun setStateHolder(holder: StateHolder?) {
        // Removing from the old holder first keeps one observer, so a replaced holder no longer
        // drives the header.
        stateHolder?.locationStatus?.removeObserver(statusObserver)
        stateHolder = holder
        // Observation starts only if lifecycleOwner is already set; otherwise the holder is stored
        // but never observed, so set the owner before calling this.
        lifecycleOwner?.let { holder?.locationStatus?.observe(it, statusObserver) }
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false

    companion object {
        /**
         * Maps each status class to its string; any status not matched above shows the unavailable
         * text.
         */
        fun textOf(status: UserLocationStatus) = when (status) {
            is UserLocationStatus.DeniedLocationStatus -> R.string.check_in_gps_location_denied
            is UserLocationStatus.DisabledLocationStatus -> R.string.check_in_gps_location_disabled
            is UserLocationStatus.SearchingLocationStatus -> R.string.check_in_gps_location_searching
            is UserLocationStatus.Located -> R.string.check_in_gps_location_located
            else -> R.string.check_in_gps_location_unavailable
        }
    }
}
