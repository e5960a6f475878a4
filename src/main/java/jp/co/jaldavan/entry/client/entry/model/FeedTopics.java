/*
 * Holds one topic entry of a feed and its kotlinx.serialization serializer. The entry has eleven
 * required values: a SoftTag list followed by ten strings. deserialize reads elements in any order
 * the decoder reports, sets bit (1 << index) for each one, and passes the mask to the constructor,
 * which accepts only the full mask 2047. serialize writes all eleven elements back in index order;
 * none is optional, so none is skipped. The static serializers array supplies the list serializer
 * for element 0 to childSerializers, deserialize and serialize.
 */
package jp.co.jaldavan.entry.client.entry.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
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
public final class FeedTopics {
    
    public static final class Companion {
        
        /**
         * Every call returns the same serializer object, so all lookups through Companion share
         * one descriptor.
         */
        public final KSerializer<FeedTopics> serializer() {
            return $serializer.INSTANCE;
        }
        
    }
    
    public static final FeedTopics.Companion Companion = new FeedTopics.Companion();
    
    /**
     * Only slot 0 is set, a list serializer over SoftTag for favedSoftTags; the other ten slots
     * are null because those elements are plain strings handled by StringSerializer and
     * encodeStringElement.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[] {
        new kotlinx.serialization.internal.ArrayListSerializer((KSerializer) SoftTag.$serializer.INSTANCE), null, null, null, null, null, null, null, null, null, null
    };
    
    public final List<SoftTag> favedSoftTags;
    
    public final String id;
    
    public final String itemCode;
    
    public final String largeCategory;
    
    public final String largeThumbnailUrl;
    
    public final String mediumCategory;
    
    /**
     * Stored as raw text, like publicationDate below; no parsing or format check happens in this
     * class.
     */
    public final String publicationBeginAt;
    
    public final String publicationDate;
    
    public final String smallThumbnailUrl;
    
    public final String title;
    
    public final String topicUrl;
    
