/*
 * Holds one page of check-in points and converts it with kotlinx.serialization. Element 0 is the
 * CheckInPoint list, handled by the ArrayListSerializer in CHILD_SERIALIZERS slot 0. Element 1 is
 * the int page, handled by the built-in int serializer. The decoder sets bit 1 for the list and
 * bit 2 for the page, and the constructor accepts only masks containing both. The constructor
 * takes page before the list, the reverse of the element order, so callers must keep that argument
 * order.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class CheckInPointsResponse {
    public static final Companion Companion = new Companion();

    /**
     * Slot 1 is null because page uses IntSerializer directly.
     */
    public static final KSerializer<Object>[] CHILD_SERIALIZERS = new KSerializer[]{new ArrayListSerializer<>(CheckInPoint.$serializer.INSTANCE), null};

    public final List<CheckInPoint> checkInPoints;

    /**
     * Page value exactly as received; the code places no range on it.
     */
    public final int page;

    /**
     * Example: a body with only checkInPoints gives seenFields 1, and 1 & 3 = 1, which is not 3,
     * so the missing page is reported and construction fails.
     */
    public CheckInPointsResponse(int seenFields, int page, List checkInPoints) {
        // both fields are required
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.checkInPoints = checkInPoints;
        this.page = page;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInPointsResponse)) {
            return false;
        }
        CheckInPointsResponse response = (CheckInPointsResponse) other;
        if (!Intrinsics.areEqual(checkInPoints, response.checkInPoints)) {
            return false;
        }
        return page == response.page;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself. For example, a list hash h and page 2 give h *
        // 31 + 2.
        int result = checkInPoints.hashCode() * 31;
        return Integer.hashCode(page) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CheckInPointsResponse(checkInPoints=").append(checkInPoints)
                .append(", page=").append(page).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<CheckInPointsResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Element count 2. Indices 0 and 1 must line up with the branches in deserialize and
            // the encode calls in serialize.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.CheckInPointsResponse", instance, 2);
            serialDescriptor.addElement("checkInPoints", false);
            serialDescriptor.addElement("page", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{CheckInPointsResponse.CHILD_SERIALIZERS[0], IntSerializer.INSTANCE};
        }

        @Override
        public CheckInPointsResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = CheckInPointsResponse.CHILD_SERIALIZERS;
            compositeDecoder.decodeSequentially();
            Object checkInPoints = null;
            // A zero placeholder that the constructor rejects if bit 2 was never set.
            int page = 0;
            int seenFields = 0;
            boolean decoding = true;

            while(decoding) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                // Nested checks route -1 to the end, 0 to the list and 1 to the page. Any other
                // index goes to UnknownFieldException.
                if(index != -1) {
                    if(index != 0) {
                        if(index != 1) {
                            throw new UnknownFieldException(index);
                        }

                        page = compositeDecoder.decodeIntElement(descriptor, 1);
                        seenFields |= 2;
                    } else {
                        checkInPoints = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0], checkInPoints);
                        seenFields |= 1;
                    }
                } else {
                    decoding = false;
                }
            }

            compositeDecoder.endStructure(descriptor);
            // Arguments follow the constructor order (mask, page, list), not the element order.
            return new CheckInPointsResponse(seenFields, page, (List)checkInPoints);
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
        public void serialize(Encoder encoder, CheckInPointsResponse value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Both elements are written unconditionally because neither is optional.
            compositeEncoder.encodeSerializableElement(descriptor, 0, CheckInPointsResponse.CHILD_SERIALIZERS[0], value.checkInPoints);
            compositeEncoder.encodeIntElement(descriptor, 1, value.page);
            compositeEncoder.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<CheckInPointsResponse> serializer() {
            return CheckInPointsResponse.$serializer.INSTANCE;
        }
    }
}
