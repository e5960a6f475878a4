package jp.co.jaldavan.entry.client.entry.model;

import a0.y0_2;

import a6.f_2;

import ah.e_2;

import aq.l_2;
import aq.q_2;

import bq.a_2;

import dq.b_2;
import dq.c_2;

import eq.b0_2;
import eq.h_2;
import eq.k1_2;

import gp.k_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Shelf model with three required elements and one optional element, listPageUrl at index 3.
 */
@l_2
public final class PointGoodsShelf {
    public static final Companion Companion = new Companion();
    public final String listPageUrl;
    public final boolean rankingShelf;
    public final String shelfId;
    public final String title;

    public static final class Companion {
        public final KSerializer<PointGoodsShelf> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Mask 7 covers bits 0 to 2 only. A missing listPageUrl leaves bit 3 clear, so a seen of 7
     * still passes.
     */
    public PointGoodsShelf(int seen, boolean rankingShelf, String shelfId, String title, String listPageUrl) {
        // the first three fields are required, listPageUrl is optional
        if (7 != (seen & 7)) {
            f_2.s0(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.rankingShelf = rankingShelf;
        this.shelfId = shelfId;
        this.title = title;
        // When bit 3 is clear the argument is ignored and null is stored, even if a value was
        // passed.
        if ((seen & 8) == 0) {
            this.listPageUrl = null;
        } else {
            this.listPageUrl = listPageUrl;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointGoodsShelf)) {
            return false;
        }
        PointGoodsShelf pointGoodsShelf = (PointGoodsShelf) other;
        if (this.rankingShelf != pointGoodsShelf.rankingShelf || !k_2.a(this.shelfId, pointGoodsShelf.shelfId) || !k_2.a(this.title, pointGoodsShelf.title) || !k_2.a(this.listPageUrl, pointGoodsShelf.listPageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // rankingShelf counts as 1 or 0. It is folded with shelfId and title by the factor 31, and
        // a null listPageUrl adds 0.
        int result = androidx.activity.result.d.h(this.title, androidx.activity.result.d.h(this.shelfId, (this.rankingShelf ? 1 : 0) * 31, 31), 31);
        String listPageUrl = this.listPageUrl;
        return result + (listPageUrl == null ? 0 : listPageUrl.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PointGoodsShelf(rankingShelf=");
        builder.append(this.rankingShelf);
        builder.append(", shelfId=");
        builder.append(this.shelfId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", listPageUrl=");
        return e_2.e(builder, this.listPageUrl, ')');
    }

    public static final class $serializer implements b0_2<PointGoodsShelf> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.PointGoodsShelf", $serializer, 4);
            pluginGeneratedSerialDescriptor.l("rankingShelf", false);
            pluginGeneratedSerialDescriptor.l("shelfId", false);
            pluginGeneratedSerialDescriptor.l("title", false);
            // Only this element is registered with true, matching the constructor, which lets only
            // bit 3 be missing.
            pluginGeneratedSerialDescriptor.l("listPageUrl", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public PointGoodsShelf deserialize(Decoder decoder) {
            k_2.f(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            b_2 input = decoder.c_6(serialDescriptor);
            input.O();
            // bit n is set once element n has been decoded
            int seen = 0;
            String shelfId = null;
            String title = null;
            String listPageUrl = null;
            boolean reading = true;
            boolean rankingShelf = false;
            while (reading) {
                int index = input.N(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    rankingShelf = input.K(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    shelfId = input.L(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    title = input.L(serialDescriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    // The earlier value is passed back in. Unlike the three required elements,
                    // this read may yield null.
                    listPageUrl = (String) input.V(serialDescriptor, 3, k1_2.a, listPageUrl);
                    seen |= 8;
                } else {
                    // Any index outside 0 to 3 is rejected.
                    throw new q_2(index);
                }
            }
            input.b(serialDescriptor);
            return new PointGoodsShelf(seen, rankingShelf, shelfId, title, listPageUrl);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PointGoodsShelf value) {
            k_2.f(encoder, "encoder");
            k_2.f(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            c_2 output = encoder.c(serialDescriptor);
            output.E(serialDescriptor, 0, value.rankingShelf);
            output.F(serialDescriptor, 1, value.shelfId);
            output.F(serialDescriptor, 2, value.title);
            // A non-null listPageUrl is always written, and a null one only when g0 returns true.
            // When it is left out, reading it back leaves bit 3 clear and the constructor stores
            // null again.
            if (output.g0(serialDescriptor) || value.listPageUrl != null) {
                output.G(serialDescriptor, 3, k1_2.a, value.listPageUrl);
            }
            output.b(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return y0_2.g;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{h_2.a, k1_2.a, k1_2.a, a_2.c(k1_2.a)};
        }
    }
}
