/*
 * Wraps one page of feed results: a list of Feed articles and an int page number, both required.
 * Its serializer writes articles as element 0 and page as element 1 through write$Self. It reads
 * them back in a loop that marks each element in a two-bit mask, and the mask-taking constructor
 * then checks that both arrived. Equality, hashing and the text form use both fields.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import common.text.builder.outline.StringBuilders;

import e0.r.c.f;
import e0.r.c.i;

import java.util.List;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;

import t.b.b;
import t.b.c;
import t.b.h;
import t.b.v;
import t.b.y.d;
import t.b.y.n0;
import t.b.y.o;
import t.b.y.u;

public final class FeedResponseBody {
    public static final Companion Companion = new Companion(null);
    public final List<Feed> articles;
    public final int page;

    /**
     * The element order fixed in the static block, articles then page, must match
     * childSerializers, write$Self and the constructor checks.
     */
    public static final class $serializer implements o<FeedResponseBody> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            n0 classDescriptor = new n0("jp.co.jaldavan.entry.client.entry.news.model.FeedResponseBody", INSTANCE);
            classDescriptor.a("articles", false);
            classDescriptor.a("page", false);
            $$serialDesc = classDescriptor;
        }

        @Override
        public FeedResponseBody patch(Decoder decoder, FeedResponseBody feedResponseBody) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            }
            if (feedResponseBody == null) {
                i.a("old");
                throw null;
            }
            // Patching is not supported; this call always throws.
            e0.o.a.a(this, decoder);
            throw null;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Position 0 is a list serializer over Feed's own serializer, so each article is read
            // and written by Feed.$serializer; position 1 serves the int page.
            return new KSerializer[]{new d<>(Feed.$serializer.INSTANCE), u.b};
        }

        @Override
        public void serialize(Encoder encoder, FeedResponseBody feedResponseBody) {
            if (encoder == null) {
                i.a("encoder");
                throw null;
            }
            if (feedResponseBody == null) {
                i.a("obj");
                throw null;
            }
            SerialDescriptor serialDescriptor = $$serialDesc;
            c output = encoder.a(serialDescriptor, new KSerializer[0]);
            FeedResponseBody.write$Self(feedResponseBody, output, serialDescriptor);
            output.a(serialDescriptor);
        }

        @Override
        public FeedResponseBody deserialize(Decoder decoder) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            }
            SerialDescriptor serialDescriptor = $$serialDesc;
            b input = decoder.a(serialDescriptor);
            List articles = null;
            // Bit mask of the elements that have been read.
            int seenFields = 0;
            // Starts at 0, but that default never reaches a built object, because the constructor
            // throws when bit 2 is clear.
            int page = 0;
            // Set when the decoder asks for all elements in order (index -2).
            boolean readAll = false;
            while (true) {
                int index = input.b(serialDescriptor);
                // Index 0 and -2 run the articles read inside this block, while index 1 jumps past
                // it to the page read. Index -1 leaves the loop and any other index throws v.
                // After reading articles alone the loop continues; under readAll, control falls on
                // to the page read and then out of the loop.
                readPage: {
                    if (index != -2) {
                        if (index == -1) {
                            break;
                        }
                        if (index != 0) {
                            if (index != 1) {
                                throw new v(index);
                            }
                            break readPage;
                        }
                    } else {
                        readAll = true;
                    }
                    d articlesSerializer = new d<>(Feed.$serializer.INSTANCE);
                    // A repeated index 0 passes the earlier list back in with the serializer
                    // instead of reading fresh.
                    articles = (List) ((seenFields & 1) != 0 ? input.a(serialDescriptor, 0, articlesSerializer, articles) : input.b(serialDescriptor, 0, articlesSerializer));
                    seenFields |= 1;
                    if (!readAll) {
                        continue;
                    }
                }
                page = input.c(serialDescriptor, 1);
                seenFields |= 2;
                if (readAll) {
                    break;
                }
            }
            input.a(serialDescriptor);
            return new FeedResponseBody(seenFields, articles, page);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(f marker) {
            this();
        }

        public final KSerializer<FeedResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final void write$Self(FeedResponseBody feedResponseBody, c output, SerialDescriptor serialDescriptor) {
        if (feedResponseBody == null) {
            i.a("self");
            throw null;
        }
        if (output == null) {
            i.a("output");
            throw null;
        }
        if (serialDescriptor == null) {
            i.a("serialDesc");
            throw null;
        }
        output.a(serialDescriptor, 0, new d(Feed.$serializer.INSTANCE), feedResponseBody.articles);
        output.a(serialDescriptor, 1, feedResponseBody.page);
    }

    public FeedResponseBody(int seenFields, List<Feed> articles, int page) {
        // Both bits must be set, so 3 is the only complete mask; with a mask of 1 the constructor
        // throws for page.
        if ((seenFields & 1) == 0) {
            throw new h("articles");
        }
        this.articles = articles;
        if ((seenFields & 2) == 0) {
            throw new h("page");
        }
        this.page = page;
    }

    public final List<Feed> getArticles() {
        return this.articles;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FeedResponseBody)) {
                return false;
            }
            FeedResponseBody feedResponseBody = (FeedResponseBody) obj;
            if (!i.a(this.articles, feedResponseBody.articles) || this.page != feedResponseBody.page) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Feed> articles = this.articles;
        // Returns the articles hash times 31 plus page, with a null list counting as 0. For
        // example, a null list and page 2 give 2.
        return ((articles != null ? articles.hashCode() : 0) * 31) + this.page;
    }

    @Override
    public String toString() {
        // Produces FeedResponseBody(articles=..., page=...), with the closing parenthesis passed
        // to the last helper along with page.
        StringBuilder builder = StringBuilders.newBuilder("FeedResponseBody(articles=");
        builder.append(this.articles);
        builder.append(", page=");
        return StringBuilders.appendIntAndBuild(builder, this.page, ")");
    }
}
