/*
 * Carries the result of a prize request, an event id and a Status outcome, and converts it with
 * kotlinx.serialization. The $serializer reads element 0 as an int and element 1 through the
 * Status serializer in CHILD_SERIALIZERS slot 1, setting bits 1 and 2 as they arrive. The
 * constructor throws unless both bits are set. Status builds its serializer lazily through
 * StatusSerializerProvider. CHILD_SERIALIZERS calls Status.Companion.serializer() during static
 * initialization, so that creation happens as soon as this class initializes.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class CheckInReceivePrizeResponse {
    public static final Companion Companion = new Companion();

    /**
     * Slot 0 is null since eventId uses IntSerializer. Filling slot 1 forces creation of the
     * Status serializer.
     */
    public static final KSerializer<Object>[] CHILD_SERIALIZERS = new KSerializer[]{null, Status.Companion.serializer()};

    public final int eventId;

    public final Status status;

    /**
     * Example: input with both elements gives mask 3. Input with only status gives 2, and 2 & 3 =
     * 2, so eventId is reported missing.
     */
    public CheckInReceivePrizeResponse(int seenFields, int eventId, Status status) {
        // both fields are required
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.eventId = eventId;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInReceivePrizeResponse)) {
            return false;
        }
        CheckInReceivePrizeResponse response = (CheckInReceivePrizeResponse) other;
        if (eventId != response.eventId) {
            return false;
        }
        // Status constants are singletons, so == compares them.
        return status == response.status;
    }

    @Override
    public final int hashCode() {
        // Computed as eventId * 31 plus the status hash. Enum.hashCode is identity-based, so
        // unlike the int part it may differ between runs.
        int result = Integer.hashCode(eventId) * 31;
        return status.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "CheckInReceivePrizeResponse(eventId=" + eventId + ", status=" + status + ")";
    }

    public static final class $serializer implements GeneratedSerializer<CheckInReceivePrizeResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Two required elements. Their names are the keys the format reads and writes.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.CheckInReceivePrizeResponse", instance, 2);
            serialDescriptor.addElement("eventId", false);
            serialDescriptor.addElement("status", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = CheckInReceivePrizeResponse.CHILD_SERIALIZERS;
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer)serializers[1]};
        }

        @Override
        public CheckInReceivePrizeResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = CheckInReceivePrizeResponse.CHILD_SERIALIZERS;
            compositeDecoder.decodeSequentially();
            // Kept as Object so it can be passed back into decodeSerializableElement and cast to
            // Status at the end.
            Object status = null;
            int eventId = 0;
            int seenFields = 0;
            boolean decoding = true;

            while(decoding) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                // Index -1 ends the loop, 0 reads the int, 1 reads the enum and any other index
                // throws UnknownFieldException.
                if(index != -1) {
                    if(index != 0) {
                        if(index != 1) {
                            throw new UnknownFieldException(index);
                        }

                        status = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1], status);
                        seenFields |= 2;
                    } else {
                        eventId = compositeDecoder.decodeIntElement(descriptor, 0);
                        seenFields |= 1;
                    }
                } else {
                    decoding = false;
                }
            }

            compositeDecoder.endStructure(descriptor);
            return new CheckInReceivePrizeResponse(seenFields, eventId, (Status)status);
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
        public void serialize(Encoder encoder, CheckInReceivePrizeResponse value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeIntElement(descriptor, 0, value.eventId);
            // Uses the same enum serializer as decoding, so values are written by constant name.
            compositeEncoder.encodeSerializableElement(descriptor, 1, CheckInReceivePrizeResponse.CHILD_SERIALIZERS[1], value.status);
            compositeEncoder.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<CheckInReceivePrizeResponse> serializer() {
            return CheckInReceivePrizeResponse.$serializer.INSTANCE;
        }
    }

    /**
     * The four outcomes have serial names equal to their constant names, as listed in
     * StatusSerializerProvider.
     */
    @Serializable
    public static enum Status {
        SUCCESS,
        DUPLICATE,
        OUT_OF_PERIOD,
        NOT_ACHIEVED;

        public static final CheckInReceivePrizeResponse.Status.Companion Companion;
        /**
         * Concurrent first calls may each run the provider, but every caller ends up with the
         * first published serializer.
         */
        public static final Lazy<KSerializer<Object>> lazySerializer;

        static {
            CheckInReceivePrizeResponse.Status.Companion companion = new CheckInReceivePrizeResponse.Status.Companion();
            Companion = companion;
            lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, StatusSerializerProvider.INSTANCE);
        }

        public static final class Companion {
            public final KSerializer<Status> serializer() {
                // Unchecked cast from the Object-typed lazy value to the Status serializer; the
                // first call triggers creation.
                return (KSerializer<Status>) (KSerializer) Status.lazySerializer.getValue();
            }
        }
    }
}
