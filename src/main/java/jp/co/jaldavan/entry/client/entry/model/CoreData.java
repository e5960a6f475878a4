package jp.co.jaldavan.entry.client.entry.model;

import a0.y0_2;

import a6.f_2;

import ah.e_2;

import aq.l_2;
import aq.q_2;

import dq.b_2;
import dq.c_2;

import eq.b0_2;
import eq.k1_2;

import gp.k_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Holds one required string element. The wire key is the "x4" passed to addElement, so renaming
 * the Java field alone does not change it.
 */
@l_2
public final class CoreData {
    public static final Companion Companion = new Companion();
    public final String x4;

    public static final class $serializer implements b0_2<CoreData> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.CoreData", serializer, 1);
            // Not optional: input lacking "x4" fails in the constructor rather than leaving x4
            // null.
            pluginGeneratedSerialDescriptor.addElement("x4", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{k1_2.a};
        }

        @Override
        public CoreData deserialize(Decoder decoder) {
            k_2.f(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            b_2 compositeDecoder = decoder.c_6(serialDescriptor);
            compositeDecoder.O();
            boolean running = true;
            String value = null;
            int seenFields = 0;
            while (running) {
                int index = compositeDecoder.N(serialDescriptor);
                // -1 ends decoding. Only index 0 is known, so any other index throws.
                if (index == -1) {
                    running = false;
                } else if (index != 0) {
                    throw new q_2(index);
                } else {
                    value = compositeDecoder.L(serialDescriptor, 0);
                    // A repeated key overwrites value and sets the same bit again, so the last
                    // occurrence wins.
                    seenFields |= 1;
                }
            }
            compositeDecoder.b(serialDescriptor);
            return new CoreData(seenFields, value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, CoreData coreData) {
            k_2.f(encoder, "encoder");
            k_2.f(coreData, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            c_2 compositeEncoder = encoder.c(serialDescriptor);
            compositeEncoder.F(serialDescriptor, 0, coreData.x4);
            compositeEncoder.b(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return y0_2.g;
        }
    }

    public static final class Companion {
        public final KSerializer<CoreData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit value 1 of seenFields stands for x4. Any mask without it, such as 0, ends in the throw.
     */
    public CoreData(int seenFields, String str) {
        if (1 == (seenFields & 1)) {
            this.x4 = str;
        } else {
            f_2.s0(seenFields, 1, $serializer.INSTANCE.getDescriptor());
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
        return k_2.a(this.x4, ((CoreData) obj).x4);
    }

    @Override
    public final int hashCode() {
        // The hash is exactly that of x4, so objects that equals treats as equal hash alike.
        return this.x4.hashCode();
    }

    @Override
    public final String toString() {
        return e_2.e(new StringBuilder("CoreData(x4="), this.x4, ')');
    }
}
