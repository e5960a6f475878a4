/*
 * Describes one item with nine required fields (eight strings and an int layoutType) and three
 * optional nullable strings (linkText, linkUrl and videoId), plus a kotlinx.serialization
 * serializer. The static descriptor fixes element indices 0 to 11 and marks the last three as
 * optional. deserialize loops over indices, stores each value and sets bit 1<<index in a mask. The
 * constructor requires all of the low nine bits (511) and sets each optional field to null when
 * its bit is clear. serialize always writes the required fields, but writes the optional ones only
 * when they are non-null or when the encoder asks for defaults.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class DirectV11 {
    public static final Companion Companion = new Companion();
    /**
     * Index 0. This and every field up to title at index 8 is required.
     */
    public final String broadcastBeginAt;
    public final String changedVideoAt;
    public final String description;
    public final String id;
    /**
     * Index 4 is the only int element, so it is read and written with the int-specific decoder and
     * encoder calls.
     */
    public final int layoutType;
    /**
     * Optional, index 9. The field declaration order differs from the element order: linkText
     * comes after title in the descriptor.
     */
    public final String linkText;
    /**
     * Optional, index 10; null when absent from the input.
     */
    public final String linkUrl;
    /**
     * Required, index 5, placed after layoutType in the descriptor.
     */
    public final String liveStatus;
    public final String publicationBeginAt;
    public final String thumbnailUrl;
    public final String title;
    /**
     * Optional, index 11, the last element; null when absent.
     */
    public final String videoId;

    public static final class $serializer implements GeneratedSerializer<DirectV11> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // 12 is the element count, and it must match the number of addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.DirectV11", serializer, 12);
            pluginGeneratedSerialDescriptor.addElement("broadcastBeginAt", false);
            pluginGeneratedSerialDescriptor.addElement("changedVideoAt", false);
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("layoutType", false);
            pluginGeneratedSerialDescriptor.addElement("liveStatus", false);
            pluginGeneratedSerialDescriptor.addElement("publicationBeginAt", false);
            pluginGeneratedSerialDescriptor.addElement("thumbnailUrl", false);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            // true marks indices 9 to 11 as optional. They may be missing from the input, and the
            // constructor then falls back to null.
            pluginGeneratedSerialDescriptor.addElement("linkText", true);
            pluginGeneratedSerialDescriptor.addElement("linkUrl", true);
            pluginGeneratedSerialDescriptor.addElement("videoId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The array order mirrors the descriptor. The nullable wrappers at indices 9 to 11
            // allow explicit null values for the optional strings.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public DirectV11 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The result of this call is not used, so every element is read through the index
            // loop.
            compositeDecoder.decodeSequentially();
            String broadcastBeginAt = null;
            String changedVideoAt = null;
            String description = null;
            String id = null;
            String liveStatus = null;
            String publicationBeginAt = null;
            String thumbnailUrl = null;
            String title = null;
            // These are held as Object because decodeNullableSerializableElement returns a generic
            // value; they are cast back to String when the instance is built.
            Object videoId = null;
            Object linkUrl = null;
            Object linkText = null;
            // The value 0 is only a placeholder; bit 16 of the mask, not this value, records
            // whether layoutType was present.
            int layoutType = 0;
            int seenFields = 0;
            boolean running = true;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // Each case sets bit 1<<index. For example, index 8 (title) sets 256. Whether a
                // case ends in continue or break makes no difference here, because both lead back
                // to the loop test.
                switch (index) {
                    case -1:
                        running = false;
                        continue;
                    case 0:
                        broadcastBeginAt = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        changedVideoAt = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        continue;
                    case 2:
                        description = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seenFields |= 4;
                        continue;
                    case 3:
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        seenFields |= 8;
                        continue;
                    case 4:
                        layoutType = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                        seenFields |= 16;
                        continue;
                    case 5:
                        liveStatus = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                        seenFields |= 32;
                        break;
                    case 6:
                        publicationBeginAt = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        thumbnailUrl = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                        seenFields |= 128;
                        break;
                    case 8:
                        title = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                        seenFields |= 256;
                        break;
                    case 9:
                        // The earlier value is passed back for a repeated key. An explicit null
                        // still sets bit 512, but the stored result is the same as when the key is
                        // absent.
                        linkText = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, linkText);
                        seenFields |= 512;
                        break;
                    case 10:
                        linkUrl = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, linkUrl);
                        seenFields |= 1024;
                        break;
                    case 11:
                        videoId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, videoId);
                        seenFields |= 2048;
                        break;
                    default:
                        // Indices above 11, or any other index not listed, are rejected.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // For example, input with all nine required keys and none of the optional ones gives
            // seenFields 511, so the three optional fields become null. Without title the mask is
            // 511 - 256 = 255, and the constructor throws.
            return new DirectV11(seenFields, broadcastBeginAt, changedVideoAt, description, id, layoutType, liveStatus, publicationBeginAt, thumbnailUrl, title, (String) linkText, (String) linkUrl, (String) videoId);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DirectV11 directV11) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(directV11, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Required elements are written in index order with no default check.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, directV11.broadcastBeginAt);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, directV11.changedVideoAt);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, directV11.description);
            compositeEncoder.encodeStringElement(serialDescriptor, 3, directV11.id);
            compositeEncoder.encodeIntElement(serialDescriptor, 4, directV11.layoutType);
            compositeEncoder.encodeStringElement(serialDescriptor, 5, directV11.liveStatus);
            compositeEncoder.encodeStringElement(serialDescriptor, 6, directV11.publicationBeginAt);
            compositeEncoder.encodeStringElement(serialDescriptor, 7, directV11.thumbnailUrl);
            compositeEncoder.encodeStringElement(serialDescriptor, 8, directV11.title);
            // Optional fields are written only when set or when defaults must be encoded
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || directV11.linkText != null) {
                // When the encoder requests defaults, a null linkText is still written here as an
                // explicit null.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, directV11.linkText);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || directV11.linkUrl != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, directV11.linkUrl);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || directV11.videoId != null) {
                // The same rule applies to videoId: it is skipped only when it is null and the
                // encoder does not want defaults.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, directV11.videoId);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<DirectV11> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor: the low nine bits of seenFields mark the required elements, and
     * bits 512, 1024 and 2048 mark the optional ones.
     */
    public DirectV11(int seenFields, String broadcastBeginAt, String changedVideoAt, String description, String id, int layoutType, String liveStatus, String publicationBeginAt, String thumbnailUrl, String title, String linkText, String linkUrl, String videoId) {
        // For example, 1023 & 511 is 511, so the check passes. If any required bit is missing,
        // this throws before any field is assigned.
        if (511 != (seenFields & 511)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 511, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.broadcastBeginAt = broadcastBeginAt;
        this.changedVideoAt = changedVideoAt;
        this.description = description;
        this.id = id;
        this.layoutType = layoutType;
        this.liveStatus = liveStatus;
        this.publicationBeginAt = publicationBeginAt;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        // When the bit is clear, the argument is ignored and the field defaults to null, so absent
        // input and explicit-null input produce the same object.
        if ((seenFields & 512) == 0) {
            this.linkText = null;
        } else {
            this.linkText = linkText;
        }
        if ((seenFields & 1024) == 0) {
            this.linkUrl = null;
        } else {
            this.linkUrl = linkUrl;
        }
        if ((seenFields & 2048) == 0) {
            this.videoId = null;
        } else {
            this.videoId = videoId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectV11)) {
            return false;
        }
        DirectV11 directV11 = (DirectV11) obj;
        // All twelve fields are compared; areEqual treats two nulls as equal, so optional fields
        // that are both absent match.
        return Intrinsics.areEqual(this.broadcastBeginAt, directV11.broadcastBeginAt) && Intrinsics.areEqual(this.changedVideoAt, directV11.changedVideoAt) && Intrinsics.areEqual(this.description, directV11.description) && Intrinsics.areEqual(this.id, directV11.id) && this.layoutType == directV11.layoutType && Intrinsics.areEqual(this.liveStatus, directV11.liveStatus) && Intrinsics.areEqual(this.publicationBeginAt, directV11.publicationBeginAt) && Intrinsics.areEqual(this.thumbnailUrl, directV11.thumbnailUrl) && Intrinsics.areEqual(this.title, directV11.title) && Intrinsics.areEqual(this.linkText, directV11.linkText) && Intrinsics.areEqual(this.linkUrl, directV11.linkUrl) && Intrinsics.areEqual(this.videoId, directV11.videoId);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the nine required fields, in index order. It ends with one
        // more multiplication by 31, ready to add linkText.
        int requiredHash = ((((((((this.broadcastBeginAt.hashCode() * 31 + this.changedVideoAt.hashCode()) * 31 + this.description.hashCode()) * 31 + this.id.hashCode()) * 31 + Integer.hashCode(this.layoutType)) * 31 + this.liveStatus.hashCode()) * 31 + this.publicationBeginAt.hashCode()) * 31 + this.thumbnailUrl.hashCode()) * 31 + this.title.hashCode()) * 31;
        String linkText = this.linkText;
        // A null optional field contributes 0. For example, requiredHash R with linkText null
        // gives R * 31 here.
        int withLinkText = (requiredHash + (linkText == null ? 0 : linkText.hashCode())) * 31;
        String linkUrl = this.linkUrl;
        int withLinkUrl = (withLinkText + (linkUrl == null ? 0 : linkUrl.hashCode())) * 31;
        String videoId = this.videoId;
        // videoId is added last without a further multiplication, which closes the chain.
        return withLinkUrl + (videoId != null ? videoId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields appear in element-index order, and optional fields that are null are printed as
        // null.
        StringBuilder sb = new StringBuilder("DirectV11(broadcastBeginAt=");
        sb.append(this.broadcastBeginAt);
        sb.append(", changedVideoAt=");
        sb.append(this.changedVideoAt);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", layoutType=");
        sb.append(this.layoutType);
        sb.append(", liveStatus=");
        sb.append(this.liveStatus);
        sb.append(", publicationBeginAt=");
        sb.append(this.publicationBeginAt);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", linkText=");
        sb.append(this.linkText);
        sb.append(", linkUrl=");
        sb.append(this.linkUrl);
        sb.append(", videoId=");
        return sb.append(this.videoId).append(')').toString();
    }
}
