package jp.co.jaldavan.entry.client.entry.news.model;

import b.a.a.a.b.a.g;

import b0.s.c.f;
import b0.s.c.j;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import t.b.b_2;
import t.b.h;
import t.b.m;
import t.b.o.c;
import t.b.p.e;
import t.b.p.q0;
import t.b.p.r0;
import t.b.p.w_2;
import t.b.p.z_2;

import y.b.a.a.a;

/**
 * One page of news. articles and page are required; pinnedArticle may be absent and is then null.
 */
@h
public final class NewsResponseBodyV12 {
    public static final Companion Companion = new Companion(null);
    public final List<NewsV12> articles;
    public final int page;
    public final NewsV12 pinnedArticle;

    // Each bit of seen marks a field that was present in the decoded input.
    public NewsResponseBodyV12(int seen, List articles, int page, NewsV12 pinnedArticle) {
        // Bits 1, 2 and 4 stand for articles, page and pinnedArticle, matching descriptor indices
        // 0 to 2. A full decode gives seen = 7.
        if ((seen & 1) == 0) {
            throw new b_2("articles");
        }
        this.articles = articles;
        if ((seen & 2) == 0) {
            throw new b_2("page");
        }
        this.page = page;
        // An absent pinnedArticle is allowed, and whatever value was passed is replaced by null.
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
                if (j.a(this.articles, newsResponseBodyV12.articles) && this.page == newsResponseBodyV12.page && j.a(this.pinnedArticle, newsResponseBodyV12.pinnedArticle)) {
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
        // page is mixed in directly as an int. With articles null, page 3 and no pinned article:
        // (0 * 31 + 3) * 31 + 0 = 93.
        int result = ((articles != null ? articles.hashCode() : 0) * 31 + this.page) * 31;
        NewsV12 pinnedArticle = this.pinnedArticle;
        if (pinnedArticle != null) {
            pinnedHash = pinnedArticle.hashCode();
        }
        return result + pinnedHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = a.t("NewsResponseBodyV12(articles=");
        builder.append(this.articles);
        builder.append(", page=");
        builder.append(this.page);
        builder.append(", pinnedArticle=");
        builder.append(this.pinnedArticle);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public Companion(f marker) {
        }

        public Companion() {
        }

        public final KSerializer<NewsResponseBodyV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements w_2<NewsResponseBodyV12> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            q0 descriptorBuilder = new q0("jp.co.jaldavan.entry.client.entry.news.model.NewsResponseBodyV12", INSTANCE, 3);
            descriptorBuilder.h("articles", false);
            descriptorBuilder.h("page", false);
            descriptorBuilder.h("pinnedArticle", true);
            $$serialDesc = descriptorBuilder;
        }

        @Override
        public void serialize(Encoder encoder, NewsResponseBodyV12 value) {
            j.e(encoder, "encoder");
            j.e(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            c output = encoder.b(descriptor);
            j.e(value, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            NewsV12.$serializer articleSerializer;
            // The same article serializer is kept for the optional pinned article below, so a
            // pinned article is encoded the same way as a list entry.
            output.r(descriptor, 0, new e<>(articleSerializer = NewsV12.$serializer.INSTANCE), value.articles);
            output.x(descriptor, 1, value.page);
            // The optional pinned article is written only when set or when defaults must be encoded.
            if (!j.a(value.pinnedArticle, null) || output.o(descriptor, 2)) {
                output.l(descriptor, 2, articleSerializer, value.pinnedArticle);
            }
            output.c(descriptor);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            NewsV12.$serializer articleSerializer;
            // Order follows the indices: article list, page, then the pinned article wrapped
            // around the same article serializer.
            return new KSerializer[]{new e<>(articleSerializer = NewsV12.$serializer.INSTANCE), z_2.b, g.h0(articleSerializer)};
        }

        @Override
        public NewsResponseBodyV12 deserialize(Decoder decoder) {
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(descriptor);
            List articles;
            int page;
            NewsV12 pinnedArticle;
            int seen;
            if (!input.q()) {
                articles = null;
                pinnedArticle = null;
                // page starts at 0 only as a placeholder. If the page key never arrives, the
                // constructor throws before this value is used.
                page = 0;
                seen = 0;
                while (true) {
                    int index = input.p(descriptor);
                    // Indices other than -1, 0, 1 and 2 throw. A repeated index overwrites the
                    // earlier value and leaves its bit set.
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new m(index);
                            }
                            pinnedArticle = input.l(descriptor, 2, NewsV12.$serializer.INSTANCE, pinnedArticle);
                            seen |= 4;
                            continue;
                        }
                        page = input.w(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    articles = input.D(descriptor, 0, new e<>(NewsV12.$serializer.INSTANCE), articles);
                    seen |= 1;
                }
            } else {
                // Sequential decoding reads every field in order, so all fields count as present.
                NewsV12.$serializer articleSerializer;
                articles = input.B(descriptor, 0, new e<>(articleSerializer = NewsV12.$serializer.INSTANCE));
                page = input.w(descriptor, 1);
                pinnedArticle = input.x(descriptor, 2, articleSerializer);
                // All bits are set, so no required-field check can fail on this path.
                seen = Integer.MAX_VALUE;
            }
            input.c(descriptor);
            return new NewsResponseBodyV12(seen, articles, page, pinnedArticle);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return r0.a;
        }
    }
}
