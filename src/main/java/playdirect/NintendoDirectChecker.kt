package playdirect

import directlist.DirectListModel
import java.time.Instant

/**
 * Decides how a video presentation opens: before its broadcast starts, the dialog that announces it;
 * once it has begun (or with no start time), its video.
 */
class NintendoDirectChecker(private val now: () -> Instant = Instant::now) {
    sealed class PlayDirectResult {
        object PlayDirectSuccess : PlayDirectResult()
        data class PlayDirectFailure(val youTubeId: String) : PlayDirectResult()
    }

    fun checkPlayDirect(direct: DirectListModel.NintendoDirect): PlayDirectResult {
        val begin = direct.broadcastBeginAt?.let { runCatching { Instant.parse(it) }.getOrNull() }
        return if (begin != null && begin.isAfter(now())) PlayDirectResult.PlayDirectSuccess
        else PlayDirectResult.PlayDirectFailure(direct.youTubeId)
    }
}
