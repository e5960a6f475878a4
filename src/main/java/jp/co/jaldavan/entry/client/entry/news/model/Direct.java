/*
 * Holds one entry as an immutable value with eight required fields and two optional ones, and
 * converts it to and from a keyed serial form through the nested $serializer. On output, serialize
 * opens a structure, writeSelf writes elements 0 to 9, and serialize closes it. On input,
 * deserialize collects values by element index into locals, sets one mask bit per element seen,
 * and hands both to the masked constructor. The constructor throws for a missing required element
 * and nulls out changedVideoAt or videoId when their bit is absent. The static descriptor fixes
 * the names and indices shared by all of these, independently of the order in which the fields are
 * declared.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

import t.b.b;
import t.b.c;
import t.b.y.n0;
import t.b.y.o;
import t.b.y.r0;
import t.b.y.u;

public final class Direct {

    public static final Companion Companion = new Companion(null);

    public final boolean broadcast;

    public final String broadcastBeginAt;

    public final String description;

    /**
     * Declared third but serialized as element 8, after title; its place in the serial form comes
     * from the descriptor, not from field order.
     */
    public final String changedVideoAt;

    public final String id;

    /**
     * Like broadcast, this is decoded as a primitive that starts at 0 or false in deserialize. The
     * mask check ensures that a decoded instance always carries the value actually read.
     */
    public final int layoutType;

    public final String publicationBeginAt;

    public final String thumbnailUrl;

    public final String title;

    /**
     * Optional element 9; it is null whenever bit 512 is clear in the mask.
     */
    public final String videoId;

    public final boolean getBroadcast() {
        return this.broadcast;
    }

    public final String getBroadcastBeginAt() {
        return this.broadcastBeginAt;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPublicationBeginAt() {
        return this.publicationBeginAt;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    // seen is a bitmask of the fields present in the input; changedVideoAt and videoId are optional
    public Direct(int seen, boolean broadcast, String broadcastBeginAt, String description, String id, int layoutType, String publicationBeginAt, String thumbnailUrl, String title, String changedVideoAt, String videoId) {
        // Required fields use bits 1 through 128. With seen = 767 (255 | 512), construction
        // succeeds, changedVideoAt becomes null and videoId keeps its argument. When several
        // required bits are clear, only the lowest is reported, e.g. seen = 254 fails with
        // broadcast.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("broadcast");
        } else {
            this.broadcast = broadcast;
            if ((seen & 2) == 0) {
                throw new MissingFieldException("broadcastBeginAt");
            } else {
                this.broadcastBeginAt = broadcastBeginAt;
                if ((seen & 4) == 0) {
                    throw new MissingFieldException("description");
                } else {
                    this.description = description;
                    if ((seen & 8) == 0) {
                        throw new MissingFieldException("id");
                    } else {
                        this.id = id;
                        if ((seen & 16) == 0) {
                            throw new MissingFieldException("layoutType");
                        } else {
                            this.layoutType = layoutType;
                            if ((seen & 32) == 0) {
                                throw new MissingFieldException("publicationBeginAt");
                            } else {
                                this.publicationBeginAt = publicationBeginAt;
                                if ((seen & 64) == 0) {
                                    throw new MissingFieldException("thumbnailUrl");
                                } else {
                                    this.thumbnailUrl = thumbnailUrl;
                                    if ((seen & 128) == 0) {
                                        throw new MissingFieldException("title");
                                    } else {
                                        this.title = title;
                                        // The two optional bits are tested independently, so
                                        // either field can be null while the other holds a value.
                                        if ((seen & 256) == 0) {
                                            this.changedVideoAt = null;
                                        } else {
                                            this.changedVideoAt = changedVideoAt;
                                        }

                                        if ((seen & 512) == 0) {
                                            this.videoId = null;
                                        } else {
                                            this.videoId = videoId;
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Direct) {
                Direct that = (Direct) other;
                // broadcast and layoutType are compared by value and the strings with null-aware
                // equality; all ten fields take part.
                if (this.broadcast == that.broadcast && Intrinsics.areEqual(this.broadcastBeginAt, that.broadcastBeginAt) && Intrinsics.areEqual(this.description, that.description) && Intrinsics.areEqual(this.id, that.id) && this.layoutType == that.layoutType && Intrinsics.areEqual(this.publicationBeginAt, that.publicationBeginAt) && Intrinsics.areEqual(this.thumbnailUrl, that.thumbnailUrl) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.changedVideoAt, that.changedVideoAt) && Intrinsics.areEqual(this.videoId, that.videoId)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // broadcast counts as 1 or 0, layoutType is added right after id, nulls add 0, and each
        // step multiplies by 31. Example: with broadcast false, every string null and layoutType
        // 1, the value is 31 after the id step and 31^5 = 28629151 at the end.
        int result = (this.broadcast ? 1 : 0) * 31;
        String value = this.broadcastBeginAt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.description;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.id;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.layoutType) * 31;
        value = this.publicationBeginAt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.thumbnailUrl;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.title;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.changedVideoAt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.videoId;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Fields appear in constructor order, so changedVideoAt is printed after title even though
        // it is declared third.
        return "Direct(broadcast=" + this.broadcast + ", " + "broadcastBeginAt=" + this.broadcastBeginAt + ", description=" + this.description + ", " + "id=" + this.id + ", layoutType=" + this.layoutType + ", publicationBeginAt=" + this.publicationBeginAt + ", " + "thumbnailUrl=" + this.thumbnailUrl + ", title=" + this.title + ", changedVideoAt=" + this.changedVideoAt + ", videoId=" + this.videoId + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Hands back the shared instance; no new serializer is built per call.
         */
        public final KSerializer<Direct> serializer() {
            return Direct.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Elements 0 to 7 are always written in descriptor index order, with broadcast and layoutType
     * going through the output.a overloads for their primitive types.
     */
    public static final void writeSelf(Direct self, c output, SerialDescriptor serialDesc) {
        output.a(serialDesc, 0, self.broadcast);
        output.a(serialDesc, 1, self.broadcastBeginAt);
        output.a(serialDesc, 2, self.description);
        output.a(serialDesc, 3, self.id);
        output.a(serialDesc, 4, self.layoutType);
        output.a(serialDesc, 5, self.publicationBeginAt);
        output.a(serialDesc, 6, self.thumbnailUrl);
        output.a(serialDesc, 7, self.title);
        // Each optional element is decided on its own. A non-null value is always written, and a
        // null one only when output.a(serialDesc, index) returns true, so the output may hold
        // either, both or neither of indices 8 and 9.
        if (!Intrinsics.areEqual(self.changedVideoAt, (Object) null) || output.a(serialDesc, 8)) {
            output.b(serialDesc, 8, r0.b, self.changedVideoAt);
        }

        if (!Intrinsics.areEqual(self.videoId, (Object) null) || output.a(serialDesc, 9)) {
            output.b(serialDesc, 9, r0.b, self.videoId);
        }

    }

    public static final class $serializer implements o<Direct> {
        public static final Direct.$serializer INSTANCE;


        @Override
        public void serialize(Encoder encoder, Direct obj) {
            SerialDescriptor descriptor = $$serialDesc;
            // The structure must be closed with output.a(descriptor) after writeSelf has written
            // every element, in that order.
            c output = encoder.a(descriptor, new KSerializer[0]);
            Direct.writeSelf(obj, output, descriptor);
            output.a(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public $serializer() {
        }

        @Override
        public Direct deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $$serialDesc;
            b input = decoder.a(descriptor);
            String changedVideoAt = null;
            String videoId = null;
            String broadcastBeginAt = null;
            String description = null;
            String id = null;
            String publicationBeginAt = null;
            String thumbnailUrl = null;
            String title = null;
            // set when the input hands over all elements in declaration order
            boolean readAll = false;
            // seen receives bit 1 << index for each decoded element. broadcast and layoutType stay
            // false and 0 until read, and the mask check keeps those placeholders from reaching a
            // new instance.
            int seen = 0;
            boolean broadcast = false;
            int layoutType = 0;

            while (true) {
                // Reads the next element index: -1 ends the structure, and -2 makes the switch
                // read all ten elements in index order.
                int index = input.b(descriptor);
                switch (index) {
                    case -2:
                        // Falls through case 0 to case 9 and then into case -1, so a sequential
                        // read closes the structure and returns without another pass of the loop.
                        readAll = true;
                    case 0:
                        broadcast = input.a(descriptor, 0);
                        seen |= 1;

                        if (!readAll) {
                            // This break only leaves the switch. Nothing follows the switch, so
                            // the while loop asks for the next index, which has the same effect as
                            // the continue used for elements 8 and 9.
                            break;
                        }
                    case 1:
                        broadcastBeginAt = input.b(descriptor, 1);
                        seen |= 2;

                        if (!readAll) {
                            break;
                        }
                    case 2:
                        description = input.b(descriptor, 2);
                        seen |= 4;

                        if (!readAll) {
                            break;
                        }
                    case 3:
                        id = input.b(descriptor, 3);
                        seen |= 8;

                        if (!readAll) {
                            break;
                        }
                    case 4:
                        layoutType = input.c(descriptor, 4);
                        seen |= 16;

                        if (!readAll) {
                            break;
                        }
                    case 5:
                        publicationBeginAt = input.b(descriptor, 5);
                        seen |= 32;

                        if (!readAll) {
                            break;
                        }
                    case 6:
                        thumbnailUrl = input.b(descriptor, 6);
                        seen |= 64;

                        if (!readAll) {
                            break;
                        }
                    case 7:
                        title = input.b(descriptor, 7);
                        seen |= 128;

                        if (!readAll) {
                            break;
                        }
                    case 8: {
                        r0 serializer = r0.b;
                        // A repeat of element 8 passes the earlier value into input.b, while the
                        // first read uses input.a; element 9 below follows the same rule with bit
                        // 512.
                        changedVideoAt = (String) ((seen & 256) != 0 ? input.b(descriptor, 8, serializer, changedVideoAt) : input.a(descriptor, 8, serializer));
                        seen |= 256;

                        if (!readAll) {
                            continue;
                        }
                    }
                    case 9: {
                        r0 serializer = r0.b;
                        videoId = (String) ((seen & 512) != 0 ? input.b(descriptor, 9, serializer, videoId) : input.a(descriptor, 9, serializer));
                        seen |= 512;

                        if (!readAll) {
                            continue;
                        }
                    }
                    case -1:
                        // Closes the structure before building the result. The constructor then
                        // throws MissingFieldException if any of elements 0 to 7 never arrived.
                        input.a(descriptor);
                        return new Direct(seen, broadcast, broadcastBeginAt, description, id, layoutType, publicationBeginAt, thumbnailUrl, title, changedVideoAt, videoId);
                    default:
                        // Any index other than -2, -1 or 0 to 9 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                }
            }
        }

        static {
            Direct.$serializer instance = new Direct.$serializer();
            INSTANCE = instance;
            // The ten names are added in index order 0 to 9. changedVideoAt and videoId get true,
            // matching the two bits the constructor treats as optional. Adding an element
            // therefore means updating this list, writeSelf, deserialize and childSerializers
            // together.
            n0 descriptor = new n0("jp.co.jaldavan.entry.client.entry.news.model.Direct", (o) instance);
            descriptor.a("broadcast", false);
            descriptor.a("broadcastBeginAt", false);
            descriptor.a("description", false);
            descriptor.a("id", false);
            descriptor.a("layoutType", false);
            descriptor.a("publicationBeginAt", false);
            descriptor.a("thumbnailUrl", false);
            descriptor.a("title", false);
            descriptor.a("changedVideoAt", true);
            descriptor.a("videoId", true);
            $$serialDesc = (SerialDescriptor) descriptor;
        }
        public static final SerialDescriptor $$serialDesc;

        // updating an existing instance is not supported; the helper never returns normally
        @Override
        public Direct patch(Decoder decoder, Direct old) {
            e0.o.a.a(this, decoder);
            throw null;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            r0 string = r0.b;
            // The entries follow index order again: t.b.y.f.b for broadcast at 0, u.b for
            // layoutType at 4, string serializers wrapped by e0.o.a.c for the optional elements at
            // 8 and 9, and plain string serializers elsewhere.
            KSerializer[] serializers = new KSerializer[]{(KSerializer) t.b.y.f.b, (KSerializer) string, (KSerializer) string, (KSerializer) string, (KSerializer) u.b, (KSerializer) string, (KSerializer) string, (KSerializer) string, (KSerializer) e0.o.a.c((KSerializer) string), (KSerializer) e0.o.a.c((KSerializer) string)};
            return serializers;
        }


    }
}
