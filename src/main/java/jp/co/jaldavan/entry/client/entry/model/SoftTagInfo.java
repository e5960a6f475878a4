/*
 * Holds one tag record with kotlinx.serialization support: an int id, a name, a TagType, and two
 * optional strings. The nested $serializer reads and writes five descriptor elements by index. In
 * deserialize, each element read sets one bit in a mask, and the mask is passed to the
 * constructor. The constructor rejects input that lacks any of the first three elements and sets
 * the last two to null when they are absent. TagType gets its serializer lazily through
 * TagTypeDescriptorFactory, and $childSerializers slot 2 holds it for both reading and writing.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.Lazy;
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;


@Serializable
public final class SoftTagInfo {
    /**
     * Only slot 2 is filled because TagType is the only element that needs its own serializer; the
     * code here reads no other index, and the string and int elements use built-in serializers
     * directly.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, null, TagType.Companion.serializer(), null, null};
    public static final Companion Companion = new Companion();
    public final int tagId;
    public final String tagName;
    public final TagType tagType;
    /**
     * Null both when the input omitted this element and when it sent an explicit null; the
     * constructor makes the two cases look the same.
     */
    public final String officialWebsiteUrl;
    public final String url;

    /**
     * TagTypeDescriptorFactory pairs values() with serial names by position, so the order of these
     * constants fixes their wire names; reordering them without reordering that name array swaps
     * the names.
     */
    @Serializable
    public enum TagType {
        SWITCH_MINUS_DIGITAL,
        SWITCH_MINUS_PHYSICAL,
        SMARTPHONE;

        public static final Companion Companion = new Companion();

        /**
         * The enum serializer is built on first request, not when the class loads.
         */
        public static final Lazy<KSerializer<Object>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TagTypeDescriptorFactory.INSTANCE);

        public static final class Companion {
            /**
             * The first call runs TagTypeDescriptorFactory.invoke; later calls return the cached
             * instance. Under PUBLICATION mode, racing first calls may each build a serializer,
             * but all of them get the one that was published first. The cast only narrows the
             * Object type argument of the lazy value.
             */
            public final KSerializer<TagType> serializer() {
                return (KSerializer<TagType>) (KSerializer) TagType.lazySerializer.getValue();
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer<SoftTagInfo> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Element order here sets indexes 0 to 4, which deserialize, serialize and the
            // constructor's bit mask all rely on. The true flag marks officialWebsiteUrl and url
            // as optional, so a format may leave them out.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.SoftTagInfo", $serializer, 5);
            pluginGeneratedSerialDescriptor.addElement("tagId", false);
            pluginGeneratedSerialDescriptor.addElement("tagName", false);
            pluginGeneratedSerialDescriptor.addElement("tagType", false);
            pluginGeneratedSerialDescriptor.addElement("officialWebsiteUrl", true);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = SoftTagInfo.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Indexes 3 and 4 are wrapped as nullable, which matches the nullable decode and
            // encode calls for those elements.
            return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, serializers[2], BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public SoftTagInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = SoftTagInfo.$childSerializers;
            // The result is not used, so decoding always goes through the index loop below, which
            // accepts elements in any order.
            beginStructure.decodeSequentially();
            Object tagName = null;
            Object tagType = null;
            Object officialWebsiteUrl = null;
            String url = null;
            // Bit i is set when element i is read. For example, input with tagId, tagName and url
            // gives 1|2|16 = 19, and the constructor's test 19 & 7 = 3 ≠ 7 rejects it for the
            // missing tagType.
            int seen = 0;
            boolean reading = true;
            int tagId = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // -1 is the decoder's end-of-structure signal.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    tagId = beginStructure.decodeIntElement(descriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    tagName = beginStructure.decodeStringElement(descriptor, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    // The value already read is passed back in, so a repeated element can be
                    // merged with its earlier value by the serializer.
                    tagType = beginStructure.decodeSerializableElement(descriptor, 2, serializers[2], tagType);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    officialWebsiteUrl = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, officialWebsiteUrl);
                    seen |= 8;
                } else {
                    if (decodeElementIndex != 4) {
                        // Any index outside 0 to 4 is rejected, not skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    url = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, url);
                    seen |= 16;
                }
            }
            beginStructure.endStructure(descriptor);
            return new SoftTagInfo(seen, tagId, (String) tagName, (TagType) tagType, (String) officialWebsiteUrl, url);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, SoftTagInfo softTagInfo) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(softTagInfo, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            beginStructure.encodeIntElement(descriptor, 0, softTagInfo.tagId);
            beginStructure.encodeStringElement(descriptor, 1, softTagInfo.tagName);
            beginStructure.encodeSerializableElement(descriptor, 2, SoftTagInfo.$childSerializers[2], softTagInfo.tagType);
            // Optional elements are written only when they are non-null or the format asks for
            // defaults to be encoded, so a null url is normally left out of the output.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || softTagInfo.officialWebsiteUrl != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, softTagInfo.officialWebsiteUrl);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || softTagInfo.url != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, softTagInfo.url);
            }
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<SoftTagInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize. The seen argument is the element bit mask and decides which arguments
     * count as present.
     */
    public SoftTagInfo(int seen, int tagId, String tagName, TagType tagType, String officialWebsiteUrl, String url) {
        // tagId, tagName and tagType are required
        if (7 != (seen & 7)) {
            // This call always throws, so the throw on the next line is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.tagId = tagId;
        this.tagName = tagName;
        this.tagType = tagType;
        // A url sent without bit 8 set is ignored here, so only elements actually read reach the
        // fields.
        if ((seen & 8) == 0) {
            this.officialWebsiteUrl = null;
        } else {
            this.officialWebsiteUrl = officialWebsiteUrl;
        }
        if ((seen & 16) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoftTagInfo)) {
            return false;
        }
        SoftTagInfo softTagInfo = (SoftTagInfo) obj;
        if (this.tagId != softTagInfo.tagId) {
            return false;
        }
        // tagType is compared with != because enum constants are singletons; the strings use
        // null-safe equality.
        if (!Intrinsics.areEqual(this.tagName, softTagInfo.tagName) || this.tagType != softTagInfo.tagType || !Intrinsics.areEqual(this.officialWebsiteUrl, softTagInfo.officialWebsiteUrl)) {
            return false;
        }
        if (Intrinsics.areEqual(this.url, softTagInfo.url)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Expands to ((tagId*31 + tagName.hash)*31 + tagType.hash)*31, after which each optional
        // string adds its hash, or 0 when null, with another *31 between them. tagName and tagType
        // are dereferenced without a null check.
        int hashCode = (this.tagType.hashCode() + (Integer.hashCode(this.tagId) * 31 + this.tagName.hashCode()) * 31) * 31;
        String officialWebsiteUrl = this.officialWebsiteUrl;
        int hashCode2 = (hashCode + (officialWebsiteUrl == null ? 0 : officialWebsiteUrl.hashCode())) * 31;
        String url = this.url;
        return hashCode2 + (url != null ? url.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SoftTagInfo(tagId=");
        sb.append(this.tagId);
        sb.append(", tagName=");
        sb.append(this.tagName);
        sb.append(", tagType=");
        sb.append(this.tagType);
        sb.append(", officialWebsiteUrl=");
        sb.append(this.officialWebsiteUrl);
        sb.append(", url=");
        return sb.append(this.url).append(')').toString();
    }
}
