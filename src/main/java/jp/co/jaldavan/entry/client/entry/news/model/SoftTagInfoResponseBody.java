/*
 * Holds a list of NewsV12 entries, a hasMoreArticles flag, a SoftTagInfo and an optional SoftInfo,
 * with the kotlinx.serialization serializer that reads and writes them. The serializer hands each
 * nested element to that type's own serializer, wrapping the NewsV12 one in an ArrayListSerializer
 * for the list. It records which of the four elements were read in a bit mask. The constructor
 * turns a missing bit for any of the first three elements into MissingFieldException, and an
 * absent fourth element into a null softInfo.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import app.shared.common.core.util.helper.CommonUtils;

import generated.outline.support.text.helper.StringBuilderOutline;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class SoftTagInfoResponseBody {
    public static final Companion Companion = new Companion(null);

    public final List<NewsV12> articles;

    public final boolean hasMoreArticles;

    public final SoftInfo softInfo;

    public final SoftTagInfo softTag;

    /**
     * The indices used below follow the descriptor order: articles 0, hasMoreArticles 1, softTag
     * 2, softInfo 3. This differs from the field declaration order; the indices are what must stay
     * consistent across descriptor, decode, encode and constructor.
     */
    public static final class $serializer implements GeneratedSerializer<SoftTagInfoResponseBody> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.news.model.SoftTagInfoResponseBody", serializer, 4);
            serialDesc.addElement("articles", false);
            serialDesc.addElement("hasMoreArticles", false);
            serialDesc.addElement("softTag", false);
            // Only softInfo is optional; the other three elements must appear in the input.
            serialDesc.addElement("softInfo", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Slot 0 is a list serializer over NewsV12 elements, and slot 3 is SoftInfo's
            // serializer wrapped by CommonUtils.nullable.
            return new KSerializer[]{new ArrayListSerializer<>(NewsV12.$serializer.INSTANCE), BooleanSerializer.INSTANCE, SoftTagInfo.$serializer.INSTANCE, CommonUtils.nullable(SoftInfo.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SoftTagInfoResponseBody deserialize(Decoder decoder) {
            List<NewsV12> articles;
            SoftInfo softInfo;
            boolean hasMoreArticles;
            SoftTagInfo softTag;
            int seen;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Sequential mode reads the four elements in index order and marks all of them present
            // with Integer.MAX_VALUE.
            if (input.decodeSequentially()) {
                articles = input.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(NewsV12.$serializer.INSTANCE));
                hasMoreArticles = input.decodeBooleanElement(desc, 1);
                softTag = input.decodeSerializableElement(desc, 2, SoftTagInfo.$serializer.INSTANCE);
                softInfo = input.decodeNullableSerializableElement(desc, 3, SoftInfo.$serializer.INSTANCE);
                seen = Integer.MAX_VALUE;
            } else {
                // The locals start at false or null and only count once their bit is set, since
                // the constructor throws for a missing required element and discards softInfo when
                // bit 8 is clear.
                hasMoreArticles = false;
                List<NewsV12> currentArticles = null;
                SoftTagInfo currentSoftTag = null;
                softInfo = null;
                int currentSeen = 0;
                boolean reading = true;
                while (reading) {
                    // -1 stops the loop; any index above 3 throws UnknownFieldException.
                    int index = input.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // A repeated articles key is decoded with the list read so far passed in
                        // as the old value.
                        currentArticles = input.updateSerializableElement(desc, 0, new ArrayListSerializer<>(NewsV12.$serializer.INSTANCE), currentArticles);
                        currentSeen |= 1;
                    } else if (index == 1) {
                        hasMoreArticles = input.decodeBooleanElement(desc, 1);
                        currentSeen |= 2;
                    } else if (index == 2) {
                        currentSoftTag = input.updateSerializableElement(desc, 2, SoftTagInfo.$serializer.INSTANCE, currentSoftTag);
                        currentSeen |= 4;
                    } else if (index == 3) {
                        softInfo = input.updateNullableSerializableElement(desc, 3, SoftInfo.$serializer.INSTANCE, softInfo);
                        // Bits are articles 1, hasMoreArticles 2, softTag 4 and softInfo 8; a body
                        // lacking hasMoreArticles ends at 1 + 4 + 8 = 13, and the constructor
                        // throws for that name.
                        currentSeen |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                articles = currentArticles;
                seen = currentSeen;
                softTag = currentSoftTag;
            }
            input.endStructure(desc);
            return new SoftTagInfoResponseBody(seen, articles, hasMoreArticles, softTag, softInfo);
        }

        @Override
        public void serialize(Encoder encoder, SoftTagInfoResponseBody value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The list, the flag and softTag are written every time in index order; softInfo is
            // written only when non-null or when the encoder wants defaults, matching its optional
            // descriptor flag.
            output.encodeSerializableElement(desc, 0, new ArrayListSerializer<>(NewsV12.$serializer.INSTANCE), value.articles);
            output.encodeBooleanElement(desc, 1, value.hasMoreArticles);
            output.encodeSerializableElement(desc, 2, SoftTagInfo.$serializer.INSTANCE, value.softTag);
            if (!Intrinsics.areEqual(value.softInfo, null) || output.shouldEncodeElementDefault(desc, 3)) {
                output.encodeNullableSerializableElement(desc, 3, SoftInfo.$serializer.INSTANCE, value.softInfo);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // seen is a bit mask of the properties present in the input; required ones must be set
    public SoftTagInfoResponseBody(int seen, List<NewsV12> articles, boolean hasMoreArticles, SoftTagInfo softTag, SoftInfo softInfo) {
        // Checks run over articles, hasMoreArticles and softTag in turn, so the first absent
        // element in that order is the one named.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("articles");
        }
        this.articles = articles;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("hasMoreArticles");
        }
        this.hasMoreArticles = hasMoreArticles;
        if ((seen & 4) == 0) {
            throw new MissingFieldException("softTag");
        }
        this.softTag = softTag;
        if ((seen & 8) != 0) {
            this.softInfo = softInfo;
        } else {
            this.softInfo = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SoftTagInfoResponseBody) {
                SoftTagInfoResponseBody body = (SoftTagInfoResponseBody) obj;
                // Lists compare through Intrinsics.areEqual and List.equals, so the same NewsV12
                // items in the same order count as equal whatever list class holds them.
                return Intrinsics.areEqual(this.articles, body.articles) && this.hasMoreArticles == body.hasMoreArticles && Intrinsics.areEqual(this.softTag, body.softTag) && Intrinsics.areEqual(this.softInfo, body.softInfo);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based fold over articles, the flag, softTag and softInfo, with 0 for null and true
        // adding 1; an empty list (hash 1), flag true and both objects null give ((1 * 31 + 1) *
        // 31 + 0) * 31 + 0 = 30752.
        List<NewsV12> list = this.articles;
        int result = (list != null ? list.hashCode() : 0) * 31;
        int hasMore = this.hasMoreArticles ? 1 : 0;
        int withHasMore = (result + (hasMore != 0 ? 1 : hasMore)) * 31;
        SoftTagInfo tag = this.softTag;
        int withTag = (withHasMore + (tag != null ? tag.hashCode() : 0)) * 31;
        SoftInfo info = this.softInfo;
        return withTag + (info != null ? info.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the four fields in the order articles, hasMoreArticles, softTag, softInfo, each
        // through its own toString.
        StringBuilder builder = StringBuilderOutline.newBuilder("SoftTagInfoResponseBody(articles=");
        builder.append(this.articles);
        builder.append(", hasMoreArticles=");
        builder.append(this.hasMoreArticles);
        builder.append(", softTag=");
        builder.append(this.softTag);
        builder.append(", softInfo=");
        builder.append(this.softInfo);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<SoftTagInfoResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
