package jp.co.jaldavan.entry.client.entry.news.model;

import b0.s.c.f;
import b0.s.c.j;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import t.b.b_2;
import t.b.h;
import t.b.m;
import t.b.o.c;
import t.b.p.d1;
import t.b.p.q0;
import t.b.p.r0;
import t.b.p.w_2;

import y.b.a.a.a;

/**
 * One news tab. All three string fields are required and none has a default.
 */
@h
public final class NewsTab {
    public static final Companion Companion = new Companion(null);
    public final String name;
    public final String tabId;
    public final String type;

    // Each bit of seen marks a field that was present in the decoded input.
    public NewsTab(int seen, String name, String tabId, String type) {
        // Bits 1, 2 and 4 stand for name, tabId and type, so a full decode gives seen = 7. The
        // checks run in field order, so only the first missing field is reported.
        if ((seen & 1) == 0) {
            throw new b_2("name");
        }
        this.name = name;
        if ((seen & 2) == 0) {
            throw new b_2("tabId");
        }
        this.tabId = tabId;
        if ((seen & 4) == 0) {
            throw new b_2("type");
        }
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NewsTab) {
                NewsTab newsTab = (NewsTab) obj;
                if (j.a(this.name, newsTab.name) && j.a(this.tabId, newsTab.tabId) && j.a(this.type, newsTab.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int typeHash = 0;
        // Field order matters: swapping the values of name and type changes the hash. With all
        // three fields null the result is (0 * 31 + 0) * 31 + 0 = 0.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String tabId = this.tabId;
        result = (result + (tabId != null ? tabId.hashCode() : 0)) * 31;
        String type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }
        return result + typeHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = a.t("NewsTab(name=");
        builder.append(this.name);
        builder.append(", tabId=");
        builder.append(this.tabId);
        builder.append(", type=");
        return a.p(builder, this.type, ")");
    }

    public static final class Companion {
        public Companion(f marker) {
        }

        public Companion() {
        }

        public final KSerializer<NewsTab> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements w_2<NewsTab> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // Entry order sets indices 0 to 2, which serialize, deserialize and childSerializers
            // all use. Reordering the entries changes the encoded order and the seen bits.
            q0 descriptorBuilder = new q0("jp.co.jaldavan.entry.client.entry.news.model.NewsTab", INSTANCE, 3);
            descriptorBuilder.h("name", false);
            descriptorBuilder.h("tabId", false);
            descriptorBuilder.h("type", false);
            $$serialDesc = descriptorBuilder;
        }

        @Override
        public void serialize(Encoder encoder, NewsTab value) {
            j.e(encoder, "encoder");
            j.e(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            c output = encoder.b(descriptor);
            j.e(value, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            output.C(descriptor, 0, value.name);
            output.C(descriptor, 1, value.tabId);
            output.C(descriptor, 2, value.type);
            output.c(descriptor);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One string serializer instance serves all three slots, in index order.
            KSerializer[] serializers = new KSerializer[3];
            d1 stringSerializer = d1.b;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            return serializers;
        }

        @Override
        public NewsTab deserialize(Decoder decoder) {
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(descriptor);
            String name;
            String tabId;
            String type;
            int seen;
            if (!input.q()) {
                name = null;
                tabId = null;
                type = null;
                seen = 0;
                while (true) {
                    int index = input.p(descriptor);
                    // -1 ends the object; any index outside 0 to 2 throws.
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new m(index);
                            }
                            type = input.j(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        tabId = input.j(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    // A repeated key replaces the earlier value, and since the bit is already set,
                    // seen does not change.
                    name = input.j(descriptor, 0);
                    seen |= 1;
                }
            } else {
                // Sequential decoding reads every field in order, so all fields count as present.
                name = input.j(descriptor, 0);
                tabId = input.j(descriptor, 1);
                type = input.j(descriptor, 2);
                seen = Integer.MAX_VALUE;
            }
            input.c(descriptor);
            return new NewsTab(seen, name, tabId, type);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return r0.a;
        }
    }
}
