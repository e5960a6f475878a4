/*
 * Holds one promotion video record and converts it to and from any kotlinx.serialization format.
 * Decoding goes through $serializer.deserialize. It reads elements by index, records each one it
 * sees as a bit in seenFields, and passes everything to the bitmask constructor. That constructor
 * rejects input lacking any of the eight required elements and sets the two link fields to null
 * when they are absent. Encoding goes through $serializer.serialize, which writes the same indices
 * in descriptor order and skips null link fields unless the format asks for defaults. The list
 * element at index 5 gets its serializer from the static fieldSerializers array, which both
 * directions read.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PromotionVideoV12 {
    /**
     * Per-element serializers, indexed like the descriptor. The array has ten slots so its indices
     * line up with the ten descriptor elements, but only slot 5 (softTags) is filled because the
     * string elements use StringSerializer directly.
     */
    public static final KSerializer<Object>[] fieldSerializers;

    /**
     * Callers use this to obtain the serializer for this class without referring to $serializer.
     */
    public static final Companion Companion = new Companion();

    public final String description;

    public final String id;

    public final String largeCategory;

    public final String mediumCategory;

    public final String publicationBeginAt;

    public final List<SoftTag> softTags;

    public final String thumbnailUrl;

    public final String videoId;

    /**
     * linkText and linkUrl are optional. Each is null when its element was absent from the input
     * or was an explicit null.
     */
    public final String linkText;

    public final String linkUrl;

    /**
     * Builds an instance from decoded values. Bit i of seenFields is set when descriptor element i
     * was read, so bits 0 to 7 (mask 255) are the eight required elements, and bits 8 and 9 (256
     * and 512) are linkText and linkUrl. The parameter order differs from the element order:
     * softTags, element 5, comes last here.
     */
    public PromotionVideoV12(int seenFields, String description, String id, String largeCategory, String mediumCategory, String publicationBeginAt, String thumbnailUrl, String videoId, String linkText, String linkUrl, List softTags) {
        // the first eight fields are required
        if (255 != (seenFields & 255)) {
            // Throws a missing-field error for the absent elements. For example, input without
            // videoId gives seenFields 127, and 127 & 255 = 127, which is not 255, so bit 7 is
            // reported missing. The throw null only ends the branch for Java's flow analysis,
            // because this library call does not return normally.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 255, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.description = description;
        this.id = id;
        this.largeCategory = largeCategory;
        this.mediumCategory = mediumCategory;
        this.publicationBeginAt = publicationBeginAt;
        this.softTags = softTags;
        this.thumbnailUrl = thumbnailUrl;
        this.videoId = videoId;
        // An optional field whose bit is clear becomes null whatever argument was passed, so the
        // bit, not the argument, decides the value.
        if ((seenFields & 256) == 0) {
            this.linkText = null;
        } else {
            this.linkText = linkText;
        }
        if ((seenFields & 512) == 0) {
            this.linkUrl = null;
        } else {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * Compares all ten fields with null-aware Intrinsics.areEqual. softTags uses List equality, so
     * the same tags in a different order make the objects unequal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromotionVideoV12)) {
            return false;
        }
        PromotionVideoV12 promotionVideoV12 = (PromotionVideoV12) other;
        return Intrinsics.areEqual(this.description, promotionVideoV12.description) && Intrinsics.areEqual(this.id, promotionVideoV12.id) && Intrinsics.areEqual(this.largeCategory, promotionVideoV12.largeCategory) && Intrinsics.areEqual(this.mediumCategory, promotionVideoV12.mediumCategory) && Intrinsics.areEqual(this.publicationBeginAt, promotionVideoV12.publicationBeginAt) && Intrinsics.areEqual(this.softTags, promotionVideoV12.softTags) && Intrinsics.areEqual(this.thumbnailUrl, promotionVideoV12.thumbnailUrl) && Intrinsics.areEqual(this.videoId, promotionVideoV12.videoId) && Intrinsics.areEqual(this.linkText, promotionVideoV12.linkText) && Intrinsics.areEqual(this.linkUrl, promotionVideoV12.linkUrl);
    }

    public final int hashCode() {
        // Uses the usual multiply-by-31 chain over the fields in declaration order. The eight
        // required fields are dereferenced without null checks, which relies on the constructor
        // having required them. Further down, a null link field adds 0 before the next
        // multiplication.
        int softTagsHash = (((((this.description.hashCode() * 31 + this.id.hashCode()) * 31 + this.largeCategory.hashCode()) * 31 + this.mediumCategory.hashCode()) * 31 + this.publicationBeginAt.hashCode()) * 31 + this.softTags.hashCode()) * 31;
        int videoIdHash = ((softTagsHash + this.thumbnailUrl.hashCode()) * 31 + this.videoId.hashCode()) * 31;
        String linkText = this.linkText;
        int linkTextHash = (videoIdHash + (linkText == null ? 0 : linkText.hashCode())) * 31;
        String linkUrl = this.linkUrl;
        return linkTextHash + (linkUrl != null ? linkUrl.hashCode() : 0);
    }

    /**
     * Prints every field in declaration order, showing null link fields as "null".
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("PromotionVideoV12(description=");
        builder.append(this.description);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", largeCategory=");
        builder.append(this.largeCategory);
        builder.append(", mediumCategory=");
        builder.append(this.mediumCategory);
        builder.append(", publicationBeginAt=");
        builder.append(this.publicationBeginAt);
        builder.append(", softTags=");
        builder.append(this.softTags);
        builder.append(", thumbnailUrl=");
        builder.append(this.thumbnailUrl);
        builder.append(", videoId=");
        builder.append(this.videoId);
        builder.append(", linkText=");
        builder.append(this.linkText);
        builder.append(", linkUrl=");
        return builder.append(this.linkUrl).append(')').toString();
    }

    /**
     * Singleton serializer for this class. Its descriptor fixes the element names and indices that
     * deserialize, serialize and the constructor's bit positions all depend on, so these must
     * change together.
     */
    public static final class $serializer implements GeneratedSerializer<PromotionVideoV12> {

        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares ten elements in this order, and element i corresponds to bit 1 << i in
            // seenFields. The boolean marks an element as optional; only the two link fields are
            // optional, matching the fields the constructor sets to null when absent.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.PromotionVideoV12", INSTANCE, 10);
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("largeCategory", false);
            pluginGeneratedSerialDescriptor.addElement("mediumCategory", false);
            pluginGeneratedSerialDescriptor.addElement("publicationBeginAt", false);
            pluginGeneratedSerialDescriptor.addElement("softTags", false);
            pluginGeneratedSerialDescriptor.addElement("thumbnailUrl", false);
            pluginGeneratedSerialDescriptor.addElement("videoId", false);
            pluginGeneratedSerialDescriptor.addElement("linkText", true);
            pluginGeneratedSerialDescriptor.addElement("linkUrl", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns the element serializers in index order for formats that inspect the
            // structure. The nullable wrappers at 8 and 9 allow an explicit null for the link
            // fields.
            KSerializer<Object>[] serializers = PromotionVideoV12.fieldSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, serializers[5], stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public PromotionVideoV12 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = PromotionVideoV12.fieldSerializers;
            int seenFields = 0;
            compositeDecoder.decodeSequentially();
            Object softTags = null;
            Object linkUrl = null;
            Object linkText = null;
            String description = null;
            String id = null;
            String largeCategory = null;
            String mediumCategory = null;
            String publicationBeginAt = null;
            String thumbnailUrl = null;
            String videoId = null;
            boolean decoding = true;
            // Reads elements in whatever order the input gives them until decodeElementIndex
            // returns -1. Each case stores the value and sets that element's bit. A repeated
            // element overwrites the earlier value, and an index outside 0 to 9 throws
            // UnknownFieldException.
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        description = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        largeCategory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        mediumCategory = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        publicationBeginAt = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        // Decodes the list with the shared ArrayListSerializer from slot 5,
                        // passing the value decoded so far as the previous value.
                        softTags = compositeDecoder.decodeSerializableElement(serialDescriptor, 5, serializers[5], softTags);
                        seenFields |= 32;
                        break;
                    case 6:
                        thumbnailUrl = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        videoId = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                        seenFields |= 128;
                        break;
                    case 8:
                        // The nullable path accepts an explicit null. The bit is still set, so the
                        // constructor keeps that null.
                        linkText = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, linkText);
                        seenFields |= 256;
                        break;
                    case 9:
                        linkUrl = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, linkUrl);
                        seenFields |= 512;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Ends the structure opened by beginStructure before the constructor checks the
            // required-field mask. A missing element therefore fails only after the whole object
            // has been read.
            compositeDecoder.endStructure(serialDescriptor);
            return new PromotionVideoV12(seenFields, description, id, largeCategory, mediumCategory, publicationBeginAt, thumbnailUrl, videoId, (String) linkText, (String) linkUrl, (List) softTags);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PromotionVideoV12 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.description);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.id);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.largeCategory);
            compositeEncoder.encodeStringElement(serialDescriptor, 3, value.mediumCategory);
            compositeEncoder.encodeStringElement(serialDescriptor, 4, value.publicationBeginAt);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, PromotionVideoV12.fieldSerializers[5], value.softTags);
            compositeEncoder.encodeStringElement(serialDescriptor, 6, value.thumbnailUrl);
            compositeEncoder.encodeStringElement(serialDescriptor, 7, value.videoId);
            // A null link field is written only when shouldEncodeElementDefault says the format
            // wants defaults; otherwise the key is left out. On decoding, the bit then stays clear
            // and the constructor restores null, so the round trip compares equal.
            boolean encodeDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8);
            String linkText = value.linkText;
            if (encodeDefault || linkText != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, linkText);
            }
            boolean encodeDefault2 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9);
            String linkUrl = value.linkUrl;
            if (encodeDefault2 || linkUrl != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, linkUrl);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers to return.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    static {
        // Only slot 5 is set. The other nine stay null, and they are never read because
        // childSerializers, deserialize and serialize index only slot 5.
        KSerializer[] serializers = new KSerializer[10];
        serializers[5] = new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE);
        fieldSerializers = serializers;
    }

    public static final class Companion {
        public final KSerializer<PromotionVideoV12> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
