/*
 * Carries a pickup shelf together with its list of products and converts them to and from
 * kotlinx.serialization formats. Both elements are required. The nested $serializer decodes them
 * in whatever order they arrive and tracks each in a two-bit mask. The mask-taking constructor
 * throws a missing-field exception unless both bits are set. The static serializers array supplies
 * the products list serializer used by childSerializers, deserialize and serialize, while element
 * 0 goes through PickupShelfV12's own $serializer.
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
public final class PickupShelfResponseBodyV12 {

    public static final Companion Companion = new Companion();

    public final PickupShelfV12 pickupShelf;

    public final List<ProductV12> products;

    /**
     * Indexed by element. Slot 0 is null because pickupShelf is handled by
     * PickupShelfV12.$serializer directly. Slot 1 reads and writes products as a list of
     * ProductV12. Slot positions must match the descriptor indices.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, new ArrayListSerializer<>(ProductV12.$serializer.INSTANCE)};

    /**
     * Bit 1 marks pickupShelf and bit 2 marks products, and the required mask is 3. For example,
     * seenFields 1 gives 1 & 3 = 1, which is not 3, so it throws and reports products as missing.
     * There is no branch that sets a default, so only inputs with both elements get past this
     * check.
     */
    public PickupShelfResponseBodyV12(int seenFields, PickupShelfV12 pickupShelf, List products) {
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pickupShelf = pickupShelf;
        this.products = products;
    }

    /**
     * Compares pickupShelf first and then products with the null-aware Intrinsics.areEqual. The
     * list comparison follows the list's own equals, so element order matters.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickupShelfResponseBodyV12)) {
            return false;
        }
        PickupShelfResponseBodyV12 pickupShelfResponseBodyV12 = (PickupShelfResponseBodyV12) obj;
        if (!Intrinsics.areEqual(this.pickupShelf, pickupShelfResponseBodyV12.pickupShelf)) {
            return false;
        }
        return Intrinsics.areEqual(this.products, pickupShelfResponseBodyV12.products);
    }

    @Override
    public final int hashCode() {
        // Computes h(pickupShelf) * 31 + h(products). Both fields are dereferenced directly, so
        // neither may be null here. An empty product list hashes to 1, which gives h(pickupShelf)
        // * 31 + 1.
        return this.products.hashCode() + (this.pickupShelf.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Nested values are printed through their own toString, so the shelf and each product show
        // their fields inline.
        StringBuilder builder = new StringBuilder("PickupShelfResponseBodyV12(pickupShelf=");
        builder.append(this.pickupShelf);
        builder.append(", products=");
        return builder.append(this.products).append(')').toString();
    }

    /**
     * Returns the shared serializer so formats can encode and decode this class without
     * reflection.
     */
    public static final class Companion {
        public final KSerializer<PickupShelfResponseBodyV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A single shared instance with a static two-element descriptor. All three serializer methods
     * use indices 0 and 1 in the order registered below.
     */
    public static final class $serializer implements GeneratedSerializer<PickupShelfResponseBodyV12> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.PickupShelfResponseBodyV12", instance, 2);
            // false marks the element required. The order of these calls fixes indices 0 and 1.
            pluginGeneratedSerialDescriptor.addElement("pickupShelf", false);
            pluginGeneratedSerialDescriptor.addElement("products", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Reuses the class-level list serializer rather than building a new one, so child and
            // element serializers stay the same objects.
            KSerializer<Object>[] elementSerializers = PickupShelfResponseBodyV12.serializers;
            return new KSerializer[]{PickupShelfV12.$serializer.INSTANCE, elementSerializers[1]};
        }

        @Override
        public PickupShelfResponseBodyV12 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] elementSerializers = PickupShelfResponseBodyV12.serializers;
            structure.decodeSequentially();
            Object pickupShelf = null;
            Object products = null;
            int seenFields = 0;
            boolean reading = true;
            // Loops until decodeElementIndex returns -1. Index 0 decodes a PickupShelfV12, index 1
            // decodes the product list, and each sets its bit in seenFields. Any other index
            // throws UnknownFieldException.
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        pickupShelf = structure.decodeSerializableElement(serialDescriptor, 0, PickupShelfV12.$serializer.INSTANCE, pickupShelf);
                        seenFields |= 1;
                    } else if (index == 1) {
                        products = structure.decodeSerializableElement(serialDescriptor, 1, elementSerializers[1], products);
                        seenFields |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
            structure.endStructure(serialDescriptor);
            // The constructor checks the mask, so a missing element fails here instead of
            // producing a partly filled object.
            return new PickupShelfResponseBodyV12(seenFields, (PickupShelfV12) pickupShelf, (List) products);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PickupShelfResponseBodyV12 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            Companion companion = PickupShelfResponseBodyV12.Companion;
            // Both elements are always written, with no default check, because neither is
            // optional.
            structure.encodeSerializableElement(serialDescriptor, 0, PickupShelfV12.$serializer.INSTANCE, value.pickupShelf);
            structure.encodeSerializableElement(serialDescriptor, 1, PickupShelfResponseBodyV12.serializers[1], value.products);
            structure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
