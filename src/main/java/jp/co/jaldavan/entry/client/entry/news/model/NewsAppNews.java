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
import t.b.p.d1;
import t.b.p.e;
import t.b.p.q0;
import t.b.p.r0;
import t.b.p.w_2;

import y.b.a.a.a;

/**
 * Holds one app news item. Eight fields must be present when decoded; storeUrl may be absent and
 * is then null.
 */
@h
public final class NewsAppNews {
    public static final Companion Companion = new Companion(null);
    /**
     * Fields are declared alphabetically. The constructor, descriptor and encoder use index order
     * instead, where storeUrl comes last at index 8.
     */
    public final List<OneOfAppNewsComponent> components;
    public final String id;
    public final String largeCategory;
    public final String mediumCategory;
    public final String publicationBeginAt;
    public final List<SoftTag> softTags;
    public final String storeUrl;
    public final String thumbnailUrl;
    public final String title;

    // Each bit of seen marks a field that was present in the decoded input.
    public NewsAppNews(int seen, List components, String id, String largeCategory, String mediumCategory, String publicationBeginAt, List softTags, String thumbnailUrl, String title, String storeUrl) {
        // Bit n stands for descriptor index n, so the eight required fields together give 0xFF and
        // storeUrl adds 0x100. The checks run in index order, so only the first missing field is
        // named.
        if ((seen & 1) == 0) {
            throw new b_2("components");
        }
        this.components = components;
        if ((seen & 2) == 0) {
            throw new b_2("id");
        }
        this.id = id;
        if ((seen & 4) == 0) {
            throw new b_2("largeCategory");
        }
        this.largeCategory = largeCategory;
        if ((seen & 8) == 0) {
            throw new b_2("mediumCategory");
        }
        this.mediumCategory = mediumCategory;
        if ((seen & 0x10) == 0) {
            throw new b_2("publicationBeginAt");
        }
        this.publicationBeginAt = publicationBeginAt;
        if ((seen & 0x20) == 0) {
            throw new b_2("softTags");
        }
        this.softTags = softTags;
        if ((seen & 0x40) == 0) {
            throw new b_2("thumbnailUrl");
        }
        this.thumbnailUrl = thumbnailUrl;
        if ((seen & 0x80) == 0) {
            throw new b_2("title");
        }
        this.title = title;
        // A missing storeUrl is not an error. The passed value is ignored and the field is set to
        // null.
        if ((seen & 0x100) == 0) {
            this.storeUrl = null;
        } else {
            this.storeUrl = storeUrl;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when it is the same reference or all nine fields match pairwise. storeUrl counts
        // too, so a null URL and a set URL differ.
        if (this != obj) {
            if (obj instanceof NewsAppNews) {
                NewsAppNews newsAppNews = (NewsAppNews) obj;
                if (j.a(this.components, newsAppNews.components) && j.a(this.id, newsAppNews.id) && j.a(this.largeCategory, newsAppNews.largeCategory) && j.a(this.mediumCategory, newsAppNews.mediumCategory) && j.a(this.publicationBeginAt, newsAppNews.publicationBeginAt) && j.a(this.softTags, newsAppNews.softTags) && j.a(this.thumbnailUrl, newsAppNews.thumbnailUrl) && j.a(this.title, newsAppNews.title) && j.a(this.storeUrl, newsAppNews.storeUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<OneOfAppNewsComponent> components = this.components;
        int storeUrlHash = 0;
        // Each field is folded in as result = (result + hash) * 31, with null counting as 0, and
        // int overflow wraps. With every field null the result is 0. Field order matters, so
        // swapping two values changes the hash.
        int result = (components != null ? components.hashCode() : 0) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        String largeCategory = this.largeCategory;
        result = (result + (largeCategory != null ? largeCategory.hashCode() : 0)) * 31;
        String mediumCategory = this.mediumCategory;
        result = (result + (mediumCategory != null ? mediumCategory.hashCode() : 0)) * 31;
        String publicationBeginAt = this.publicationBeginAt;
        result = (result + (publicationBeginAt != null ? publicationBeginAt.hashCode() : 0)) * 31;
        List<SoftTag> softTags = this.softTags;
        result = (result + (softTags != null ? softTags.hashCode() : 0)) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        result = (result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0)) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String storeUrl = this.storeUrl;
        if (storeUrl != null) {
            storeUrlHash = storeUrl.hashCode();
        }
        return result + storeUrlHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = a.t("NewsAppNews(components=");
        builder.append(this.components);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", largeCategory=");
        builder.append(this.largeCategory);
        builder.append(", mediumCategory=");
        builder.append(this.mediumCategory);
        builder.append(", publicationBeginAt=");
        builder.append(this.publicationBeginAt);
        builder.append(", softTags=");
        builder.append(this.softTags);
        builder.append(", thumbnailUrl=");
        builder.append(this.thumbnailUrl);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", storeUrl=");
        return a.p(builder, this.storeUrl, ")");
    }

    public static final class Companion {
        public Companion(f marker) {
        }

        public Companion() {
        }

        public final KSerializer<NewsAppNews> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements w_2<NewsAppNews> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The count 9 must equal the number of entries below. Each entry's position is the
            // index used by serialize, deserialize, childSerializers and the seen bits.
            q0 descriptorBuilder = new q0("jp.co.jaldavan.entry.client.entry.news.model.NewsAppNews", INSTANCE, 9);
            descriptorBuilder.h("components", false);
            descriptorBuilder.h("id", false);
            descriptorBuilder.h("largeCategory", false);
            descriptorBuilder.h("mediumCategory", false);
            descriptorBuilder.h("publicationBeginAt", false);
            descriptorBuilder.h("softTags", false);
            descriptorBuilder.h("thumbnailUrl", false);
            descriptorBuilder.h("title", false);
            // storeUrl is the only entry registered with true, matching the one field whose
            // missing bit does not throw.
            descriptorBuilder.h("storeUrl", true);
            $$serialDesc = descriptorBuilder;
        }

        @Override
        public void serialize(Encoder encoder, NewsAppNews value) {
            j.e(encoder, "encoder");
            j.e(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            c output = encoder.b(descriptor);
            j.e(value, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            // Fields are written strictly in index order, 0 to 8. Each call builds a new list
            // serializer for the two list fields.
            output.r(descriptor, 0, new e<>(OneOfAppNewsComponent.$serializer.INSTANCE), value.components);
            output.C(descriptor, 1, value.id);
            output.C(descriptor, 2, value.largeCategory);
            output.C(descriptor, 3, value.mediumCategory);
            output.C(descriptor, 4, value.publicationBeginAt);
            output.r(descriptor, 5, new e<>(SoftTag.$serializer.INSTANCE), value.softTags);
            output.C(descriptor, 6, value.thumbnailUrl);
            output.C(descriptor, 7, value.title);
            // The optional store URL is written only when set or when defaults must be encoded.
            if (!j.a(value.storeUrl, null) || output.o(descriptor, 8)) {
                output.l(descriptor, 8, d1.b, value.storeUrl);
            }
            output.c(descriptor);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Slot order must match the descriptor indices. Slot 8 alone wraps the shared string
            // serializer, matching the one field that can end up null.
            KSerializer[] serializers = new KSerializer[9];
            serializers[0] = new e<>(OneOfAppNewsComponent.$serializer.INSTANCE);
            d1 stringSerializer = d1.b;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            serializers[5] = new e<>(SoftTag.$serializer.INSTANCE);
            serializers[6] = stringSerializer;
            serializers[7] = stringSerializer;
            serializers[8] = g.h0(stringSerializer);
            return serializers;
        }

        @Override
        public NewsAppNews deserialize(Decoder decoder) {
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(descriptor);
            List components;
            String title;
            String thumbnailUrl;
            List softTags;
            String mediumCategory;
            String storeUrl;
            String publicationBeginAt;
            String largeCategory;
            String id;
            int seen;
            // There are two decoding paths: a loop over the indices the input reports, or a
            // straight read of every index in order.
            if (!input.q()) {
                components = null;
                title = null;
                thumbnailUrl = null;
                softTags = null;
                mediumCategory = null;
                publicationBeginAt = null;
                largeCategory = null;
                id = null;
                seen = 0;
                storeUrl = null;
                while (true) {
                    // -1 ends the object and any index above 8 throws. An index seen twice
                    // overwrites the earlier value and sets the same bit again.
                    int index = input.p(descriptor);
                    switch (index) {
                        case -1:
                            // This break only leaves the switch. The break after the switch leaves
                            // the loop, and every other case skips it by continuing.
                            break;
                        case 0:
                            // The value read so far is passed along, which is null on the first
                            // occurrence.
                            components = input.D(descriptor, 0, new e<>(OneOfAppNewsComponent.$serializer.INSTANCE), components);
                            seen |= 1;
                            continue;
                        case 1:
                            id = input.j(descriptor, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            largeCategory = input.j(descriptor, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            mediumCategory = input.j(descriptor, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            publicationBeginAt = input.j(descriptor, 4);
                            seen |= 0x10;
                            continue;
                        case 5:
                            softTags = input.D(descriptor, 5, new e<>(SoftTag.$serializer.INSTANCE), softTags);
                            seen |= 0x20;
                            continue;
                        case 6:
                            thumbnailUrl = input.j(descriptor, 6);
                            seen |= 0x40;
                            continue;
                        case 7:
                            title = input.j(descriptor, 7);
                            seen |= 0x80;
                            continue;
                        case 8:
                            storeUrl = input.l(descriptor, 8, d1.b, storeUrl);
                            seen |= 0x100;
                            continue;
                        default:
                            throw new m(index);
                    }
                    break;
                }
            } else {
                // Sequential decoding reads every field in order, so all fields count as present.
                components = input.B(descriptor, 0, new e<>(OneOfAppNewsComponent.$serializer.INSTANCE));
                id = input.j(descriptor, 1);
                largeCategory = input.j(descriptor, 2);
                mediumCategory = input.j(descriptor, 3);
                publicationBeginAt = input.j(descriptor, 4);
                softTags = input.B(descriptor, 5, new e<>(SoftTag.$serializer.INSTANCE));
                thumbnailUrl = input.j(descriptor, 6);
                title = input.j(descriptor, 7);
                storeUrl = input.x(descriptor, 8, d1.b);
                // Integer.MAX_VALUE sets bits 0 through 30, so every check in the constructor
                // passes, including 0x100 for storeUrl.
                seen = Integer.MAX_VALUE;
            }
            // Decoding ends before the object is built, so a missing required field throws only
            // after the whole input has been consumed.
            input.c(descriptor);
            return new NewsAppNews(seen, components, id, largeCategory, mediumCategory, publicationBeginAt, softTags, thumbnailUrl, title, storeUrl);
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
