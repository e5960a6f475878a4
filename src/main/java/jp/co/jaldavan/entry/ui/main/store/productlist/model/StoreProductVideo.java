/*
 * Represents a product video as a required video id and an optional thumbnail URL, and converts it
 * to and from kotlinx.serialization formats. The nested $serializer writes the id as a plain
 * string and the thumbnail through a nullable serializer. When reading, it records a two-bit mask
 * that the int-first constructor checks, so both keys must be present even when the thumbnail
 * value is null. The public constructor enforces the non-null id, and equals, hashCode and
 * toString all rely on that.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
public final class StoreProductVideo implements Serializable {
    public static final Companion Companion = new Companion();

    /**
     * Never null: the public constructor checks it, and decoding reads it as a non-nullable
     * string.
     */
    public final String videoId;

    /**
     * May be null both in memory and on the wire. A null thumbnail is still a required element,
     * not an absent one.
     */
    public final String thumbnailUrl;

    public static final class $serializer implements GeneratedSerializer<StoreProductVideo> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Two elements, both marked not optional, which is why the constructor requires mask
            // 3.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProductVideo", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("videoId", false);
            pluginGeneratedSerialDescriptor.addElement("thumbnailUrl", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index 0 takes the plain String serializer and index 1 its nullable form, matching
            // the field rules above.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public StoreProductVideo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
            compositeDecoderBeginStructure.decodeSequentially();
            Object objDecodeNullableSerializableElement = null;
            boolean z = true;
            // Bit 1 records videoId and bit 2 records thumbnailUrl. A complete read gives 3.
            int i = 0;
            String str = null;
            while (z) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex != -1) {
                    // Index 0 reads the id as a plain string. Index 1 falls through to the
                    // nullable read, and any other index throws.
                    if (iDecodeElementIndex == 0) {
                        str = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 0);
                        i |= 1;
                    } else {
                        if (iDecodeElementIndex != 1) {
                            throw new UnknownFieldException(iDecodeElementIndex);
                        }
                        // The value read so far is passed in, so a repeated thumbnail key is
                        // decoded again and the later value is kept.
                        objDecodeNullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, objDecodeNullableSerializableElement);
                        i |= 2;
                    }
                } else {
                    z = false;
                }
            }
            compositeDecoderBeginStructure.endStructure(descriptor2);
            // For example, input with only videoId leaves the mask at 1, and 1 & 3 != 3 makes the
            // constructor throw.
            return new StoreProductVideo(i, str, (String) objDecodeNullableSerializableElement);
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
        public void serialize(Encoder encoder, StoreProductVideo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            compositeEncoderBeginStructure.encodeStringElement(descriptor2, 0, value.videoId);
            // An explicit null is written through the nullable serializer instead of being
            // skipped. This keeps the element present for the mask check on the next read.
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.thumbnailUrl);
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer<StoreProductVideo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor. It requires both low bits, so a present but null thumbnail (bit
     * 2 set) passes, while a missing thumbnail key fails.
     */
    public StoreProductVideo(int i, String str, String str2) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.videoId = str;
        this.thumbnailUrl = str2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreProductVideo)) {
            return false;
        }
        StoreProductVideo storeProductVideo = (StoreProductVideo) other;
        // Both fields take part in equality, with null-aware comparison for the optional
        // thumbnail.
        return Intrinsics.areEqual(this.videoId, storeProductVideo.videoId) && Intrinsics.areEqual(this.thumbnailUrl, storeProductVideo.thumbnailUrl);
    }

    @Override
    public final int hashCode() {
        // Combines videoId's hash times 31 with the thumbnail hash, counting null as 0. For
        // example, id "a" (hash 97) with no thumbnail gives 97 * 31 = 3007.
        int iHashCode = this.videoId.hashCode() * 31;
        String str = this.thumbnailUrl;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StoreProductVideo(videoId=");
        sb.append(this.videoId);
        sb.append(", thumbnailUrl=");
        return sb.append(this.thumbnailUrl).append(')').toString();
    }

    /**
     * Rejects a null id but accepts a null thumbnail, matching the serializer's nullability.
     */
    public StoreProductVideo(String videoId, String str) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        this.videoId = videoId;
        this.thumbnailUrl = str;
    }
}
