/*
 * Models a response holding an int lastUpdatedAt and a list of NewsTab values. Both are required,
 * at element indexes 0 and 1 with seen bits 1 and 2. The nested $serializer builds one static
 * descriptor in that order and writes both elements in it. On reading, it either takes the
 * elements in fixed order or loops over indexes until -1. The collected mask goes to the
 * constructor, which throws b_2 naming the first absent element, and Companion.serializer()
 * returns the single serializer instance.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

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

@h
public final class NewsTabConfigResponseBody {
    public static final Companion Companion = new Companion(null);
    public final int lastUpdatedAt;
    public final List<NewsTab> newsTabs;

    // Each bit of seen marks a field that was present in the decoded input.
    public NewsTabConfigResponseBody(int seen, int lastUpdatedAt, List newsTabs) {
        // lastUpdatedAt is checked first, so seen = 0x2 throws for lastUpdatedAt and seen = 0x1
        // throws for newsTabs.
        if ((seen & 1) == 0) {
            throw new b_2("lastUpdatedAt");
        }
        this.lastUpdatedAt = lastUpdatedAt;
        if ((seen & 2) == 0) {
            throw new b_2("newsTabs");
        }
        this.newsTabs = newsTabs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NewsTabConfigResponseBody) {
                NewsTabConfigResponseBody newsTabConfigResponseBody = (NewsTabConfigResponseBody) obj;
                // The int is compared with ==, and the list is compared through j.a.
                if (this.lastUpdatedAt == newsTabConfigResponseBody.lastUpdatedAt && j.a(this.newsTabs, newsTabConfigResponseBody.newsTabs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives lastUpdatedAt * 31 plus the list hash, with a null list counting as 0. For
        // example, lastUpdatedAt 5 with a null list gives 155.
        int result = this.lastUpdatedAt * 31;
        List<NewsTab> newsTabs = this.newsTabs;
        return result + (newsTabs != null ? newsTabs.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = a.t("NewsTabConfigResponseBody(lastUpdatedAt=");
        builder.append(this.lastUpdatedAt);
        builder.append(", newsTabs=");
        return a.q(builder, this.newsTabs, ")");
    }

    public static final class Companion {
        public Companion(f marker) {
        }

        public Companion() {
        }

        public final KSerializer<NewsTabConfigResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements w_2<NewsTabConfigResponseBody> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The count 2 must equal the number of elements added below, and their order fixes
            // indexes 0 and 1 for writing and reading. Both elements are added with false.
            q0 descriptorBuilder = new q0("jp.co.jaldavan.entry.client.entry.news.model.NewsTabConfigResponseBody", INSTANCE, 2);
            descriptorBuilder.h("lastUpdatedAt", false);
            descriptorBuilder.h("newsTabs", false);
            $$serialDesc = descriptorBuilder;
        }

        @Override
        public void serialize(Encoder encoder, NewsTabConfigResponseBody value) {
            j.e(encoder, "encoder");
            j.e(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            c output = encoder.b(descriptor);
            j.e(value, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            output.x(descriptor, 0, value.lastUpdatedAt);
            // The list wrapper around NewsTab's serializer is built the same way in
            // childSerializers and in both read paths, which keeps writing and reading in step.
            output.r(descriptor, 1, new e<>(NewsTab.$serializer.INSTANCE), value.newsTabs);
            output.c(descriptor);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{z_2.b, new e<>(NewsTab.$serializer.INSTANCE)};
        }

        @Override
        public NewsTabConfigResponseBody deserialize(Decoder decoder) {
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(descriptor);
            int lastUpdatedAt;
            List newsTabs;
            int seen;
            if (!input.q()) {
                newsTabs = null;
                lastUpdatedAt = 0;
                seen = 0;
                while (true) {
                    int index = input.p(descriptor);
                    // Index -1 ends the loop, 1 reads newsTabs, 0 reads lastUpdatedAt, and any
                    // other index throws m carrying that index.
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            throw new m(index);
                        }
                        // The list read so far is passed back, which is null on the first
                        // occurrence. A repeated lastUpdatedAt overwrites the earlier value.
                        newsTabs = input.D(descriptor, 1, new e<>(NewsTab.$serializer.INSTANCE), newsTabs);
                        seen |= 2;
                        continue;
                    }
                    lastUpdatedAt = input.w(descriptor, 0);
                    seen |= 1;
                }
            } else {
                // Sequential decoding reads every field in order, so all fields count as present.
                lastUpdatedAt = input.w(descriptor, 0);
                newsTabs = input.B(descriptor, 1, new e<>(NewsTab.$serializer.INSTANCE));
                // Integer.MAX_VALUE sets both bits, so the constructor checks pass on this path.
                seen = Integer.MAX_VALUE;
            }
            input.c(descriptor);
            // For example, input holding only newsTabs leaves seen = 2, and the constructor throws
            // for lastUpdatedAt.
            return new NewsTabConfigResponseBody(seen, lastUpdatedAt, newsTabs);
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
