/*
 * Describes one pickup shelf: a next-page flag, an id, a thumbnail, a title and an optional list
 * page link. It converts these to and from kotlinx.serialization formats. The nested $serializer
 * decodes the five elements by index and records which arrived in a bit mask. The mask-taking
 * constructor then requires the first four (mask 15) and sets listPageUrl to null when its bit 16
 * is absent. Serialization writes the four required elements unconditionally and the optional one
 * only when it is non-null or the encoder asks for defaults; PickupShelfResponseBodyV12 embeds
 * this type through $serializer.INSTANCE.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PickupShelfV12 {

    public static final Companion Companion = new Companion();

    /**
     * Required element 0. It is read and written with the primitive boolean calls, not the
     * nullable path.
     */
    public final boolean hasNextPage;

    public final String shelfId;

    public final String thumbnailUrl;

    public final String title;

    /**
     * The only optional element. It is null when absent from the input.
     */
    public final String listPageUrl;

    /**
     * Bits 1, 2, 4 and 8 mark hasNextPage, shelfId, thumbnailUrl and title, and all four must be
     * set; bit 16 marks listPageUrl. For example, seenFields 23 (16 + 7) lacks title: 23 & 15 = 7,
     * so it throws. seenFields 15 passes and sets listPageUrl to null.
     */
    public PickupShelfV12(int seenFields, boolean hasNextPage, String shelfId, String thumbnailUrl, String title, String listPageUrl) {
        if (15 != (seenFields & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hasNextPage = hasNextPage;
        this.shelfId = shelfId;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        // A clear bit 16 means the element was never read, so null is stored even if an argument
        // was passed.
        if ((seenFields & 16) == 0) {
            this.listPageUrl = null;
        } else {
            this.listPageUrl = listPageUrl;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickupShelfV12)) {
            return false;
        }
        PickupShelfV12 other = (PickupShelfV12) obj;
        if (this.hasNextPage != other.hasNextPage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shelfId, other.shelfId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, other.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.listPageUrl, other.listPageUrl);
    }

    @Override
    public final int hashCode() {
        int urlHash;
        // Computes (((b * 31 + h(shelfId)) * 31 + h(thumbnailUrl)) * 31 + h(title)) * 31, where b
        // is 1 for true and 0 for false. The three required strings are dereferenced directly, so
        // they must not be null. For example, with hasNextPage false and the three string hashes
        // 2, 3 and 4, the result is ((2 * 31 + 3) * 31 + 4) * 31 = 62589.
        int partialHash = ((((this.hasNextPage ? 1 : 0) * 31 + this.shelfId.hashCode()) * 31 + this.thumbnailUrl.hashCode()) * 31 + this.title.hashCode()) * 31;
        String url = this.listPageUrl;
        // Only listPageUrl can be null, so only it gets the null-to-0 branch before being added
        // last.
        if (url == null) {
            urlHash = 0;
        } else {
            urlHash = url.hashCode();
        }
        return partialHash + urlHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PickupShelfV12(hasNextPage=");
        builder.append(this.hasNextPage);
        builder.append(", shelfId=");
        builder.append(this.shelfId);
        builder.append(", thumbnailUrl=");
        builder.append(this.thumbnailUrl);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", listPageUrl=");
        return builder.append(this.listPageUrl).append(')').toString();
    }

    /**
     * Returns the shared serializer, which other classes also reach directly through
     * $serializer.INSTANCE.
     */
    public static final class Companion {
        public final KSerializer<PickupShelfV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A single shared instance with a static five-element descriptor. Indices 0 to 4 follow the
     * addElement order below, and every serializer method depends on that order.
     */
    public static final class $serializer implements GeneratedSerializer<PickupShelfV12> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.PickupShelfV12", instance, 5);
            pluginGeneratedSerialDescriptor.addElement("hasNextPage", false);
            pluginGeneratedSerialDescriptor.addElement("shelfId", false);
            pluginGeneratedSerialDescriptor.addElement("thumbnailUrl", false);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            // Only this element is marked optional (true). The first four are required, which
            // matches the constructor's mask of 15.
            pluginGeneratedSerialDescriptor.addElement("listPageUrl", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The required elements use plain serializers and listPageUrl uses a nullable one,
            // listed in index order.
            return new KSerializer[]{booleanSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public PickupShelfV12 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            structure.decodeSequentially();
            // The required elements are decoded into typed locals with the primitive string and
            // boolean calls. listPageUrl goes through the nullable path, so it can hold null.
            Object listPageUrl = null;
            boolean hasNextPage = false;
            int seenFields = 0;
            boolean reading = true;
            String shelfId = null;
            String thumbnailUrl = null;
            String title = null;
            // Loops until decodeElementIndex returns -1. Each index from 0 to 4 decodes its
            // element and ORs in bit 1 shifted left by the index. Any other index throws
            // UnknownFieldException.
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        hasNextPage = structure.decodeBooleanElement(serialDescriptor, 0);
                        seenFields |= 1;
                    } else if (index == 1) {
                        shelfId = structure.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                    } else if (index == 2) {
                        thumbnailUrl = structure.decodeStringElement(serialDescriptor, 2);
                        seenFields |= 4;
                    } else if (index == 3) {
                        title = structure.decodeStringElement(serialDescriptor, 3);
                        seenFields |= 8;
                    } else if (index == 4) {
                        listPageUrl = structure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, listPageUrl);
                        seenFields |= 16;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
            structure.endStructure(serialDescriptor);
            // If any required bit is missing, the constructor throws, so the default values of the
            // locals never reach a built object.
            return new PickupShelfV12(seenFields, hasNextPage, shelfId, thumbnailUrl, title, (String) listPageUrl);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PickupShelfV12 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            // The four required elements are always written in index order.
            structure.encodeBooleanElement(serialDescriptor, 0, value.hasNextPage);
            structure.encodeStringElement(serialDescriptor, 1, value.shelfId);
            structure.encodeStringElement(serialDescriptor, 2, value.thumbnailUrl);
            structure.encodeStringElement(serialDescriptor, 3, value.title);
            // listPageUrl is written only when the encoder wants defaults or the value is
            // non-null. Otherwise it is omitted and reads back as null.
            boolean encodeDefaults = structure.shouldEncodeElementDefault(serialDescriptor, 4);
            String listPageUrl = value.listPageUrl;
            if (encodeDefaults || listPageUrl != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, listPageUrl);
            }
            structure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
