/*
 * Pairs a tag id with an integer status and converts them through a nested serializer, using index
 * 0 for softTagId and index 1 for status. The class has two constructors. The two-argument one
 * assigns directly with no checks. The mask-taking one, used by deserialize, stores the fields
 * only when bits 0 and 1 of its seen argument are both set. deserialize builds that mask from
 * Integer.MAX_VALUE on its direct path, or bit by bit inside its index loop.
 * SoftTagsFavRequestBody carries lists of these values.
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
import t.b.p.q0;
import t.b.p.r0;
import t.b.p.w_2;
import t.b.p.z_2;

import y.b.a.a.a;

@h
public final class SoftTagsFavOperator {
    public static final Companion Companion = new Companion(null);
    public final int softTagId;
    /**
     * Plain int; neither constructor checks its range.
     */
    public final int status;

    public static final class $serializer implements w_2<SoftTagsFavOperator> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // Two fields in index order; status at index 1 must stay in step with the x and w
            // calls that use index 1.
            q0 serialDesc = new q0("jp.co.jaldavan.entry.client.entry.fav.model.SoftTagsFavOperator", INSTANCE, 2);
            serialDesc.h("softTagId", false);
            serialDesc.h("status", false);
            $$serialDesc = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Both entries are the same z_2.b, one per field, listed in index order.
            return new KSerializer[]{z_2.b, z_2.b};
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
        public void serialize(Encoder encoder, SoftTagsFavOperator softTagsFavOperator) {
            j.e(encoder, "encoder");
            j.e(softTagsFavOperator, "value");
            SerialDescriptor descriptor = $$serialDesc;
            c output = encoder.b(descriptor);
            j.e(softTagsFavOperator, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            // Both fields go through the same x call and differ only by index, so swapping 0 and 1
            // here would swap id and status on the other side.
            output.x(descriptor, 0, softTagsFavOperator.softTagId);
            output.x(descriptor, 1, softTagsFavOperator.status);
            output.c(descriptor);
        }

        @Override
        public SoftTagsFavOperator deserialize(Decoder decoder) {
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(descriptor);
            // Declared outside the branch so the loop can fill it; if index 1 never arrives, bit 1
            // stays clear and the constructor throws instead of keeping this 0.
            int status = 0;
            if (!input.q()) {
                int softTagId = 0;
                int seen = 0;
                while (true) {
                    // Example: input that yields index 1, then 0, then -1 sets seen to 2 and then
                    // 3, so the constructor accepts it. Input that yields only index 0 leaves seen
                    // at 1, and the constructor throws naming status.
                    int index = input.p(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        softTagId = input.w(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        status = input.w(descriptor, 1);
                        seen |= 2;
                    } else {
                        // Any other index throws, so extra fields are not skipped.
                        throw new m(index);
                    }
                }
                input.c(descriptor);
                return new SoftTagsFavOperator(seen, softTagId, status);
            }
            // Sequential decoding reads every field, so all bits are marked as seen.
            int id = input.w(descriptor, 0);
            int statusValue = input.w(descriptor, 1);
            input.c(descriptor);
            // Integer.MAX_VALUE has bits 0 and 1 set, so this path passes both constructor checks.
            return new SoftTagsFavOperator(Integer.MAX_VALUE, id, statusValue);
        }
    }

    public static final class Companion {
        public Companion(f marker) {
        }

        public final KSerializer<SoftTagsFavOperator> serializer() {
            // Returns the same INSTANCE on every call.
            return $serializer.INSTANCE;
        }

        public Companion() {
        }
    }

    // Used by the serializer; each bit of seen marks a field that was read.
    public SoftTagsFavOperator(int seen, int softTagId, int status) {
        // The order of the checks decides the error: with both bits clear it names softTagId, not
        // status.
        if ((seen & 1) != 0) {
            this.softTagId = softTagId;
            if ((seen & 2) != 0) {
                this.status = status;
            } else {
                throw new b_2("status");
            }
        } else {
            throw new b_2("softTagId");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SoftTagsFavOperator)) {
                return false;
            }
            SoftTagsFavOperator softTagsFavOperator = (SoftTagsFavOperator) obj;
            // Equal only when both ints match; the identity check returns true before the type
            // check runs.
            if (!(this.softTagId == softTagsFavOperator.softTagId) || !(this.status == softTagsFavOperator.status)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 5 and status 2 give 5*31 + 2 = 157; large ids wrap on int overflow.
        return (this.softTagId * 31) + this.status;
    }

    @Override
    public String toString() {
        StringBuilder t = a.t("SoftTagsFavOperator(softTagId=");
        t.append(this.softTagId);
        t.append(", status=");
        return a.n(t, this.status, ")");
    }

    /**
     * Builds values in code with no seen checks, so any pair of ints is accepted.
     */
    public SoftTagsFavOperator(int softTagId, int status) {
        this.softTagId = softTagId;
        this.status = status;
    }
}
