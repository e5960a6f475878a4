/*
 * Wraps a product id string and serializes it as an inline value, so formats write only the string
 * rather than an object with a value field. The Object-typed deserialize and serialize unwrap or
 * wrap the ProductId and delegate to the String-based methods, which do the inline decoding and
 * encoding.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;


import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

@Serializable
public final class ProductId implements java.io.Serializable {
    public static final Companion Companion = new Companion();

    public final String value;

    public static final class Companion {
        public final KSerializer<ProductId> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public ProductId(String value) {
        this.value = value;
    }

    /**
     * Static so that PickupProduct can print its raw String id in the same ProductId(value=...)
     * form without creating a wrapper.
     */
    public static String toStringImpl(String value) {
        return "ProductId(value=" + value + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another ProductId whose string is equal.
        return (obj instanceof ProductId) && Intrinsics.areEqual(this.value, ((ProductId) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return toStringImpl(this.value);
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * An InlineClassDescriptor with a single value element marks the type as inline, which is
         * what makes encoders write the bare string.
         */
        private static final InlineClassDescriptor descriptor;

        static {
            InlineClassDescriptor serialDescriptor = new InlineClassDescriptor("jp.co.jaldavan.entry.ui.main.store.productlist.model.ProductId",
                    INSTANCE);
            serialDescriptor.addElement("value", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            String value = deserialize_Nae_uXg(decoder);
            return new ProductId(value);
        }

        public String deserialize_Nae_uXg(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeInline returns a decoder for the inline content, and decodeString reads the
            // wrapped string directly; the not-null check then rejects a null result.
            String value = decoder.decodeInline(getDescriptor()).decodeString();
            Intrinsics.checkNotNullParameter(value, "value");
            return value;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize_zS5Ax1k(encoder, ((ProductId) obj).value);
        }

        public void serialize_zS5Ax1k(Encoder encoder, String value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Encoder inlineEncoder = encoder.encodeInline(getDescriptor());
            // The string is written only when encodeInline returns an encoder.
            if (inlineEncoder != null) {
                inlineEncoder.encodeString(value);
            }
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
