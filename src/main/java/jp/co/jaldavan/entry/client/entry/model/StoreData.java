/*
 * Wraps one required string, x3, and converts it to and from any kotlinx.serialization format.
 * $serializer.serialize writes x3 as string element 0. $serializer.deserialize reads elements by
 * index, sets bit 0 of a mask when x3 arrives and hands the mask to the constructor, which throws
 * the library's missing-field error if the bit is clear. Companion.serializer() returns the one
 * shared $serializer instance.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class StoreData {
    public static final Companion Companion;
    public final String x3;

    public static final class $serializer implements GeneratedSerializer<StoreData> {
        public static final StoreData.$serializer INSTANCE = new StoreData.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "jp.co.jaldavan.entry.client.entry.model.StoreData", INSTANCE, 1);
            // false marks x3 as required; the constructor's check on bit 0 enforces it.
            generatedDescriptor.addElement("x3", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // generated.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // x3 is described directly by StringSerializer, so this class keeps no
            // $childSerializers array.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public StoreData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // The result is ignored, so the loop below reads elements in whatever order the
            // decoder reports them.
            compositeDecoder.decodeSequentially();
            int seenMask = 0;
            int reading = 1;
            String x3 = null;
            // Runs until decodeElementIndex returns -1, the end-of-structure signal. A document
            // with x3 leaves seenMask at 1; one without it leaves seenMask at 0.
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = 0;
                }
                else {
                    // The descriptor has only index 0, so any other index throws
                    // UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    x3 = compositeDecoder.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                }
            }
            // endStructure is called before the object is built; the constructor then decides from
            // seenMask whether x3 was present.
            compositeDecoder.endStructure(descriptor);
            return new StoreData(seenMask, x3);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public SerialDescriptor getDescriptor() {
            return StoreData.$serializer.descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, StoreData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeStringElement(descriptor, 0, value.x3);
            compositeEncoder.endStructure(descriptor);
        }

        @Override // generated.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<StoreData> serializer() {
            return StoreData.$serializer.INSTANCE;
        }
    }
    static {
        Companion = new StoreData.Companion();
    }

    /**
     * This is the only constructor, so code building a StoreData by hand must pass 1 as seen for
     * the value to be kept.
     */
    public StoreData(int seen, String x3) {
        super();
        // bit 0 of seen marks the required x3 element as decoded
        if ((seen & 1) != 0) {
            this.x3 = x3;
            return;
        }
        // Reached when bit 0 is clear, for example seen 0. The call throws a missing-field error
        // for x3, and throw null only ends the path so the final field need not be assigned.
        PluginExceptionsKt.throwMissingFieldException(seen, 1, StoreData.$serializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreData)) {
            return false;
        }
        // areEqual compares null-safely, so two instances are equal exactly when their x3 strings
        // are equal.
        return Intrinsics.areEqual(this.x3, ((StoreData) other).x3) ? true : false;
    }

    @Override
    public final int hashCode() {
        // Uses only x3, matching equals.
        return this.x3.hashCode();
    }

    @Override
    public final String toString() {
        // For x3 equal to abc, this gives the text StoreData(x3=abc).
        return new StringBuilder("StoreData(x3=").append(this.x3).append(')').toString();
    }
}
