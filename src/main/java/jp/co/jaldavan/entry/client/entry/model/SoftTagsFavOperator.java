/*
 * Carries two ints, a soft tag id and a status, with a kotlinx.serialization serializer and
 * value-style equals, hashCode and toString. It has two constructors. The two-int constructor
 * builds an instance directly without checks, and deserialize uses the mask-taking one, which
 * requires both elements. No $childSerializers array exists because both elements use
 * IntSerializer.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SoftTagsFavOperator {
    public static final Companion Companion = new Companion();
    public final int softTagId;
    public final int status;

    public static final class $serializer implements GeneratedSerializer<SoftTagsFavOperator> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.SoftTagsFavOperator", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("softTagId", false);
            // Both elements are required and neither is optional, so serialize writes them
            // unconditionally.
            pluginGeneratedSerialDescriptor.addElement("status", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The same IntSerializer instance serves both indexes.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, intSerializer};
        }

        @Override
        public SoftTagsFavOperator deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            boolean reading = true;
            // These zero defaults never reach a finished object, because the mask check rejects
            // any input where an element was not read.
            int status = 0;
            int seen = 0;
            int softTagId = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    softTagId = beginStructure.decodeIntElement(descriptor, 0);
                    seen |= 1;
                } else {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // Reaching here means the index is exactly 1, since -1, 0 and every other
                    // value are handled above.
                    status = beginStructure.decodeIntElement(descriptor, 1);
                    seen |= 2;
                }
            }
            beginStructure.endStructure(descriptor);
            // Goes through the three-argument constructor, which throws unless both bits are set.
            return new SoftTagsFavOperator(seen, softTagId, status);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, SoftTagsFavOperator softTagsFavOperator) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(softTagsFavOperator, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            beginStructure.encodeIntElement(descriptor, 0, softTagsFavOperator.softTagId);
            beginStructure.encodeIntElement(descriptor, 1, softTagsFavOperator.status);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<SoftTagsFavOperator> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Direct constructor that does no mask check; any int pair is accepted.
     */
    public SoftTagsFavOperator(int softTagId, int status) {
        this.softTagId = softTagId;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoftTagsFavOperator)) {
            return false;
        }
        SoftTagsFavOperator softTagsFavOperator = (SoftTagsFavOperator) obj;
        if (this.softTagId != softTagsFavOperator.softTagId || this.status != softTagsFavOperator.status) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // softTagId*31 + status; for example, (2, 1) gives 2*31 + 1 = 63.
        return Integer.hashCode(this.status) + (Integer.hashCode(this.softTagId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SoftTagsFavOperator(softTagId=");
        sb.append(this.softTagId);
        sb.append(", status=");
        return sb.append(this.status).append(')').toString();
    }

    /**
     * Bit 1 is softTagId and bit 2 is status. For example, input with only softTagId gives seen =
     * 1, and 1 & 3 = 1 ≠ 3 throws a missing-field error for status.
     */
    public SoftTagsFavOperator(int seen, int softTagId, int status) {
        // softTagId and status are required
        if (3 != (seen & 3)) {
            // Always throws; the throw null is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.softTagId = softTagId;
        this.status = status;
    }
}
