/*
 * Holds the reply to a check-in request and converts it to and from a kotlinx.serialization
 * format. The nested $serializer reads seven elements by index and records each one that arrives
 * as a bit in a mask. It passes that mask to the constructor, which rejects the object unless the
 * first six elements are present. PrizeType gets its serializer lazily through
 * PrizeTypeSerializerProvider, and CHILD_SERIALIZERS keeps it at slot 5. Decoding, encoding and
 * childSerializers therefore all use that one serializer. equals, hashCode and toString cover all
 * seven fields in the same order.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Every field is final and is set only by the mask-checking constructor, which the serializer
 * calls after decoding.
 */
@Serializable
public final class CheckInExecuteResponseV11 {
    public static final Companion Companion = new Companion();

    /**
     * Indexed by element position. The string, int, boolean and nullable-url slots are null
     * because the serializer uses built-in serializers for them directly, so slot 5 is the only
     * filled one.
     */
    public static final KSerializer<Object>[] CHILD_SERIALIZERS = new KSerializer[]{null, null, null, null, null, PrizeType.Companion.serializer(), null};

    public final String checkInDateTime;

    public final int checkInPointId;

    public final int checkedInCount;

    public final int eventId;

    public final boolean isReachedCheckInDailyLimit;

    public final PrizeType prizeType;
    /**
     * Optional element 6. It is null when the input omitted it or sent null.
     */
    public final String digitalPrizeUrl;

