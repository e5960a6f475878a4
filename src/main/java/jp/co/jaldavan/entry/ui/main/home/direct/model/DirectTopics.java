/*
 * Holds one topic record (id, image URL, category, title, publish date, detail URL and a Favs
 * value) as an immutable value and lets kotlinx.serialization read and write it. Callers reach the
 * serializer through Companion.serializer(). deserialize walks the element indices the decoder
 * reports, fills locals and records each element in a bitmask, then passes both to the
 * mask-checking constructor, which rejects the object unless all seven elements were seen.
 * serialize writes the same seven elements in the same index order and hands the last one to the
 * Favs serializer. equals, hashCode and toString cover all seven fields.
 */
package jp.co.jaldavan.entry.ui.main.home.direct.model;


import java.io.Serializable;

import jp.co.jaldavan.entry.ui.common.fav.model.Favs;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

/**
 * Marks the class for kotlinx.serialization, which looks up the nested $serializer and the
 * Companion accessor below.
 */
@kotlinx.serialization.Serializable
public final class DirectTopics implements Serializable {
    /**
     * Single shared holder for the serializer accessor, used for example as
     * Json.decodeFromString(DirectTopics.Companion.serializer(), text).
     */
    public static final Companion Companion = new Companion();

    public final String id;

    public final String imageUrl;
    public final String category;

    public final String title;

    public final String publishDate;

    public final String newsDetailUrl;

    /**
     * Read and written at element index 6 with Favs' own serializer, not as a string like the
     * other six fields.
     */
    public final Favs favs;

    /**
     * Stateless singleton serializer. Its descriptor is built once in the static block and shared
     * by every encode and decode call.
     */
    public static final class $serializer implements GeneratedSerializer<DirectTopics> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name, and the element count 7 must
            // equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.home.direct.model.DirectTopics", serializer, 7);
            // This order fixes indices 0 to 6 for childSerializers, deserialize and serialize. The
            // false flag marks each element as not optional, so a missing one makes decoding fail
            // instead of taking a default.
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("imageUrl", false);
            generatedDescriptor.addElement("category", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("publishDate", false);
            generatedDescriptor.addElement("newsDetailUrl", false);
            generatedDescriptor.addElement("favs", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries must line up with the descriptor indices: six string serializers, then Favs
            // at index 6.
            KSerializer<?>[] serializers = new KSerializer[7];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            serializers[5] = stringSerializer;
            serializers[6] = Favs.$serializer.INSTANCE;
            return serializers;
        }

        @Override
        public DirectTopics deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            composite.decodeSequentially();
            boolean reading = true;
            // Bit i is set once element i has been read. For example, reading only id and title
            // gives 1 | 8 = 9.
            int seen = 0;
            String id = null;
            String imageUrl = null;
            String category = null;
            String title = null;
            String publishDate = null;
            String newsDetailUrl = null;
            // Held as Object because the Favs result is cast only when the instance is built.
            Object favs = null;
            while (reading) {
                // Returns -1 when the structure is exhausted, otherwise the index of the next
                // element present. The order follows the input, not the descriptor.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        imageUrl = composite.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        category = composite.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        title = composite.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        publishDate = composite.decodeStringElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        newsDetailUrl = composite.decodeStringElement(serialDescriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        // The value read so far is passed as the previous value, as
                        // decodeSerializableElement takes it. A repeated element replaces the
                        // earlier one, and the mask bit stays set.
                        favs = composite.decodeSerializableElement(serialDescriptor, 6, Favs.$serializer.INSTANCE, favs);
                        seen |= 64;
                        break;
                    default:
                        // Any index outside 0 to 6 means the decoder reported an element this
                        // descriptor does not define.
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened by beginStructure, so the two calls stay paired around
            // the read loop.
            composite.endStructure(serialDescriptor);
            // Completeness is checked in the mask constructor, so partly read input throws there
            // instead of producing an object with null fields.
            return new DirectTopics(seen, id, imageUrl, category, title, publishDate, newsDetailUrl, (Favs) favs);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DirectTopics value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            // Every element is written unconditionally, in index order 0 to 6, matching the
            // descriptor.
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeStringElement(serialDescriptor, 0, value.id);
            composite.encodeStringElement(serialDescriptor, 1, value.imageUrl);
            composite.encodeStringElement(serialDescriptor, 2, value.category);
            composite.encodeStringElement(serialDescriptor, 3, value.title);
            composite.encodeStringElement(serialDescriptor, 4, value.publishDate);
            composite.encodeStringElement(serialDescriptor, 5, value.newsDetailUrl);
            composite.encodeSerializableElement(serialDescriptor, 6, Favs.$serializer.INSTANCE, value.favs);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<DirectTopics> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer; seen is the bitmask of decoded fields, all of which are required.
    public DirectTopics(int seen, String id, String imageUrl, String category, String title, String publishDate, String newsDetailUrl, Favs favs) {
        // 127 is the seven low bits. If favs was absent, seen is 63, and 63 & 127 = 63 ≠ 127, so
        // the helper throws and is given the descriptor to report the absent element.
        if (127 != (seen & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
            // The helper call above throws, so this line only ends the branch.
            throw null;
        }
        this.id = id;
        this.imageUrl = imageUrl;
        this.category = category;
        this.title = title;
        this.publishDate = publishDate;
        this.newsDetailUrl = newsDetailUrl;
        this.favs = favs;
    }

    /**
     * Constructor for building a topic by hand. checkNotNullParameter throws for a null id,
     * imageUrl, category, title or newsDetailUrl, while publishDate and favs are stored as given.
     */
    public DirectTopics(String id, String imageUrl, String category, String title, String publishDate, String newsDetailUrl, Favs favs) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(newsDetailUrl, "newsDetailUrl");
        this.id = id;
        this.imageUrl = imageUrl;
        this.category = category;
        this.title = title;
        this.publishDate = publishDate;
        this.newsDetailUrl = newsDetailUrl;
        this.favs = favs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectTopics)) {
            return false;
        }
        DirectTopics directTopics = (DirectTopics) obj;
        // Fields are compared in declaration order with the null-safe Intrinsics.areEqual, and the
        // method returns false at the first difference.
        if (!Intrinsics.areEqual(this.id, directTopics.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, directTopics.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, directTopics.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, directTopics.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publishDate, directTopics.publishDate)) {
            return false;
        }
        if (Intrinsics.areEqual(this.newsDetailUrl, directTopics.newsDetailUrl)) {
            return Intrinsics.areEqual(this.favs, directTopics.favs);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Base-31 polynomial hash over the fields in declaration order. With id hashing to 2 and
        // imageUrl to 3, the first step gives 2 * 31 + 3 = 65; that result is multiplied by 31
        // before category is added, and so on through favs.
        return this.favs.hashCode() + (this.newsDetailUrl.hashCode() + (this.publishDate.hashCode() + (this.title.hashCode() + (this.category.hashCode() + (this.imageUrl.hashCode() + this.id.hashCode() * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order. Favs appears through its own toString.
        return "DirectTopics(id=" + this.id + ", imageUrl=" + this.imageUrl + ", category=" + this.category + ", title=" + this.title + ", publishDate=" + this.publishDate + ", newsDetailUrl=" + this.newsDetailUrl + ", favs=" + this.favs + ")";
    }
}
