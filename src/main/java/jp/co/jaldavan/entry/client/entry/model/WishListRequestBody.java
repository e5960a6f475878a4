/*
 * Wraps the single product id sent in a wish-list request, with a serializer for
 * kotlinx.serialization formats. Code builds one directly through the single-argument constructor.
 * The serializer's deserialize instead goes through the mask constructor, which requires that the
 * productId element was read. The serializer writes and reads one string element at index 0.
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
public final class WishListRequestBody {
    public static final Companion Companion = new Companion();

    /**
     * Element 0; set by either constructor, and the public one refuses null.
     */
    public final String productId;

    public static final class $serializer implements GeneratedSerializer<WishListRequestBody> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // INSTANCE is assigned first because the descriptor is handed this serializer; the
            // count 1 matches the single addElement.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.WishListRequestBody", $serializerVar, 1);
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
        public WishListRequestBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            // The returned flag is unused, so decoding always runs the loop.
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
            composite.endStructure(descriptor2);
            return new WishListRequestBody(seenMask, productId);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, WishListRequestBody wishListRequestBody) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(wishListRequestBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            composite.encodeStringElement(descriptor2, 0, wishListRequestBody.productId);
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<WishListRequestBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize: bit 1 must be set in seenMask. Otherwise throwMissingFieldException
     * throws and names productId, and the throw null is never reached.
     */
    public WishListRequestBody(int seenMask, String productId) {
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
        // Equal only to another WishListRequestBody whose productId matches under
        // Intrinsics.areEqual, which accepts null.
        return (obj instanceof WishListRequestBody) && Intrinsics.areEqual(this.productId, ((WishListRequestBody) obj).productId);
    }

    @Override
    public final int hashCode() {
        // The productId's own hash, consistent with equals, which compares only productId.
        return this.productId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("WishListRequestBody(productId=").append(this.productId).append(')').toString();
    }

    /**
     * Builds a request in code: checkNotNullParameter rejects a null productId before it is
     * stored. No mask check is needed, because the value is supplied directly.
     */
    public WishListRequestBody(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.productId = productId;
    }
}
