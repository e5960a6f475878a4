/*
 * Wraps a string event identifier so that it serializes as the bare string instead of as an object
 * with a value field. The nested $serializer singleton describes the wrapper with an
 * InlineClassDescriptor that holds one required string element. serialize unwraps the instance and
 * passes the string to serialize_jks0vQw; deserialize reads the string through deserialize_BeDw_ps
 * and wraps it again. Equality, hashing and the text form all come from the single value field, so
 * two instances holding the same string act as the same map key.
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
public final class CheckInGPSEventId {
    /**
     * Callers use Companion.serializer() to get the shared $serializer instance.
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
            // INSTANCE is assigned before this line because the descriptor keeps a reference to
            // the serializer that owns it.
            InlineClassDescriptor inlineClassDescriptor = new InlineClassDescriptor("jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSEventId", instance);
            inlineClassDescriptor.addElement("value", false);
            descriptor = inlineClassDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        public String deserialize_BeDw_ps(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeInline returns a decoder for the wrapped value, so JSON input "abc" yields
            // "abc" with no surrounding field name.
            String decodeString = decoder.decodeInline(getDescriptor()).decodeString();
            Companion companion = CheckInGPSEventId.Companion;
            // Rejects a null decoded string before it is returned, so the wrapper is never built
            // around a null.
            Intrinsics.checkNotNullParameter(decodeString, "value");
            return decodeString;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize_jks0vQw(Encoder encoder, String value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Writing through the inline encoder makes the output the plain string: an id "e1"
            // becomes "e1" in JSON, not {"value":"e1"}.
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
            // The helper works on the raw String, and the wrapper is created only here, at the end
            // of decoding.
            return new CheckInGPSEventId(deserialize_BeDw_ps(decoder));
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object obj) {
            serialize_jks0vQw(encoder, ((CheckInGPSEventId) obj).value);
        }
    }

    public static final class Companion {
        public final KSerializer<CheckInGPSEventId> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public CheckInGPSEventId(String str) {
        this.value = str;
    }

    /**
     * Static so that the same text can be built from a raw string or from an instance; toString
     * delegates here.
     */
    public static String toString_impl(String str) {
        return "CheckInGPSEventId(value=" + str + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        // Uses a null-tolerant string comparison. Only another CheckInGPSEventId with an equal
        // value matches; a plain String with the same text does not.
        return (obj instanceof CheckInGPSEventId) && Intrinsics.areEqual(this.value, ((CheckInGPSEventId) obj).value);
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
