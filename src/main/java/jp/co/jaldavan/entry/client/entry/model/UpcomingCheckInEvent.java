/*
 * Holds one upcoming check-in event as seven read-only properties and converts it to and from any
 * kotlinx.serialization format. The nested serializer fixes the seven elements in order, at
 * indices 0 to 6, and writes them in that order. When reading, it collects whatever elements the
 * decoder reports into locals and sets one bit per element in a mask. The mask-taking constructor
 * then rejects the object unless all seven bits are set, so a decoded instance has every property.
 * Companion.serializer() hands out the one shared serializer, and equals, hashCode and toString
 * cover all seven properties.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class UpcomingCheckInEvent {

    /**
     * Element 0, bit 1 of the seen mask; read and written as a plain string, with no date parsing
     * in this class.
     */
    public final String beginAt;

    /**
     * Element 1, an int; an absent value is not defaulted to 0 but rejected by the constructor's
     * mask check.
     */
    public final int checkInEventId;

    /**
     * Element 2, handled by CheckInEventInfo's own serializer rather than a primitive one.
     */
    public final CheckInEventInfo checkInEventInfo;

    public final String checkInEventTitle;

    /**
     * Element 4; hashCode counts it as 1 for true and 0 for false.
     */
    public final boolean displayEndAt;

    public final String endAt;

    /**
     * Element 6, the highest bit (64) of the seen mask.
     */
    public final String thumbnailUrl;
    public static final Companion Companion = new Companion();

    /**
     * Singleton serializer: the static block builds one instance and one descriptor, and every
     * method reads that shared descriptor through getDescriptor.
     */
    public static final class $serializer implements GeneratedSerializer<UpcomingCheckInEvent> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // INSTANCE is assigned before the descriptor is built because the descriptor is handed
            // this serializer, through which it gets the element serializers; the count 7 must
            // match the addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.UpcomingCheckInEvent", $serializerVar, 7);
            // The order of these calls sets each element's index, and the switch in deserialize,
            // the encode calls in serialize and the childSerializers array all rely on it; false
            // marks each element as not optional.
            pluginGeneratedSerialDescriptor.addElement("beginAt", false);
            pluginGeneratedSerialDescriptor.addElement("checkInEventId", false);
            pluginGeneratedSerialDescriptor.addElement("checkInEventInfo", false);
            pluginGeneratedSerialDescriptor.addElement("checkInEventTitle", false);
            pluginGeneratedSerialDescriptor.addElement("displayEndAt", false);
            pluginGeneratedSerialDescriptor.addElement("endAt", false);
            pluginGeneratedSerialDescriptor.addElement("thumbnailUrl", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, CheckInEventInfo.$serializer.INSTANCE, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer, stringSerializer};
        }

        @Override
        public UpcomingCheckInEvent deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            int checkInEventId = 0;
            // The returned flag is ignored, so decoding always runs the index loop below.
            composite.decodeSequentially();
            // Typed as Object and cast only when the object is built.
            Object info = null;
            boolean reading = true;
            int seenMask = 0;
            boolean displayEndAt = false;
            String beginAt = null;
            String title = null;
            String endAt = null;
            String thumbnailUrl = null;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        beginAt = composite.decodeStringElement(descriptor2, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        checkInEventId = composite.decodeIntElement(descriptor2, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        // The earlier decoded value, null the first time, is passed in as the old
                        // value for the nested serializer.
                        info = composite.decodeSerializableElement(descriptor2, 2, CheckInEventInfo.$serializer.INSTANCE, info);
                        seenMask |= 4;
                        continue;
                    case 3:
                        title = composite.decodeStringElement(descriptor2, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        displayEndAt = composite.decodeBooleanElement(descriptor2, 4);
                        seenMask |= 16;
                        continue;
                    case 5:
                        endAt = composite.decodeStringElement(descriptor2, 5);
                        seenMask |= 32;
                        continue;
                    case 6:
                        thumbnailUrl = composite.decodeStringElement(descriptor2, 6);
                        seenMask |= 64;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure follows the last element so the decoder closes the structure before the
            // object is built.
            composite.endStructure(descriptor2);
            // Example: input without endAt leaves seenMask at 127 - 32 = 95, so the constructor
            // throws a missing-field exception rather than returning an object whose endAt is
            // null.
            return new UpcomingCheckInEvent(seenMask, beginAt, checkInEventId, (CheckInEventInfo) info, title, displayEndAt, endAt, thumbnailUrl);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, UpcomingCheckInEvent upcomingCheckInEvent) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(upcomingCheckInEvent, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            composite.encodeStringElement(descriptor2, 0, upcomingCheckInEvent.beginAt);
            composite.encodeIntElement(descriptor2, 1, upcomingCheckInEvent.checkInEventId);
            composite.encodeSerializableElement(descriptor2, 2, CheckInEventInfo.$serializer.INSTANCE, upcomingCheckInEvent.checkInEventInfo);
            composite.encodeStringElement(descriptor2, 3, upcomingCheckInEvent.checkInEventTitle);
            composite.encodeBooleanElement(descriptor2, 4, upcomingCheckInEvent.displayEndAt);
            composite.encodeStringElement(descriptor2, 5, upcomingCheckInEvent.endAt);
            composite.encodeStringElement(descriptor2, 6, upcomingCheckInEvent.thumbnailUrl);
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so every caller gets the same serializer and descriptor.
         */
        public final KSerializer<UpcomingCheckInEvent> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize: bit i of seenMask records that element i was read, and 127 is bits 0 to
     * 6 together. If any bit is missing, throwMissingFieldException throws and names the absent
     * elements from the descriptor. The throw null after it is therefore never reached, and no
     * field is assigned.
     */
    public UpcomingCheckInEvent(int seenMask, String beginAt, int checkInEventId, CheckInEventInfo checkInEventInfo, String checkInEventTitle, boolean displayEndAt, String endAt, String thumbnailUrl) {
        // every one of the seven properties is required
        if (127 != (seenMask & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 127, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.beginAt = beginAt;
        this.checkInEventId = checkInEventId;
        this.checkInEventInfo = checkInEventInfo;
        this.checkInEventTitle = checkInEventTitle;
        this.displayEndAt = displayEndAt;
        this.endAt = endAt;
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpcomingCheckInEvent)) {
            return false;
        }
        UpcomingCheckInEvent upcomingCheckInEvent = (UpcomingCheckInEvent) obj;
        // Strings and the nested info are compared with Intrinsics.areEqual, which accepts null;
        // the int and the boolean are compared with ==.
        return Intrinsics.areEqual(this.beginAt, upcomingCheckInEvent.beginAt) && this.checkInEventId == upcomingCheckInEvent.checkInEventId && Intrinsics.areEqual(this.checkInEventInfo, upcomingCheckInEvent.checkInEventInfo) && Intrinsics.areEqual(this.checkInEventTitle, upcomingCheckInEvent.checkInEventTitle) && this.displayEndAt == upcomingCheckInEvent.displayEndAt && Intrinsics.areEqual(this.endAt, upcomingCheckInEvent.endAt) && Intrinsics.areEqual(this.thumbnailUrl, upcomingCheckInEvent.thumbnailUrl);
    }

    @Override
    public final int hashCode() {
        // Folds the properties in declaration order with multiplier 31. For example, if beginAt
        // hashes to 2, the id is 5 and info hashes to 3, this step gives (3 + (2*31 + 5)*31)*31 =
        // 2080*31 = 64480. Title, the boolean as 1 or 0, endAt and thumbnailUrl are then folded in
        // the same way.
        int hashCode = (this.checkInEventInfo.hashCode() + (this.beginAt.hashCode() * 31 + Integer.hashCode(this.checkInEventId)) * 31) * 31;
        int h10 = (hashCode + this.checkInEventTitle.hashCode()) * 31;
        return this.thumbnailUrl.hashCode() + ((h10 + (this.displayEndAt ? 1 : 0)) * 31 + this.endAt.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Prints every property as name=value in declaration order, closed by a parenthesis.
        StringBuilder m10 = new StringBuilder("UpcomingCheckInEvent(beginAt=");
        m10.append(this.beginAt);
        m10.append(", checkInEventId=");
        m10.append(this.checkInEventId);
        m10.append(", checkInEventInfo=");
        m10.append(this.checkInEventInfo);
        m10.append(", checkInEventTitle=");
        m10.append(this.checkInEventTitle);
        m10.append(", displayEndAt=");
        m10.append(this.displayEndAt);
        m10.append(", endAt=");
        m10.append(this.endAt);
        m10.append(", thumbnailUrl=");
        return m10.append(this.thumbnailUrl).append(')').toString();
    }
}
