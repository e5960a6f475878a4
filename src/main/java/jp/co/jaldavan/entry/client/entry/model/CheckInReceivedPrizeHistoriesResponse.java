/*
 * Models a response that carries one required list of integer event ids, together with a
 * kotlinx.serialization serializer that reads and writes it as a structure with one element. The
 * nested $serializer builds a static descriptor that names the single element "eventIds". Its
 * deserialize method reads element indices in a loop and records which ones it saw in a bit mask.
 * It then hands that mask to the constructor, which refuses to build the object when bit 1 is
 * clear. Companion.serializer returns the singleton serializer. equals, hashCode and toString all
 * depend only on the list.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class CheckInReceivedPrizeHistoriesResponse {
    /**
     * Callers reach the singleton serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    // Element serializers, indexed by property position
    public static final KSerializer<Object>[] fieldSerializers = new KSerializer[]{new ArrayListSerializer<>(IntSerializer.INSTANCE)};

    /**
     * Required element at index 0: the constructor throws unless the decoded mask has bit 1 set.
     */
    public final List<Integer> eventIds;

    public static final class $serializer implements GeneratedSerializer<CheckInReceivedPrizeHistoriesResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The instance must exist before the descriptor is built, because the descriptor takes
            // it as its owner; the argument 1 is the element count.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.CheckInReceivedPrizeHistoriesResponse", serializer, 1);
            // false marks the element as not optional, so it must appear in the input.
            pluginGeneratedSerialDescriptor.addElement("eventIds", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{CheckInReceivedPrizeHistoriesResponse.fieldSerializers[0]};
        }

        @Override
        public CheckInReceivedPrizeHistoriesResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = CheckInReceivedPrizeHistoriesResponse.fieldSerializers;
            // The result of this call is not used, so elements are always read through the index
            // loop below.
            compositeDecoder.decodeSequentially();
            boolean running = true;
            Object obj = null;
            int seenFields = 0;
            while (running) {
                // -1 means the structure has ended and 0 is the only known index; any other index
                // is rejected as an unknown field.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index != 0) {
                    throw new UnknownFieldException(index);
                } else {
                    // The earlier value is passed back in, so a repeated eventIds key receives the
                    // first list as its previous value; the bit is set on each occurrence.
                    obj = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], obj);
                    seenFields |= 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The mask is checked in the constructor. For example, input {} leaves seenFields at
            // 0, and construction throws a missing-field error.
            return new CheckInReceivedPrizeHistoriesResponse(seenFields, (List) obj);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, CheckInReceivedPrizeHistoriesResponse checkInReceivedPrizeHistoriesResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(checkInReceivedPrizeHistoriesResponse, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // The element is required, so it is written on every call with no default check.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, CheckInReceivedPrizeHistoriesResponse.fieldSerializers[0], checkInReceivedPrizeHistoriesResponse.eventIds);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so an empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<CheckInReceivedPrizeHistoriesResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * The deserializer uses this constructor; bit 1 of seenFields records that eventIds was
     * present.
     */
    public CheckInReceivedPrizeHistoriesResponse(int seenFields, List list) {
        if (1 == (seenFields & 1)) {
            this.eventIds = list;
        } else {
            // This helper throws the missing-field error. The throw null after it only ends the
            // branch, so that Java's definite-assignment rule for the final field is satisfied.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInReceivedPrizeHistoriesResponse)) {
            return false;
        }
        // Intrinsics.areEqual compares the two lists and accepts null on either side.
        return Intrinsics.areEqual(this.eventIds, ((CheckInReceivedPrizeHistoriesResponse) obj).eventIds);
    }

    @Override
    public final int hashCode() {
        // This matches equals, which compares only eventIds.
        return this.eventIds.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("CheckInReceivedPrizeHistoriesResponse(eventIds=").append(this.eventIds).append(')').toString();
    }
}
