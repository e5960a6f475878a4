package app.shared.core.lib.ui.checkin.qr.model

import checkin.EpochDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/** A user's check-in QR code: the text it encodes, valid until [expiration]. */
@Serializable
data class QrCode(val value: String, @Serializable(with = EpochDateSerializer::class) val expiration: Date)
