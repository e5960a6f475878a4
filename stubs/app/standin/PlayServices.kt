// Stand-in for the Play-services availability check and its error dialog, a device service: the
// check answers the result code that a test sets, 0 (success) unless set.
package standin

import android.app.Activity
import android.app.AlertDialog

object PlayServices {
    const val SUCCESS = 0
    var availability = SUCCESS

    fun isAvailable(): Int = availability

    /** The dialog that asks the user to fix Play services; [onCancel] runs when the user gives up. */
    fun errorDialog(activity: Activity, resultCode: Int, onCancel: () -> Unit): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle("Google Play services")
            .setMessage("Google Play services are not available on this device (code $resultCode).")
            .setPositiveButton(android.R.string.ok) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .create()
}
