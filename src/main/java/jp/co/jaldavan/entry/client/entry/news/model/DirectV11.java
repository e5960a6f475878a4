/*
 * Describes one direct entry with eight required fields (seven strings and the int layoutType)
 * plus three nullable strings: linkText, linkUrl and videoId. Companion.serializer() returns
 * $serializer, whose descriptor registers eleven elements in an order that differs from the Java
 * field declarations. That element order, not the field order, sets the constructor's parameter
 * order, each field's bit in the bitmask (index i maps to bit 1 shifted left by i), and the order
 * used by toString and hashCode. deserialize gathers the values and the bitmask and calls the
 * constructor, which throws on the first missing required element and sets absent optional ones to
 * null. serialize always writes the required elements and writes the optional ones only under a
 * condition, so a null optional can be left out and still read back as null.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import app.common.core.base.shared.util.CommonUtils;

import b0.s.c.f;
import b0.s.c.j;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import t.b.b_2;
import t.b.h;
import t.b.m;
import t.b.o.c;
import t.b.p.d1;
import t.b.p.q0;
import t.b.p.r0;
import t.b.p.w_2;
import t.b.p.z_2;

@h
public final class DirectV11 {
    /**
     * Shared Companion whose serializer() hands out the single $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Fields are declared alphabetically, but element indexes follow the descriptor, so linkText,
     * linkUrl and videoId are indexes 8 to 10, after title.
     */
    public final String broadcastBeginAt;
    public final String description;
    public final String id;
    public final int layoutType;
    public final String linkText;
    public final String linkUrl;
    public final String liveStatus;
    public final String publicationBeginAt;
    public final String thumbnailUrl;
    public final String title;
    public final String videoId;

    // Each bit of seenMask marks a serialized field that was present; the last three are optional.
    public DirectV11(int seenMask, String broadcastBeginAt, String description, String id, int layoutType,
            String liveStatus, String publicationBeginAt, String thumbnailUrl, String title, String linkText,
            String linkUrl, String videoId) {
        // Required elements are tested in index order, bits 1 through 128, and the first clear bit
        // throws b_2 naming that element, so when several are missing only the earliest is
        // reported. For example, seenMask 251 (all of bits 1 to 128 except 4) fails at id.
        if ((seenMask & 1) != 0) {
            this.broadcastBeginAt = broadcastBeginAt;
            if ((seenMask & 2) != 0) {
                this.description = description;
                if ((seenMask & 4) != 0) {
                    this.id = id;
                    if ((seenMask & 8) != 0) {
                        this.layoutType = layoutType;
                        if ((seenMask & 16) != 0) {
                            this.liveStatus = liveStatus;
                            if ((seenMask & 32) != 0) {
                                this.publicationBeginAt = publicationBeginAt;
                                if ((seenMask & 64) != 0) {
                                    this.thumbnailUrl = thumbnailUrl;
                                    if ((seenMask & 128) != 0) {
                                        this.title = title;
                                        // The optional elements never throw: bits 256, 512 and
                                        // 1024 choose between the decoded value and null. seenMask
                                        // 1279 (255 + 1024) keeps videoId and sets linkText and
                                        // linkUrl to null.
                                        if ((seenMask & 256) != 0) {
                                            this.linkText = linkText;
                                        } else {
                                            this.linkText = null;
                                        }
                                        if ((seenMask & 512) != 0) {
                                            this.linkUrl = linkUrl;
                                        } else {
                                            this.linkUrl = null;
                                        }
                                        if ((seenMask & 1024) != 0) {
                                            this.videoId = videoId;
                                        } else {
                                            this.videoId = null;
                                        }
                                    } else {
                                        throw new b_2("title");
                                    }
                                } else {
                                    throw new b_2("thumbnailUrl");
                                }
                            } else {
                                throw new b_2("publicationBeginAt");
                            }
                        } else {
                            throw new b_2("liveStatus");
                        }
                    } else {
                        throw new b_2("layoutType");
                    }
                } else {
                    throw new b_2("id");
                }
            } else {
                throw new b_2("description");
            }
        } else {
            throw new b_2("broadcastBeginAt");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DirectV11) {
                DirectV11 other = (DirectV11) object;
                // The first three strings are checked here; a mismatch falls through to the false
                // at the end.
                if (j.a(this.broadcastBeginAt, other.broadcastBeginAt) && j.a(this.description, other.description) && j.a(this.id, other.id)) {
                    // layoutType is compared by value and the remaining seven strings with j.a;
                    // any difference returns false, and only a full match reaches true.
                    if (!(this.layoutType == other.layoutType) || !j.a(this.liveStatus, other.liveStatus) || !j.a(this.publicationBeginAt, other.publicationBeginAt) || !j.a(this.thumbnailUrl, other.thumbnailUrl) || !j.a(this.title, other.title) || !j.a(this.linkText, other.linkText) || !j.a(this.linkUrl, other.linkUrl) || !j.a(this.videoId, other.videoId)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String broadcastBeginAt = this.broadcastBeginAt;
        int videoIdHash = 0;
        // Folds the eleven fields in element order as result = (result + h) * 31, with null
        // strings counting 0 and layoutType added as its raw int; videoId, the last field, is
        // added without a final multiply. With every string null and layoutType 2, the result is 2
        // multiplied by 31 seven times, in wrapping int arithmetic.
        int result = (broadcastBeginAt != null ? broadcastBeginAt.hashCode() : 0) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        String id = this.id;
        result = (((result + (id != null ? id.hashCode() : 0)) * 31) + this.layoutType) * 31;
        String liveStatus = this.liveStatus;
        result = (result + (liveStatus != null ? liveStatus.hashCode() : 0)) * 31;
        String publicationBeginAt = this.publicationBeginAt;
        result = (result + (publicationBeginAt != null ? publicationBeginAt.hashCode() : 0)) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        result = (result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0)) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String linkText = this.linkText;
        result = (result + (linkText != null ? linkText.hashCode() : 0)) * 31;
        String linkUrl = this.linkUrl;
        result = (result + (linkUrl != null ? linkUrl.hashCode() : 0)) * 31;
        String videoId = this.videoId;
        if (videoId != null) {
            videoIdHash = videoId.hashCode();
        }
        return result + videoIdHash;
    }

    @Override
    public String toString() {
        // Prints the fields in element order, not in declaration order.
        StringBuilder sb = new StringBuilder("DirectV11(broadcastBeginAt=").append(this.broadcastBeginAt).append(", description=").append(this.description).append(", id=").append(this.id).append(", layoutType=").append(this.layoutType).append(", liveStatus=").append(this.liveStatus).append(", publicationBeginAt=").append(this.publicationBeginAt).append(", thumbnailUrl=").append(this.thumbnailUrl).append(", title=").append(this.title).append(", linkText=").append(this.linkText).append(", linkUrl=").append(this.linkUrl).append(", videoId=");
        sb.append(this.videoId);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public final KSerializer<DirectV11> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion() {
        }

        /**
         * Used only by the static Companion field with a null marker; it delegates to the no-arg
         * constructor.
         */
        public Companion(f marker) {
            this();
        }
    }

    public static final class $serializer implements w_2<DirectV11> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The count 11 must match the number of names added below; each name's position is its
            // element index, and its bit in seenMask is 1 shifted left by that index.
            q0 descriptor = new q0("jp.co.jaldavan.entry.client.entry.news.model.DirectV11", INSTANCE, 11);
            descriptor.h("broadcastBeginAt", false);
            descriptor.h("description", false);
            descriptor.h("id", false);
            descriptor.h("layoutType", false);
            descriptor.h("liveStatus", false);
            descriptor.h("publicationBeginAt", false);
            descriptor.h("thumbnailUrl", false);
            descriptor.h("title", false);
            // The last three names are registered with true and the eight before them with false;
            // this split matches the constructor, which throws only for the first eight and fills
            // the last three with null when absent.
            descriptor.h("linkText", true);
            descriptor.h("linkUrl", true);
            descriptor.h("videoId", true);
            $$serialDesc = descriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            d1 stringSerializer = d1.b;
            // Entries follow the element indexes: d1.b at the seven required string positions,
            // z_2.b at index 3 for layoutType, and the last three wrapped with
            // CommonUtils.nullableSerializer to match the optional elements.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, z_2.b, stringSerializer, stringSerializer, stringSerializer, stringSerializer, CommonUtils.nullableSerializer(stringSerializer), CommonUtils.nullableSerializer(stringSerializer), CommonUtils.nullableSerializer(stringSerializer)};
        }

        private $serializer() {
        }

        @Override
        public DirectV11 deserialize(Decoder decoder) {
            String broadcastBeginAt;
            String description;
            String id;
            int layoutType;
            String liveStatus;
            String publicationBeginAt;
            String thumbnailUrl;
            String title;
            String linkText;
            String linkUrl;
            String videoId;
            int seenMask;
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(descriptor);
            // input.q() selects the mode; when it is false, elements are taken in whatever order
            // input.p() reports them.
            if (input.q()) {
                // Sequential mode: every element comes in declaration order.
                broadcastBeginAt = input.j(descriptor, 0);
                description = input.j(descriptor, 1);
                id = input.j(descriptor, 2);
                layoutType = input.w(descriptor, 3);
                liveStatus = input.j(descriptor, 4);
                publicationBeginAt = input.j(descriptor, 5);
                thumbnailUrl = input.j(descriptor, 6);
                title = input.j(descriptor, 7);
                d1 stringSerializer = d1.b;
                // The optional strings are read with input.x and d1.b, not with input.j as the
                // required strings are.
                linkText = (String) input.x(descriptor, 8, stringSerializer);
                linkUrl = (String) input.x(descriptor, 9, stringSerializer);
                videoId = (String) input.x(descriptor, 10, stringSerializer);
                // Integer.MAX_VALUE has bits 0 to 30 set, which covers all eleven element bits up
                // to 1024.
                seenMask = Integer.MAX_VALUE;
            } else {
                // These defaults survive only for optional elements; any required element still at
                // null or 0 has a clear bit, and the constructor throws.
                broadcastBeginAt = null;
                description = null;
                id = null;
                layoutType = 0;
                liveStatus = null;
                publicationBeginAt = null;
                thumbnailUrl = null;
                title = null;
                linkText = null;
                linkUrl = null;
                videoId = null;
                seenMask = 0;
                decodeLoop:
                while (true) {
                    int index = input.p(descriptor);
                    // Each case stores its value and sets 1 shifted left by its index; -1 leaves
                    // the labeled loop, and an index outside 0 to 10 throws m.
                    switch (index) {
                        case -1:
                            break decodeLoop;
                        case 0:
                            broadcastBeginAt = input.j(descriptor, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            description = input.j(descriptor, 1);
                            seenMask |= 2;
                            break;
                        case 2:
                            id = input.j(descriptor, 2);
                            seenMask |= 4;
                            break;
                        case 3:
                            layoutType = input.w(descriptor, 3);
                            seenMask |= 8;
                            break;
                        case 4:
                            liveStatus = input.j(descriptor, 4);
                            seenMask |= 16;
                            break;
                        case 5:
                            publicationBeginAt = input.j(descriptor, 5);
                            seenMask |= 32;
                            break;
                        case 6:
                            thumbnailUrl = input.j(descriptor, 6);
                            seenMask |= 64;
                            break;
                        case 7:
                            title = input.j(descriptor, 7);
                            seenMask |= 128;
                            break;
                        case 8:
                            // The optional cases pass the value held so far as the last argument,
                            // which is null the first time.
                            linkText = (String) input.l(descriptor, 8, d1.b, linkText);
                            seenMask |= 256;
                            break;
                        case 9:
                            linkUrl = (String) input.l(descriptor, 9, d1.b, linkUrl);
                            seenMask |= 512;
                            break;
                        case 10:
                            videoId = (String) input.l(descriptor, 10, d1.b, videoId);
                            seenMask |= 1024;
                            break;
                        default:
                            throw new m(index);
                    }
                }
            }
            // input.c closes the structure before the constructor checks the bitmask.
            input.c(descriptor);
            return new DirectV11(seenMask, broadcastBeginAt, description, id, layoutType, liveStatus, publicationBeginAt, thumbnailUrl, title, linkText, linkUrl, videoId);
        }

        @Override
        public void serialize(Encoder encoder, DirectV11 directV11) {
            j.e(encoder, "encoder");
            j.e(directV11, "value");
            SerialDescriptor descriptor = $$serialDesc;
            c output = encoder.b(descriptor);
            j.e(directV11, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            // Required elements are written unconditionally in index order.
            output.C(descriptor, 0, directV11.broadcastBeginAt);
            output.C(descriptor, 1, directV11.description);
            output.C(descriptor, 2, directV11.id);
            output.x(descriptor, 3, directV11.layoutType);
            output.C(descriptor, 4, directV11.liveStatus);
            output.C(descriptor, 5, directV11.publicationBeginAt);
            output.C(descriptor, 6, directV11.thumbnailUrl);
            output.C(descriptor, 7, directV11.title);
            // An optional string is written when it is not null; a null one is written only if
            // output.o(descriptor, 8) returns true, and otherwise the element is left out, which
            // decoding turns back into null.
            if ((!j.a(directV11.linkText, (Object) null)) || output.o(descriptor, 8)) {
                output.l(descriptor, 8, d1.b, directV11.linkText);
            }
            if ((!j.a(directV11.linkUrl, (Object) null)) || output.o(descriptor, 9)) {
                output.l(descriptor, 9, d1.b, directV11.linkUrl);
            }
            if ((!j.a(directV11.videoId, (Object) null)) || output.o(descriptor, 10)) {
                output.l(descriptor, 10, d1.b, directV11.videoId);
            }
            output.c(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // DirectV11 has no type parameters, so no serializers are returned here.
            return r0.a;
        }
    }
}
