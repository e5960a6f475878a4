/*
 * Carries a broadcast date string together with a list of PopularTagResponse entries and converts
 * the pair to and from kotlinx.serialization formats. The $serializer singleton reads the two
 * elements in whatever order the decoder reports them and marks each in a bit mask. It passes the
 * mask to the constructor, which throws unless both elements were present. The tag list goes
 * through the ArrayListSerializer stored in the serializers array, and serialize and
 * childSerializers read that same slot.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PopularTagListResponse {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 is null because broadcastDate uses the encoder's plain string methods. Slot 1 builds
     * the list serializer from PopularTagResponse's serializer.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, new ArrayListSerializer<>(PopularTagResponse.Companion.serializer())};
    public final String broadcastDate;
    public final List<PopularTagResponse> popularTags;

    public static final class Companion {
        public final KSerializer<PopularTagListResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * seen is the mask of decoded elements, with bit 1 for broadcastDate and bit 2 for
     * popularTags. Example: input with broadcastDate but no popularTags gives seen 1, and 1 & 3 =
     * 1 is not 3, so the constructor throws before assigning anything.
     */
    public PopularTagListResponse(int seen, String broadcastDate, List popularTags) {
        // both fields are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Ends the path after a call that always throws, so both final fields stay definitely
            // assigned.
            throw null;
        }
        this.broadcastDate = broadcastDate;
        this.popularTags = popularTags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopularTagListResponse)) {
            return false;
        }
        PopularTagListResponse popularTagListResponse = (PopularTagListResponse) other;
        if (!Intrinsics.areEqual(this.broadcastDate, popularTagListResponse.broadcastDate) || !Intrinsics.areEqual(this.popularTags, popularTagListResponse.popularTags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Date hash times 31, plus the list hash, which is the same two-field fold that equals
        // mirrors. Tag order affects both the hash and equality.
        return this.popularTags.hashCode() + (this.broadcastDate.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PopularTagListResponse(broadcastDate=");
        builder.append(this.broadcastDate);
        builder.append(", popularTags=");
        return builder.append(this.popularTags).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<PopularTagListResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.PopularTagListResponse", $serializer, 2);
            // Both elements are added as non-optional, which matches the constructor's mask of 3.
            pluginGeneratedSerialDescriptor.addElement("broadcastDate", false);
            pluginGeneratedSerialDescriptor.addElement("popularTags", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public PopularTagListResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer[] elementSerializers = PopularTagListResponse.serializers;
            input.decodeSequentially();
            String broadcastDate = null;
            Object popularTags = null;
            // bit n is set once element n has been decoded
            int seen = 0;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop, while 0 and 1 fill their field and set bit 1 or 2. A repeated
                // element overwrites the earlier value and leaves its bit set.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    broadcastDate = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    popularTags = input.decodeSerializableElement(serialDescriptor, 1, elementSerializers[1], popularTags);
                    seen |= 2;
                } else {
                    // Any other index ends decoding with an UnknownFieldException carrying that
                    // index.
                    throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor's mask check, so a missing element is
            // reported only after the whole object has been read.
            input.endStructure(serialDescriptor);
            return new PopularTagListResponse(seen, broadcastDate, (List) popularTags);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PopularTagListResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // broadcastDate is written as a plain string and the list through serializers[1], both
            // unconditionally, because neither element is optional.
            output.encodeStringElement(serialDescriptor, 0, value.broadcastDate);
            output.encodeSerializableElement(serialDescriptor, 1, PopularTagListResponse.serializers[1], value.popularTags);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches the element indices. Slot 1 is the shared list serializer, so
            // encoding, decoding and this list stay in step.
            return new KSerializer[]{StringSerializer.INSTANCE, PopularTagListResponse.serializers[1]};
        }
    }
}
