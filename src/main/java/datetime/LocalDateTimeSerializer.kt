/*
 * Converts a LocalDateTime to and from ISO-8601 text that carries no time zone or offset.
 */
package datetime

import java.time.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A local date and time as ISO text ("2026-06-01T07:00:00"). */
object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("datetime.LocalDateTime", PrimitiveKind.STRING)
    /**
     * toString drops zero seconds: 07:00 exactly is written as "2026-06-01T07:00", which parse
     * still reads back.
     */
    override fun serialize(encoder: Encoder, value: LocalDateTime) = encoder.encodeString(value.toString())
    /**
     * Text that LocalDateTime.parse cannot read, such as one ending in an offset, throws
     * DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime = LocalDateTime.parse(decoder.decodeString())
}
