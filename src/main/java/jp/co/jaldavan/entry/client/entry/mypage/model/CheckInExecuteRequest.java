/*
 * Holds a latitude and longitude pair as two doubles, with a kotlinx.serialization serializer that
 * writes and reads them as elements 0 and 1 of a two-element descriptor. Callers build instances
 * with the two-argument constructor, while deserialize goes through the mask-taking constructor.
 * That constructor throws MissingFieldException naming the absent coordinate and this class's
 * serial name. Equality and hashing work on the exact bit patterns of the doubles.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;


@Serializable
public final class CheckInExecuteRequest {
    /**
     * Its serializer() method returns the shared $serializer.INSTANCE for use with
     * kotlinx.serialization encoders and decoders.
     */
    public static final Companion Companion = new Companion(null);
    public final double latitude;
    public final double longitude;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is unused; the static field passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<CheckInExecuteRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<CheckInExecuteRequest> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // Element order fixes the indices, latitude 0 and longitude 1, and false marks neither
            // element as optional.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.mypage.model.CheckInExecuteRequest", INSTANCE, 2);
            descriptor.addElement("latitude", false);
            descriptor.addElement("longitude", false);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, CheckInExecuteRequest checkInExecuteRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(checkInExecuteRequest, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            // Both coordinates are written at their descriptor indices between beginStructure and
            // endStructure.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(checkInExecuteRequest, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            output.encodeDoubleElement(serialDescriptor, 0, checkInExecuteRequest.latitude);
            output.encodeDoubleElement(serialDescriptor, 1, checkInExecuteRequest.longitude);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            // Both slots share DoubleSerializer.INSTANCE, in index order.
            serializers[1] = serializers[0] = DoubleSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public CheckInExecuteRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // If the decoder does not promise sequential order, indices are read until -1
            // (DECODE_DONE). The 0.0 defaults only satisfy definite assignment, and a coordinate
            // never read leaves its bit clear.
            if (!input.decodeSequentially()) {
                boolean reading = true;
                double latitude = 0.0d;
                double longitude = 0.0d;
                int seenFields = 0;
                while (reading) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        latitude = input.decodeDoubleElement(serialDescriptor, 0);
                        seenFields |= 1;
                    } else if (index == 1) {
                        longitude = input.decodeDoubleElement(serialDescriptor, 1);
                        seenFields |= 2;
                    } else {
                        // Any index other than 0, 1 or -1 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(serialDescriptor);
                return new CheckInExecuteRequest(seenFields, latitude, longitude);
            }
            // On the sequential path both doubles are read in index order, and Integer.MAX_VALUE
            // marks both as present.
            double latitude = input.decodeDoubleElement(serialDescriptor, 0);
            double longitude = input.decodeDoubleElement(serialDescriptor, 1);
            input.endStructure(serialDescriptor);
            return new CheckInExecuteRequest(Integer.MAX_VALUE, latitude, longitude);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Direct constructor for callers. It does no presence check and accepts any double, including
     * NaN or values outside geographic ranges.
     */
    public CheckInExecuteRequest(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // Each bit of seenFields marks a field that was present in the input.
    public CheckInExecuteRequest(int seenFields, double latitude, double longitude) {
        // Latitude is tested first, so a mask of 0 reports latitude and a mask of 1 reports
        // longitude.
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("latitude", $serializer.INSTANCE.getDescriptor().getSerialName());
        } else if ((seenFields & 2) == 0) {
            throw new MissingFieldException("longitude", $serializer.INSTANCE.getDescriptor().getSerialName());
        } else {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // keeps equals consistent with the bit-based hashCode.
            return (obj instanceof CheckInExecuteRequest) && Double.compare(this.latitude, ((CheckInExecuteRequest) obj).latitude) == 0 && Double.compare(this.longitude, ((CheckInExecuteRequest) obj).longitude) == 0;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        // Each double's 64 bits are folded into an int by XOR of the high and low halves, then
        // combined with the multiplier 31. For example, 1.0 has bits 0x3FF0000000000000 and folds
        // to 1072693248, so (0.0, 1.0) hashes to 0 * 31 + 1072693248 = 1072693248.
        return (int) (latitudeBits ^ latitudeBits >>> 32) * 31 + (int) (longitudeBits >>> 32 ^ longitudeBits);
    }

    @Override
    public String toString() {
        // Output has the form CheckInExecuteRequest(latitude=..., longitude=...), using Java's
        // default double formatting.
        StringBuilder builder = new StringBuilder("CheckInExecuteRequest(latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(")");
        return builder.toString();
    }
}
