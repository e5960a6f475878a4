/*
 * Holds the list of ProductSaleInfo entries returned for a wish list, with a serializer for
 * kotlinx.serialization formats. The list serializer is built once in a static array and shared by
 * the nested serializer's childSerializers, deserialize and serialize, so all three use the same
 * instance. Decoding reads the single products element into a local and sets bit 1. The mask
 * constructor rejects input that lacks the element.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class WishListResponseBody {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 holds the serializer for products, an ArrayListSerializer that wraps
     * ProductSaleInfo's serializer; its Object element type lets it be passed to the generic
     * encode and decode calls.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{new ArrayListSerializer<>(ProductSaleInfo.Companion.serializer())};

    /**
     * Element 0, decoded as the list built by the shared list serializer. An empty list is
     * accepted; only an absent element is rejected.
     */
    public final List<ProductSaleInfo> products;

    public static final class $serializer implements GeneratedSerializer<WishListResponseBody> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // INSTANCE is set before the descriptor because the descriptor is handed this
            // serializer; the count 1 matches the one addElement.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.WishListResponseBody", $serializerVar, 1);
            pluginGeneratedSerialDescriptor.addElement("products", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Reads the shared array entry instead of building a new list serializer.
            return new KSerializer[]{WishListResponseBody.$childSerializers[0]};
        }

        @Override
        public WishListResponseBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            KSerializer<Object>[] serializers = WishListResponseBody.$childSerializers;
            // The returned flag is ignored; the loop handles every input.
            composite.decodeSequentially();
            Object products = null;
            boolean reading = true;
            int seenMask = 0;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    products = composite.decodeSerializableElement(descriptor2, 0, serializers[0], products);
                    seenMask |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor2);
            return new WishListResponseBody(seenMask, (List) products);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, WishListResponseBody wishListResponseBody) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(wishListResponseBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            composite.encodeSerializableElement(descriptor2, 0, WishListResponseBody.$childSerializers[0], wishListResponseBody.products);
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<WishListResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Takes the raw List from deserialize. Bit 1 of seenMask must be set; otherwise
     * throwMissingFieldException throws and the throw null is never reached.
     */
    public WishListResponseBody(int seenMask, List list) {
        // the only property is required
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.products = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Delegates to the list's equals through Intrinsics.areEqual, so two bodies are equal when
        // their lists hold equal elements in the same order.
        return (obj instanceof WishListResponseBody) && Intrinsics.areEqual(this.products, ((WishListResponseBody) obj).products);
    }

    @Override
    public final int hashCode() {
        // Delegates to the list's hash, which depends on element order, in line with equals.
        return this.products.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("WishListResponseBody(products=").append(this.products).append(')').toString();
    }
}
