package jp.co.jaldavan.entry.client.entry.model;

import a0.y0_2;

import a6.f_2;

import aq.l_2;
import aq.q_2;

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
 * A page of directs together with the page number. Both elements are required when decoding.
 */
@l_2
public final class DirectResponseBodyV11 {
    public static final Companion Companion = new Companion();

    // Element serializers, indexed by property position; null where a built-in serializer is used
    public static final KSerializer<Object>[] fieldSerializers = {new e_2<>(DirectWithTopicsV11.$serializer.INSTANCE), null};

    public final List<DirectWithTopicsV11> directs;

    public static final class $serializer implements b0_2<DirectResponseBodyV11> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element count 2 matches the two addElement calls. Indexes 0 and 1 are shared by
            // childSerializers, the decode loop, the seenFields bits and serialize, so they must
            // stay aligned.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.DirectResponseBodyV11", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("directs", false);
            pluginGeneratedSerialDescriptor.addElement("page", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // fieldSerializers holds null at index 1, so the serializer for page is supplied here
            // directly.
            return new KSerializer[]{DirectResponseBodyV11.fieldSerializers[0], f0_2.a};
        }

        @Override
        public DirectResponseBodyV11 deserialize(Decoder decoder) {
            k_2.f(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            b_2 compositeDecoder = decoder.c_6(serialDescriptor);
            KSerializer<Object>[] serializers = DirectResponseBodyV11.fieldSerializers;
            compositeDecoder.O();
            boolean running = true;
            Object obj = null;
            int seenFields = 0;
            // page starts at 0, but that value never reaches an object on its own, since a missing
            // page fails the constructor check.
            int page = 0;
            while (running) {
                int index = compositeDecoder.N(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    obj = compositeDecoder.e(serialDescriptor, 0, serializers[0], obj);
                    seenFields |= 1;
                } else if (index != 1) {
                    throw new q_2(index);
                } else {
                    page = compositeDecoder.w(serialDescriptor, 1);
                    // Bit value 2 records page and bit value 1 records directs; together they give
                    // mask 3.
                    seenFields |= 2;
                }
            }
            compositeDecoder.b(serialDescriptor);
            return new DirectResponseBodyV11(seenFields, page, (List) obj);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DirectResponseBodyV11 directResponseBodyV11) {
            k_2.f(encoder, "encoder");
            k_2.f(directResponseBodyV11, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            c_2 compositeEncoder = encoder.c(serialDescriptor);
            compositeEncoder.I(serialDescriptor, 0, DirectResponseBodyV11.fieldSerializers[0], directResponseBodyV11.directs);
            compositeEncoder.p(1, directResponseBodyV11.page, serialDescriptor);
            compositeEncoder.b(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return y0_2.g;
        }
    }

    public static final class Companion {
        public final KSerializer<DirectResponseBodyV11> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Both bits must be set. A mask of 1 (page missing) or 2 (directs missing) ends in the throw.
     */
    public DirectResponseBodyV11(int seenFields, int page, List list) {
        if (3 == (seenFields & 3)) {
            this.directs = list;
            this.page = page;
            return;
        }
        f_2.s0(seenFields, 3, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    /**
     * Declared after the constructor but assigned there. Being final, it is set exactly once.
     */
    public final int page;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectResponseBodyV11)) {
            return false;
        }
        DirectResponseBodyV11 directResponseBodyV11 = (DirectResponseBodyV11) obj;
        return k_2.a(this.directs, directResponseBodyV11.directs) && this.page == directResponseBodyV11.page;
    }

    @Override
    public final int hashCode() {
        // Combined with multiplier 31. For example, a directs hash of 2 and page 5 give 2*31 + 5 =
        // 67.
        return Integer.hashCode(this.page) + (this.directs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DirectResponseBodyV11(directs=");
        sb.append(this.directs);
        sb.append(", page=");
        return le.f_2.h(sb, this.page, ')');
    }
}
