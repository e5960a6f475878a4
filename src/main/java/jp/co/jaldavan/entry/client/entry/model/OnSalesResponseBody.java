/*
 * Wraps a single required boolean, onSale, together with its kotlinx.serialization serializer.
 * deserialize reads element 0 as a boolean and marks it seen; the two-argument constructor throws
 * a missing-field exception when the input lacks it. serialize always writes the one element.
 * equals, hashCode and toString depend only on onSale.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class OnSalesResponseBody {

    public final boolean onSale;

    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer<OnSalesResponseBody> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // One element, added as required (false), so an input without onSale fails in the
            // constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.OnSalesResponseBody", serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("onSale", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final OnSalesResponseBody deserialize(Decoder decoder) {
            boolean element;
            int seen;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            composite.decodeSequentially();
            boolean reading = true;
            int seenMask = 0;
            boolean onSale = false;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                // A result of -1 ends the structure; any index other than 0 raises
                // UnknownFieldException.
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    element = composite.decodeBooleanElement(serialDescriptor, 0);
                    onSale = element;
                    // A plain assignment works instead of OR because there is only one bit; a
                    // repeated onSale key just overwrites the earlier value.
                    seenMask = 1;
                }
            }
            composite.endStructure(serialDescriptor);
            seen = seenMask;
            // Example: an empty input leaves seen at 0 and onSale at false, so the constructor
            // throws instead of building an instance holding that false.
            return new OnSalesResponseBody(seen, onSale);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, OnSalesResponseBody onSalesResponseBody) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // The single element is written on every call, whatever its value.
            composite.encodeBooleanElement(serialDescriptor, 0, onSalesResponseBody.onSale);
            composite.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<OnSalesResponseBody> serializer() {
            // Returns the single shared $serializer, the entry point for encoding or decoding this
            // type.
            return $serializer.INSTANCE;
        }
    }

    // seen is the bit mask of the properties found in the input; onSale is required
    public OnSalesResponseBody(int seen, boolean onSale) {
        // Only the lowest bit is checked: seen 1 passes, while seen 0 throws, with the descriptor
        // naming onSale as missing.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.onSale = onSale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Instances are equal exactly when their onSale values match.
        return (obj instanceof OnSalesResponseBody) && this.onSale == ((OnSalesResponseBody) obj).onSale;
    }

    @Override
    public final int hashCode() {
        boolean onSale = this.onSale;
        // Returns 1 for true and 0 for false, so equal instances always hash alike and the two
        // possible values hash differently.
        if (onSale) {
            return 1;
        }
        return onSale ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnSalesResponseBody(onSale=").append(this.onSale).append(')').toString();
    }
}
