/*
 * Models a record with five optional, nullable parts (appNews, direct, id, promotionVideo and
 * topics) together with its kotlinx.serialization serializer. $serializer.deserialize reads
 * whichever elements arrive, in any order, and sets one bit per element seen. It hands the mask to
 * the six-argument constructor, which keeps a value only where its bit is set and leaves the rest
 * null. serialize writes each element only if it is non-null or the format asks for default
 * values. The no-argument constructor builds the all-null instance, which equals the result of
 * decoding an input that contains none of the five elements.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class NewsV12 {

    /**
     * All five fields may be null. After decoding, null means either that the element was absent
     * or that it was given as an explicit null, and the two cases cannot be told apart.
     */
    public final NewsAppNews appNews;

    public final DirectV11 direct;

    public final String id;

    public final PromotionVideoV12 promotionVideo;

    public final Topics topics;

    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer<NewsV12> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Five elements, each added as optional (true), so none is needed in the input. Their
            // order gives indices 0 to 4 and bit values 1, 2, 4, 8 and 16.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.NewsV12", serializer, 5);
            pluginGeneratedSerialDescriptor.addElement("appNews", true);
            pluginGeneratedSerialDescriptor.addElement("direct", true);
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.addElement("promotionVideo", true);
            pluginGeneratedSerialDescriptor.addElement("topics", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // Lists the nullable form of each element's serializer in index order, matching the
            // element types that deserialize and serialize use.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(NewsAppNews.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(DirectV11.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(PromotionVideoV12.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(Topics.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final NewsV12 deserialize(Decoder decoder) {
            Object appNews;
            Object direct;
            Object id;
            Object promotionVideo;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            composite.decodeSequentially();
            Object appNewsValue = null;
            boolean reading = true;
            int seenMask = 0;
            Object idValue = null;
            Object promotionVideoValue = null;
            Object topicsValue = null;
            Object directValue = null;
            while (reading) {
                // Elements may arrive in any order; -1 ends the loop and any index above 4 raises
                // UnknownFieldException.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Passing the previous value lets the decoder merge with it or replace it if
                    // appNews appears twice; the other four branches work the same way.
                    appNewsValue = composite.decodeNullableSerializableElement(serialDescriptor, 0, NewsAppNews.$serializer.INSTANCE, appNewsValue);
                    seenMask |= 1;
                } else if (index == 1) {
                    directValue = composite.decodeNullableSerializableElement(serialDescriptor, 1, DirectV11.$serializer.INSTANCE, directValue);
                    seenMask |= 2;
                } else if (index == 2) {
                    idValue = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, idValue);
                    seenMask |= 4;
                } else if (index == 3) {
                    promotionVideoValue = composite.decodeNullableSerializableElement(serialDescriptor, 3, PromotionVideoV12.$serializer.INSTANCE, promotionVideoValue);
                    seenMask |= 8;
                } else {
                    if (index != 4) {
                        throw new UnknownFieldException(index);
                    }
                    topicsValue = composite.decodeNullableSerializableElement(serialDescriptor, 4, Topics.$serializer.INSTANCE, topicsValue);
                    seenMask |= 16;
                }
            }
            // Runs only after the loop has seen -1, so the whole structure is consumed before the
            // instance is built.
            composite.endStructure(serialDescriptor);
            appNews = appNewsValue;
            direct = directValue;
            id = idValue;
            promotionVideo = promotionVideoValue;
            Object topics = topicsValue;
            // Example: input with only id and topics gives mask 4 | 16 = 20, so the constructor
            // keeps id and topics and sets the other three to null.
            return new NewsV12(seenMask, (NewsAppNews) appNews, (DirectV11) direct, (String) id, (PromotionVideoV12) promotionVideo, (Topics) topics);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, NewsV12 newsV12) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            NewsV12.Companion companion = NewsV12.Companion;
            // Each element is written only when shouldEncodeElementDefault returns true for it or the value
            // is non-null. A skipped null field reads back as null because its bit stays clear, so
            // the round trip leaves the instance unchanged.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || newsV12.appNews != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 0, NewsAppNews.$serializer.INSTANCE, newsV12.appNews);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || newsV12.direct != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 1, DirectV11.$serializer.INSTANCE, newsV12.direct);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || newsV12.id != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, newsV12.id);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || newsV12.promotionVideo != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 3, PromotionVideoV12.$serializer.INSTANCE, newsV12.promotionVideo);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || newsV12.topics != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 4, Topics.$serializer.INSTANCE, newsV12.topics);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the single shared $serializer, the entry point for encoding or decoding this
         * type.
         */
        public final KSerializer<NewsV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Gives the same all-null state as decoding an input without any of the five elements, so the
     * two compare equal.
     */
    public NewsV12() {
        this.appNews = null;
        this.direct = null;
        this.id = null;
        this.promotionVideo = null;
        this.topics = null;
    }

    // seen is the bit mask of the properties found in the input; none are required
    public NewsV12(int seen, NewsAppNews appNews, DirectV11 direct, String id, PromotionVideoV12 promotionVideo, Topics topics) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // A clear bit forces null whatever the argument holds, so a caller outside deserialize
        // must set the matching bit for a value to be kept; for example, seen 0 with a non-null id
        // still gives id null.
        if ((seen & 1) == 0) {
            this.appNews = null;
        } else {
            this.appNews = appNews;
        }
        if ((seen & 2) == 0) {
            this.direct = null;
        } else {
            this.direct = direct;
        }
        if ((seen & 4) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 8) == 0) {
            this.promotionVideo = null;
        } else {
            this.promotionVideo = promotionVideo;
        }
        if ((seen & 16) == 0) {
            this.topics = null;
        } else {
            this.topics = topics;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsV12)) {
            return false;
        }
        NewsV12 newsV12 = (NewsV12) obj;
        // Compares field by field with Intrinsics.areEqual, which treats two nulls as equal, so
        // any two all-null instances are equal.
        return Intrinsics.areEqual(this.appNews, newsV12.appNews) && Intrinsics.areEqual(this.direct, newsV12.direct) && Intrinsics.areEqual(this.id, newsV12.id) && Intrinsics.areEqual(this.promotionVideo, newsV12.promotionVideo) && Intrinsics.areEqual(this.topics, newsV12.topics);
    }

    @Override
    public final int hashCode() {
        NewsAppNews newsAppNews = this.appNews;
        int topicsHash = 0;
        // The hash builds as ((((a*31+d)*31+i)*31+p)*31+t), with null counted as 0. For example,
        // only appNews set with hash 1 gives 31^4 = 923521, and only topics set with hash 1 gives
        // 1.
        int hash = (newsAppNews == null ? 0 : newsAppNews.hashCode()) * 31;
        DirectV11 directV11 = this.direct;
        int hash2 = (hash + (directV11 == null ? 0 : directV11.hashCode())) * 31;
        String str = this.id;
        int hash3 = (hash2 + (str == null ? 0 : str.hashCode())) * 31;
        PromotionVideoV12 promotionVideoV12 = this.promotionVideo;
        int hash4 = (hash3 + (promotionVideoV12 == null ? 0 : promotionVideoV12.hashCode())) * 31;
        Topics topics = this.topics;
        if (topics != null) {
            topicsHash = topics.hashCode();
        }
        return hash4 + topicsHash;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null through string concatenation.
        return "NewsV12(appNews=" + this.appNews + ", direct=" + this.direct + ", id=" + this.id + ", promotionVideo=" + this.promotionVideo + ", topics=" + this.topics + ")";
    }
}
