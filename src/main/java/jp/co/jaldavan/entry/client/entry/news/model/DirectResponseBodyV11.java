/*
 * Carries one page of results: a list of DirectWithTopicsV11 entries and an int page number, with
 * a nested $serializer that Companion.serializer() exposes as a KSerializer. deserialize reads the
 * list through a wrapper built around DirectWithTopicsV11.$serializer.INSTANCE and reads the page
 * as an int. It records the arrived indexes in a bitmask and passes that to the constructor, which
 * rejects the object unless both bits are set. serialize writes the list and then the page by
 * index, and equals and hashCode cover both fields.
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

@h
public final class DirectResponseBodyV11 {
    /**
     * Companion.serializer() returns the single shared $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    public final List<DirectWithTopicsV11> directs;
    public final int page;

    // Each bit of seenMask marks a serialized field that was present.
    public DirectResponseBodyV11(int seenMask, List directs, int page) {
        // Bit 1 is element index 0 (directs) and bit 2 is index 1 (page); directs is tested first,
        // so when both are absent only "directs" is passed to b_2.
        if ((seenMask & 1) != 0) {
            this.directs = directs;
            if ((seenMask & 2) != 0) {
                this.page = page;
            } else {
                throw new b_2("page");
            }
        } else {
            throw new b_2("directs");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DirectResponseBodyV11) {
                DirectResponseBodyV11 other = (DirectResponseBodyV11) object;
                // directs is compared through j.a and page by value; either mismatch falls through
                // to false.
                if (j.a(this.directs, other.directs)) {
                    if (this.page == other.page) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<DirectWithTopicsV11> list = this.directs;
        // The result is 31*listHash + page, with a null list hashing to 0; a list hashing to 10
        // with page 2 gives 10*31 + 2 = 312.
        return ((list != null ? list.hashCode() : 0) * 31) + this.page;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DirectResponseBodyV11(directs=");
        sb.append(this.directs);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public final KSerializer<DirectResponseBodyV11> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(f marker) {
            this();
        }
    }

    public static final class $serializer implements w_2<DirectResponseBodyV11> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The count 2 must match the two names added below, and their order fixes indexes 0
            // and 1, which deserialize, serialize and childSerializers all use.
            q0 descriptor = new q0("jp.co.jaldavan.entry.client.entry.news.model.DirectResponseBodyV11", INSTANCE, 2);
            descriptor.h("directs", false);
            descriptor.h("page", false);
            $$serialDesc = descriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries follow the element indexes: the wrapper around DirectWithTopicsV11's
            // serializer at index 0, then z_2.b at index 1 for page.
            return new KSerializer[]{new e<>(DirectWithTopicsV11.$serializer.INSTANCE), z_2.b};
        }

        private $serializer() {
        }

        @Override
        public DirectResponseBodyV11 deserialize(Decoder decoder) {
            List directs;
            int page;
            int seenMask;
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(descriptor);
            // input.q() selects the mode; when it is false, elements are read in whatever index
            // order input.p() returns.
            if (input.q()) {
                // Sequential mode: every element comes in declaration order.
                directs = (List) input.B(descriptor, 0, new e<>(DirectWithTopicsV11.$serializer.INSTANCE));
                page = input.w(descriptor, 1);
                // All bits are set, so both constructor checks pass.
                seenMask = Integer.MAX_VALUE;
            } else {
                seenMask = 0;
                directs = null;
                // A missing page keeps this 0 only until the constructor sees bit 2 clear and
                // throws, so 0 never becomes a stored page by default.
                page = 0;
                while (true) {
                    int index = input.p(descriptor);
                    // -1 ends the loop; 0 and 1 set their bits; any other index throws m with that
                    // index.
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        // The list decoded so far (null the first time) is passed as the last
                        // argument.
                        directs = (List) input.D(descriptor, 0, new e<>(DirectWithTopicsV11.$serializer.INSTANCE), directs);
                        seenMask |= 1;
                    } else if (index == 1) {
                        page = input.w(descriptor, 1);
                        seenMask |= 2;
                    } else {
                        throw new m(index);
                    }
                }
            }
            // input.c runs after all elements are read and before the constructor checks the
            // bitmask.
            input.c(descriptor);
            return new DirectResponseBodyV11(seenMask, directs, page);
        }

        @Override
        public void serialize(Encoder encoder, DirectResponseBodyV11 directResponseBodyV11) {
            j.e(encoder, "encoder");
            j.e(directResponseBodyV11, "value");
            SerialDescriptor descriptor = $$serialDesc;
            c output = encoder.b(descriptor);
            j.e(directResponseBodyV11, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            // The list goes out at index 0 through a fresh wrapper around DirectWithTopicsV11's
            // serializer, the same shape deserialize reads, and then page at index 1.
            output.r(descriptor, 0, new e<>(DirectWithTopicsV11.$serializer.INSTANCE), directResponseBodyV11.directs);
            output.x(descriptor, 1, directResponseBodyV11.page);
            output.c(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // DirectResponseBodyV11 has no type parameters of its own.
            return r0.a;
        }
    }
}
