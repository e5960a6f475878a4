/*
 * Serializable model of one check-in event with sixteen properties, fourteen required and two
 * optional nullable strings. The nested $serializer drives both directions: deserialize reads
 * elements in any order, records each read in a bit mask and hands values and mask to the
 * constructor, which rejects input missing any required property. serialize writes elements by
 * descriptor index, always the required ones and the optional ones only when set or when the
 * format asks for defaults. Descriptor positions, $childSerializers slots, mask bits and switch
 * cases must stay aligned. PrizeType gets its serializer lazily through
 * PrizeTypeSerializerSupplier.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Marked for kotlinx.serialization; callers obtain the generated serializer through
 * Companion.serializer().
 */
@Serializable
public final class CheckInEventV12 {

    /**
     * Indexed by descriptor position; only slot 5 (list of check-in points) and slot 12 (prize
     * type enum) need non-primitive serializers, and the null slots are never read. serialize,
     * deserialize and childSerializers all look slots up by index.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, null, null, null, null, new ArrayListSerializer<>(CheckInPoint.$serializer.INSTANCE), null, null, null, null, null, null, PrizeType.Companion.serializer(), null, null, null};

    public final String beginAt;
    public final int checkInEventId;

    public final CheckInEventInfo checkInEventInfo;

    public final String checkInEventTitle;
    public final int checkInLimit;

    public final List<CheckInPoint> checkInPoints;
    public final int checkedInCount;
    public final boolean displayPeriod;
    public final boolean displayProgress;

    /**
     * Optional; null when the element was absent from the input, that is when mask bit 14 was
     * clear.
     */
    public final String digitalPrizeUrl;

    public final String endAt;
    public final boolean hasMoreCheckInPoints;
    public final boolean isReachedCheckInDailyLimit;

    /**
     * Optional; null when the element was absent from the input, that is when mask bit 15 was
     * clear.
     */
    public final String prizeReceiveDescription;

    public final PrizeType prizeType;

    public final String thumbnailUrl;

    public static final Companion Companion = new Companion();

    /**
     * Serialized by constant name through the serializer built in PrizeTypeSerializerSupplier.
     */
    @Serializable
    public enum PrizeType {
        NONE,
        PHYSICAL,
        DIGITAL;

        public static final Companion Companion = new Companion();

        /**
         * Built on first use; PUBLICATION mode lets concurrent first calls each run the supplier
         * but publishes a single value to all of them.
         */
        public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PrizeTypeSerializerSupplier.INSTANCE);

