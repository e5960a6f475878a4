/*
 * Serializes BigDecimal without passing its digits through a double. In JSON it reads the raw
 * literal text and writes an unquoted number. With other formats it uses plain strings.
 */
package serializers

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/** A decimal amount as a JSON number (or its text elsewhere), kept exact. */
object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor = PrimitiveSerialDescriptor("java.math.BigDecimal", PrimitiveKind.STRING)

    /**
     * Takes the primitive's content, so both 12.50 and "12.50" decode to 12.50 with the scale
     * kept; a JSON object or array makes jsonPrimitive throw.
     */
    override fun deserialize(decoder: Decoder): BigDecimal =
        BigDecimal((decoder as? JsonDecoder)?.decodeJsonElement()?.jsonPrimitive?.content ?: decoder.decodeString())

    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // JSON gets value.toString() as an unquoted number; other encoders get toPlainString, so
        // 1E+3 is written as "1000".
        if (encoder is JsonEncoder) encoder.encodeJsonElement(JsonPrimitive(value)) else encoder.encodeString(value.toPlainString())
    }
}