    /**
     * seenFields has bit (1 << i) set for each decoded element index i, and mask 63 covers indices
     * 0 to 5. Example: input missing prizeType yields 31 | 64 = 95, and 95 & 63 = 31, which is not
     * 63, so decoding fails.
     */
    public CheckInExecuteResponseV11(int seenFields, String checkInDateTime, int checkInPointId, int checkedInCount, int eventId, boolean isReachedCheckInDailyLimit, PrizeType prizeType, String digitalPrizeUrl) {
        // the first six fields are required, only digitalPrizeUrl may be missing
        if (63 != (seenFields & 63)) {
            // The helper compares seenFields with the mask 63 to name the absent elements from the
            // descriptor, then throws.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.checkInDateTime = checkInDateTime;
        this.checkInPointId = checkInPointId;
        this.checkedInCount = checkedInCount;
        this.eventId = eventId;
        this.isReachedCheckInDailyLimit = isReachedCheckInDailyLimit;
        this.prizeType = prizeType;
        // When bit 64 is clear, the passed url argument is ignored and the field becomes null.
        // That null is also the value serialize may skip writing.
        if ((seenFields & 64) == 0) {
            this.digitalPrizeUrl = null;
        } else {
            this.digitalPrizeUrl = digitalPrizeUrl;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInExecuteResponseV11)) {
            return false;
        }
        CheckInExecuteResponseV11 response = (CheckInExecuteResponseV11) other;
        if (!Intrinsics.areEqual(checkInDateTime, response.checkInDateTime)) {
            return false;
        }
        if (checkInPointId != response.checkInPointId) {
            return false;
        }
        if (checkedInCount != response.checkedInCount) {
            return false;
        }
        if (eventId != response.eventId) {
            return false;
        }
        if (isReachedCheckInDailyLimit != response.isReachedCheckInDailyLimit) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough.
        if (prizeType != response.prizeType) {
            return false;
        }
        // areEqual treats two null urls as equal and a null against a non-null url as unequal.
        return Intrinsics.areEqual(digitalPrizeUrl, response.digitalPrizeUrl);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in declaration order. The boolean adds 1 or 0 and
        // a null url adds 0, so objects that are equal under equals hash alike.
        int result = checkInDateTime.hashCode() * 31;
        result = (Integer.hashCode(checkInPointId) + result) * 31;
        result = (Integer.hashCode(checkedInCount) + result) * 31;
        result = (Integer.hashCode(eventId) + result) * 31;
        result = (result + (isReachedCheckInDailyLimit ? 1 : 0)) * 31;
        result = (prizeType.hashCode() + result) * 31;
        return result + (digitalPrizeUrl == null ? 0 : digitalPrizeUrl.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("CheckInExecuteResponseV11(checkInDateTime=").append(checkInDateTime)
                .append(", checkInPointId=").append(checkInPointId)
                .append(", checkedInCount=").append(checkedInCount)
                .append(", eventId=").append(eventId)
                .append(", isReachedCheckInDailyLimit=").append(isReachedCheckInDailyLimit)
                .append(", prizeType=").append(prizeType)
                .append(", digitalPrizeUrl=").append(digitalPrizeUrl)
                .append(')').toString();
    }

    /**
     * The descriptor built here fixes the element names and the index order 0 to 6. The decoder
     * switch, the encode calls and the constructor's bit mask all depend on that order, so
     * reordering addElement calls alone would mismatch fields.
     */
    public static final class $serializer implements GeneratedSerializer<CheckInExecuteResponseV11> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.CheckInExecuteResponseV11", instance, 7);
            serialDescriptor.addElement("checkInDateTime", false);
            serialDescriptor.addElement("checkInPointId", false);
            serialDescriptor.addElement("checkedInCount", false);
            serialDescriptor.addElement("eventId", false);
            serialDescriptor.addElement("isReachedCheckInDailyLimit", false);
            serialDescriptor.addElement("prizeType", false);
            // true marks the element optional so formats may omit it. digitalPrizeUrl is the only
            // optional element in this type.
            serialDescriptor.addElement("digitalPrizeUrl", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = CheckInExecuteResponseV11.CHILD_SERIALIZERS;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // One serializer per element in index order. The url's serializer is wrapped as
            // nullable because the field may hold null.
            return new KSerializer[]{stringSerializer, intSerializer, intSerializer, intSerializer, BooleanSerializer.INSTANCE, (KSerializer)serializers[5], BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public CheckInExecuteResponseV11 deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = CheckInExecuteResponseV11.CHILD_SERIALIZERS;
            compositeDecoder.decodeSequentially();
            String checkInDateTime = null;
            // Kept as Object so it can be passed back into decodeSerializableElement as the
            // current value, then cast when the constructor is called.
            Object prizeType = null;
            Object digitalPrizeUrl = null;
            boolean decoding = true;
            int seenFields = 0;
            int eventId = 0;
            int checkInPointId = 0;
            int checkedInCount = 0;
            // These zero and false starting values are placeholders. If an element never arrives,
            // its bit stays clear and the constructor throws.
            boolean isReachedCheckInDailyLimit = false;

            // each decoded element sets its bit in seenFields
            while(decoding) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch(index) {
                    // -1 means the structure has no more elements.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        checkInDateTime = compositeDecoder.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        checkInPointId = compositeDecoder.decodeIntElement(descriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        checkedInCount = compositeDecoder.decodeIntElement(descriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        eventId = compositeDecoder.decodeIntElement(descriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        isReachedCheckInDailyLimit = compositeDecoder.decodeBooleanElement(descriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        prizeType = compositeDecoder.decodeSerializableElement(descriptor, 5, serializers[5], prizeType);
                        seenFields |= 32;
                        break;
                    case 6:
                        digitalPrizeUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, digitalPrizeUrl);
                        seenFields |= 64;
                        break;
                    // Any index outside 0 to 6 aborts decoding.
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            compositeDecoder.endStructure(descriptor);
            // Which values are kept or rejected is decided inside the constructor from seenFields.
            return new CheckInExecuteResponseV11(seenFields, checkInDateTime, checkInPointId, checkedInCount, eventId, isReachedCheckInDailyLimit, (PrizeType) prizeType, (String) digitalPrizeUrl);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, CheckInExecuteResponseV11 value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeStringElement(descriptor, 0, value.checkInDateTime);
            compositeEncoder.encodeIntElement(descriptor, 1, value.checkInPointId);
            compositeEncoder.encodeIntElement(descriptor, 2, value.checkedInCount);
            compositeEncoder.encodeIntElement(descriptor, 3, value.eventId);
            compositeEncoder.encodeBooleanElement(descriptor, 4, value.isReachedCheckInDailyLimit);
            compositeEncoder.encodeSerializableElement(descriptor, 5, CheckInExecuteResponseV11.CHILD_SERIALIZERS[5], value.prizeType);
            // The answer comes from the encoder's format configuration. When the url is null and
            // this is false, nothing is written. Decoding then leaves bit 64 clear and restores
            // null, so a round trip keeps the value.
            boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(descriptor, 6);
            String digitalPrizeUrl = value.digitalPrizeUrl;
            // the optional url is written only when defaults are encoded or it is set
            if(encodeDefaults || digitalPrizeUrl != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, digitalPrizeUrl);
            }

            compositeEncoder.endStructure(descriptor);
        }
    }

    /**
     * Static entry point that returns the single $serializer instance.
     */
    public static final class Companion {
        public final KSerializer<CheckInExecuteResponseV11> serializer() {
            return CheckInExecuteResponseV11.$serializer.INSTANCE;
        }
    }

    /**
     * Values are written by their constant names, as listed in PrizeTypeSerializerProvider.
     */
    @Serializable
    public static enum PrizeType {
        NONE,
        PHYSICAL,
        DIGITAL;

        public static final CheckInExecuteResponseV11.PrizeType.Companion Companion;
        /**
         * PUBLICATION lets concurrent first callers each run the provider, but only the first
         * result is used. Every later serializer() call sees that one instance.
         */
        public static final Lazy<KSerializer<Object>> lazySerializer;

        static {
            CheckInExecuteResponseV11.PrizeType.Companion companion = new CheckInExecuteResponseV11.PrizeType.Companion();
            Companion = companion;
            lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PrizeTypeSerializerProvider.INSTANCE);
        }

        public static final class Companion {
            public final KSerializer<PrizeType> serializer() {
                // The first call triggers creation of the serializer. The cast narrows the
                // Object-typed lazy value to the enum's serializer type.
                return (KSerializer<PrizeType>) (KSerializer) PrizeType.lazySerializer.getValue();
            }
        }
    }
}
