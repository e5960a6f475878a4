/*
 * Holds one item made of seven strings, an int and a list of Topics, plus three strings that may
 * be absent, and converts it to and from kotlinx.serialization encoders and decoders. The nested
 * $serializer does the conversion against a fixed eleven-slot descriptor, and the Companion hands
 * out its single instance. Decoding records which slots arrived as bits in an int and passes that
 * mask to the constructor, which rejects any missing required slot. Encoding writes the eight
 * required slots in index order and may skip the three optional ones. equals, hashCode and
 * toString make instances compare and print by value.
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
import t.b.p.z_2;

import y.b.a.a.a;

@h
public final class DirectWithTopicsV11 {
    /**
     * Entry point for callers that need the serializer; it is built with a null marker argument,
     * which its constructor ignores.
     */
    public static final Companion Companion = new Companion(null);
    public final String broadcastBeginAt;
    public final String description;
    public final String id;
    public final int layoutType;
    public final String liveStatus;
    public final String linkText;
    public final String linkUrl;
    public final String thumbnailUrl;
    public final String title;
    /**
     * Element slot 7; it is encoded and decoded with an e wrapper built around the Topics
     * serializer, so the element type must stay in step with that serializer.
     */
    public final List<Topics> topics;
    public final String videoId;

    /**
     * Parameters follow the descriptor index order (linkText, linkUrl and videoId last), not the
     * field declaration order, and bit k of seen stands for index k: 1 is broadcastBeginAt and
     * 1024 is videoId. With every slot present seen is 2047; if only title is missing it is 2047 -
     * 64 = 1983, and the title check throws.
     */
    public DirectWithTopicsV11(int seen, String broadcastBeginAt, String description, String id, int layoutType, String liveStatus, String thumbnailUrl, String title, List topics, String linkText, String linkUrl, String videoId) {
        // Each required slot is checked before it is assigned, so the first missing one, in index
        // order, is the name carried by the thrown b_2.
        if ((seen & 1) == 0) {
            throw new b_2("broadcastBeginAt");
        }
        this.broadcastBeginAt = broadcastBeginAt;
        if ((seen & 2) == 0) {
            throw new b_2("description");
        }
        this.description = description;
        if ((seen & 4) == 0) {
            throw new b_2("id");
        }
        this.id = id;
        if ((seen & 8) == 0) {
            throw new b_2("layoutType");
        }
        this.layoutType = layoutType;
        if ((seen & 16) == 0) {
            throw new b_2("liveStatus");
        }
        this.liveStatus = liveStatus;
        if ((seen & 32) == 0) {
            throw new b_2("thumbnailUrl");
        }
        this.thumbnailUrl = thumbnailUrl;
        if ((seen & 64) == 0) {
            throw new b_2("title");
        }
        this.title = title;
        if ((seen & 128) == 0) {
            throw new b_2("topics");
        }
        this.topics = topics;
        // The last three slots are optional: a clear bit stores null instead of the passed
        // argument, even if a non-null argument was passed.
        if ((seen & 256) != 0) {
            this.linkText = linkText;
        } else {
            this.linkText = null;
        }
        if ((seen & 512) != 0) {
            this.linkUrl = linkUrl;
        } else {
            this.linkUrl = null;
        }
        if ((seen & 1024) != 0) {
            this.videoId = videoId;
        } else {
            this.videoId = null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectWithTopicsV11)) {
            return false;
        }
        DirectWithTopicsV11 directWithTopicsV11 = (DirectWithTopicsV11) obj;
        // Compares all eleven values in descriptor index order, with layoutType compared as a
        // plain int and the rest through j.a, so two instances built from the same decoded data
        // are equal.
        return j.a(this.broadcastBeginAt, directWithTopicsV11.broadcastBeginAt) && j.a(this.description, directWithTopicsV11.description) && j.a(this.id, directWithTopicsV11.id) && this.layoutType == directWithTopicsV11.layoutType && j.a(this.liveStatus, directWithTopicsV11.liveStatus) && j.a(this.thumbnailUrl, directWithTopicsV11.thumbnailUrl) && j.a(this.title, directWithTopicsV11.title) && j.a(this.topics, directWithTopicsV11.topics) && j.a(this.linkText, directWithTopicsV11.linkText) && j.a(this.linkUrl, directWithTopicsV11.linkUrl) && j.a(this.videoId, directWithTopicsV11.videoId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        String broadcastBeginAt = this.broadcastBeginAt;
        int i = 0;
        // Uses the usual multiply-by-31 scheme in index order, with null values contributing 0 and
        // layoutType added as its raw int. Any overflow wraps silently.
        int hashCode = (broadcastBeginAt != null ? broadcastBeginAt.hashCode() : 0) * 31;
        String description = this.description;
        int hashCode2 = (((((((((hashCode + (description != null ? description.hashCode() : 0)) * 31) + (this.id != null ? this.id.hashCode() : 0)) * 31) + this.layoutType) * 31) + (this.liveStatus != null ? this.liveStatus.hashCode() : 0)) * 31) + (this.thumbnailUrl != null ? this.thumbnailUrl.hashCode() : 0)) * 31;
        String title = this.title;
        int hashCode3 = (((hashCode2 + (title != null ? title.hashCode() : 0)) * 31) + (this.topics != null ? this.topics.hashCode() : 0)) * 31;
        String linkText = this.linkText;
        int hashCode4 = (hashCode3 + (linkText != null ? linkText.hashCode() : 0)) * 31;
        String linkUrl = this.linkUrl;
        int hashCode5 = (hashCode4 + (linkUrl != null ? linkUrl.hashCode() : 0)) * 31;
        String videoId = this.videoId;
        // videoId is added last without a further multiply, so an instance whose only non-null
        // value is videoId, with layoutType 0, hashes to exactly videoId.hashCode().
        if (videoId != null) {
            i = videoId.hashCode();
        }
        return hashCode5 + i;
    }

    @Override // java.lang.Object
    public String toString() {
        // Values are printed in descriptor index order, the same order as the constructor
        // parameters.
        StringBuilder builder = a.t("DirectWithTopicsV11(broadcastBeginAt=");
        builder.append(this.broadcastBeginAt);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", layoutType=");
        builder.append(this.layoutType);
        builder.append(", liveStatus=");
        builder.append(this.liveStatus);
        builder.append(", thumbnailUrl=");
        builder.append(this.thumbnailUrl);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", topics=");
        builder.append(this.topics);
        builder.append(", linkText=");
        builder.append(this.linkText);
        builder.append(", linkUrl=");
        builder.append(this.linkUrl);
        builder.append(", videoId=");
        return a.p(builder, this.videoId, ")");
    }

    public static final class Companion {
        /**
         * The f parameter is never read; it only gives the static field a constructor it can call
         * with null.
         */
        public Companion(f marker) {
        }

        public Companion() {
        }

        /**
         * Always returns the same shared $serializer instance created in its static initializer.
         */
        public final KSerializer<DirectWithTopicsV11> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements w_2<DirectWithTopicsV11> {
        public static final $serializer INSTANCE;
        /**
         * Built once, in the static initializer, and shared by every call to deserialize and
         * serialize.
         */
        private static final SerialDescriptor $$serialDesc;

        static {
            // INSTANCE is set before the descriptor is built because the q0 constructor is given
            // the serializer itself, along with the slot count 11.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            q0 descriptor = new q0("jp.co.jaldavan.entry.client.entry.news.model.DirectWithTopicsV11", serializer, 11);
            // The order of these h calls fixes each slot's index, and the index is used in
            // deserialize, serialize and childSerializers, so renumbering one place means
            // renumbering all of them.
            descriptor.h("broadcastBeginAt", false);
            descriptor.h("description", false);
            descriptor.h("id", false);
            descriptor.h("layoutType", false);
            descriptor.h("liveStatus", false);
            descriptor.h("thumbnailUrl", false);
            descriptor.h("title", false);
            descriptor.h("topics", false);
            // The second argument is true exactly for linkText, linkUrl and videoId, the same
            // three slots the constructor lets be absent.
            descriptor.h("linkText", true);
            descriptor.h("linkUrl", true);
            descriptor.h("videoId", true);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        @Override
        public DirectWithTopicsV11 deserialize(Decoder decoder) {
            String broadcastBeginAt;
            String description;
            String id;
            int layoutType;
            String liveStatus;
            String thumbnailUrl;
            String title;
            List topics;
            String linkText;
            String linkUrl;
            String videoId;
            int seen;
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            t.b.o.b_2 input = decoder.b(descriptor);
            // When q() returns true, every slot is read once in index order with no index lookups.
            // seen is then set to Integer.MAX_VALUE, whose low 31 bits are all set, so all eleven
            // presence checks in the constructor pass.
            if (input.q()) {
                broadcastBeginAt = input.j(descriptor, 0);
                description = input.j(descriptor, 1);
                id = input.j(descriptor, 2);
                layoutType = input.w(descriptor, 3);
                liveStatus = input.j(descriptor, 4);
                thumbnailUrl = input.j(descriptor, 5);
                title = input.j(descriptor, 6);
                topics = input.B(descriptor, 7, new e<>(Topics.$serializer.INSTANCE));
                d1 stringSerializer = d1.b;
                linkText = input.x(descriptor, 8, stringSerializer);
                linkUrl = input.x(descriptor, 9, stringSerializer);
                videoId = input.x(descriptor, 10, stringSerializer);
                seen = Integer.MAX_VALUE;
            } else {
                broadcastBeginAt = null;
                description = null;
                id = null;
                layoutType = 0;
                liveStatus = null;
                thumbnailUrl = null;
                title = null;
                topics = null;
                linkText = null;
                linkUrl = null;
                videoId = null;
                // Otherwise the values start as null or 0 and the mask as 0. Each slot read sets
                // its own bit, so a slot that never arrives leaves its bit clear for the
                // constructor to catch.
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // p() returns the next slot index. -1 ends the loop, and a value outside 0..10
                    // reaches the default branch and throws m carrying that index.
                    int index = input.p(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            broadcastBeginAt = input.j(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            description = input.j(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            id = input.j(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            layoutType = input.w(descriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            liveStatus = input.j(descriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            thumbnailUrl = input.j(descriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            title = input.j(descriptor, 6);
                            seen |= 64;
                            break;
                        case 7:
                            // The list read so far is passed back into D, so if index 7 appears a
                            // second time the call receives the earlier result rather than
                            // starting from null.
                            topics = input.D(descriptor, 7, new e<>(Topics.$serializer.INSTANCE), topics);
                            seen |= 128;
                            break;
                        case 8:
                            // The optional strings are read through l with the d1.b serializer and
                            // their current value, matching the h0-wrapped entries at positions 8
                            // to 10 in childSerializers.
                            linkText = input.l(descriptor, 8, d1.b, linkText);
                            seen |= 256;
                            break;
                        case 9:
                            linkUrl = input.l(descriptor, 9, d1.b, linkUrl);
                            seen |= 512;
                            break;
                        case 10:
                            videoId = input.l(descriptor, 10, d1.b, videoId);
                            seen |= 1024;
                            break;
                        default:
                            throw new m(index);
                    }
                }
            }
            // c() closes the structure opened by decoder.b() above. It runs before the
            // constructor, so a missing required slot is only detected after the input has been
            // fully consumed.
            input.c(descriptor);
            // The constructor enforces the presence rules; deserialize itself never checks seen.
            return new DirectWithTopicsV11(seen, broadcastBeginAt, description, id, layoutType, liveStatus, thumbnailUrl, title, topics, linkText, linkUrl, videoId);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, DirectWithTopicsV11 directWithTopicsV11) {
            j.e(encoder, "encoder");
            j.e(directWithTopicsV11, "value");
            SerialDescriptor descriptor = getDescriptor();
            // Opens the structure with the same shared descriptor the decoder uses, so slot
            // indices agree in both directions.
            c output = encoder.b(descriptor);
            j.e(directWithTopicsV11, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            // Required slots are written unconditionally in index order, with layoutType going
            // through x as an int and the rest through C.
            output.C(descriptor, 0, directWithTopicsV11.broadcastBeginAt);
            output.C(descriptor, 1, directWithTopicsV11.description);
            output.C(descriptor, 2, directWithTopicsV11.id);
            output.x(descriptor, 3, directWithTopicsV11.layoutType);
            output.C(descriptor, 4, directWithTopicsV11.liveStatus);
            output.C(descriptor, 5, directWithTopicsV11.thumbnailUrl);
            output.C(descriptor, 6, directWithTopicsV11.title);
            // The list goes through an e wrapper around the Topics serializer, the same wrapper
            // childSerializers lists at position 7.
            output.r(descriptor, 7, new e<>(Topics.$serializer.INSTANCE), directWithTopicsV11.topics);
            // An optional slot is written when j.a does not match it against null, or when o()
            // returns true for that index. Otherwise it is omitted, and decoding then reaches the
            // constructor's null branch for it.
            if (!j.a(directWithTopicsV11.linkText, null) || output.o(descriptor, 8)) {
                output.l(descriptor, 8, d1.b, directWithTopicsV11.linkText);
            }
            if (!j.a(directWithTopicsV11.linkUrl, null) || output.o(descriptor, 9)) {
                output.l(descriptor, 9, d1.b, directWithTopicsV11.linkUrl);
            }
            if (!j.a(directWithTopicsV11.videoId, null) || output.o(descriptor, 10)) {
                output.l(descriptor, 10, d1.b, directWithTopicsV11.videoId);
            }
            // Closes the structure opened by encoder.b(); every write above must come before it.
            output.c(descriptor);
        }

        @Override // t.b.p.w_2
        public KSerializer<?>[] typeParametersSerializers() {
            return r0.a;
        }

        @Override // t.b.p.w_2
        public KSerializer<?>[] childSerializers() {
            d1 stringSerializer = d1.b;
            // Position in this array must equal the descriptor index. Position 3 uses z_2.b,
            // matching the int read and write of layoutType, and the last three are wrapped by
            // CommonUtils.h0, matching the optional slots.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, z_2.b, stringSerializer, stringSerializer, stringSerializer, new e<>(Topics.$serializer.INSTANCE), CommonUtils.h0(stringSerializer), CommonUtils.h0(stringSerializer), CommonUtils.h0(stringSerializer)};
        }
    }
}