    /**
     * Checks fields in declaration order and returns false at the first mismatch; favedSoftTags
     * uses List equality, so the same tags in another order compare unequal.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof jp.co.jaldavan.entry.client.entry.model.FeedTopics)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.favedSoftTags, ((FeedTopics) other).favedSoftTags)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.id, ((FeedTopics) other).id)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.itemCode, ((FeedTopics) other).itemCode)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.largeCategory, ((FeedTopics) other).largeCategory)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.largeThumbnailUrl, ((FeedTopics) other).largeThumbnailUrl)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.mediumCategory, ((FeedTopics) other).mediumCategory)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.publicationBeginAt, ((FeedTopics) other).publicationBeginAt)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.publicationDate, ((FeedTopics) other).publicationDate)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.smallThumbnailUrl, ((FeedTopics) other).smallThumbnailUrl)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.title, ((FeedTopics) other).title)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.topicUrl, ((FeedTopics) other).topicUrl)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        // Adding topicUrl last makes this the usual 31-fold over all eleven fields in declaration
        // order. For two fields a then b that fold is 31 * a + b, and the outer * 31 followed by +
        // topicUrl.hashCode() is that final step. Every field is dereferenced with no null check.
        return this.topicUrl.hashCode() + (((((((((this.favedSoftTags.hashCode() * 31 + this.id.hashCode()) * 31 + this.itemCode.hashCode()) * 31 + this.largeCategory.hashCode()) * 31 + this.largeThumbnailUrl.hashCode()) * 31 + this.mediumCategory.hashCode()) * 31 + this.publicationBeginAt.hashCode()) * 31 + this.publicationDate.hashCode()) * 31 + this.smallThumbnailUrl.hashCode()) * 31 + this.title.hashCode()) * 31;
    }
    
    @Override
    public final java.lang.String toString() {
        // Prints fields in declaration order and ends with topicUrl and a closing parenthesis.
        StringBuilder sb = new StringBuilder("FeedTopics(favedSoftTags=").append(this.favedSoftTags).append(", id=").append(this.id).append(", itemCode=").append(this.itemCode).append(", largeCategory=").append(this.largeCategory).append(", largeThumbnailUrl=").append(this.largeThumbnailUrl).append(", mediumCategory=").append(this.mediumCategory).append(", publicationBeginAt=").append(this.publicationBeginAt).append(", publicationDate=").append(this.publicationDate).append(", smallThumbnailUrl=").append(this.smallThumbnailUrl).append(", title=").append(this.title).append(", topicUrl=");
        sb.append(this.topicUrl).append(')');
        return sb.toString();
    }
    
    /**
     * Parameter order matches element order, so element index i is parameter i + 1 after seen.
     */
    public FeedTopics(int seen, java.util.List favedSoftTags, java.lang.String id, java.lang.String itemCode, java.lang.String largeCategory, java.lang.String largeThumbnailUrl, java.lang.String mediumCategory, java.lang.String publicationBeginAt, java.lang.String publicationDate, java.lang.String smallThumbnailUrl, java.lang.String title, java.lang.String topicUrl) {
        super();
        // 2047 is bits 0 through 10, one per element, so all eleven are required. Example: input
        // lacking title (index 9, bit 512) gives seen = 1535; 1535 & 2047 = 1535, not 2047, so
        // construction fails.
        if (2047 != (seen & 2047)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2047, FeedTopics.$serializer.INSTANCE.getDescriptor());
            // the call above always throws
            throw null;
        } else {
        this.favedSoftTags = favedSoftTags;
        this.id = id;
        this.itemCode = itemCode;
        this.largeCategory = largeCategory;
        this.largeThumbnailUrl = largeThumbnailUrl;
        this.mediumCategory = mediumCategory;
        this.publicationBeginAt = publicationBeginAt;
        this.publicationDate = publicationDate;
        this.smallThumbnailUrl = smallThumbnailUrl;
        this.title = title;
        this.topicUrl = topicUrl;
        }
    }
    
    public static final class $serializer implements GeneratedSerializer<FeedTopics> {
        
        /**
         * The static block below passes INSTANCE when it builds the descriptor, so this field must
         * stay declared before that block, which makes it initialise first.
         */
        public static final FeedTopics.$serializer INSTANCE = new FeedTopics.$serializer();
        
        private static final PluginGeneratedSerialDescriptor descriptor;
        
        static {
            // The false flag marks each of the eleven elements required. Their order fixes the
            // indices shared with childSerializers, the deserialize switch, the seen bits and
            // serialize, so all of these must change together.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.FeedTopics", INSTANCE, 11);
            pluginGeneratedSerialDescriptor.addElement("favedSoftTags", false);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("itemCode", false);
            pluginGeneratedSerialDescriptor.addElement("largeCategory", false);
            pluginGeneratedSerialDescriptor.addElement("largeThumbnailUrl", false);
            pluginGeneratedSerialDescriptor.addElement("mediumCategory", false);
            pluginGeneratedSerialDescriptor.addElement("publicationBeginAt", false);
            pluginGeneratedSerialDescriptor.addElement("publicationDate", false);
            pluginGeneratedSerialDescriptor.addElement("smallThumbnailUrl", false);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            pluginGeneratedSerialDescriptor.addElement("topicUrl", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
        
        private $serializer() {
            super();
        }
        
        @Override
        public KSerializer<?>[] childSerializers() {
            // Slot 0 reuses the list serializer from the static array, and slots 1 to 10 share one
            // StringSerializer; none is wrapped as nullable, because no element accepts null.
            KSerializer<Object>[] serializers = FeedTopics.serializers;
            KSerializer[] kSerializerArr = new KSerializer[11];
            kSerializerArr[0] = serializers[0];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kSerializerArr[1] = stringSerializer;
            kSerializerArr[2] = stringSerializer;
            kSerializerArr[3] = stringSerializer;
            kSerializerArr[4] = stringSerializer;
            kSerializerArr[5] = stringSerializer;
            kSerializerArr[6] = stringSerializer;
            kSerializerArr[7] = stringSerializer;
            kSerializerArr[8] = stringSerializer;
            kSerializerArr[9] = stringSerializer;
            kSerializerArr[10] = stringSerializer;
            return kSerializerArr;
        }
        
        @Override
        public jp.co.jaldavan.entry.client.entry.model.FeedTopics deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = FeedTopics.serializers;
            // Its result is ignored, so decoding always goes through the index loop below,
            // whatever order the input uses.
            compositeDecoder.decodeSequentially();
            Object favedSoftTags = null;
            boolean reading = true;
            int seen = 0;
            String id = null;
            String itemCode = null;
            String largeCategory = null;
            String largeThumbnailUrl = null;
            String mediumCategory = null;
            String publicationBeginAt = null;
            String publicationDate = null;
            String smallThumbnailUrl = null;
            String title = null;
            String topicUrl = null;
            // Runs until the decoder returns -1 to mark the end. Each case stores the decoded
            // value and ORs in 1 << index, so a repeated element overwrites its variable and
            // leaves the mask as it was. An element absent from the input leaves its variable null
            // and its bit clear.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        favedSoftTags = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0], favedSoftTags);
                        seen |= 1;
                        break;
                    case 1:
                        id = compositeDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        itemCode = compositeDecoder.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        largeCategory = compositeDecoder.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        largeThumbnailUrl = compositeDecoder.decodeStringElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        mediumCategory = compositeDecoder.decodeStringElement(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        publicationBeginAt = compositeDecoder.decodeStringElement(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        publicationDate = compositeDecoder.decodeStringElement(descriptor, 7);
                        seen |= 128;
                        break;
                    case 8:
                        smallThumbnailUrl = compositeDecoder.decodeStringElement(descriptor, 8);
                        seen |= 256;
                        break;
                    case 9:
                        title = compositeDecoder.decodeStringElement(descriptor, 9);
                        seen |= 512;
                        break;
                    case 10:
                        topicUrl = compositeDecoder.decodeStringElement(descriptor, 10);
                        seen |= 1024;
                        break;
                    default:
                        // Any index outside 0 to 10 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor checks the mask, so a missing element
            // is reported only after all input for this object has been read.
            compositeDecoder.endStructure(descriptor);
            return new FeedTopics(seen, (List) favedSoftTags, id, itemCode, largeCategory, largeThumbnailUrl, mediumCategory, publicationBeginAt, publicationDate, smallThumbnailUrl, title, topicUrl);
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
        public void serialize(Encoder encoder, FeedTopics value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Writes every element unconditionally in index order 0 to 10, and none is skipped as
            // a default.
            compositeEncoder.encodeSerializableElement(descriptor, 0, FeedTopics.serializers[0], value.favedSoftTags);
            compositeEncoder.encodeStringElement(descriptor, 1, value.id);
            compositeEncoder.encodeStringElement(descriptor, 2, value.itemCode);
            compositeEncoder.encodeStringElement(descriptor, 3, value.largeCategory);
            compositeEncoder.encodeStringElement(descriptor, 4, value.largeThumbnailUrl);
            compositeEncoder.encodeStringElement(descriptor, 5, value.mediumCategory);
            compositeEncoder.encodeStringElement(descriptor, 6, value.publicationBeginAt);
            compositeEncoder.encodeStringElement(descriptor, 7, value.publicationDate);
            compositeEncoder.encodeStringElement(descriptor, 8, value.smallThumbnailUrl);
            compositeEncoder.encodeStringElement(descriptor, 9, value.title);
            compositeEncoder.encodeStringElement(descriptor, 10, value.topicUrl);
            compositeEncoder.endStructure(descriptor);
        }
    }
}
