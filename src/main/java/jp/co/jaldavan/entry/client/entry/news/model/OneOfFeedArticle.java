/*
 * Groups three article kinds, app news, promotion video and topics, each of which may be null, and
 * maps them to and from a serialized structure with elements appNews, promotionVideo and topics.
 * Companion.serializer returns the shared $serializer. deserialize fills the fields by element
 * index and keeps a bitmask of those it read; the four-argument constructor keeps each field only
 * when its bit is set and uses null otherwise. serialize leaves out a null field unless output.o
 * returns true for its index, and the no-argument constructor gives an instance with all three
 * fields null.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import b.a.a.a.b.a.CommonUtils;

import com.android.tools.r8.GeneratedOutlineSupport;

import kotlin.jvm.internal.DefaultConstructorMarker;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class OneOfFeedArticle {
    public static final Companion Companion = new Companion(null);
    /**
     * The three fields are independent: the code reads and writes any mix of them being null or
     * set.
     */
    public final FeedAppNews appNews;
    public final FeedPromotionVideo promotionVideo;
    public final FeedTopics topics;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<OneOfFeedArticle> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Matches an instance decoded from an empty structure, where mask 0 leaves every field null.
     */
    public OneOfFeedArticle() {
        this.appNews = null;
        this.promotionVideo = null;
        this.topics = null;
    }

    public static final class $serializer implements GeneratedSerializer<OneOfFeedArticle> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        private $serializer() {
        }

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.news.model.OneOfFeedArticle", INSTANCE, 3);
            // The true flag marks each element optional, so input may omit any of them without
            // error.
            serialDesc.addElement("appNews", true);
            serialDesc.addElement("promotionVideo", true);
            serialDesc.addElement("topics", true);
            $$serialDesc = serialDesc;
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public KSerializer<?>[] childSerializers() {
            // Each child serializer is wrapped by CommonUtils.nullable, in descriptor order:
            // appNews, promotionVideo, topics.
            return new KSerializer[]{CommonUtils.nullable(FeedAppNews.$serializer.INSTANCE), CommonUtils.nullable(FeedPromotionVideo.$serializer.INSTANCE), CommonUtils.nullable(FeedTopics.$serializer.INSTANCE)};
        }

        public OneOfFeedArticle deserialize(Decoder decoder) {
            FeedAppNews appNews;
            FeedPromotionVideo promotionVideo;
            FeedTopics topics;
            int i;
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.b(descriptor);
            if (!input.q()) {
                // Fields start null so an element that never appears stays null, which agrees with
                // the constructor's fallback.
                appNews = null;
                promotionVideo = null;
                topics = null;
                boolean reading = true;
                int seen = 0;
                while (reading) {
                    int index = input.p(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // Each index sets its own bit: 1 for appNews, 2 for promotionVideo, 4 for
                        // topics; the earlier value is passed back in case the key repeats.
                        appNews = input.l(descriptor, 0, FeedAppNews.$serializer.INSTANCE, appNews);
                        seen |= 1;
                    } else if (index == 1) {
                        promotionVideo = input.l(descriptor, 1, FeedPromotionVideo.$serializer.INSTANCE, promotionVideo);
                        seen |= 2;
                    } else if (index == 2) {
                        topics = input.l(descriptor, 2, FeedTopics.$serializer.INSTANCE, topics);
                        seen |= 4;
                    } else {
                        // Indices above 2 are not in the descriptor and stop decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                i = seen;
            } else {
                // In this branch all three elements are read in index order and the mask becomes
                // Integer.MAX_VALUE, so every presence bit is on.
                appNews = input.x(descriptor, 0, FeedAppNews.$serializer.INSTANCE);
                promotionVideo = input.x(descriptor, 1, FeedPromotionVideo.$serializer.INSTANCE);
                topics = input.x(descriptor, 2, FeedTopics.$serializer.INSTANCE);
                i = Integer.MAX_VALUE;
            }
            input.c(descriptor);
            // Example: input holding only topics gives mask 4, so topics is kept and appNews and
            // promotionVideo become null.
            return new OneOfFeedArticle(i, appNews, promotionVideo, topics);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, OneOfFeedArticle oneOfFeedArticle) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(oneOfFeedArticle, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.b(descriptor);
            Intrinsics.e(oneOfFeedArticle, "self");
            Intrinsics.e(output, "output");
            Intrinsics.e(descriptor, "serialDesc");
            // A non-null field is always written; a null one is written only if output.o returns
            // true for its index, otherwise its key is left out.
            if (!Intrinsics.areEqual(oneOfFeedArticle.appNews, null) || output.o(descriptor, 0)) {
                output.l(descriptor, 0, FeedAppNews.$serializer.INSTANCE, oneOfFeedArticle.appNews);
            }
            if (!Intrinsics.areEqual(oneOfFeedArticle.promotionVideo, null) || output.o(descriptor, 1)) {
                output.l(descriptor, 1, FeedPromotionVideo.$serializer.INSTANCE, oneOfFeedArticle.promotionVideo);
            }
            if (!Intrinsics.areEqual(oneOfFeedArticle.topics, null) || output.o(descriptor, 2)) {
                output.l(descriptor, 2, FeedTopics.$serializer.INSTANCE, oneOfFeedArticle.topics);
            }
            output.c(descriptor);
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Two instances are equal when all three fields match, and two nulls count as a match.
            return (obj instanceof OneOfFeedArticle) && Intrinsics.areEqual(this.appNews, ((OneOfFeedArticle) obj).appNews) && Intrinsics.areEqual(this.promotionVideo, ((OneOfFeedArticle) obj).promotionVideo) && Intrinsics.areEqual(this.topics, ((OneOfFeedArticle) obj).topics);
        }
        return true;
    }

    /**
     * Combines field hashes with factor 31, a null counting as 0; for example appNews hashing to 1
     * with the others null gives (1*31+0)*31+0 = 961.
     */
    public int hashCode() {
        FeedAppNews feedAppNews = this.appNews;
        int i = 0;
        int hashCode = (feedAppNews != null ? feedAppNews.hashCode() : 0) * 31;
        FeedPromotionVideo feedPromotionVideo = this.promotionVideo;
        int hashCode2 = (hashCode + (feedPromotionVideo != null ? feedPromotionVideo.hashCode() : 0)) * 31;
        FeedTopics feedTopics = this.topics;
        if (feedTopics != null) {
            i = feedTopics.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        StringBuilder sb = GeneratedOutlineSupport.t("OneOfFeedArticle(appNews=");
        sb.append(this.appNews);
        sb.append(", promotionVideo=");
        sb.append(this.promotionVideo);
        sb.append(", topics=");
        sb.append(this.topics);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bits 1, 2 and 4 of i say which fields were read; a clear bit makes the field null even if a
     * non-null argument is passed.
     */
    public OneOfFeedArticle(int i, FeedAppNews feedAppNews, FeedPromotionVideo feedPromotionVideo, FeedTopics feedTopics) {
        if ((i & 1) != 0) {
            this.appNews = feedAppNews;
        } else {
            this.appNews = null;
        }
        if ((i & 2) != 0) {
            this.promotionVideo = feedPromotionVideo;
        } else {
            this.promotionVideo = null;
        }
        if ((i & 4) != 0) {
            this.topics = feedTopics;
        } else {
            this.topics = null;
        }
    }
}
