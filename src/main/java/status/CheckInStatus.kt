package status

import checkin.EpochDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/** A user's latest QR check-in: when it was last updated (a reader took the code) and until when it counts. */
@Serializable
data class CheckInStatus(
    @JvmField @Serializable(with = EpochDateSerializer::class) val updatedAt: Date,
    @JvmField @Serializable(with = EpochDateSerializer::class) val expiresAt: Date? = null
)
