/*
 * Holds one topic record of nine required strings plus an optional list of SoftTag values, and
 * converts it to and from any kotlinx.serialization format. The descriptor fixes element indexes 0
 * through 9 in field order. serialize writes the nine strings unconditionally and writes softTags
 * only under the default-encoding rule. deserialize reads indexes in any order, sets bit i of a
 * mask for element i and hands everything to the mask constructor. That constructor demands the
 * nine low bits and leaves softTags null when bit 9 is clear, so a record without softTags decodes
 * to null.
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
public final class Topics {
    public static final Companion Companion;
    /**
     * Only slot 9 is filled, with a list serializer for SoftTag. Slots 0 to 8 stay null because
     * those string elements use StringSerializer directly, so those serializers cannot be read
     * from this array.
     */
    public static final KSerializer<Object>[] $childSerializers;
    public final String id;
    public final String itemCode;
    public final String largeCategory;
    public final String largeThumbnailUrl;
    public final String mediumCategory;
    public final String publicationDate;
    public final String smallThumbnailUrl;
    public final String title;
    public final String topicUrl;
    public final List<SoftTag> softTags;

    public static final class $serializer implements GeneratedSerializer<Topics> {
        public static final Topics.$serializer INSTANCE = new Topics.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 10 must match the addElement calls below and the index cases used in
            // deserialize and serialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "jp.co.jaldavan.entry.client.entry.model.Topics", INSTANCE, 10);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("itemCode", false);
            generatedDescriptor.addElement("largeCategory", false);
            generatedDescriptor.addElement("largeThumbnailUrl", false);
            generatedDescriptor.addElement("mediumCategory", false);
            generatedDescriptor.addElement("publicationDate", false);
            generatedDescriptor.addElement("smallThumbnailUrl", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("topicUrl", false);
            // true marks softTags as optional; it is the only element the mask constructor lets go
            // missing.
            generatedDescriptor.addElement("softTags", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // generated.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = Topics.$childSerializers;
            // Slot 9 is wrapped with getNullable so the child list reports softTags as nullable,
            // matching the decodeNullableSerializableElement call in deserialize.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(serializers[9])};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public Topics deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = Topics.$childSerializers;
            // The result is ignored, so every element goes through the index switch, whatever
            // order the format delivers them in.
            compositeDecoder.decodeSequentially();
            int reading = 1;
            int seenMask = 0;
            String id = null;
            String itemCode = null;
            String largeCategory = null;
            String largeThumbnailUrl = null;
            String mediumCategory = null;
            String publicationDate = null;
            String smallThumbnailUrl = null;
            String title = null;
            String topicUrl = null;
            Object softTags = null;
            // Each case sets the bit 1 shifted left by its index: id gives 0x1, topicUrl gives
            // 0x100 and softTags gives 0x200. A record with all ten elements ends at 0x3FF; one
            // without softTags ends at 0x1FF.
            while(reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch(index) {
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        id = compositeDecoder.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    }
                    case 1: {
                        itemCode = compositeDecoder.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    }
                    case 2: {
                        largeCategory = compositeDecoder.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    }
                    case 3: {
                        largeThumbnailUrl = compositeDecoder.decodeStringElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    }
                    case 4: {
                        mediumCategory = compositeDecoder.decodeStringElement(descriptor, 4);
                        seenMask |= 16;
                        break;
                    }
                    case 5: {
                        publicationDate = compositeDecoder.decodeStringElement(descriptor, 5);
                        seenMask |= 0x20;
                        break;
                    }
                    case 6: {
                        smallThumbnailUrl = compositeDecoder.decodeStringElement(descriptor, 6);
                        seenMask |= 0x40;
                        break;
                    }
                    case 7: {
                        title = compositeDecoder.decodeStringElement(descriptor, 7);
                        seenMask |= 0x80;
                        break;
                    }
                    case 8: {
                        topicUrl = compositeDecoder.decodeStringElement(descriptor, 8);
                        seenMask |= 0x100;
                        break;
                    }
                    case 9: {
                        // softTags is read as nullable, so an explicit null is accepted and still
                        // sets bit 9. It then yields the same null field as an absent element.
                        softTags = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, serializers[9], softTags);
                        seenMask |= 0x200;
                        break;
                    }
                    default: {
                        // Indexes above 9 are not in the descriptor and stop decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Arguments follow the constructor's order, which here matches element order. softTags
            // is still an Object from the nullable decode and is cast to List.
            return new Topics(seenMask, id, itemCode, largeCategory, largeThumbnailUrl, mediumCategory, publicationDate, smallThumbnailUrl, title, topicUrl, ((List) softTags));
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Topics value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // The nine strings are written unconditionally, in index order 0 to 8.
            compositeEncoder.encodeStringElement(descriptor, 0, value.id);
            compositeEncoder.encodeStringElement(descriptor, 1, value.itemCode);
            compositeEncoder.encodeStringElement(descriptor, 2, value.largeCategory);
            compositeEncoder.encodeStringElement(descriptor, 3, value.largeThumbnailUrl);
            compositeEncoder.encodeStringElement(descriptor, 4, value.mediumCategory);
            compositeEncoder.encodeStringElement(descriptor, 5, value.publicationDate);
            compositeEncoder.encodeStringElement(descriptor, 6, value.smallThumbnailUrl);
            compositeEncoder.encodeStringElement(descriptor, 7, value.title);
            compositeEncoder.encodeStringElement(descriptor, 8, value.topicUrl);
            // Null is the value the mask constructor gives softTags when the element is absent, so
            // skipping a null list still decodes back to null.
            boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(descriptor, 9);
            List<SoftTag> softTags = value.softTags;
            // the optional softTags element is written only when it is set or defaults are encoded
            if (encodeDefaults || softTags != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 9, Topics.$childSerializers[9], softTags);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override // generated.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<Topics> serializer() {
            return Topics.$serializer.INSTANCE;
        }
    }
    static {
        Companion = new Topics.Companion();
        $childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE)};
    }

    /**
     * This mask constructor is the only one declared, so code building a Topics by hand must pass
     * 0x1FF to leave softTags null, or 0x3FF to keep the given list.
     */
    public Topics(int seen, String id, String itemCode, String largeCategory, String largeThumbnailUrl, String mediumCategory, String publicationDate, String smallThumbnailUrl, String title, String topicUrl, List softTags) {
        super();
        // the low nine bits of seen mark the required elements as decoded
        if((seen & 0x1FF) == 0x1FF) {
            this.id = id;
            this.itemCode = itemCode;
            this.largeCategory = largeCategory;
            this.largeThumbnailUrl = largeThumbnailUrl;
            this.mediumCategory = mediumCategory;
            this.publicationDate = publicationDate;
            this.smallThumbnailUrl = smallThumbnailUrl;
            this.title = title;
            this.topicUrl = topicUrl;
            // Bit 9 clear means softTags was not decoded, so the argument is ignored and the field
            // is set to null.
            if((seen & 0x200) == 0) {
                this.softTags = null;
                return;
            }
            this.softTags = softTags;
            return;
        }
        // For example, a record missing title has seen 0x37F; masked with 0x1FF that is 0x17F, not
        // 0x1FF. The library then throws a missing-field error for the elements whose bits are
        // clear, and throw null only ends the path.
        PluginExceptionsKt.throwMissingFieldException(seen, 0x1FF, Topics.$serializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Topics)) {
            return false;
        }
        // Fields are compared in declaration order with the null-safe areEqual, and the first
        // difference returns false.
        if(!Intrinsics.areEqual(this.id, ((Topics) other).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.itemCode, ((Topics) other).itemCode)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.largeCategory, ((Topics) other).largeCategory)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.largeThumbnailUrl, ((Topics) other).largeThumbnailUrl)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.mediumCategory, ((Topics) other).mediumCategory)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.publicationDate, ((Topics) other).publicationDate)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.smallThumbnailUrl, ((Topics) other).smallThumbnailUrl)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, ((Topics) other).title)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.topicUrl, ((Topics) other).topicUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.softTags, ((Topics) other).softTags) ? true : false;
    }

    @Override
    public final int hashCode() {
        // Builds a base-31 polynomial over the nine strings in field order: each step multiplies
        // by 31 (0x1F) and adds the next hash. One final multiplication by 31 makes room for
        // softTags, and int overflow simply wraps.
        int hash = ((((((((this.id.hashCode() * 0x1F + this.itemCode.hashCode()) * 0x1F + this.largeCategory.hashCode()) * 0x1F + this.largeThumbnailUrl.hashCode()) * 0x1F + this.mediumCategory.hashCode()) * 0x1F + this.publicationDate.hashCode()) * 0x1F + this.smallThumbnailUrl.hashCode()) * 0x1F + this.title.hashCode()) * 0x1F + this.topicUrl.hashCode()) * 0x1F;
        // A null softTags adds 0, leaving the strings' value times 31; a present list adds its own
        // hash.
        return this.softTags == null ? hash : hash + this.softTags.hashCode();
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; a null softTags prints as softTags=null.
        StringBuilder builder = new StringBuilder("Topics(id=");
        builder.append(this.id);
        builder.append(", itemCode=");
        builder.append(this.itemCode);
        builder.append(", largeCategory=");
        builder.append(this.largeCategory);
        builder.append(", largeThumbnailUrl=");
        builder.append(this.largeThumbnailUrl);
        builder.append(", mediumCategory=");
        builder.append(this.mediumCategory);
        builder.append(", publicationDate=");
        builder.append(this.publicationDate);
        builder.append(", smallThumbnailUrl=");
        builder.append(this.smallThumbnailUrl);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", topicUrl=");
        builder.append(this.topicUrl);
        builder.append(", softTags=");
        return builder.append(this.softTags).append(')').toString();
    }
}
