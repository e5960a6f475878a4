/*
 * Holds one promotion-video entry of a feed and converts it to and from any kotlinx.serialization
 * format. The nested serializer declares eleven elements in a fixed order. deserialize reads them
 * in whatever order the decoder reports and records each one as bit (1 << index) in an int mask.
 * It then hands the values and the mask to the constructor, which rejects the object unless all
 * nine required elements arrived. serialize writes the same indices back, skipping the two
 * optional link strings when they are null unless the encoder asks for defaults. The static
 * serializers array supplies the two SoftTag list serializers to childSerializers, deserialize and
 * serialize alike.
 */
package jp.co.jaldavan.entry.client.entry.model;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class FeedPromotionVideo {
    
    /**
     * Lets callers obtain the serializer through the Companion field; every call returns the same
     * object, so all lookups share one descriptor.
     */
    public static final class Companion {
        
        public final KSerializer<FeedPromotionVideo> serializer() {
            return $serializer.INSTANCE;
        }
        
    }
    
    public static final FeedPromotionVideo.Companion Companion = new FeedPromotionVideo.Companion();
    
    /**
     * Indexed by element position: only slots 1 (favedSoftTags) and 6 (softTags) hold a
     * serializer, a list serializer over SoftTag. The null slots are string elements handled with
     * StringSerializer directly, so a new list element needs its serializer here at the same index
     * it has in the descriptor.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[] {
        null, new kotlinx.serialization.internal.ArrayListSerializer((KSerializer) SoftTag.$serializer.INSTANCE), null, null, null, null, new kotlinx.serialization.internal.ArrayListSerializer((KSerializer) SoftTag.$serializer.INSTANCE), null, null, null, null
    };
    
    public final String description;
    
    /**
     * Compared and hashed by List equality, so the same tags in another order make two objects
     * unequal.
     */
    public final List<SoftTag> favedSoftTags;
    
    public final String id;
    
    public final String largeCategory;
    
    public final String linkText;
    
    public final String linkUrl;
    
    public final String mediumCategory;
    
    /**
     * Kept as raw text; nothing in this class parses it or checks its format.
     */
    public final String publicationBeginAt;
    
    public final List<SoftTag> softTags;
    
    public final String thumbnailUrl;
    
    public final String videoId;
    
    /**
     * Checks fields in element order, not declaration order, and stops at the first mismatch;
     * Intrinsics.areEqual counts two nulls as equal, which matters only for linkText and linkUrl,
     * checked last.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof jp.co.jaldavan.entry.client.entry.model.FeedPromotionVideo)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.description, ((FeedPromotionVideo) other).description)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.favedSoftTags, ((FeedPromotionVideo) other).favedSoftTags)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.id, ((FeedPromotionVideo) other).id)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.largeCategory, ((FeedPromotionVideo) other).largeCategory)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.mediumCategory, ((FeedPromotionVideo) other).mediumCategory)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.publicationBeginAt, ((FeedPromotionVideo) other).publicationBeginAt)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.softTags, ((FeedPromotionVideo) other).softTags)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.thumbnailUrl, ((FeedPromotionVideo) other).thumbnailUrl)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.videoId, ((FeedPromotionVideo) other).videoId)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.linkText, ((FeedPromotionVideo) other).linkText)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.linkUrl, ((FeedPromotionVideo) other).linkUrl)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        // Folds the nine required fields with multiplier 31 in element order and dereferences each
        // one directly; only the two link fields below are null-checked and add 0 when null, so an
        // object with both links null hashes to this nine-field fold times 31 times 31.
        int hash = ((((((((this.description.hashCode() * 31 + this.favedSoftTags.hashCode()) * 31 + this.id.hashCode()) * 31 + this.largeCategory.hashCode()) * 31 + this.mediumCategory.hashCode()) * 31 + this.publicationBeginAt.hashCode()) * 31 + this.softTags.hashCode()) * 31 + this.thumbnailUrl.hashCode()) * 31 + this.videoId.hashCode()) * 31;
        int withLinkText = (hash + (this.linkText == null ? 0 : this.linkText.hashCode())) * 31;
        return withLinkText + (this.linkUrl != null ? this.linkUrl.hashCode() : 0);
    }
    
    @Override
    public final java.lang.String toString() {
        // Prints fields in the same element order as equals and ends with linkUrl; a null link
        // appears as the text null.
        StringBuilder sb = new StringBuilder("FeedPromotionVideo(description=").append(this.description).append(", favedSoftTags=").append(this.favedSoftTags).append(", id=").append(this.id).append(", largeCategory=").append(this.largeCategory).append(", mediumCategory=").append(this.mediumCategory).append(", publicationBeginAt=").append(this.publicationBeginAt).append(", softTags=").append(this.softTags).append(", thumbnailUrl=").append(this.thumbnailUrl).append(", videoId=").append(this.videoId).append(", linkText=").append(this.linkText).append(", linkUrl=");
        sb.append(this.linkUrl).append(')');
        return sb.toString();
    }
    
    /**
     * Parameters follow element order rather than field declaration order; seen carries one bit
     * per element index, and its low nine bits (1 + 2 + ... + 256 = 511) are the required
     * elements.
     */
    public FeedPromotionVideo(int seen, java.lang.String description, java.util.List favedSoftTags, java.lang.String id, java.lang.String largeCategory, java.lang.String mediumCategory, java.lang.String publicationBeginAt, java.util.List softTags, java.lang.String thumbnailUrl, java.lang.String videoId, java.lang.String linkText, java.lang.String linkUrl) {
        super();
        // Example: if id (index 2, bit 4) never arrived but both links did, seen is 2043; 2043 &
        // 511 = 507, which is not 511, so construction fails and the descriptor is passed along to
        // report it.
        if (511 != (seen & 511)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 511, FeedPromotionVideo.$serializer.INSTANCE.getDescriptor());
            // the call above always throws
            throw null;
        } else {
        this.description = description;
        this.favedSoftTags = favedSoftTags;
        this.id = id;
        this.largeCategory = largeCategory;
        this.mediumCategory = mediumCategory;
        this.publicationBeginAt = publicationBeginAt;
        this.softTags = softTags;
        this.thumbnailUrl = thumbnailUrl;
        this.videoId = videoId;
        // An absent optional element becomes null even if a non-null argument was passed, so the
        // mask, not the argument, decides the value.
        if ((seen & 512) == 0) {
            this.linkText = null;
        } else {
            this.linkText = linkText;
        }
        if ((seen & 1024) == 0) {
            this.linkUrl = null;
        } else {
            this.linkUrl = linkUrl;
        }
        }
    }
    
    public static final class $serializer implements GeneratedSerializer<FeedPromotionVideo> {
        
        /**
         * The static block below passes INSTANCE when it builds the descriptor, so this field must
         * stay declared before that block, which makes it initialise first.
         */
        public static final FeedPromotionVideo.$serializer INSTANCE = new FeedPromotionVideo.$serializer();
        
        private static final PluginGeneratedSerialDescriptor descriptor;
        
        static {
            // The position of each addElement call fixes the element index used by
            // childSerializers, the deserialize switch, the seen bits and serialize, so all of
            // them must change together. The boolean marks an element optional and is true only
            // for linkText and linkUrl.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.FeedPromotionVideo", INSTANCE, 11);
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("favedSoftTags", false);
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
            super();
        }
        
        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = FeedPromotionVideo.serializers;
            KSerializer[] kSerializerArr = new KSerializer[11];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kSerializerArr[0] = stringSerializer;
            kSerializerArr[1] = serializers[1];
            kSerializerArr[2] = stringSerializer;
            kSerializerArr[3] = stringSerializer;
            kSerializerArr[4] = stringSerializer;
            kSerializerArr[5] = stringSerializer;
            kSerializerArr[6] = serializers[6];
            kSerializerArr[7] = stringSerializer;
            kSerializerArr[8] = stringSerializer;
            kSerializerArr[9] = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializerArr[10] = BuiltinSerializersKt.getNullable(stringSerializer);
            return kSerializerArr;
        }
        
        @Override
        public jp.co.jaldavan.entry.client.entry.model.FeedPromotionVideo deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = FeedPromotionVideo.serializers;
            // Its result is ignored, so decoding always goes through the index loop below, which
            // accepts elements in any order.
            compositeDecoder.decodeSequentially();
            Object softTags = null;
            Object favedSoftTags = null;
            String linkUrl = null;
            String linkText = null;
            String description = null;
            String id = null;
            String largeCategory = null;
            String mediumCategory = null;
            String publicationBeginAt = null;
            String thumbnailUrl = null;
            String videoId = null;
            int seen = 0;
            boolean reading = true;
            // Runs until the decoder returns -1, its end-of-structure marker. Each case stores the
            // value and ORs in 1 << index, so a repeated element overwrites the earlier value and
            // leaves the mask unchanged.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        description = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        favedSoftTags = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1], favedSoftTags);
                        seen |= 2;
                        break;
                    case 2:
                        id = compositeDecoder.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        largeCategory = compositeDecoder.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        mediumCategory = compositeDecoder.decodeStringElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        publicationBeginAt = compositeDecoder.decodeStringElement(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        softTags = compositeDecoder.decodeSerializableElement(descriptor, 6, serializers[6], softTags);
                        seen |= 64;
                        break;
                    case 7:
                        thumbnailUrl = compositeDecoder.decodeStringElement(descriptor, 7);
                        seen |= 128;
                        break;
                    case 8:
                        videoId = compositeDecoder.decodeStringElement(descriptor, 8);
                        seen |= 256;
                        break;
                    case 9:
                        // Optional strings are decoded as nullable, so an explicit null still sets
                        // bit 512 and gives a null field, the same result as an absent element.
                        linkText = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, linkText);
                        seen |= 512;
                        break;
                    case 10:
                        linkUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, linkUrl);
                        seen |= 1024;
                        break;
                    default:
                        // Any index outside 0 to 10 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // Missing required elements are caught only afterwards, by the constructor, once the
            // structure has been closed.
            compositeDecoder.endStructure(descriptor);
            return new FeedPromotionVideo(seen, description, (List) favedSoftTags, id, largeCategory, mediumCategory, publicationBeginAt, (List) softTags, thumbnailUrl, videoId, linkText, linkUrl);
        }
        
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there is nothing to return.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        @Override
        public void serialize(Encoder encoder, FeedPromotionVideo value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Required elements 0 to 8 are written unconditionally in index order.
            compositeEncoder.encodeStringElement(descriptor, 0, value.description);
            compositeEncoder.encodeSerializableElement(descriptor, 1, FeedPromotionVideo.serializers[1], value.favedSoftTags);
            compositeEncoder.encodeStringElement(descriptor, 2, value.id);
            compositeEncoder.encodeStringElement(descriptor, 3, value.largeCategory);
            compositeEncoder.encodeStringElement(descriptor, 4, value.mediumCategory);
            compositeEncoder.encodeStringElement(descriptor, 5, value.publicationBeginAt);
            compositeEncoder.encodeSerializableElement(descriptor, 6, FeedPromotionVideo.serializers[6], value.softTags);
            compositeEncoder.encodeStringElement(descriptor, 7, value.thumbnailUrl);
            compositeEncoder.encodeStringElement(descriptor, 8, value.videoId);
            // A link is written only if it is non-null or the encoder wants defaults written.
            // Otherwise the element is left out, and decoding that output leaves bit 512 clear and
            // the field null, which is the same value.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.linkText != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.linkText);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.linkUrl != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, value.linkUrl);
            }
            compositeEncoder.endStructure(descriptor);
        }
    }
}
