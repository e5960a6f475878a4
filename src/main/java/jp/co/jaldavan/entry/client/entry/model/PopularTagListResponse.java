package jp.co.jaldavan.entry.client.entry.model;

import a0.y0_2;

import a6.f_2;

import androidx.activity.q_2;

import aq.l_2;

import dq.b_2;
import dq.c_2;

import eq.b0_2;
import eq.e_2;
import eq.k1_2;

import gp.k_2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Holds a broadcastDate string and a list of popular tags. Both elements must be present.
 */
@l_2
public final class PopularTagListResponse {
    public static final Companion Companion = new Companion();
    /**
     * Slot 1 is built from PopularTagResponse's serializer. Slot 0 stays null because
     * broadcastDate is read and written as a plain string.
     */
    public static final KSerializer<Object>[] serializers = {null, new e_2<>(PopularTagResponse.$serializer.INSTANCE)};
    public final String broadcastDate;
    public final List<PopularTagResponse> popularTags;

    public static final class Companion {
        public final KSerializer<PopularTagListResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Mask 3 needs bits 0 and 1. A seen of 2, with only popularTags decoded, fails.
     */
    public PopularTagListResponse(int seen, String broadcastDate, List popularTags) {
        // both fields are required
        if (3 != (seen & 3)) {
            f_2.s0(seen, 3, $serializer.INSTANCE.getDescriptor());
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
        if (!k_2.a(this.broadcastDate, popularTagListResponse.broadcastDate) || !k_2.a(this.popularTags, popularTagListResponse.popularTags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // broadcastDate times 31 plus the list's hash, covering the same fields as equals.
        return this.popularTags.hashCode() + (this.broadcastDate.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PopularTagListResponse(broadcastDate=");
        builder.append(this.broadcastDate);
        builder.append(", popularTags=");
        return q_2.j(builder, this.popularTags, ')');
    }

    public static final class $serializer implements b0_2<PopularTagListResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.PopularTagListResponse", $serializer, 2);
            // These names are the keys in encoded form, so renaming one changes what is read and
            // written.
            pluginGeneratedSerialDescriptor.l("broadcastDate", false);
            pluginGeneratedSerialDescriptor.l("popularTags", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public PopularTagListResponse deserialize(Decoder decoder) {
            k_2.f(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            b_2 input = decoder.c_6(serialDescriptor);
            KSerializer[] elementSerializers = PopularTagListResponse.serializers;
            input.O();
            String broadcastDate = null;
            Object popularTags = null;
            // bit n is set once element n has been decoded
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = input.N(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    broadcastDate = input.L(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The list decoded so far is passed back in, so a repeated popularTags element
                    // is decoded with the earlier value at hand.
                    popularTags = input.e(serialDescriptor, 1, elementSerializers[1], popularTags);
                    seen |= 2;
                } else {
                    // Any index other than 0 or 1 is rejected.
                    throw new aq.q_2(index);
                }
            }
            input.b(serialDescriptor);
            return new PopularTagListResponse(seen, broadcastDate, (List) popularTags);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PopularTagListResponse value) {
            k_2.f(encoder, "encoder");
            k_2.f(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            c_2 output = encoder.c(serialDescriptor);
            // Writes both elements in index order. The indices must stay in step with the
            // descriptor and deserialize.
            output.F(serialDescriptor, 0, value.broadcastDate);
            output.I(serialDescriptor, 1, PopularTagListResponse.serializers[1], value.popularTags);
            output.b(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return y0_2.g;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{k1_2.a, PopularTagListResponse.serializers[1]};
        }
    }
}
