package jp.co.jaldavan.entry.client.entry.model;

import a0.y0_2;

import a6.f_2;

import androidx.activity.q_2;

import aq.l_2;

import dq.b_2;
import dq.c_2;

import eq.b0_2;
import eq.e_2;
import eq.f0_2;

import gp.k_2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Response holding a list of event ids. Instances come from the serializer, and the constructor
 * demands the single "eventIds" element.
 */
@l_2
public final class CheckInReceivedPrizeHistoriesResponse {
    public static final Companion Companion = new Companion();

    // Element serializers, indexed by property position
    public static final KSerializer<Object>[] fieldSerializers = {new e_2<>(f0_2.a)};

    /**
     * Required field. A decoded instance never lacks it, because the constructor rejects a bitmask
     * without bit value 1.
     */
    public final List<Integer> eventIds;

    public static final class $serializer implements b0_2<CheckInReceivedPrizeHistoriesResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element count 1 must equal the number of addElement calls and the number of
            // entries in childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.CheckInReceivedPrizeHistoriesResponse", serializer, 1);
            // false marks the element as not optional, which matches the bit check in the
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("eventIds", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{CheckInReceivedPrizeHistoriesResponse.fieldSerializers[0]};
        }

        @Override
        public CheckInReceivedPrizeHistoriesResponse deserialize(Decoder decoder) {
            k_2.f(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            b_2 compositeDecoder = decoder.c_6(serialDescriptor);
            KSerializer<Object>[] serializers = CheckInReceivedPrizeHistoriesResponse.fieldSerializers;
            compositeDecoder.O();
            boolean running = true;
            Object obj = null;
            int seenFields = 0;
            while (running) {
                int index = compositeDecoder.N(serialDescriptor);
                // Index -1 ends the object. Any index other than 0 reaches the throw below instead
                // of being skipped.
                if (index == -1) {
                    running = false;
                } else if (index != 0) {
                    throw new aq.q_2(index);
                } else {
                    obj = compositeDecoder.e(serialDescriptor, 0, serializers[0], obj);
                    // Bit value 1 records that eventIds was present, so the constructor can tell
                    // an absent key from an empty list.
                    seenFields |= 1;
                }
            }
            compositeDecoder.b(serialDescriptor);
            return new CheckInReceivedPrizeHistoriesResponse(seenFields, (List) obj);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, CheckInReceivedPrizeHistoriesResponse checkInReceivedPrizeHistoriesResponse) {
            k_2.f(encoder, "encoder");
            k_2.f(checkInReceivedPrizeHistoriesResponse, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            c_2 compositeEncoder = encoder.c(serialDescriptor);
            compositeEncoder.I(serialDescriptor, 0, CheckInReceivedPrizeHistoriesResponse.fieldSerializers[0], checkInReceivedPrizeHistoriesResponse.eventIds);
            compositeEncoder.b(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return y0_2.g;
        }
    }

    public static final class Companion {
        public final KSerializer<CheckInReceivedPrizeHistoriesResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * seenFields is a bitmask of decoded elements, and bit value 1 is eventIds. For example, a
     * body with no keys gives 0, which never produces an object.
     */
    public CheckInReceivedPrizeHistoriesResponse(int seenFields, List list) {
        if (1 == (seenFields & 1)) {
            this.eventIds = list;
        } else {
            f_2.s0(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            // Construction never completes without the required field, even if the call above
            // returns normally.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInReceivedPrizeHistoriesResponse)) {
            return false;
        }
        return k_2.a(this.eventIds, ((CheckInReceivedPrizeHistoriesResponse) obj).eventIds);
    }

    @Override
    public final int hashCode() {
        return this.eventIds.hashCode();
    }

    @Override
    public final String toString() {
        return q_2.j(new StringBuilder("CheckInReceivedPrizeHistoriesResponse(eventIds="), this.eventIds, ')');
    }
}
