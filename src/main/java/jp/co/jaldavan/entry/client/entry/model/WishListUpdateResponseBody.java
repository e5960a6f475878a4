/*
 * Carries the product id returned after a wish-list update, with a serializer for
 * kotlinx.serialization formats. The nested singleton serializer describes one required string
 * element, productId at index 0, and writes it on encode. On decode, it reads the element into a
 * local and sets bit 1 of a mask, which the constructor checks before storing the value. Equality,
 * hash and text form all rest on productId alone.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class WishListUpdateResponseBody {
    public static final Companion Companion = new Companion();

    /**
     * Element 0 and the only state; assigned only through the mask constructor.
     */
    public final String productId;

    public static final class $serializer implements GeneratedSerializer<WishListUpdateResponseBody> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // INSTANCE is assigned before the descriptor because the descriptor is handed this
            // serializer; the count 1 matches the single element.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.WishListUpdateResponseBody", $serializerVar, 1);
            pluginGeneratedSerialDescriptor.addElement("productId", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public WishListUpdateResponseBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            // Ignores the returned flag; decoding always runs the index loop.
            composite.decodeSequentially();
            boolean reading = true;
            int seenMask = 0;
            String productId = null;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    productId = composite.decodeStringElement(descriptor2, 0);
                    seenMask |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // endStructure runs before construction, so the decoder closes the structure even when
            // the constructor then throws.
            composite.endStructure(descriptor2);
            return new WishListUpdateResponseBody(seenMask, productId);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, WishListUpdateResponseBody wishListUpdateResponseBody) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(wishListUpdateResponseBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            composite.encodeStringElement(descriptor2, 0, wishListUpdateResponseBody.productId);
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<WishListUpdateResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Requires bit 1 in seenMask. Without it, throwMissingFieldException throws, so the throw null
     * is unreachable and productId is never left unset.
     */
    public WishListUpdateResponseBody(int seenMask, String productId) {
        // the only property is required
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // After the type check, compares productId with Intrinsics.areEqual, which accepts null.
        return (obj instanceof WishListUpdateResponseBody) && Intrinsics.areEqual(this.productId, ((WishListUpdateResponseBody) obj).productId);
    }

    @Override
    public final int hashCode() {
        // Hashes only productId, matching equals.
        return this.productId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("WishListUpdateResponseBody(productId=").append(this.productId).append(')').toString();
    }
}
