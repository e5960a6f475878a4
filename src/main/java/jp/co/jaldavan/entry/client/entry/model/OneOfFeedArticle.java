/*
 * Groups three optional, nullable article variants (appNews, promotionVideo and topics) with its
 * kotlinx.serialization serializer. deserialize collects whichever of the three arrive and marks
 * each in a bit mask. The four-argument constructor then keeps a value only where its bit is set.
 * serialize skips a null element unless the format asks for defaults. Nothing in this class limits
 * how many variants are set, so none, one, two or all three are accepted.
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

@Serializable
public final class OneOfFeedArticle {

    public final FeedAppNews appNews;

    public final FeedPromotionVideo promotionVideo;

    public final FeedTopics topics;

    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer<OneOfFeedArticle> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Three optional (true) elements at indices 0, 1 and 2, matching mask bits 1, 2 and 4.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.OneOfFeedArticle", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("appNews", true);
            pluginGeneratedSerialDescriptor.addElement("promotionVideo", true);
            pluginGeneratedSerialDescriptor.addElement("topics", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // The nullable forms of the three element serializers, in index order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(FeedAppNews.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(FeedPromotionVideo.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(FeedTopics.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final OneOfFeedArticle deserialize(Decoder decoder) {
            Object appNews;
            Object promotionVideo;
            Object topics;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            composite.decodeSequentially();
            Object appNewsValue = null;
            boolean reading = true;
            int seenMask = 0;
            Object promotionVideoValue = null;
            Object topicsValue = null;
            while (reading) {
                // A result of -1 ends the loop; index 3 or higher raises UnknownFieldException,
                // since only three elements are described.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The previous value is passed so the decoder can merge with it or replace it
                    // if the key repeats; the other two branches do the same.
                    appNewsValue = composite.decodeNullableSerializableElement(serialDescriptor, 0, FeedAppNews.$serializer.INSTANCE, appNewsValue);
                    seenMask |= 1;
                } else if (index == 1) {
                    promotionVideoValue = composite.decodeNullableSerializableElement(serialDescriptor, 1, FeedPromotionVideo.$serializer.INSTANCE, promotionVideoValue);
                    seenMask |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    topicsValue = composite.decodeNullableSerializableElement(serialDescriptor, 2, FeedTopics.$serializer.INSTANCE, topicsValue);
                    seenMask |= 4;
                }
            }
            composite.endStructure(serialDescriptor);
            appNews = appNewsValue;
            promotionVideo = promotionVideoValue;
            topics = topicsValue;
            // Example: input with only promotionVideo gives mask 2, so appNews and topics end up
            // null.
            return new OneOfFeedArticle(seenMask, (FeedAppNews) appNews, (FeedPromotionVideo) promotionVideo, (FeedTopics) topics);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, OneOfFeedArticle oneOfFeedArticle) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            OneOfFeedArticle.Companion companion = OneOfFeedArticle.Companion;
            // An element is written only when shouldEncodeElementDefault returns true for it or its value is non-null. An omitted
            // null reads back as null because its bit stays clear.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || oneOfFeedArticle.appNews != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 0, FeedAppNews.$serializer.INSTANCE, oneOfFeedArticle.appNews);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || oneOfFeedArticle.promotionVideo != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 1, FeedPromotionVideo.$serializer.INSTANCE, oneOfFeedArticle.promotionVideo);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || oneOfFeedArticle.topics != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 2, FeedTopics.$serializer.INSTANCE, oneOfFeedArticle.topics);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<OneOfFeedArticle> serializer() {
            // Returns the single shared $serializer, the entry point for encoding or decoding this
            // type.
            return $serializer.INSTANCE;
        }
    }

    /**
     * Builds the all-null instance. It equals the result of decoding an input with none of the
     * three elements, and serializes to an empty structure unless the format encodes defaults.
     */
    public OneOfFeedArticle() {
        this.appNews = null;
        this.promotionVideo = null;
        this.topics = null;
    }

    // seen is the bit mask of the properties found in the input; none are required
    public OneOfFeedArticle(int seen, FeedAppNews appNews, FeedPromotionVideo promotionVideo, FeedTopics topics) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // A clear bit forces null even when the argument is non-null; for example, seen 0 always
        // yields an all-null instance.
        if ((seen & 1) == 0) {
            this.appNews = null;
        } else {
            this.appNews = appNews;
        }
        if ((seen & 2) == 0) {
            this.promotionVideo = null;
        } else {
            this.promotionVideo = promotionVideo;
        }
        if ((seen & 4) == 0) {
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
        if (!(obj instanceof OneOfFeedArticle)) {
            return false;
        }
        OneOfFeedArticle oneOfFeedArticle = (OneOfFeedArticle) obj;
        // Intrinsics.areEqual is null-safe and counts two nulls as equal, so two empty instances
        // compare equal.
        return Intrinsics.areEqual(this.appNews, oneOfFeedArticle.appNews) && Intrinsics.areEqual(this.promotionVideo, oneOfFeedArticle.promotionVideo) && Intrinsics.areEqual(this.topics, oneOfFeedArticle.topics);
    }

    @Override
    public final int hashCode() {
        FeedAppNews feedAppNews = this.appNews;
        // Null parts count as 0. For example, only appNews with hash 1 gives 1 * 31 * 31 = 961,
        // and only topics with hash 1 gives 1.
        int hash = (feedAppNews == null ? 0 : feedAppNews.hashCode()) * 31;
        FeedPromotionVideo feedPromotionVideo = this.promotionVideo;
        int hash2 = (hash + (feedPromotionVideo == null ? 0 : feedPromotionVideo.hashCode())) * 31;
        FeedTopics feedTopics = this.topics;
        return hash2 + (feedTopics != null ? feedTopics.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Absent parts appear as the text null.
        return "OneOfFeedArticle(appNews=" + this.appNews + ", promotionVideo=" + this.promotionVideo + ", topics=" + this.topics + ")";
    }
}
