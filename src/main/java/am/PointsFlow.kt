package am

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import im.PointsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import vf.PointRepository

/** The signed-in user's points: the repository's last balance while a session is there, none without one. */
class PointsFlow(session: LiveData<*>, repository: PointRepository) :
    Flow<PointsData> by combine(session.asFlow(), repository.points, { user, response -> PointsData(response?.takeIf { user != null }) })
