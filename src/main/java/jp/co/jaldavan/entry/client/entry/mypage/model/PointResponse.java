/*
 * Pairs two Point values, points and expirationPoints, and serializes them as a two-element
 * structure with kotlinx.serialization, nesting Point's own serializer for each element.
 * deserialize reads the two nested Points, records which element indexes arrived in a bitmask,
 * closes the structure and passes everything to the public constructor. The constructor throws
 * MissingFieldException unless both bits are set. serialize writes both elements in index order
 * through the same nested serializer. Equality and hashing go through Point's equals and hashCode,
 * so two responses match when both contained Points match field by field.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;

@Serializable
public final class PointResponse {
    /**
     * Companion.serializer() returns the shared $serializer instance; the marker constructor used
     * here only delegates to the no-arg one.
     */
    public static final Companion Companion = new Companion(null);
    public final Point points;
    public final Point expirationPoints;

    // Each bit of seenMask marks a serialized field that was present.
    public PointResponse(int seenMask, Point points, Point expirationPoints) {
        // Points is checked before expirationPoints. If both are missing, only "points" is named
        // in the thrown MissingFieldException.
        if ((seenMask & 1) != 0) {
            this.points = points;
            // Bit value 2 is element index 1; Integer.MAX_VALUE from sequential decoding sets it
            // as well.
            if ((seenMask & 2) != 0) {
                this.expirationPoints = expirationPoints;
            } else {
                throw new MissingFieldException("expirationPoints", $serializer.INSTANCE.getDescriptor().getSerialName());
            }
        } else {
            throw new MissingFieldException("points", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PointResponse) {
                PointResponse other = (PointResponse) object;
                // Intrinsics.areEqual is null-safe and otherwise calls Point.equals, which
                // compares gold and platinum.
                if (Intrinsics.areEqual(this.points, other.points)) {
                    if (Intrinsics.areEqual(this.expirationPoints, other.expirationPoints)) {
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
        Point points = this.points;
        int expirationHash = 0;
        // Null fields hash as 0, and the result is 31*hash(points) + hash(expirationPoints); with
        // points hashing to 33 and expirationPoints null, this gives 33*31 + 0 = 1023.
        int hashCode = (points != null ? points.hashCode() : 0) * 31;
        Point expirationPoints = this.expirationPoints;
        if (expirationPoints != null) {
            expirationHash = expirationPoints.hashCode();
        }
        return hashCode + expirationHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PointResponse(points=");
        // StringBuilder.append(Object) calls Point.toString, so nested values print as
        // Point(gold=..., platinum=...).
        sb.append(this.points);
        sb.append(", expirationPoints=");
        sb.append(this.expirationPoints);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public final KSerializer<PointResponse> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<PointResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The two elements added below take indexes 0 and 1 in order, and those indexes drive
            // both the bitmask in deserialize and the element positions used by serialize.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.mypage.model.PointResponse", INSTANCE, 2);
            descriptor.addElement("points", false);
            descriptor.addElement("expirationPoints", false);
            $$serialDesc = descriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Both elements use Point's serializer, listed in index order.
            return new KSerializer[]{Point.$serializer.INSTANCE, Point.$serializer.INSTANCE};
        }

        private $serializer() {
        }

        @Override
        public PointResponse deserialize(Decoder decoder) {
            Point points;
            Point expirationPoints;
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In sequential mode, both nested Points are read directly by index with no presence
            // tracking.
            if (input.decodeSequentially()) {
                // Sequential mode: every element comes in declaration order.
                Point.$serializer pointSerializer = Point.$serializer.INSTANCE;
                // null is passed as the previous value because nothing has been decoded for this
                // element yet.
                points = (Point) input.decodeSerializableElement(descriptor, 0, pointSerializer, null);
                expirationPoints = (Point) input.decodeSerializableElement(descriptor, 1, pointSerializer, null);
                // Every bit is set, so the constructor's presence checks always pass in this
                // branch.
                seenMask = Integer.MAX_VALUE;
            } else {
                seenMask = 0;
                // These nulls are never kept: an element that does not arrive leaves its bit
                // clear, and the constructor throws.
                points = null;
                expirationPoints = null;
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        // The Point decoded so far for this index (null on first sight) is passed
                        // as the previous value, so a repeated key reaches the decoder together
                        // with the earlier result.
                        points = (Point) input.decodeSerializableElement(descriptor, 0, Point.$serializer.INSTANCE, points);
                        seenMask |= 1;
                    } else if (index == 1) {
                        expirationPoints = (Point) input.decodeSerializableElement(descriptor, 1, Point.$serializer.INSTANCE, expirationPoints);
                        seenMask |= 2;
                    } else {
                        // Unknown indexes abort decoding instead of being ignored.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the constructor checks which elements were present.
            input.endStructure(descriptor);
            return new PointResponse(seenMask, points, expirationPoints);
        }

        @Override
        public void serialize(Encoder encoder, PointResponse pointResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(pointResponse, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(pointResponse, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            Point.$serializer pointSerializer = Point.$serializer.INSTANCE;
            // Each nested Point is encoded with Point's serializer, which writes its gold and then
            // its platinum.
            output.encodeSerializableElement(descriptor, 0, pointSerializer, pointResponse.points);
            output.encodeSerializableElement(descriptor, 1, pointSerializer, pointResponse.expirationPoints);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // PointResponse has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
