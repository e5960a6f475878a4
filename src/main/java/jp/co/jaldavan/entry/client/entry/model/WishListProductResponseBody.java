/*
 * Carries a product id and a flag telling whether that product is in the wish list, and moves them
 * in and out of kotlinx.serialization formats. The nested serializer fixes two elements:
 * isInWishList at index 0 and productId at index 1. Decoding collects them into locals and sets
 * one mask bit per element. The mask constructor rejects the result unless both bits are present.
 * Companion.serializer() exposes the single serializer instance, and equals, hashCode and toString
 * cover both properties.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class WishListProductResponseBody {
    public static final Companion Companion = new Companion();

    /**
     * Element 0, bit 1 of the seen mask.
     */
    public final boolean isInWishList;

    /**
     * Element 1, bit 2 of the seen mask.
     */
    public final String productId;

    public static final class $serializer implements GeneratedSerializer<WishListProductResponseBody> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // INSTANCE is set first because the descriptor is handed this serializer. The count 2
            // must match the two addElement calls, whose order gives the indices used by
            // deserialize and serialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.WishListProductResponseBody", $serializerVar, 2);
            pluginGeneratedSerialDescriptor.addElement("isInWishList", false);
            pluginGeneratedSerialDescriptor.addElement("productId", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element in index order: boolean for 0, string for 1.
            return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public WishListProductResponseBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            // Its result is ignored; the loop below handles every input.
            composite.decodeSequentially();
            String productId = null;
            int seenMask = 0;
            boolean isInWishList = false;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor2);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            productId = composite.decodeStringElement(descriptor2, 1);
                            seenMask |= 2;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        isInWishList = composite.decodeBooleanElement(descriptor2, 0);
                        seenMask |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            // Closes the structure before construction, so the decoder finishes reading it even
            // when the constructor then throws.
            composite.endStructure(descriptor2);
            return new WishListProductResponseBody(seenMask, isInWishList, productId);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, WishListProductResponseBody wishListProductResponseBody) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(wishListProductResponseBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            composite.encodeBooleanElement(descriptor2, 0, wishListProductResponseBody.isInWishList);
            composite.encodeStringElement(descriptor2, 1, wishListProductResponseBody.productId);
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<WishListProductResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Called by deserialize with the mask of elements read; 3 means bits 0 and 1 together. If
     * either bit is absent, throwMissingFieldException throws, so the throw null is unreachable
     * and no field is set.
     */
    public WishListProductResponseBody(int seenMask, boolean isInWishList, String productId) {
        // both properties are required
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.isInWishList = isInWishList;
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WishListProductResponseBody)) {
            return false;
        }
        WishListProductResponseBody wishListProductResponseBody = (WishListProductResponseBody) obj;
        // The boolean is compared with ==; productId is compared with Intrinsics.areEqual, which
        // accepts null.
        return this.isInWishList == wishListProductResponseBody.isInWishList && Intrinsics.areEqual(this.productId, wishListProductResponseBody.productId);
    }

    @Override
    public final int hashCode() {
        // Example: isInWishList true and productId "A" give 1 * 31 + 65 = 96, since "A".hashCode()
        // is 65.
        int i = (this.isInWishList ? 1 : 0) * 31;
        return this.productId.hashCode() + i;
    }

    @Override
    public final String toString() {
        StringBuilder m10 = new StringBuilder("WishListProductResponseBody(isInWishList=");
        m10.append(this.isInWishList);
        m10.append(", productId=");
        return m10.append(this.productId).append(')').toString();
    }
}
