/*
 * Wraps one required list of EntryFamilyChild for kotlinx.serialization. The nested serializer
 * describes a single element, children at index 0. It reads and writes that element through the
 * list serializer in the static serializers array, which passes each item to EntryFamilyChild's
 * serializer. Decoding records the element's arrival in bit 1, and the constructor throws if that
 * bit was never set.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class EntryFamilyChildrenResponse {
    public static final Companion Companion = new Companion();
    public final List<EntryFamilyChild> children;
    /**
     * Index-aligned with the descriptor. Slot 0 builds an ArrayListSerializer over
     * EntryFamilyChild.$serializer.INSTANCE, so every list item goes through that class's
     * required-field check.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{new ArrayListSerializer<>(EntryFamilyChild.$serializer.INSTANCE)};

    public static final class $serializer implements GeneratedSerializer<EntryFamilyChildrenResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The element count 1 must match the single addElement call.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.EntryFamilyChildrenResponse", $serializer, 1);
            // children is required, so an empty list is accepted but an input lacking the element
            // is rejected.
            serialDescriptor.addElement("children", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns the same list serializer instance that deserialize and serialize use.
            KSerializer[] result = new KSerializer[]{EntryFamilyChildrenResponse.serializers[0]};
            return result;
        }

        @Override
        public EntryFamilyChildrenResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder cd = decoder.beginStructure(getDescriptor());
            KSerializer<Object>[] fieldSerializers = EntryFamilyChildrenResponse.serializers;
            boolean updateNeeded = true;
            cd.decodeSequentially();
            int seen = 0;
            Object children = null;
            // -1 ends the loop; any index other than 0 throws UnknownFieldException.
            while (updateNeeded) {
                int index = cd.decodeElementIndex(getDescriptor());
                if (index == -1) {
                    updateNeeded = false;
                } else if (index == 0) {
                    children = cd.decodeSerializableElement(getDescriptor(), 0, fieldSerializers[0], children);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            cd.endStructure(getDescriptor());
            List<EntryFamilyChild> list = (List) children;
            // seen is 1 only if children was read, and 0 otherwise, which makes the constructor
            // throw.
            return new EntryFamilyChildrenResponse(seen, list);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, EntryFamilyChildrenResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            CompositeEncoder cd = encoder.beginStructure(getDescriptor());
            // Always written, since the element has no optional handling.
            cd.encodeSerializableElement(getDescriptor(), 0, EntryFamilyChildrenResponse.serializers[0], value.children);
            cd.endStructure(getDescriptor());
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<EntryFamilyChildrenResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EntryFamilyChildrenResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.children, ((EntryFamilyChildrenResponse) other).children)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash and equality delegate to the list, so they depend on item order and on
        // EntryFamilyChild's own equals and hashCode; children is dereferenced without a null
        // check.
        return this.children.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("EntryFamilyChildrenResponse(children=").append(this.children).append(')').toString();
    }

    /**
     * Throws the missing-field exception when bit 1 is clear. The throw null only ends the branch
     * for the compiler, since that call never returns.
     */
    public EntryFamilyChildrenResponse(int seen, List<EntryFamilyChild> list) {
        if (1 == (seen & 1)) {
            this.children = list;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, EntryFamilyChildrenResponse.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