        public static final class Companion {
            public final KSerializer<PrizeType> serializer() {
                // Cast down from the Object-typed serializer that the supplier produces.
                return (KSerializer<PrizeType>) (KSerializer) PrizeType.serializerLazy.getValue();
            }
        }
    }

    public static final class Companion {
        public final KSerializer<CheckInEventV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Receives the values gathered by deserialize together with the mask of elements actually
     * read.
     */
    public CheckInEventV12(int seenMask, String beginAt, int checkInEventId, CheckInEventInfo checkInEventInfo, String checkInEventTitle, int checkInLimit, List checkInPoints, int checkedInCount, boolean displayPeriod, boolean displayProgress, String endAt, boolean hasMoreCheckInPoints, boolean isReachedCheckInDailyLimit, PrizeType prizeType, String thumbnailUrl, String digitalPrizeUrl, String prizeReceiveDescription) {
        // Bits 0-13 mark the required properties, bits 14 and 15 the optional ones.
        if (16383 == (seenMask & 16383)) {
            this.beginAt = beginAt;
            this.checkInEventId = checkInEventId;
            this.checkInEventInfo = checkInEventInfo;
            this.checkInEventTitle = checkInEventTitle;
            this.checkInLimit = checkInLimit;
            this.checkInPoints = checkInPoints;
            this.checkedInCount = checkedInCount;
            this.displayPeriod = displayPeriod;
            this.displayProgress = displayProgress;
            this.endAt = endAt;
            this.hasMoreCheckInPoints = hasMoreCheckInPoints;
            this.isReachedCheckInDailyLimit = isReachedCheckInDailyLimit;
            this.prizeType = prizeType;
            this.thumbnailUrl = thumbnailUrl;
            // Example: all required elements plus only prizeReceiveDescription give mask 0x3FFF |
            // 0x8000 = 49151; 49151 & 16383 = 16383 passes the check, bit 16384 is clear so
            // digitalPrizeUrl becomes null, and bit 32768 is set so prizeReceiveDescription is
            // kept.
            if ((seenMask & 16384) == 0) {
                this.digitalPrizeUrl = null;
            } else {
                this.digitalPrizeUrl = digitalPrizeUrl;
            }
            if ((seenMask & 32768) == 0) {
                this.prizeReceiveDescription = null;
                return;
            } else {
                this.prizeReceiveDescription = prizeReceiveDescription;
                return;
            }
        }
        // Reached when any of bits 0-13 is clear, for example a missing thumbnailUrl leaves mask &
        // 16383 = 8191; the library call throws a MissingFieldException naming the absent fields,
        // so throw null is never reached.
        PluginExceptionsKt.throwMissingFieldException(seenMask, 16383, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInEventV12)) {
            return false;
        }
        CheckInEventV12 checkInEventV12 = (CheckInEventV12) obj;
        // Compares all sixteen properties: references through null-tolerant areEqual, primitives
        // and the enum by value.
        if (!Intrinsics.areEqual(this.beginAt, checkInEventV12.beginAt) || this.checkInEventId != checkInEventV12.checkInEventId || !Intrinsics.areEqual(this.checkInEventInfo, checkInEventV12.checkInEventInfo) || !Intrinsics.areEqual(this.checkInEventTitle, checkInEventV12.checkInEventTitle) || this.checkInLimit != checkInEventV12.checkInLimit || !Intrinsics.areEqual(this.checkInPoints, checkInEventV12.checkInPoints) || this.checkedInCount != checkInEventV12.checkedInCount || this.displayPeriod != checkInEventV12.displayPeriod || this.displayProgress != checkInEventV12.displayProgress || !Intrinsics.areEqual(this.endAt, checkInEventV12.endAt) || this.hasMoreCheckInPoints != checkInEventV12.hasMoreCheckInPoints || this.isReachedCheckInDailyLimit != checkInEventV12.isReachedCheckInDailyLimit || this.prizeType != checkInEventV12.prizeType || !Intrinsics.areEqual(this.thumbnailUrl, checkInEventV12.thumbnailUrl) || !Intrinsics.areEqual(this.digitalPrizeUrl, checkInEventV12.digitalPrizeUrl) || !Intrinsics.areEqual(this.prizeReceiveDescription, checkInEventV12.prizeReceiveDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in declaration order, booleans counted as 1 or 0. The
        // fourteen required references are dereferenced directly; only the two optional strings
        // are null-guarded and contribute 0 when null.
        int result = (this.beginAt.hashCode() * 31 + Integer.hashCode(this.checkInEventId)) * 31;
        result = (this.checkInEventInfo.hashCode() + result) * 31;
        result = (result + this.checkInEventTitle.hashCode()) * 31;
        result = (result + Integer.hashCode(this.checkInLimit)) * 31;
        result = (result + this.checkInPoints.hashCode()) * 31;
        result = (result + Integer.hashCode(this.checkedInCount)) * 31;
        result = (result + (this.displayPeriod ? 1 : 0)) * 31;
        result = (result + (this.displayProgress ? 1 : 0)) * 31;
        result = (result + this.endAt.hashCode()) * 31;
        result = (result + (this.hasMoreCheckInPoints ? 1 : 0)) * 31;
        result = (result + (this.isReachedCheckInDailyLimit ? 1 : 0)) * 31;
        result = (this.prizeType.hashCode() + result) * 31;
        result = (result + this.thumbnailUrl.hashCode()) * 31;
        String digitalPrizeUrl = this.digitalPrizeUrl;
        result = (result + (digitalPrizeUrl == null ? 0 : digitalPrizeUrl.hashCode())) * 31;
        String prizeReceiveDescription = this.prizeReceiveDescription;
        // The last property is added without a final multiply by 31.
        return result + (prizeReceiveDescription != null ? prizeReceiveDescription.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every property in declaration order, including optional values that are null.
        StringBuilder sb = new StringBuilder("CheckInEventV12(beginAt=");
        sb.append(this.beginAt);
        sb.append(", checkInEventId=");
        sb.append(this.checkInEventId);
        sb.append(", checkInEventInfo=");
        sb.append(this.checkInEventInfo);
        sb.append(", checkInEventTitle=");
        sb.append(this.checkInEventTitle);
        sb.append(", checkInLimit=");
        sb.append(this.checkInLimit);
        sb.append(", checkInPoints=");
        sb.append(this.checkInPoints);
        sb.append(", checkedInCount=");
        sb.append(this.checkedInCount);
        sb.append(", displayPeriod=");
        sb.append(this.displayPeriod);
        sb.append(", displayProgress=");
        sb.append(this.displayProgress);
        sb.append(", endAt=");
        sb.append(this.endAt);
        sb.append(", hasMoreCheckInPoints=");
        sb.append(this.hasMoreCheckInPoints);
        sb.append(", isReachedCheckInDailyLimit=");
        sb.append(this.isReachedCheckInDailyLimit);
        sb.append(", prizeType=");
        sb.append(this.prizeType);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", digitalPrizeUrl=");
        sb.append(this.digitalPrizeUrl);
        sb.append(", prizeReceiveDescription=");
        return sb.append(this.prizeReceiveDescription).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<CheckInEventV12> {
        /**
         * INSTANCE is declared before the static block, so it is already set when handed to the
         * descriptor constructor.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block; getDescriptor hands out this shared instance.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Sixteen elements; each addElement takes the next index in this order, and the
            // boolean marks optional elements, true only for the last two, matching constructor
            // bits 14 and 15.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.CheckInEventV12",
                    INSTANCE, 16);
            serialDescriptor.addElement("beginAt", false);
            serialDescriptor.addElement("checkInEventId", false);
            serialDescriptor.addElement("checkInEventInfo", false);
            serialDescriptor.addElement("checkInEventTitle", false);
            serialDescriptor.addElement("checkInLimit", false);
            serialDescriptor.addElement("checkInPoints", false);
            serialDescriptor.addElement("checkedInCount", false);
            serialDescriptor.addElement("displayPeriod", false);
            serialDescriptor.addElement("displayProgress", false);
            serialDescriptor.addElement("endAt", false);
            serialDescriptor.addElement("hasMoreCheckInPoints", false);
            serialDescriptor.addElement("isReachedCheckInDailyLimit", false);
            serialDescriptor.addElement("prizeType", false);
            serialDescriptor.addElement("thumbnailUrl", false);
            serialDescriptor.addElement("digitalPrizeUrl", true);
            serialDescriptor.addElement("prizeReceiveDescription", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = CheckInEventV12.$childSerializers;
            // Same order as the descriptor; slots 5 and 12 come from the shared array, and slots
            // 14 and 15 wrap the string serializer as nullable.
            KSerializer[] serializers = new KSerializer[16];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[1] = intSerializer;
            serializers[2] = CheckInEventInfo.$serializer.INSTANCE;
            serializers[3] = stringSerializer;
            serializers[4] = intSerializer;
            serializers[5] = childSerializers[5];
            serializers[6] = intSerializer;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            serializers[7] = booleanSerializer;
            serializers[8] = booleanSerializer;
            serializers[9] = stringSerializer;
            serializers[10] = booleanSerializer;
            serializers[11] = booleanSerializer;
            serializers[12] = childSerializers[12];
            serializers[13] = stringSerializer;
            serializers[14] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[15] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public CheckInEventV12 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Everything between beginStructure and endStructure is one composite value; the two
            // calls must pair.
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            KSerializer<Object>[] childSerializers = CheckInEventV12.$childSerializers;
            composite.decodeSequentially();
            Object checkInPoints = null;
            boolean decoding = true;
            // One bit per property that was read, checked by the constructor.
            int seenMask = 0;
            // Placeholders for unread elements: a missing required one makes the constructor
            // throw, and a missing optional one becomes null there.
            int checkInEventId = 0;
            int checkInLimit = 0;
            int checkedInCount = 0;
            boolean displayPeriod = false;
            boolean displayProgress = false;
            boolean hasMoreCheckInPoints = false;
            boolean isReachedCheckInDailyLimit = false;
            Object prizeType = null;
            Object checkInEventInfo = null;
            String beginAt = null;
            Object digitalPrizeUrl = null;
            Object prizeReceiveDescription = null;
            String checkInEventTitle = null;
            String endAt = null;
            String thumbnailUrl = null;
            while (decoding) {
                // Yields the index of the next element present in the input, in whatever order the
                // format reads them; -1 signals the end of the structure.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        continue;
                    case 0:
                        beginAt = composite.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        checkInEventId = composite.decodeIntElement(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        // The earlier value is passed back to the library in case the element
                        // repeats; a repeated element overwrites the local and sets the same bit
                        // again.
                        checkInEventInfo = composite.decodeSerializableElement(descriptor, 2, CheckInEventInfo.$serializer.INSTANCE, checkInEventInfo);
                        seenMask |= 4;
                        continue;
                    case 3:
                        checkInEventTitle = composite.decodeStringElement(descriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        checkInLimit = composite.decodeIntElement(descriptor, 4);
                        // Each case sets bit 1 << index, for example index 4 gives 0x10 and index
                        // 13 gives 0x2000.
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        checkInPoints = composite.decodeSerializableElement(descriptor, 5, childSerializers[5], checkInPoints);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        checkedInCount = composite.decodeIntElement(descriptor, 6);
                        seenMask |= 0x40;
                        continue;
                    case 7:
                        displayPeriod = composite.decodeBooleanElement(descriptor, 7);
                        seenMask |= 0x80;
                        continue;
                    case 8:
                        displayProgress = composite.decodeBooleanElement(descriptor, 8);
                        seenMask |= 0x100;
                        continue;
                    case 9:
                        endAt = composite.decodeStringElement(descriptor, 9);
                        seenMask |= 0x200;
                        continue;
                    case 10:
                        hasMoreCheckInPoints = composite.decodeBooleanElement(descriptor, 10);
                        seenMask |= 0x400;
                        continue;
                    case 11:
                        isReachedCheckInDailyLimit = composite.decodeBooleanElement(descriptor, 11);
                        seenMask |= 0x800;
                        continue;
                    case 12:
                        prizeType = composite.decodeSerializableElement(descriptor, 12, childSerializers[12], prizeType);
                        seenMask |= 0x1000;
                        continue;
                    case 13:
                        thumbnailUrl = composite.decodeStringElement(descriptor, 13);
                        seenMask |= 0x2000;
                        continue;
                    case 14:
                        // An optional element may carry an explicit null; reading it still sets
                        // the bit, and the field then holds null just as when absent.
                        digitalPrizeUrl = composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, digitalPrizeUrl);
                        seenMask |= 0x4000;
                        continue;
                    case 15:
                        prizeReceiveDescription = composite.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, prizeReceiveDescription);
                        // Bit 15 is 0x8000 = 32768, the highest bit the constructor tests.
                        seenMask = 0x8000 | seenMask;
                        continue;
                    // Indices 0-15 match the descriptor, so any other value aborts decoding.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure before the result is built; the constructor may still throw
            // afterwards for missing fields.
            composite.endStructure(descriptor);
            // Casts restore the element types decoded through Object-typed serializers.
            return new CheckInEventV12(seenMask, beginAt, checkInEventId, (CheckInEventInfo) checkInEventInfo, checkInEventTitle, checkInLimit, (List) checkInPoints, checkedInCount, displayPeriod, displayProgress, endAt, hasMoreCheckInPoints, isReachedCheckInDailyLimit,
                    (PrizeType) prizeType, thumbnailUrl, (String) digitalPrizeUrl, (String) prizeReceiveDescription);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, CheckInEventV12 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Required elements are written unconditionally, in descriptor order.
            composite.encodeStringElement(descriptor, 0, value.beginAt);
            composite.encodeIntElement(descriptor, 1, value.checkInEventId);
            composite.encodeSerializableElement(descriptor, 2, CheckInEventInfo.$serializer.INSTANCE, value.checkInEventInfo);
            composite.encodeStringElement(descriptor, 3, value.checkInEventTitle);
            composite.encodeIntElement(descriptor, 4, value.checkInLimit);
            KSerializer<Object>[] childSerializers = CheckInEventV12.$childSerializers;
            composite.encodeSerializableElement(descriptor, 5, childSerializers[5], value.checkInPoints);
            composite.encodeIntElement(descriptor, 6, value.checkedInCount);
            composite.encodeBooleanElement(descriptor, 7, value.displayPeriod);
            composite.encodeBooleanElement(descriptor, 8, value.displayProgress);
            composite.encodeStringElement(descriptor, 9, value.endAt);
            composite.encodeBooleanElement(descriptor, 10, value.hasMoreCheckInPoints);
            composite.encodeBooleanElement(descriptor, 11, value.isReachedCheckInDailyLimit);
            composite.encodeSerializableElement(descriptor, 12, childSerializers[12], value.prizeType);
            composite.encodeStringElement(descriptor, 13, value.thumbnailUrl);
            // An optional null is omitted unless the format asks for default values to be encoded;
            // a non-null value is always written.
            boolean encodeDigitalPrizeUrl = composite.shouldEncodeElementDefault(descriptor, 14);
            String digitalPrizeUrl = value.digitalPrizeUrl;
            // Example: with digitalPrizeUrl null and defaults not requested, the element is absent
            // from the output, and decoding that output leaves bit 14 clear so the field comes
            // back null.
            if (encodeDigitalPrizeUrl || digitalPrizeUrl != null) {
                composite.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, digitalPrizeUrl);
            }
            boolean encodePrizeReceiveDescription = composite.shouldEncodeElementDefault(descriptor, 15);
            String prizeReceiveDescription = value.prizeReceiveDescription;
            if (encodePrizeReceiveDescription || prizeReceiveDescription != null) {
                composite.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, prizeReceiveDescription);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are supplied here.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
