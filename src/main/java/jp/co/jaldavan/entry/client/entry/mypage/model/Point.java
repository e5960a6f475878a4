package jp.co.jaldavan.entry.client.entry.mypage.model;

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
import t.b.p.j0;
import t.b.p.q0;
import t.b.p.r0;
import t.b.p.w_2;

/**
 * Holds two long counters, gold and platinum. Equality, hashing and the text form use exactly
 * these two fields, and both must be present when a Point is built from decoded input.
 */
@h
public final class Point {
    public static final Companion Companion = new Companion(null);
    public final long gold;
    public final long platinum;

    // Each bit of seenMask marks a serialized field that was present.
    public Point(int seenMask, long gold, long platinum) {
        // Gold is checked before platinum. If both are missing, only "gold" is named in the thrown
        // b_2.
        if ((seenMask & 1) != 0) {
            this.gold = gold;
            if ((seenMask & 2) != 0) {
                this.platinum = platinum;
            } else {
                throw new b_2("platinum");
            }
        } else {
            throw new b_2("gold");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Point) {
                Point other = (Point) object;
                if (this.gold == other.gold) {
                    if (this.platinum == other.platinum) {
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
        long gold = this.gold;
        long platinum = this.platinum;
        // Each long is folded to an int by xoring its high and low halves, then combined as gold *
        // 31 + platinum. Example: gold 1 and platinum 2 give 33. Gold 4294967296 also folds to 1,
        // so it hashes like gold 1.
        return (((int) (gold ^ (gold >>> 32))) * 31) + ((int) (platinum ^ (platinum >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Point(gold=");
        sb.append(this.gold);
        sb.append(", platinum=");
        sb.append(this.platinum);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public final KSerializer<Point> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(f marker) {
            this();
        }
    }

    public static final class $serializer implements w_2<Point> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The order of these entries fixes the indices used below. Gold is index 0 (seenMask
            // bit 1) and platinum is index 1 (bit 2). Serialize writes them in the same order.
            q0 descriptor = new q0("jp.co.jaldavan.entry.client.entry.mypage.model.Point", INSTANCE, 2);
            descriptor.h("gold", false);
            descriptor.h("platinum", false);
            $$serialDesc = descriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{j0.b, j0.b};
        }

        private $serializer() {
        }

        @Override
        public Point deserialize(Decoder decoder) {
            int seenMask;
            long gold;
            long platinum;
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(descriptor);
            if (input.q()) {
                // Sequential mode: every element comes in declaration order.
                gold = input.r(descriptor, 0);
                platinum = input.r(descriptor, 1);
                // All low 31 bits are set, so both presence checks in the constructor pass.
                seenMask = Integer.MAX_VALUE;
            } else {
                // Both fields start at zero and gain a bit only when their index arrives. An
                // element that never arrives leaves its bit clear, and the constructor then throws
                // instead of keeping the zero.
                seenMask = 0;
                gold = 0L;
                platinum = 0L;
                while (true) {
                    int index = input.p(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        gold = input.r(descriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        platinum = input.r(descriptor, 1);
                        seenMask |= 2;
                    } else {
                        // Any index other than -1, 0 or 1 stops decoding with m rather than being
                        // skipped.
                        throw new m(index);
                    }
                }
            }
            input.c(descriptor);
            return new Point(seenMask, gold, platinum);
        }

        @Override
        public void serialize(Encoder encoder, Point point) {
            j.e(encoder, "encoder");
            j.e(point, "value");
            SerialDescriptor descriptor = $$serialDesc;
            c output = encoder.b(descriptor);
            j.e(point, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            output.y(descriptor, 0, point.gold);
            // Platinum is always written after gold, matching index order.
            output.y(descriptor, 1, point.platinum);
            output.c(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return r0.a;
        }
    }
}
