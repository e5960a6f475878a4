/*
 * Pairs one PointGoodsShelf with the list of ProductV12 items on it and moves the pair through
 * kotlinx.serialization. The shelf is read and written by PointGoodsShelf's own serializer, and
 * the list by the ArrayListSerializer kept in the serializers array, so their rules apply inside
 * this object. deserialize records each element in a two-bit mask, and the constructor throws
 * unless both bits are set. serialize always writes both elements, in index order 0 then 1.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PointGoodsShelfResponse {
    public static final Companion Companion = new Companion();
    /**
     * Slot 1 holds the list serializer built from ProductV12's serializer. Slot 0 is null because
     * deserialize, serialize and childSerializers all use PointGoodsShelf.$serializer directly for
     * the shelf.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, new ArrayListSerializer<>(ProductV12.$serializer.INSTANCE)};
    public final PointGoodsShelf pointGoodsShelf;
    public final List<ProductV12> products;

    public static final class Companion {
        public final KSerializer<PointGoodsShelfResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * seen is the mask of decoded elements: bit 1 for the shelf and bit 2 for the products.
     * Example: input with only products gives seen 2, and 2 & 3 = 2 is not 3, so a missing-field
     * exception for this descriptor is thrown.
     */
    public PointGoodsShelfResponse(int seen, PointGoodsShelf pointGoodsShelf, List products) {
        // both fields are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Ends the path after a call that always throws, so both final fields stay definitely
            // assigned.
            throw null;
        }
        this.pointGoodsShelf = pointGoodsShelf;
        this.products = products;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointGoodsShelfResponse)) {
            return false;
        }
        PointGoodsShelfResponse pointGoodsShelfResponse = (PointGoodsShelfResponse) other;
        if (!Intrinsics.areEqual(this.pointGoodsShelf, pointGoodsShelfResponse.pointGoodsShelf) || !Intrinsics.areEqual(this.products, pointGoodsShelfResponse.products)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Shelf hash times 31, plus the list hash. List.hashCode depends on element order, so
        // reordered products usually give a different hash and are also unequal under equals.
        return this.products.hashCode() + (this.pointGoodsShelf.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PointGoodsShelfResponse(pointGoodsShelf=");
        builder.append(this.pointGoodsShelf);
        builder.append(", products=");
        return builder.append(this.products).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<PointGoodsShelfResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.PointGoodsShelfResponse", $serializer, 2);
            // Both elements are added as non-optional, which matches the constructor's requirement
            // of mask 3.
            pluginGeneratedSerialDescriptor.addElement("pointGoodsShelf", false);
            pluginGeneratedSerialDescriptor.addElement("products", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public PointGoodsShelfResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer[] elementSerializers = PointGoodsShelfResponse.serializers;
            input.decodeSequentially();
            PointGoodsShelf pointGoodsShelf = null;
            Object products = null;
            // bit n is set once element n has been decoded
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // If the shelf lacks one of its own required elements, this call throws before
                    // the outer mask is ever checked.
                    pointGoodsShelf = (PointGoodsShelf) input.decodeSerializableElement(serialDescriptor, 0, PointGoodsShelf.$serializer.INSTANCE, pointGoodsShelf);
                    seen |= 1;
                } else if (index == 1) {
                    // products is kept as Object and cast to List only when the constructor is
                    // called. The earlier value is passed along if the element repeats.
                    products = input.decodeSerializableElement(serialDescriptor, 1, elementSerializers[1], products);
                    seen |= 2;
                } else {
                    // Any index other than 0 or 1 ends decoding with an UnknownFieldException
                    // carrying that index.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            return new PointGoodsShelfResponse(seen, pointGoodsShelf, (List) products);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PointGoodsShelfResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Companion companion = PointGoodsShelfResponse.Companion;
            // Written in descriptor order with the same serializers that deserialize uses, so this
            // output decodes back to an equal object.
            output.encodeSerializableElement(serialDescriptor, 0, PointGoodsShelf.$serializer.INSTANCE, value.pointGoodsShelf);
            output.encodeSerializableElement(serialDescriptor, 1, PointGoodsShelfResponse.serializers[1], value.products);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Slot 1 comes from the shared array, so the child list and both decoding and encoding
            // use the same list serializer instance.
            return new KSerializer[]{PointGoodsShelf.$serializer.INSTANCE, PointGoodsShelfResponse.serializers[1]};
        }
    }
}
