/*
 * Wraps a string check-in point identifier so that it serializes as the plain string. The nested
 * $serializer singleton holds an InlineClassDescriptor with one required string element. serialize
 * unwraps the instance and passes the string to serialize_rZTsubM; deserialize reads the string
 * through deserialize_z5aOHqQ and wraps it in a new instance. equals, hashCode and toString all
 * derive from the single value field, so instances with the same text are interchangeable in sets
 * and maps.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class CheckInGPSPointId {
    /**
     * Callers obtain the shared serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    public final String value;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final InlineClassDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The descriptor is built after INSTANCE is set because it refers back to this
            // serializer.
            InlineClassDescriptor inlineClassDescriptor = new InlineClassDescriptor("jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPointId", instance);
            inlineClassDescriptor.addElement("value", false);
            descriptor = inlineClassDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        public String deserialize_z5aOHqQ(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeInline gives a decoder for the wrapped value, so input "p7" decodes to the
            // string "p7" with no field name around it.
            String decodeString = decoder.decodeInline(getDescriptor()).decodeString();
            Companion companion = CheckInGPSPointId.Companion;
            // Fails on a null result, so a point id is never produced from a null decoded string.
            Intrinsics.checkNotNullParameter(decodeString, "value");
            return decodeString;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize_rZTsubM(Encoder encoder, String value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Encoding inline emits only the string: an id "p7" is written as "p7", not as
            // {"value":"p7"}.
            Encoder encodeInline = encoder.encodeInline(getDescriptor());
            if (encodeInline != null) {
                encodeInline.encodeString(value);
            }
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public Object deserialize(Decoder decoder) {
            // The helper returns the raw String, and the wrapper object is created only at this
            // last step.
            return new CheckInGPSPointId(deserialize_z5aOHqQ(decoder));
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object obj) {
            serialize_rZTsubM(encoder, ((CheckInGPSPointId) obj).value);
        }
    }

    public static final class Companion {
        public final KSerializer<CheckInGPSPointId> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public CheckInGPSPointId(String str) {
        this.value = str;
    }

    /**
     * Static so that the text form can be built from a raw string as well as from an instance;
     * toString calls it.
     */
    public static String toString_impl(String str) {
        return "CheckInGPSPointId(value=" + str + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches only another CheckInGPSPointId whose value is equal under a null-tolerant
        // comparison; a String with the same text is not equal.
        return (obj instanceof CheckInGPSPointId) && Intrinsics.areEqual(this.value, ((CheckInGPSPointId) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return toString_impl(this.value);
    }
}
