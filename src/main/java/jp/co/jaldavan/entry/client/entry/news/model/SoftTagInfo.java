/*
 * Describes a tag in more detail: an id, a name, a TagType category and two optional URL strings,
 * with kotlinx.serialization serializers for both the class and its nested enum. Deserialization
 * reads up to five elements and tracks which ones arrived in a five-bit mask. It passes the mask
 * to the constructor, which insists on tagId, tagName and tagType and sets any absent URL to null.
 * Serialization writes the three required elements in index order, and each URL only when it is
 * non-null or the format asks for defaults. The enum serializer maps constants to the names
 * switch-digital, switch-physical and smartphone purely by position.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import app.shared.common.core.util.helper.CommonUtils;

import generated.outline.support.text.helper.StringBuilderOutline;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SoftTagInfo {
    public static final Companion Companion = new Companion(null);

    public final int tagId;

    public final String officialWebsiteUrl;

    public final String tagName;

    public final TagType tagType;

    public final String url;

    /**
     * Category of a tag; each constant's serial name is the EnumDescriptor entry at the same
     * position, so reordering only the constants or only the descriptor entries changes which name
     * maps to which constant.
     */
    @Serializable
    public enum TagType {
        SWITCH_MINUS_DIGITAL("switch-digital"),
        SWITCH_MINUS_PHYSICAL("switch-physical"),
        SMARTPHONE("smartphone");

        public static final Companion Companion = new Companion(null);

        TagType(String value) {
        }

        public static final class $serializer implements GeneratedSerializer<TagType> {
            public static final $serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            static {
                $serializer serializer = new $serializer();
                INSTANCE = serializer;
                // Entries must follow the declaration order of the constants, because decodeEnum
                // yields a position and encodeEnum is given ordinal().
                EnumDescriptor enumDesc = new EnumDescriptor("jp.co.jaldavan.entry.client.entry.news.model.SoftTagInfo.TagType", 3);
                enumDesc.addElement("switch-digital", false);
                enumDesc.addElement("switch-physical", false);
                enumDesc.addElement("smartphone", false);
                descriptor = enumDesc;
            }

            private $serializer() {
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE};
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public TagType deserialize(Decoder decoder) {
                // decodeEnum returns the position of the matching descriptor entry, which is used
                // as an index into values(); for example "smartphone" is entry 2 and yields
                // SMARTPHONE.
                return TagType.values()[decoder.decodeEnum(descriptor)];
            }

            @Override
            public void serialize(Encoder encoder, TagType tagType) {
                // Writes the constant's ordinal, so SWITCH_MINUS_PHYSICAL (ordinal 1) goes out
                // under the name of descriptor entry 1, switch-physical.
                encoder.encodeEnum(descriptor, tagType.ordinal());
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final KSerializer<TagType> serializer() {
                return $serializer.INSTANCE;
            }
        }
    }

    /**
     * Class serializer; the indices 0 to 4 used below match the addElement order: tagId, tagName,
     * tagType, officialWebsiteUrl, url.
     */
    public static final class $serializer implements GeneratedSerializer<SoftTagInfo> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // The instance is created and published first because the descriptor built on the next
            // line is handed it.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.news.model.SoftTagInfo", serializer, 5);
            // tagId, tagName and tagType are marked required, while the two URLs are optional.
            serialDesc.addElement("tagId", false);
            serialDesc.addElement("tagName", false);
            serialDesc.addElement("tagType", false);
            serialDesc.addElement("officialWebsiteUrl", true);
            serialDesc.addElement("url", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One shared string serializer fills slot 1 and, wrapped by CommonUtils.nullable, the
            // URL slots 3 and 4; the enum slot uses TagType's own serializer.
            return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, TagType.$serializer.INSTANCE, CommonUtils.nullable(stringSerializer), CommonUtils.nullable(stringSerializer)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SoftTagInfo deserialize(Decoder decoder) {
            int seen;
            int tagId;
            String url;
            TagType tagType;
            String officialWebsiteUrl;
            String tagName;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Sequential mode reads all five elements in index order and sets every mask bit
            // through Integer.MAX_VALUE, so no presence check can fail.
            if (input.decodeSequentially()) {
                int decodedTagId = input.decodeIntElement(desc, 0);
                String decodedTagName = input.decodeStringElement(desc, 1);
                tagId = decodedTagId;
                tagType = input.decodeSerializableElement(desc, 2, TagType.$serializer.INSTANCE);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                officialWebsiteUrl = input.decodeNullableSerializableElement(desc, 3, stringSerializer);
                url = input.decodeNullableSerializableElement(desc, 4, stringSerializer);
                tagName = decodedTagName;
                seen = Integer.MAX_VALUE;
            } else {
                String currentTagName = null;
                TagType currentTagType = null;
                String currentOfficialWebsiteUrl = null;
                String currentUrl = null;
                int currentSeen = 0;
                int currentTagId = 0;
                while (true) {
                    // Keys may arrive in any order; -1 ends the loop and an index above 4 raises
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(desc);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        currentTagId = input.decodeIntElement(desc, 0);
                        currentSeen |= 1;
                    } else if (index == 1) {
                        currentTagName = input.decodeStringElement(desc, 1);
                        currentSeen |= 2;
                    } else if (index == 2) {
                        // The earlier value is passed in, so a repeated key is read with the
                        // previous result as its old value.
                        currentTagType = input.updateSerializableElement(desc, 2, TagType.$serializer.INSTANCE, currentTagType);
                        currentSeen |= 4;
                    } else if (index == 3) {
                        currentOfficialWebsiteUrl = input.updateNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, currentOfficialWebsiteUrl);
                        currentSeen |= 8;
                    } else if (index == 4) {
                        currentUrl = input.updateNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, currentUrl);
                        // Bits are 1, 2, 4, 8 and 16 by index, so a full object yields 31; an
                        // object lacking tagType yields 1 + 2 + 8 + 16 = 27, and the constructor
                        // rejects it.
                        currentSeen |= 16;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                seen = currentSeen;
                tagId = currentTagId;
                tagType = currentTagType;
                url = currentUrl;
                officialWebsiteUrl = currentOfficialWebsiteUrl;
                tagName = currentTagName;
            }
            input.endStructure(desc);
            return new SoftTagInfo(seen, tagId, tagName, tagType, officialWebsiteUrl, url);
        }

        @Override
        public void serialize(Encoder encoder, SoftTagInfo value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeIntElement(desc, 0, value.tagId);
            output.encodeStringElement(desc, 1, value.tagName);
            output.encodeSerializableElement(desc, 2, TagType.$serializer.INSTANCE, value.tagType);
            // Each URL is skipped when null unless defaults are to be encoded; on decode no key is
            // found, its bit stays clear, and the constructor restores null.
            if (!Intrinsics.areEqual(value.officialWebsiteUrl, null) || output.shouldEncodeElementDefault(desc, 3)) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.officialWebsiteUrl);
            }
            if (!Intrinsics.areEqual(value.url, null) || output.shouldEncodeElementDefault(desc, 4)) {
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.url);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // seen is a bit mask of the properties present in the input; required ones must be set
    public SoftTagInfo(int seen, int tagId, String tagName, TagType tagType, String officialWebsiteUrl, String url) {
        // Required fields are checked in index order, so the missing field with the lowest index
        // is the one reported.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("tagId");
        }
        this.tagId = tagId;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("tagName");
        }
        this.tagName = tagName;
        if ((seen & 4) == 0) {
            throw new MissingFieldException("tagType");
        }
        this.tagType = tagType;
        // An absent URL becomes null regardless of the argument passed.
        if ((seen & 8) != 0) {
            this.officialWebsiteUrl = officialWebsiteUrl;
        } else {
            this.officialWebsiteUrl = null;
        }
        if ((seen & 16) != 0) {
            this.url = url;
        } else {
            this.url = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal; otherwise all five fields must match, strings by null-aware
        // Intrinsics.areEqual and tagType by constant identity, since enum equality is reference
        // equality.
        if (this != obj) {
            if (obj instanceof SoftTagInfo) {
                SoftTagInfo softTagInfo = (SoftTagInfo) obj;
                return this.tagId == softTagInfo.tagId && Intrinsics.areEqual(this.tagName, softTagInfo.tagName) && Intrinsics.areEqual(this.tagType, softTagInfo.tagType) && Intrinsics.areEqual(this.officialWebsiteUrl, softTagInfo.officialWebsiteUrl) && Intrinsics.areEqual(this.url, softTagInfo.url);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five fields with multiplier 31 and 0 for null; tagId 1 with all other fields
        // null gives 31 * 31 * 31 * 31 = 923521. A non-null tagType adds the enum's identity hash,
        // so results differ between JVM runs.
        int result = this.tagId * 31;
        String name = this.tagName;
        int urlHash = 0;
        int hashCode = (result + (name != null ? name.hashCode() : 0)) * 31;
        TagType type = this.tagType;
        int hashCode2 = (hashCode + (type != null ? type.hashCode() : 0)) * 31;
        String websiteUrl = this.officialWebsiteUrl;
        int hashCode3 = (hashCode2 + (websiteUrl != null ? websiteUrl.hashCode() : 0)) * 31;
        String link = this.url;
        if (link != null) {
            urlHash = link.hashCode();
        }
        return hashCode3 + urlHash;
    }

    @Override
    public String toString() {
        // Renders SoftTagInfo(tagId=…, tagName=…, tagType=…, officialWebsiteUrl=…, url=…); tagType
        // shows its constant name, such as SMARTPHONE, not its serial name.
        StringBuilder builder = StringBuilderOutline.newBuilder("SoftTagInfo(tagId=");
        builder.append(this.tagId);
        builder.append(", tagName=");
        builder.append(this.tagName);
        builder.append(", tagType=");
        builder.append(this.tagType);
        builder.append(", officialWebsiteUrl=");
        builder.append(this.officialWebsiteUrl);
        builder.append(", url=");
        return StringBuilderOutline.appendStringAndBuild(builder, this.url, ")");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<SoftTagInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
