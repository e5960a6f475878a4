/*
 * Represents a check-in location (completion flag, id, name, latitude, longitude, radius) as an
 * immutable value and moves it through kotlinx.serialization. $serializer.deserialize gathers the
 * six elements and a presence mask. The constructor rejects the object if any mask bit for
 * elements 0 to 5 (values 1 through 32) is clear. $serializer.serialize writes the same six
 * elements by index. The descriptor, childSerializers, both serializer methods and the
 * constructor's bit tests share this element order, and Companion.serializer() hands out the
 * single serializer instance.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class CheckInPoint {
    public static final Companion Companion = new Companion(null);

    public final boolean checkInIsCompleted;
    public final int checkInPointId;
    public final String checkInPointName;
    /**
     * Latitude and longitude are plain doubles with no range check, and any decoded value is
     * stored as is.
     */
    public final double latitude;
    public final double longitude;
    /**
     * Radius is an int with no unit or bounds enforced here.
     */
    public final int possibleRadius;

    /**
     * Applies the decoder's presence mask: bit values 1, 2, 4, 8, 16 and 32 map to elements 0 to 5
     * and are tested in that order. Example: mask 47 (32 + 8 + 4 + 2 + 1) has bit value 16 clear,
     * so the constructor assigns the first four fields and then throws MissingFieldException for
     * longitude.
     */
    public CheckInPoint(int seen, boolean checkInIsCompleted, int checkInPointId, String checkInPointName, double latitude, double longitude, int possibleRadius) {
        if ((seen & 1) == 0) {
            throw new MissingFieldException("checkInIsCompleted", $serializer.INSTANCE.getDescriptor().getSerialName());
        } else {
            this.checkInIsCompleted = checkInIsCompleted;
            if ((seen & 2) == 0) {
                throw new MissingFieldException("checkInPointId", $serializer.INSTANCE.getDescriptor().getSerialName());
            } else {
                this.checkInPointId = checkInPointId;
                if ((seen & 4) == 0) {
                    throw new MissingFieldException("checkInPointName", $serializer.INSTANCE.getDescriptor().getSerialName());
                } else {
                    this.checkInPointName = checkInPointName;
                    if ((seen & 8) == 0) {
                        throw new MissingFieldException("latitude", $serializer.INSTANCE.getDescriptor().getSerialName());
                    } else {
                        this.latitude = latitude;
                        if ((seen & 16) == 0) {
                            throw new MissingFieldException("longitude", $serializer.INSTANCE.getDescriptor().getSerialName());
                        } else {
                            this.longitude = longitude;
                            if ((seen & 32) == 0) {
                                throw new MissingFieldException("possibleRadius", $serializer.INSTANCE.getDescriptor().getSerialName());
                            } else {
                                this.possibleRadius = possibleRadius;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInPoint)) {
            return false;
        }
        CheckInPoint checkInPoint = (CheckInPoint) other;
        // Compares the doubles with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // This keeps equals consistent with the bit-based hash below.
        return this.checkInIsCompleted == checkInPoint.checkInIsCompleted && this.checkInPointId == checkInPoint.checkInPointId && Intrinsics.areEqual(this.checkInPointName, checkInPoint.checkInPointName) && Double.compare(this.latitude, checkInPoint.latitude) == 0 && Double.compare(this.longitude, checkInPoint.longitude) == 0 && this.possibleRadius == checkInPoint.possibleRadius;
    }

    @Override
    public int hashCode() {
        // Folds the boolean to 1 or 0, which seeds the 31-multiplier chain run in element order.
        int completed = this.checkInIsCompleted ? 1 : 0;
        int hashCode = (completed * 31 + this.checkInPointId) * 31;
        String str = this.checkInPointName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        // Folds each double's 64-bit pattern to 32 bits by XOR of its high and low halves.
        // Latitude 0.0 has all bits zero and contributes 0. -0.0 has only the sign bit set and
        // contributes a nonzero value, in step with equals treating the two as different.
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        return ((hashCode + (int) (latitudeBits ^ latitudeBits >>> 32)) * 31
                + (int) (longitudeBits ^ longitudeBits >>> 32)) * 31 + this.possibleRadius;
    }

    @Override
    public String toString() {
        // Prints the fields in element order, with the doubles in StringBuilder's default double
        // formatting.
        StringBuilder builder = new StringBuilder("CheckInPoint(checkInIsCompleted=");
        builder.append(this.checkInIsCompleted);
        builder.append(", checkInPointId=");
        builder.append(this.checkInPointId);
        builder.append(", checkInPointName=");
        builder.append(this.checkInPointName);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", possibleRadius=");
        builder.append(this.possibleRadius);
        builder.append(')');
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer<CheckInPoint> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // Declares six elements. The serial name passed here appears in every
            // MissingFieldException the constructor throws.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.mypage.model.CheckInPoint", INSTANCE, 6);
            // Registers every element as not optional, so input missing any one of them fails
            // construction.
            serialDescriptor.addElement("checkInIsCompleted", false);
            serialDescriptor.addElement("checkInPointId", false);
            serialDescriptor.addElement("checkInPointName", false);
            serialDescriptor.addElement("latitude", false);
            serialDescriptor.addElement("longitude", false);
            serialDescriptor.addElement("possibleRadius", false);
            $$serialDesc = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Positions 0 to 5 are boolean, int, string, double, double and int, matching the
            // typed calls used by index in deserialize and serialize.
            return new KSerializer[]{BooleanSerializer.INSTANCE, intSerializer, StringSerializer.INSTANCE, doubleSerializer, doubleSerializer, intSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public CheckInPoint deserialize(Decoder decoder) {
            boolean checkInIsCompleted;
            int checkInPointId;
            String checkInPointName;
            double latitude;
            double longitude;
            int possibleRadius;
            int seen;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Sequential mode reads elements 0 to 5 directly and sets the mask to
            // Integer.MAX_VALUE, whose low six bits are all set, so the constructor accepts it.
            if (input.decodeSequentially()) {
                checkInIsCompleted = input.decodeBooleanElement(descriptor, 0);
                checkInPointId = input.decodeIntElement(descriptor, 1);
                checkInPointName = input.decodeStringElement(descriptor, 2);
                latitude = input.decodeDoubleElement(descriptor, 3);
                longitude = input.decodeDoubleElement(descriptor, 4);
                possibleRadius = input.decodeIntElement(descriptor, 5);
                seen = Integer.MAX_VALUE;
            } else {
                // An element that is never read leaves its bit clear and construction throws, so
                // these starting values are never kept silently.
                checkInIsCompleted = false;
                checkInPointName = null;
                checkInPointId = 0;
                latitude = 0.0d;
                longitude = 0.0d;
                possibleRadius = 0;
                seen = 0;
                while (true) {
                    // Loops until the decoder returns -1. A repeated index replaces the earlier
                    // value, and an index outside 0 to 5 throws UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        checkInIsCompleted = input.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        checkInPointId = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        checkInPointName = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        latitude = input.decodeDoubleElement(descriptor, 3);
                        seen |= 8;
                    } else if (index == 4) {
                        longitude = input.decodeDoubleElement(descriptor, 4);
                        seen |= 16;
                    } else if (index == 5) {
                        possibleRadius = input.decodeIntElement(descriptor, 5);
                        seen |= 32;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the mask is checked, so the missing-element error is
            // raised after the input object has been fully read.
            input.endStructure(descriptor);
            return new CheckInPoint(seen, checkInIsCompleted, checkInPointId, checkInPointName, latitude, longitude, possibleRadius);
        }

        @Override
        public void serialize(Encoder encoder, CheckInPoint value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Writes every element in index order with the typed encode call that matches
            // childSerializers.
            output.encodeBooleanElement(descriptor, 0, value.checkInIsCompleted);
            output.encodeIntElement(descriptor, 1, value.checkInPointId);
            output.encodeStringElement(descriptor, 2, value.checkInPointName);
            output.encodeDoubleElement(descriptor, 3, value.latitude);
            output.encodeDoubleElement(descriptor, 4, value.longitude);
            output.encodeIntElement(descriptor, 5, value.possibleRadius);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Returns an empty array because the class has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The static Companion field uses this marker overload, which just delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the one shared $serializer, whose static INSTANCE is created when $serializer
         * loads.
         */
        public final KSerializer<CheckInPoint> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
