package shared.app.main.module.ui.checkin.gps.top

import androidx.lifecycle.LiveData
import jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus

/** The location state a GPS check-in status view shows. */
class StateHolder(val locationStatus: LiveData<UserLocationStatus?>)
