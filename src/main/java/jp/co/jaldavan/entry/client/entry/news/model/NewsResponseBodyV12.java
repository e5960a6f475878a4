/*
 * Models one page of articles as a kotlinx.serialization structure, with articles and page
 * required and pinnedArticle optional. The nested $serializer reuses the NewsV12 serializer for
 * both the list elements and the nullable pinned entry. Its descriptor order fixes indexes 0 to 2
 * and seen bits 1, 2 and 4. Decoding collects the values and the mask, and the mask-taking
 * constructor rejects a missing articles or page and leaves pinnedArticle null when it is absent.
 * Companion.serializer() exposes the shared singleton.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.jaldavan.entry.client.entry.model.NewsV12;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;


@Serializable
public final class NewsResponseBodyV12 {
    public static final Companion Companion = new Companion(null);
    public final List<NewsV12> articles;
    /**
     * A primitive int, so it has no null state; an absent page is rejected rather than left at 0.
     */
    public final int page;
    public final NewsV12 pinnedArticle;

    // Each bit of seen marks a field that was present in the decoded input.
    public NewsResponseBodyV12(int seen, List articles, int page, NewsV12 pinnedArticle) {
        // articles is checked before page, so seen = 0x4 fails on articles.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("articles", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.articles = articles;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("page", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.page = page;
        // pinnedArticle is optional, so seen = 0x3 passes both required checks and leaves it null.
        // An explicit null in the input sets bit 4 but also yields null.
        if ((seen & 4) == 0) {
            this.pinnedArticle = null;
        } else {
            this.pinnedArticle = pinnedArticle;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NewsResponseBodyV12) {
                NewsResponseBodyV12 newsResponseBodyV12 = (NewsResponseBodyV12) obj;
                // page is compared by value with ==, while the list and the pinned article go
                // through null-aware equality.
                if (Intrinsics.areEqual(this.articles, newsResponseBodyV12.articles) && this.page == newsResponseBodyV12.page && Intrinsics.areEqual(this.pinnedArticle, newsResponseBodyV12.pinnedArticle)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<NewsV12> articles = this.articles;
        int pinnedHash = 0;
        // Computes (h(articles) * 31 + page) * 31 + h(pinnedArticle), with nulls counting as 0.
        // With articles and pinnedArticle null and page 2, this gives (0 + 2) * 31 = 62, plus 0 =
        // 62.
        int result = ((articles != null ? articles.hashCode() : 0) * 31 + this.page) * 31;
        NewsV12 pinnedArticle = this.pinnedArticle;
        if (pinnedArticle != null) {
            pinnedHash = pinnedArticle.hashCode();
        }
        return result + pinnedHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NewsResponseBodyV12(articles=");
        builder.append(this.articles);
        builder.append(", page=");
        builder.append(this.page);
        builder.append(", pinnedArticle=");
        builder.append(this.pinnedArticle);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<NewsResponseBodyV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<NewsResponseBodyV12> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.news.model.NewsResponseBodyV12", INSTANCE, 3);
            descriptorBuilder.addElement("articles", false);
            descriptorBuilder.addElement("page", false);
            // The true flag marks pinnedArticle as the only optional element. Element order sets
            // the indexes: articles 0, page 1, pinnedArticle 2.
            descriptorBuilder.addElement("pinnedArticle", true);
            $$serialDesc = descriptorBuilder;
        }

        @Override
        public void serialize(Encoder encoder, NewsResponseBodyV12 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            NewsV12.$serializer articleSerializer;
            // articleSerializer is captured while the list serializer is built, so the same
            // NewsV12 serializer writes the pinned article below.
            output.encodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(articleSerializer = NewsV12.$serializer.INSTANCE), value.articles);
            output.encodeIntElement(descriptor, 1, value.page);
            // The optional pinned article is written only when set or when defaults must be encoded.
            if (!Intrinsics.areEqual(value.pinnedArticle, null) || output.shouldEncodeElementDefault(descriptor, 2)) {
                // The nullable write accepts a null pinnedArticle when the format asks for
                // defaults to be encoded.
                output.encodeNullableSerializableElement(descriptor, 2, articleSerializer, value.pinnedArticle);
            }
            output.endStructure(descriptor);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            NewsV12.$serializer articleSerializer;
            // Slots follow descriptor order: a list of NewsV12, an int, and a nullable NewsV12 for
            // the optional pinned article.
            return new KSerializer[]{new ArrayListSerializer<>(articleSerializer = NewsV12.$serializer.INSTANCE), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(articleSerializer)};
        }

        @Override
        public NewsResponseBodyV12 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            List articles;
            int page;
            NewsV12 pinnedArticle;
            int seen;
            if (!input.decodeSequentially()) {
                articles = null;
                pinnedArticle = null;
                // page starts at 0 only as a placeholder. If index 1 never arrives, its bit stays
                // clear and the constructor throws.
                page = 0;
                seen = 0;
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    // Index -1 ends the loop. Indexes 2, 1 and 0 are matched through nested tests,
                    // and any other index throws UnknownFieldException.
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            pinnedArticle = input.decodeNullableSerializableElement(descriptor, 2, NewsV12.$serializer.INSTANCE, pinnedArticle);
                            seen |= 4;
                            continue;
                        }
                        page = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    // The list decoded so far is passed back to the decoder, which is null on the
                    // first occurrence.
                    articles = input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(NewsV12.$serializer.INSTANCE), articles);
                    seen |= 1;
                }
            } else {
                // Sequential decoding reads every field in order, so all fields count as present.
                NewsV12.$serializer articleSerializer;
                articles = input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(articleSerializer = NewsV12.$serializer.INSTANCE), null);
                page = input.decodeIntElement(descriptor, 1);
                pinnedArticle = input.decodeNullableSerializableElement(descriptor, 2, articleSerializer, null);
                // Integer.MAX_VALUE sets bits 1, 2 and 4, so the constructor accepts every field
                // from this path.
                seen = Integer.MAX_VALUE;
            }
            input.endStructure(descriptor);
            return new NewsResponseBodyV12(seen, articles, page, pinnedArticle);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because the class has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
