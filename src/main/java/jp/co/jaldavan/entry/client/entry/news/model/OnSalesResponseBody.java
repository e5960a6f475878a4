/*
 * Carries one required boolean, onSale, read from and written to a serialized structure through
 * the shared $serializer returned by Companion.serializer. The descriptor, fixed in a static
 * block, declares that single element as not optional. deserialize records in a bitmask whether
 * the flag was read, and the two-argument constructor throws MissingFieldException when that bit
 * is clear. equals, hashCode and toString depend only on the flag.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import com.android.tools.r8.GeneratedOutlineSupport;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class OnSalesResponseBody {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned only by the two-argument constructor, and only when the presence bit is set.
     */
    public final boolean onSale;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<OnSalesResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<OnSalesResponseBody> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        private $serializer() {
        }

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.news.model.OnSalesResponseBody", INSTANCE, 1);
            serialDesc.addElement("onSale", false);
            $$serialDesc = serialDesc;
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public KSerializer<?>[] childSerializers() {
            // Index 0 is a plain boolean handled by the library's BooleanSerializer.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        public OnSalesResponseBody deserialize(Decoder decoder) {
            int i;
            boolean onSale;
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.b(descriptor);
            // The branch depends on input.q(); on the false side elements are read by index until
            // the index returned is -1.
            if (!input.q()) {
                boolean reading = true;
                int seen = 0;
                // Starts false so the variable is defined even if the element never arrives; the
                // constructor still throws then, because seen stays 0.
                boolean value = false;
                while (reading) {
                    int index = input.p(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // A repeated onSale key overwrites the earlier value, and bit 0 is set
                        // each time.
                        value = input.h(descriptor, 0);
                        seen |= 1;
                    } else {
                        // Only index 0 exists in this descriptor, so any other index stops
                        // decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                i = seen;
                onSale = value;
            } else {
                onSale = input.h(descriptor, 0);
                // Here the single element is read directly and every bit of the mask is set, so
                // the constructor's presence check passes.
                i = Integer.MAX_VALUE;
            }
            input.c(descriptor);
            // Example: input with onSale true gives mask 1 and an instance holding true; input
            // lacking the key gives mask 0 and an exception.
            return new OnSalesResponseBody(i, onSale);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, OnSalesResponseBody onSalesResponseBody) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(onSalesResponseBody, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.b(descriptor);
            Intrinsics.e(onSalesResponseBody, "self");
            Intrinsics.e(output, "output");
            Intrinsics.e(descriptor, "serialDesc");
            // The flag is written every time, true or false, since the element is required.
            output.encodeBooleanElement(descriptor, 0, onSalesResponseBody.onSale);
            output.c(descriptor);
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OnSalesResponseBody) && this.onSale == ((OnSalesResponseBody) obj).onSale;
        }
        return true;
    }

    /**
     * Returns 1 for true and 0 for false, in line with equals comparing only the flag.
     */
    public int hashCode() {
        boolean onSale = this.onSale;
        if (onSale) {
            return 1;
        }
        return onSale ? 1 : 0;
    }

    public String toString() {
        StringBuilder sb = GeneratedOutlineSupport.t("OnSalesResponseBody(onSale=");
        sb.append(this.onSale);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bit 0 of i is the presence mark for onSale set by deserialize.
     */
    public OnSalesResponseBody(int i, boolean onSale) {
        if ((i & 1) != 0) {
            this.onSale = onSale;
        } else {
            throw new MissingFieldException("onSale");
        }
    }
}
