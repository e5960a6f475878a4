/*
 * Carries an integer tag id and a tag name, with a nested serializer that maps softTagId to index
 * 0 and softTagName to index 1. serialize writes both fields in index order. deserialize has two
 * paths: it can read both at once and pass Integer.MAX_VALUE as the seen mask, or it can loop over
 * incoming indices, setting bit 0 or bit 1 as each one arrives. The checking constructor then
 * needs both bits and throws, naming the first field it finds missing. equals, hashCode and
 * toString each use both fields.
 */
package jp.co.jaldavan.entry.client.entry.fav.model;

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

import y.b.a.a.a;

@h
public final class SoftTagFav {
    public static final Companion Companion = new Companion(null);
    /**
     * Compared by value in equals and multiplied by 31 in hashCode.
     */
    public final int softTagId;
    public final String softTagName;

    public static final class $serializer implements w_2<SoftTagFav> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // Names are given in index order, softTagId then softTagName, matching the indices 0
            // and 1 used in serialize and deserialize.
            q0 serialDesc = new q0("jp.co.jaldavan.entry.client.entry.fav.model.SoftTagFav", INSTANCE, 2);
            serialDesc.h("softTagId", false);
            serialDesc.h("softTagName", false);
            $$serialDesc = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries follow field index order: the first serves softTagId at index 0, the second
            // softTagName at index 1.
            return new KSerializer[]{z_2.b, d1.b};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return r0.a;
        }

        @Override
        public void serialize(Encoder encoder, SoftTagFav softTagFav) {
            j.e(encoder, "encoder");
            j.e(softTagFav, "value");
            SerialDescriptor descriptor = $$serialDesc;
            c output = encoder.b(descriptor);
            j.e(softTagFav, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            // Index 0 carries the int id and index 1 the name; changing either index here means
            // changing the static block and deserialize to match.
            output.x(descriptor, 0, softTagFav.softTagId);
            output.C(descriptor, 1, softTagFav.softTagName);
            output.c(descriptor);
        }

        @Override
        public SoftTagFav deserialize(Decoder decoder) {
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(descriptor);
            // Declared before the branch because the loop path may never assign it; left null, bit
            // 1 stays clear and the constructor throws.
            String softTagName = null;
            if (input.q()) {
                // Sequential decoding reads every field, so all bits are marked as seen.
                int id = input.w(descriptor, 0);
                String name = input.j(descriptor, 1);
                input.c(descriptor);
                // Integer.MAX_VALUE has bits 0 and 1 set, so both constructor checks pass.
                return new SoftTagFav(Integer.MAX_VALUE, id, name);
            }
            // This 0 is never stored unless bit 0 is set too, because the constructor checks the
            // mask before assigning.
            int softTagId = 0;
            int seen = 0;
            while (true) {
                // Fields may arrive in any order; a repeated index overwrites the earlier value
                // and sets the same bit again, so the last value wins. Index -1 ends the loop and
                // returns.
                int index = input.p(descriptor);
                if (index == -1) {
                    input.c(descriptor);
                    return new SoftTagFav(seen, softTagId, softTagName);
                } else if (index == 0) {
                    softTagId = input.w(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    softTagName = input.j(descriptor, 1);
                    seen |= 2;
                } else {
                    // Any index other than -1, 0 or 1 throws, so an unexpected field stops
                    // decoding.
                    throw new m(index);
                }
            }
        }
    }

    public static final class Companion {
        public Companion(f marker) {
        }

        public final KSerializer<SoftTagFav> serializer() {
            // Returns the same INSTANCE on every call.
            return $serializer.INSTANCE;
        }

        public Companion() {
        }
    }

    // Used by the serializer; each bit of seen marks a field that was read.
    public SoftTagFav(int seen, int softTagId, String softTagName) {
        // Bit 0 is checked first. Seen 2 throws naming softTagId even though the name was read,
        // seen 1 throws naming softTagName, and seen 3 stores both.
        if ((seen & 1) != 0) {
            this.softTagId = softTagId;
            if ((seen & 2) != 0) {
                this.softTagName = softTagName;
            } else {
                throw new b_2("softTagName");
            }
        } else {
            throw new b_2("softTagId");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SoftTagFav)) {
                return false;
            }
            SoftTagFav softTagFav = (SoftTagFav) obj;
            // After the identity shortcut, the ids must be equal as ints and the names must pass
            // j.a.
            if (!(this.softTagId == softTagFav.softTagId) || !j.a(this.softTagName, softTagFav.softTagName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 2 with a null name gives 2*31 + 0 = 62; a large id overflows and wraps in
        // int arithmetic.
        int i = this.softTagId * 31;
        String str = this.softTagName;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder t = a.t("SoftTagFav(softTagId=");
        t.append(this.softTagId);
        t.append(", softTagName=");
        return a.p(t, this.softTagName, ")");
    }
}
