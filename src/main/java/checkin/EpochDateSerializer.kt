/*
 * Converts between java.util.Date and the backend's millisecond count, written as a single long
 * value with no time zone or text form.
 */
package checkin

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A time in the backend's bodies: milliseconds since the epoch. */
object EpochDateSerializer : KSerializer<Date> {
    override val descriptor = PrimitiveSerialDescriptor("checkin.EpochDate", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeLong(value.time)

    /**
     * Any long is accepted; a negative count gives a time before 1970.
     */
    override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeLong())
}
