/*
 * Wraps the list of check-in history entries and serializes it with kotlinx.serialization. The
 * nested $serializer reads one element, the list, through the ArrayListSerializer of
 * CheckInHistory held in CHILD_SERIALIZERS. It sets bit 1 when that element arrives and passes the
 * mask to the constructor, which fails when the list element was absent. equals, hashCode and
 * toString all delegate to the list.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class CheckInHistoriesResponse {
    public static final Companion Companion = new Companion();

    /**
     * Slot 0 matches element index 0. The list serializer is built once here and shared by
     * childSerializers, deserialize and serialize.
     */
    public static final KSerializer<Object>[] CHILD_SERIALIZERS = new KSerializer[]{new ArrayListSerializer<>(CheckInHistory.$serializer.INSTANCE)};

    public final List<CheckInHistory> checkInHistories;

    /**
     * Bit 1 in seenFields means the list element was read. An empty list still sets the bit and
     * passes; only an absent element fails.
     */
    public CheckInHistoriesResponse(int seenFields, List checkInHistories) {
        // checkInHistories is required
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.checkInHistories = checkInHistories;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInHistoriesResponse)) {
            return false;
        }
        CheckInHistoriesResponse response = (CheckInHistoriesResponse) other;
        // Lists compare element by element, so two responses holding equal entries in the same
        // order are equal.
        return Intrinsics.areEqual(checkInHistories, response.checkInHistories);
    }

    @Override
    public final int hashCode() {
        // Uses the list's own hash, which keeps it consistent with equals.
        return checkInHistories.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("CheckInHistoriesResponse(checkInHistories=").append(checkInHistories).append(')').toString();
    }

    /**
     * The descriptor has one required element, checkInHistories, at index 0.
     */
    public static final class $serializer implements GeneratedSerializer<CheckInHistoriesResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.CheckInHistoriesResponse", instance, 1);
            serialDescriptor.addElement("checkInHistories", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{CheckInHistoriesResponse.CHILD_SERIALIZERS[0]};
        }

        @Override
        public CheckInHistoriesResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = CheckInHistoriesResponse.CHILD_SERIALIZERS;
            compositeDecoder.decodeSequentially();
            Object checkInHistories = null;
            int seenFields = 0;
            boolean decoding = true;

            // Indices other than -1 (end) and 0 raise UnknownFieldException. A repeated index 0
            // decodes again, passing in the list read so far.
            while(decoding) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if(index != -1) {
                    if(index != 0) {
                        throw new UnknownFieldException(index);
                    }

                    checkInHistories = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0], checkInHistories);
                    seenFields |= 1;
                } else {
                    decoding = false;
                }
            }

            compositeDecoder.endStructure(descriptor);
            // The raw List cast matches what the ArrayListSerializer in slot 0 produces.
            return new CheckInHistoriesResponse(seenFields, (List)checkInHistories);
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
        public void serialize(Encoder encoder, CheckInHistoriesResponse value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Writes the list with the same serializer that reads it, so the output decodes back
            // into an equal object.
            compositeEncoder.encodeSerializableElement(descriptor, 0, CheckInHistoriesResponse.CHILD_SERIALIZERS[0], value.checkInHistories);
            compositeEncoder.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<CheckInHistoriesResponse> serializer() {
            return CheckInHistoriesResponse.$serializer.INSTANCE;
        }
    }
}
