/*
 * Holds one item made of three lists (one of OneOfAppNewsComponent, two of SoftTag), six strings
 * and one string that may be absent, and converts it to and from kotlinx.serialization encoders
 * and decoders. The nested $serializer decodes against a fixed ten-slot descriptor and records
 * each slot it reads as a bit in an int. It hands that mask to the constructor, which throws for
 * any missing required slot and stores null for a missing storeUrl. Encoding writes the nine
 * required slots in index order and may skip storeUrl. equals, hashCode and toString make
 * instances compare and print by value.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import b.a.a.a.b.a.CommonUtils;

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

@h
public final class FeedAppNews {
    /**
     * Gives callers the shared serializer; it is created with a null marker argument that the
     * Companion constructor ignores.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Slot 0; each element is handled by the OneOfAppNewsComponent serializer inside an e wrapper
     * in every read and write below.
     */
    public final List<OneOfAppNewsComponent> components;
    /**
     * Slot 1, encoded the same way as softTags at slot 6, with an e wrapper around the SoftTag
     * serializer. The two lists are separate slots and are checked independently.
     */
    public final List<SoftTag> favedSoftTags;
    public final String id;
    public final String largeCategory;
    public final String mediumCategory;
    public final String publicationBeginAt;
    public final List<SoftTag> softTags;
    public final String storeUrl;
    public final String thumbnailUrl;
    public final String title;

    /**
     * Parameters follow descriptor index order, and bit k of seen marks index k, from 1 for
     * components to 512 for storeUrl. A complete payload gives 1023; one lacking only storeUrl
     * gives 511, which passes and leaves storeUrl null; one lacking id gives 1023 - 4 = 1019,
     * which throws at the id check.
     */
    public FeedAppNews(int seen, List components, List favedSoftTags, String id, String largeCategory, String mediumCategory, String publicationBeginAt, List softTags, String thumbnailUrl, String title, String storeUrl) {
        // Checks run in index order, so when several required slots are missing the thrown b_2
        // names the lowest-indexed one.
        if ((seen & 1) == 0) {
            throw new b_2("components");
        }
        this.components = components;
        if ((seen & 2) == 0) {
            throw new b_2("favedSoftTags");
        }
        this.favedSoftTags = favedSoftTags;
        if ((seen & 4) == 0) {
            throw new b_2("id");
        }
        this.id = id;
        if ((seen & 8) == 0) {
            throw new b_2("largeCategory");
        }
        this.largeCategory = largeCategory;
        if ((seen & 16) == 0) {
            throw new b_2("mediumCategory");
        }
        this.mediumCategory = mediumCategory;
        if ((seen & 32) == 0) {
            throw new b_2("publicationBeginAt");
        }
        this.publicationBeginAt = publicationBeginAt;
        if ((seen & 64) == 0) {
            throw new b_2("softTags");
        }
        this.softTags = softTags;
        if ((seen & 128) == 0) {
            throw new b_2("thumbnailUrl");
        }
        this.thumbnailUrl = thumbnailUrl;
        if ((seen & 256) == 0) {
            throw new b_2("title");
        }
        this.title = title;
        // storeUrl is the only optional slot; a clear bit discards the argument and stores null.
        if ((seen & 512) != 0) {
            this.storeUrl = storeUrl;
        } else {
            this.storeUrl = null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedAppNews)) {
            return false;
        }
        FeedAppNews feedAppNews = (FeedAppNews) obj;
        // Compares all ten values in index order through j.a, including the three lists, so list
        // equality decides whether two instances match.
        return j.a(this.components, feedAppNews.components) && j.a(this.favedSoftTags, feedAppNews.favedSoftTags) && j.a(this.id, feedAppNews.id) && j.a(this.largeCategory, feedAppNews.largeCategory) && j.a(this.mediumCategory, feedAppNews.mediumCategory) && j.a(this.publicationBeginAt, feedAppNews.publicationBeginAt) && j.a(this.softTags, feedAppNews.softTags) && j.a(this.thumbnailUrl, feedAppNews.thumbnailUrl) && j.a(this.title, feedAppNews.title) && j.a(this.storeUrl, feedAppNews.storeUrl);
    }

    @Override // java.lang.Object
    public int hashCode() {
        List<OneOfAppNewsComponent> components = this.components;
        int i = 0;
        // Multiply-by-31 hashing in index order, with a null value contributing 0 and any overflow
        // wrapping.
        int hashCode = (components != null ? components.hashCode() : 0) * 31;
        List<SoftTag> favedSoftTags = this.favedSoftTags;
        int hashCode2 = (hashCode + (favedSoftTags != null ? favedSoftTags.hashCode() : 0)) * 31;
        String id = this.id;
        int hashCode3 = (hashCode2 + (id != null ? id.hashCode() : 0)) * 31;
        String largeCategory = this.largeCategory;
        int hashCode4 = (hashCode3 + (largeCategory != null ? largeCategory.hashCode() : 0)) * 31;
        String mediumCategory = this.mediumCategory;
        int hashCode5 = (hashCode4 + (mediumCategory != null ? mediumCategory.hashCode() : 0)) * 31;
        String publicationBeginAt = this.publicationBeginAt;
        int hashCode6 = (hashCode5 + (publicationBeginAt != null ? publicationBeginAt.hashCode() : 0)) * 31;
        List<SoftTag> softTags = this.softTags;
        int hashCode7 = (hashCode6 + (softTags != null ? softTags.hashCode() : 0)) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        int hashCode8 = (hashCode7 + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0)) * 31;
        String title = this.title;
        int hashCode9 = (hashCode8 + (title != null ? title.hashCode() : 0)) * 31;
        String storeUrl = this.storeUrl;
        // storeUrl is added with no trailing multiply, so an instance whose only non-null value is
        // title hashes to title.hashCode() * 31, and one with only storeUrl hashes to
        // storeUrl.hashCode().
        if (storeUrl != null) {
            i = storeUrl.hashCode();
        }
        return hashCode9 + i;
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints values in descriptor index order, ending with storeUrl.
        StringBuilder builder = a.t("FeedAppNews(components=");
        builder.append(this.components);
        builder.append(", favedSoftTags=");
        builder.append(this.favedSoftTags);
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
        /**
         * The marker parameter is unused; it exists so the static field can construct the
         * Companion with null.
         */
        public Companion(f marker) {
        }

        public Companion() {
        }

        /**
         * Returns the one $serializer instance created in its static initializer.
         */
        public final KSerializer<FeedAppNews> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements w_2<FeedAppNews> {
        public static final $serializer INSTANCE;
        /**
         * Created once in the static initializer and returned by getDescriptor for every encode
         * and decode.
         */
        private static final SerialDescriptor $$serialDesc;

        static {
            // INSTANCE must be assigned before the q0 is built, because the q0 constructor
            // receives this serializer together with the slot count 10.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            q0 descriptor = new q0("jp.co.jaldavan.entry.client.entry.news.model.FeedAppNews", serializer, 10);
            // The call order assigns the indices 0 to 9 that deserialize, serialize and
            // childSerializers all rely on.
            descriptor.h("components", false);
            descriptor.h("favedSoftTags", false);
            descriptor.h("id", false);
            descriptor.h("largeCategory", false);
            descriptor.h("mediumCategory", false);
            descriptor.h("publicationBeginAt", false);
            descriptor.h("softTags", false);
            descriptor.h("thumbnailUrl", false);
            descriptor.h("title", false);
            // Only storeUrl gets true here, the one slot the constructor allows to be absent.
            descriptor.h("storeUrl", true);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        @Override
        public FeedAppNews deserialize(Decoder decoder) {
            List components;
            List favedSoftTags;
            String id;
            String largeCategory;
            String mediumCategory;
            String publicationBeginAt;
            List softTags;
            String thumbnailUrl;
            String title;
            String storeUrl;
            int seen;
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            t.b.o.b_2 input = decoder.b(descriptor);
            // If q() returns true, all ten slots are read in index order and seen becomes
            // Integer.MAX_VALUE. Its set low bits include 1 through 512, so every presence check
            // in the constructor passes.
            if (input.q()) {
                components = input.B(descriptor, 0, new e<>(OneOfAppNewsComponent.$serializer.INSTANCE));
                favedSoftTags = input.B(descriptor, 1, new e<>(SoftTag.$serializer.INSTANCE));
                id = input.j(descriptor, 2);
                largeCategory = input.j(descriptor, 3);
                mediumCategory = input.j(descriptor, 4);
                publicationBeginAt = input.j(descriptor, 5);
                softTags = input.B(descriptor, 6, new e<>(SoftTag.$serializer.INSTANCE));
                thumbnailUrl = input.j(descriptor, 7);
                title = input.j(descriptor, 8);
                storeUrl = input.x(descriptor, 9, d1.b);
                seen = Integer.MAX_VALUE;
            } else {
                components = null;
                favedSoftTags = null;
                id = null;
                largeCategory = null;
                mediumCategory = null;
                publicationBeginAt = null;
                softTags = null;
                thumbnailUrl = null;
                title = null;
                storeUrl = null;
                // The mask starts at 0, and each branch below ORs in the bit for its own index.
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // The loop runs until p() returns -1. Any index other than -1 through 9 falls
                    // to default and throws m with that index.
                    int index = input.p(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The three list slots pass their current value into D, so a repeated
                            // index gives the call the list decoded earlier instead of null.
                            components = input.D(descriptor, 0, new e<>(OneOfAppNewsComponent.$serializer.INSTANCE), components);
                            seen |= 1;
                            break;
                        case 1:
                            favedSoftTags = input.D(descriptor, 1, new e<>(SoftTag.$serializer.INSTANCE), favedSoftTags);
                            seen |= 2;
                            break;
                        case 2:
                            id = input.j(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            largeCategory = input.j(descriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            mediumCategory = input.j(descriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            publicationBeginAt = input.j(descriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            softTags = input.D(descriptor, 6, new e<>(SoftTag.$serializer.INSTANCE), softTags);
                            seen |= 64;
                            break;
                        case 7:
                            thumbnailUrl = input.j(descriptor, 7);
                            seen |= 128;
                            break;
                        case 8:
                            title = input.j(descriptor, 8);
                            seen |= 256;
                            break;
                        case 9:
                            // storeUrl is read through l with d1.b and its previous value, in line
                            // with the h0-wrapped last entry of childSerializers.
                            storeUrl = input.l(descriptor, 9, d1.b, storeUrl);
                            seen |= 512;
                            break;
                        default:
                            throw new m(index);
                    }
                }
            }
            // Closes the structure opened with decoder.b(). Presence errors only surface
            // afterwards, when the constructor runs.
            input.c(descriptor);
            // The seen mask built above is the only information the constructor uses to decide
            // which slots were supplied.
            return new FeedAppNews(seen, components, favedSoftTags, id, largeCategory, mediumCategory, publicationBeginAt, softTags, thumbnailUrl, title, storeUrl);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, FeedAppNews feedAppNews) {
            j.e(encoder, "encoder");
            j.e(feedAppNews, "value");
            SerialDescriptor descriptor = getDescriptor();
            // Opens the output structure with the shared descriptor, so indices written here are
            // the ones the decoder expects.
            c output = encoder.b(descriptor);
            j.e(feedAppNews, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            // Lists are written through r with a fresh e wrapper each time, the same element
            // serializers deserialize uses for indices 0, 1 and 6.
            output.r(descriptor, 0, new e<>(OneOfAppNewsComponent.$serializer.INSTANCE), feedAppNews.components);
            output.r(descriptor, 1, new e<>(SoftTag.$serializer.INSTANCE), feedAppNews.favedSoftTags);
            // Required string slots go through C unconditionally, in index order.
            output.C(descriptor, 2, feedAppNews.id);
            output.C(descriptor, 3, feedAppNews.largeCategory);
            output.C(descriptor, 4, feedAppNews.mediumCategory);
            output.C(descriptor, 5, feedAppNews.publicationBeginAt);
            output.r(descriptor, 6, new e<>(SoftTag.$serializer.INSTANCE), feedAppNews.softTags);
            output.C(descriptor, 7, feedAppNews.thumbnailUrl);
            output.C(descriptor, 8, feedAppNews.title);
            // storeUrl is written when j.a does not match it against null, or when o() returns
            // true for index 9. When it is skipped, a decoded copy gets null through the
            // constructor's else branch.
            if (!j.a(feedAppNews.storeUrl, null) || output.o(descriptor, 9)) {
                output.l(descriptor, 9, d1.b, feedAppNews.storeUrl);
            }
            // Ends the structure opened by encoder.b(); all slot writes must come before this
            // call.
            output.c(descriptor);
        }

        @Override // t.b.p.w_2
        public KSerializer<?>[] typeParametersSerializers() {
            // Returns the shared r0.a array each time.
            return r0.a;
        }

        @Override // t.b.p.w_2
        public KSerializer<?>[] childSerializers() {
            d1 stringSerializer = d1.b;
            // Array positions must match descriptor indices: the three list slots get e wrappers,
            // and only position 9 is wrapped by CommonUtils.h0, matching the single optional slot.
            return new KSerializer[]{new e<>(OneOfAppNewsComponent.$serializer.INSTANCE), new e<>(SoftTag.$serializer.INSTANCE), stringSerializer, stringSerializer, stringSerializer, stringSerializer, new e<>(SoftTag.$serializer.INSTANCE), stringSerializer, stringSerializer, CommonUtils.h0(stringSerializer)};
        }
    }
}
