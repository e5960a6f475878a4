/*
 * Converts java.util.Date to and from ISO 8601 text with a colon offset. It builds a fresh
 * SimpleDateFormat for each call because that class keeps mutable state and is not thread-safe.
 */
package serialization

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A date as ISO 8601 text with its offset ("2024-03-01T10:00:00+09:00"). */
object DateSerializer : KSerializer<Date> {
    override val descriptor = PrimitiveSerialDescriptor("java.util.Date", PrimitiveKind.STRING)

    /**
     * Formats in the JVM's default time zone, so a date comes out with that zone's offset, for
     * example +09:00, or Z for UTC.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)

    override fun deserialize(decoder: Decoder): Date = format().parse(decoder.decodeString())!!

    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeString(format().format(value))
}
