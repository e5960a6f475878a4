/*
 * Wraps a single required image URL string for a product screenshot and converts it to and from
 * kotlinx.serialization formats. The nested $serializer writes the one element and reads it back
 * with a one-bit mask. The int-first constructor then throws if that bit is missing. The public
 * constructor rejects a null URL, so equals and hashCode can rely on a non-null value.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;


@kotlinx.serialization.Serializable
public final class StoreProductScreenshot implements Serializable {
    public static final Companion Companion = new Companion();

    /**
     * Non-null in both construction paths: the public constructor checks it, and decoding reads it
     * as a non-nullable string element.
     */
    public final String imageUrl;

    /**
     * Singleton serializer describing one required element named imageUrl at index 0.
     */
    public static final class $serializer implements GeneratedSerializer<StoreProductScreenshot> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProductScreenshot", $serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("imageUrl", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Only a plain, non-nullable String serializer is used, so a null imageUrl cannot be
            // encoded or decoded.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public StoreProductScreenshot deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
            compositeDecoderBeginStructure.decodeSequentially();
            String objDecodeStringElement = null;
            boolean reading = true;
            // Set to 1 once index 0 has been read. The constructor requires exactly that bit.
            int seen = 0;
            while (reading) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                // -1 ends the loop, index 0 stores the URL, and any other index throws
                // UnknownFieldException.
                if (iDecodeElementIndex != -1) {
                    if (iDecodeElementIndex != 0) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    objDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 0);
                    // A repeated imageUrl key overwrites the earlier value, and the bit simply
                    // stays set.
                    seen |= 1;
                } else {
                    reading = false;
                }
            }
            compositeDecoderBeginStructure.endStructure(descriptor2);
            // If the input had no imageUrl, seen is still 0 here and the constructor throws a
            // missing-field exception.
            return new StoreProductScreenshot(seen, objDecodeStringElement);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, StoreProductScreenshot value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            // Writes the URL as a plain string element at index 0.
            compositeEncoderBeginStructure.encodeStringElement(descriptor2, 0, value.imageUrl);
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer<StoreProductScreenshot> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor. For example, i = 1 passes because 1 & 1 == 1, while i = 0 fails
     * the check.
     */
    public StoreProductScreenshot(int i, String str) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.imageUrl = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreProductScreenshot)) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUrl, ((StoreProductScreenshot) other).imageUrl);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode() on imageUrl directly with no null branch, relying on the non-null rule
        // kept by both constructors.
        return this.imageUrl.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("StoreProductScreenshot(imageUrl=").append(this.imageUrl).append(')').toString();
    }

    /**
     * Throws on a null argument before assigning the field.
     */
    public StoreProductScreenshot(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.imageUrl = imageUrl;
    }
}
