/*
 * Wraps one required string element, x4, with a kotlinx.serialization serializer that reads and
 * writes it as a structure with one element. The nested $serializer holds a static descriptor. Its
 * deserialize method loops over element indices and reads the string with decodeStringElement. It
 * records presence in a bit mask, and the constructor checks that mask before it assigns the
 * field. Companion.serializer returns the singleton, and equals, hashCode and toString depend only
 * on x4.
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
public final class CoreData {
    public static final Companion Companion = new Companion();
    /**
     * Required: this field is assigned only when decoding saw index 0; otherwise construction
     * throws.
     */
    public final String x4;

    public static final class $serializer implements GeneratedSerializer<CoreData> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serializer is created first so that it can be passed to the descriptor as its
            // owner; 1 is the element count.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.CoreData", serializer, 1);
            // The element is not optional, so input without it fails in the constructor.
            pluginGeneratedSerialDescriptor.addElement("x4", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 0 uses the plain string serializer, with no nullable wrapper.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public CoreData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The result of this call is ignored, so the loop below always drives decoding.
            compositeDecoder.decodeSequentially();
            boolean running = true;
            String value = null;
            int seenFields = 0;
            while (running) {
                // -1 ends the loop, 0 is x4, and any other index throws UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index != 0) {
                    throw new UnknownFieldException(index);
                } else {
                    // If x4 appears twice, the later value overwrites the earlier one and the bit
                    // stays set.
                    value = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // For example, {"x4":"a"} gives seenFields 1 and builds the object, while input
            // without x4 gives 0 and the constructor throws.
            return new CoreData(seenFields, value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, CoreData coreData) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(coreData, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // x4 is written unconditionally because it is required.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, coreData.x4);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<CoreData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor: bit 1 of seenFields records whether x4 was decoded.
     */
    public CoreData(int seenFields, String str) {
        if (1 == (seenFields & 1)) {
            this.x4 = str;
        } else {
            // The helper throws the missing-field error; throw null only closes the branch so the
            // final field need not be assigned.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoreData)) {
            return false;
        }
        // Equality rests only on x4, and areEqual tolerates nulls.
        return Intrinsics.areEqual(this.x4, ((CoreData) obj).x4);
    }

    @Override
    public final int hashCode() {
        // This is consistent with equals, which also looks only at x4.
        return this.x4.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("CoreData(x4=").append(this.x4).append(')').toString();
    }
}
