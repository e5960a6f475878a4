/*
 * Pins down the kotlinx.serialization behaviour that the client models depend on, decoding and
 * encoding through the decode and encode helpers imported from ClientBodiesTest. A missing
 * required key must raise MissingFieldException naming that key. An absent optional key decodes to
 * null and is left out on encoding unless encodeDefaults is switched on. Enum constants must
 * round-trip through their serial names. Expected output is compared as exact strings, so key
 * order and spacing both matter.
 */
package jp.co.jaldavan.entry.client;

import static jp.co.jaldavan.entry.client.ClientBodiesTest.decode;
import static jp.co.jaldavan.entry.client.ClientBodiesTest.encode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import jp.co.jaldavan.entry.client.entry.model.CheckInEventV12;
import jp.co.jaldavan.entry.client.entry.model.CheckInExecuteResponseV11;
import jp.co.jaldavan.entry.client.entry.model.CheckInReceivePrizeResponse;
import jp.co.jaldavan.entry.client.entry.model.NewsTabConfigResponseBody;
import jp.co.jaldavan.entry.client.entry.model.SoftTag;
import jp.co.jaldavan.entry.client.entry.model.SoftTagInfo;
import jp.co.jaldavan.entry.client.entry.mypage.model.Point;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;

/** The rules every model rests on: required and optional elements, and enum serial names. */
public class SerializationRulesTest {
    @Test
    public void missingRequiredFieldFailsWithItsName() {
        // Each input has one key present and leaves out the named required key.
        assertMissing("tagId", SoftTag.Companion.serializer(), "{\"tagName\":\"Kart\"}");
        assertMissing("platinum", Point.Companion.serializer(), "{\"gold\":1}");
        assertMissing("newsTabs", NewsTabConfigResponseBody.Companion.serializer(), "{\"lastUpdatedAt\":1}");
        assertMissing("status", CheckInReceivePrizeResponse.Companion.serializer(), "{\"eventId\":1}");
    }

    /**
     * Checks both the structured getMissingFields list and the message text, where the name must
     * appear in single quotes, such as 'tagId'. The message is also passed as the assertion text,
     * so a failure prints it.
     */
    static void assertMissing(String field, KSerializer<?> serializer, String json) {
        MissingFieldException e = assertThrows(MissingFieldException.class, () -> decode(serializer, json));
        assertTrue(e.getMissingFields().contains(field));
        assertTrue(e.getMessage(), e.getMessage().contains("'" + field + "'"));
    }

    @Test
    public void absentOptionalIsNullAndLeftOutUnlessDefaultsAreEncoded() {
        // The absent nsUid is accepted rather than rejected, and comes back as null.
        SoftTag tag = decode(SoftTag.Companion.serializer(), "{\"tagName\":\"Kart\",\"tagId\":7}");
        assertNull(tag.nsUid);
        // The input has tagName before tagId but the output has tagId first, so encoding follows
        // the serializer's property order, not the input order.
        assertEquals("{\"tagId\":7,\"tagName\":\"Kart\"}", encode(SoftTag.Companion.serializer(), tag));
        // Json(from, builder) starts from the settings of Json.Default and applies the lambda.
        // Called from Java, the Kotlin function type must return Unit.INSTANCE.
        Json withDefaults = JsonKt.Json(Json.Default, b -> {
            b.setEncodeDefaults(true);
            return Unit.INSTANCE;
        });
        // With encodeDefaults on, the null default is written out explicitly as nsUid:null, after
        // the other two keys.
        assertEquals("{\"tagId\":7,\"tagName\":\"Kart\",\"nsUid\":null}", withDefaults.encodeToString(SoftTag.Companion.serializer(), tag));
        // A non-null nsUid differs from the default, so the plain encoder writes it too.
        assertEquals("{\"tagId\":7,\"tagName\":\"Kart\",\"nsUid\":\"n\"}",
                encode(SoftTag.Companion.serializer(), decode(SoftTag.Companion.serializer(), "{\"tagId\":7,\"tagName\":\"Kart\",\"nsUid\":\"n\"}")));
    }

    @Test
    public void enumSerialNamesRoundTrip() {
        // Index i is matched against TagType.values()[i], so these serial names must stay in the
        // enum's declaration order.
        String[] tagTypes = {"switch-digital", "switch-physical", "smartphone"};
        for (int i = 0; i < tagTypes.length; i++) {
            String json = "{\"tagId\":1,\"tagName\":\"n\",\"tagType\":\"" + tagTypes[i] + "\"}";
            SoftTagInfo info = decode(SoftTagInfo.Companion.serializer(), json);
            assertEquals(SoftTagInfo.TagType.values()[i], info.tagType);
            // Re-encoding must reproduce the input exactly, which works only because the input
            // keys are already in the serializer's order.
            assertEquals(json, encode(SoftTagInfo.Companion.serializer(), info));
        }
        // For Status the serial name must equal the constant's name(), so each constant is tried
        // in turn.
        for (CheckInReceivePrizeResponse.Status status : CheckInReceivePrizeResponse.Status.values()) {
            String json = "{\"eventId\":2,\"status\":\"" + status.name() + "\"}";
            assertEquals(json, encode(CheckInReceivePrizeResponse.Companion.serializer(), decode(CheckInReceivePrizeResponse.Companion.serializer(), json)));
        }
        // The enum serializers are used on their own here, writing and reading a bare JSON string
        // rather than an object.
        assertEquals("\"PHYSICAL\"", encode(CheckInEventV12.PrizeType.Companion.serializer(), CheckInEventV12.PrizeType.PHYSICAL));
        assertEquals(CheckInExecuteResponseV11.PrizeType.DIGITAL,
                decode(CheckInExecuteResponseV11.PrizeType.Companion.serializer(), "\"DIGITAL\""));
    }
}
