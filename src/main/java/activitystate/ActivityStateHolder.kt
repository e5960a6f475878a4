package activitystate

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** What the scaffold needs of the activity that shows it. */
class ActivityState(val activity: Activity)

object ActivityStateHolder {
    /**
     * Keyed on activity, so the same ActivityState is kept across recompositions until another
     * activity is passed.
     */
    @JvmStatic
    @Composable
    fun rememberActivityState(activity: Activity): ActivityState = remember(activity) { ActivityState(activity) }
}
