/*
 * Models product detail data: a trial flag, screenshot and video lists, and three optional
 * strings, converted through kotlinx.serialization. The shared serializers array supplies the list
 * serializers that childSerializers, deserialize and serialize all read at indices 1 and 2.
 * Decoding sets one bit in seen for each element read. The constructor requires bits 0 to 2 and
 * sets any optional string whose bit is clear to null. ProductV12 decodes and encodes its detail
 * element through this class's $serializer.INSTANCE.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ProductV12Detail {
    public static final Companion Companion = new Companion();
    public final boolean hasTrial;
    public final String longDescription;
    public final String releaseDate;
    public final String shortDescription;
    public final List<ProductScreenshot> screenshots;
    public final List<ProductVideo> videos;
    /**
     * Indexed by descriptor element. Only slots 1 and 2 hold serializers, for the lists of
     * ProductScreenshot and ProductVideo. The null slots belong to elements whose serializers are
     * picked directly in the code, so those slots must never be read.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, new ArrayListSerializer<>(ProductScreenshot.Companion.serializer()), new ArrayListSerializer<>(ProductVideo.Companion.serializer()), null, null, null};

    public static final class $serializer implements GeneratedSerializer<ProductV12Detail> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.ProductV12Detail", INSTANCE, 6);
            pluginGeneratedSerialDescriptor.addElement("hasTrial", false);
            // Elements 0 to 2 are required and elements 3 to 5, the three strings, are optional.
            // This element order, not the field declaration order, is what the constructor
            // parameters follow.
            pluginGeneratedSerialDescriptor.addElement("screenshots", false);
            pluginGeneratedSerialDescriptor.addElement("videos", false);
            pluginGeneratedSerialDescriptor.addElement("longDescription", true);
            pluginGeneratedSerialDescriptor.addElement("releaseDate", true);
            pluginGeneratedSerialDescriptor.addElement("shortDescription", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = ProductV12Detail.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array position must equal element index. The three optional strings are wrapped with
            // getNullable so a null value is accepted.
            return new KSerializer[]{BooleanSerializer.INSTANCE, kSerializerArr[1], kSerializerArr[2], BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public ProductV12Detail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // Fetched once before the loop, so both list elements use the same shared serializer
            // instances during this decode.
            KSerializer<Object>[] kSerializerArr = ProductV12Detail.serializers;
            beginStructure.decodeSequentially();
            boolean hasTrial = false;
            // Bit n is set when element n is read. For example, reading only hasTrial and
            // screenshots gives 1 + 2 = 3.
            int seen = 0;
            boolean decoding = true;
            Object shortDescription = null;
            Object releaseDate = null;
            Object longDescription = null;
            // The previous list value is passed back to decodeSerializableElement, so a repeated
            // key is given the earlier result.
            Object screenshots = null;
            Object videos = null;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    hasTrial = beginStructure.decodeBooleanElement(descriptor2, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    // Decoded with the non-nullable call, unlike the three strings below, which
                    // use decodeNullableSerializableElement.
                    screenshots = beginStructure.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], screenshots);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    videos = beginStructure.decodeSerializableElement(descriptor2, 2, kSerializerArr[2], videos);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    longDescription = beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, longDescription);
                    seen |= 8;
                } else if (decodeElementIndex == 4) {
                    releaseDate = beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, releaseDate);
                    seen |= 16;
                } else if (decodeElementIndex == 5) {
                    shortDescription = beginStructure.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, shortDescription);
                    seen |= 32;
                } else {
                    // Any index outside 0 to 5 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            // The raw List casts pass along whatever the ArrayListSerializer instances produced
            // for elements 1 and 2.
            return new ProductV12Detail(seen, hasTrial, (List) screenshots, (List) videos, (String) longDescription, (String) releaseDate, (String) shortDescription);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, ProductV12Detail productV12Detail) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(productV12Detail, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            beginStructure.encodeBooleanElement(descriptor2, 0, productV12Detail.hasTrial);
            KSerializer<Object>[] kSerializerArr = ProductV12Detail.serializers;
            // Both lists are required, so they are written unconditionally, right after hasTrial.
            beginStructure.encodeSerializableElement(descriptor2, 1, kSerializerArr[1], productV12Detail.screenshots);
            beginStructure.encodeSerializableElement(descriptor2, 2, kSerializerArr[2], productV12Detail.videos);
            // A null optional string is omitted unless the encoder asks for defaults; a non-null
            // one is always written.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || productV12Detail.longDescription != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, productV12Detail.longDescription);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || productV12Detail.releaseDate != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, productV12Detail.releaseDate);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || productV12Detail.shortDescription != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, productV12Detail.shortDescription);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public ProductV12Detail(int seen, boolean hasTrial, List screenshots, List videos, String longDescription, String releaseDate, String shortDescription) {
        // 7 covers bits 0 to 2, the required elements. Example: if videos is missing, seen is 3,
        // and 3 & 7 = 3 ≠ 7, so throwMissingFieldException reports it.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // The helper throws, so this line is never reached. It ends the branch so the final
            // fields are assigned on a single path.
            throw null;
        }
        this.hasTrial = hasTrial;
        this.screenshots = screenshots;
        this.videos = videos;
        // Bit 8 is element 3; bits 16 and 32 cover elements 4 and 5. A clear bit makes the field
        // null whatever argument was passed.
        if ((seen & 8) == 0) {
            this.longDescription = null;
        } else {
            this.longDescription = longDescription;
        }
        if ((seen & 16) == 0) {
            this.releaseDate = null;
        } else {
            this.releaseDate = releaseDate;
        }
        if ((seen & 32) == 0) {
            this.shortDescription = null;
        } else {
            this.shortDescription = shortDescription;
        }
    }

    public static final class Companion {
        public final KSerializer<ProductV12Detail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductV12Detail)) {
            return false;
        }
        ProductV12Detail productV12Detail = (ProductV12Detail) obj;
        // Lists and optional strings are compared with Intrinsics.areEqual, which treats two nulls
        // as equal and otherwise uses equals; for lists that is element by element.
        return this.hasTrial == productV12Detail.hasTrial && Intrinsics.areEqual(this.screenshots, productV12Detail.screenshots) && Intrinsics.areEqual(this.videos, productV12Detail.videos) && Intrinsics.areEqual(this.longDescription, productV12Detail.longDescription) && Intrinsics.areEqual(this.releaseDate, productV12Detail.releaseDate) && Intrinsics.areEqual(this.shortDescription, productV12Detail.shortDescription);
    }

    @Override
    public final int hashCode() {
        // The hash follows the same 31-based fold: hasTrial as 1 or 0, then both lists, then the
        // three strings, each null string adding 0.
        int i = (this.hasTrial ? 1 : 0) * 31;
        int combineHash = ((i + this.screenshots.hashCode()) * 31 + this.videos.hashCode()) * 31;
        String str = this.longDescription;
        int i2 = 0;
        int hashCode = (combineHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.releaseDate;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.shortDescription;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("ProductV12Detail(hasTrial=");
        m.append(this.hasTrial);
        m.append(", screenshots=");
        m.append(this.screenshots);
        m.append(", videos=");
        m.append(this.videos);
        m.append(", longDescription=");
        m.append(this.longDescription);
        m.append(", releaseDate=");
        m.append(this.releaseDate);
        m.append(", shortDescription=");
        // The closing parenthesis is appended after the last field, which prints as null when
        // shortDescription is absent.
        return m.append(this.shortDescription).append(')').toString();
    }
}
