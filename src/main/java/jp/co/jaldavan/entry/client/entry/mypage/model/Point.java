/*
 * Holds a pair of long balances, gold and platinum, and carries a kotlinx.serialization serializer
 * that reads and writes them as a two-element structure. Decoding goes through
 * $serializer.deserialize, which gathers the element values and a bitmask of which ones arrived,
 * then hands both to the public constructor, which rejects the result unless both bits are set.
 * Encoding writes gold and then platinum by element index. Companion.serializer() returns the
 * single shared $serializer instance, whose descriptor is built once in a static block.
 */
package jp.co.jaldavan.entry.client.entry.mypage.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;

@Serializable
public final class Point {
    /**
     * Created with a null marker; that constructor ignores the marker and delegates to the no-arg
     * one.
     */
    public static final Companion Companion = new Companion(null);
    public final long gold;
    public final long platinum;

    // Each bit of seenMask marks a serialized field that was present.
    public Point(int seenMask, long gold, long platinum) {
        // Gold is checked before platinum. If both are missing, only "gold" is named in the thrown
        // MissingFieldException.
        if ((seenMask & 1) != 0) {
            this.gold = gold;
            // Bit value 2 stands for element index 1; sequential decoding passes
            // Integer.MAX_VALUE, which has this bit set, so the check passes there.
            if ((seenMask & 2) != 0) {
                this.platinum = platinum;
            } else {
                throw new MissingFieldException("platinum", $serializer.INSTANCE.getDescriptor().getSerialName());
            }
        } else {
            throw new MissingFieldException("gold", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
    }

    @Override
    public boolean equals(Object object) {
        // Identity returns true at once; otherwise the result is true only for another Point whose
        // gold and platinum both match, the same two fields hashCode uses.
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
        // Each long is folded to an int the way Long.hashCode does, then combined as 31*gold +
        // platinum; gold=1 and platinum=2 give 31 + 2 = 33.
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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<Point> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The count 2 must match the addElement calls below, and the order of those calls
            // fixes indexes 0 and 1, which bits 1 and 2 in deserialize and the constructor mirror.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.mypage.model.Point", INSTANCE, 2);
            // false registers the element as required, which matches the constructor throwing when
            // its bit is clear.
            descriptor.addElement("gold", false);
            descriptor.addElement("platinum", false);
            $$serialDesc = descriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in the same index order as the descriptor.
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        private $serializer() {
        }

        @Override
        public Point deserialize(Decoder decoder) {
            int seenMask;
            long gold;
            long platinum;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The decoder picks the mode; when this returns false, elements may arrive in any
            // order or be missing, so the loop below tracks them by index.
            if (input.decodeSequentially()) {
                // Sequential mode: every element comes in declaration order.
                gold = input.decodeLongElement(descriptor, 0);
                platinum = input.decodeLongElement(descriptor, 1);
                // All bits set, so the constructor treats every element as present.
                seenMask = Integer.MAX_VALUE;
            } else {
                seenMask = 0;
                // Placeholders only: if an element never arrives, its bit stays clear and the
                // constructor throws before these zeros could be stored.
                gold = 0L;
                platinum = 0L;
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 is the decoder's end-of-structure signal.
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        gold = input.decodeLongElement(descriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        platinum = input.decodeLongElement(descriptor, 1);
                        seenMask |= 2;
                    } else {
                        // An index other than 0 or 1 stops decoding with an error instead of being
                        // skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a MissingFieldException from the
            // constructor comes only after the decoder has consumed the whole structure.
            input.endStructure(descriptor);
            return new Point(seenMask, gold, platinum);
        }

        @Override
        public void serialize(Encoder encoder, Point point) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(point, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(point, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Both values are written unconditionally in index order, so the output always carries
            // both required elements and decodes back without a MissingFieldException.
            output.encodeLongElement(descriptor, 0, point.gold);
            output.encodeLongElement(descriptor, 1, point.platinum);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Point has no type parameters, so there are no serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
