/*
 * Holds a response body made of a soft-tag list and an optional store URL, with a nested
 * kotlinx.serialization serializer. Decoding either reads both elements in one pass or loops over
 * element indices, building a two-bit presence mask that the masked constructor checks: softTags
 * must be present, while storeUrl falls back to null. Encoding always writes softTags and writes
 * storeUrl only conditionally.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import b.a.a.a.b.a.CommonUtils;

import b0.s.c.f;
import b0.s.c.j;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import t.b.b_2;
import t.b.h;
import t.b.m;
import t.b.o.c;
import t.b.p.d1;
import t.b.p.e;
import t.b.p.q0;
import t.b.p.r0;
import t.b.p.w_2;

import y.b.a.a.a;

/**
 * レスポンスボディ
 *
 * @property softTags ソフトタグの一覧
 * @property storeUrl ストアページのURL
 */
@h
public final class TopicsTagsResponseBodyV11 {

    public static final Companion Companion = new Companion(null);

    public final List<SoftTag> softTags;
    public final String storeUrl;

    public static final class Companion {
        public Companion(f marker) {
        }

        public Companion() {
        }

        public final KSerializer<TopicsTagsResponseBodyV11> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Equal for the same reference, or for another TopicsTagsResponseBodyV11 whose softTags and
     * storeUrl pairs both satisfy j.a.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TopicsTagsResponseBodyV11) {
                TopicsTagsResponseBodyV11 topicsTagsResponseBodyV11 = (TopicsTagsResponseBodyV11) obj;
                if (j.a(this.softTags, topicsTagsResponseBodyV11.softTags) && j.a(this.storeUrl, topicsTagsResponseBodyV11.storeUrl)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Computes softTagsHash * 31 + storeUrlHash, with each null field contributing 0; when both
     * are null the result is 0.
     */
    public int hashCode() {
        List<SoftTag> softTags = this.softTags;
        int i = 0;
        int softTagsHash = (softTags != null ? softTags.hashCode() : 0) * 31;
        String storeUrl = this.storeUrl;
        if (storeUrl != null) {
            i = storeUrl.hashCode();
        }
        return softTagsHash + i;
    }

    public String toString() {
        StringBuilder sb = a.t("TopicsTagsResponseBodyV11(softTags=");
        sb.append(this.softTags);
        sb.append(", storeUrl=");
        return a.p(sb, this.storeUrl, ")");
    }

    public static final class $serializer implements w_2<TopicsTagsResponseBodyV11> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Two elements: softTags at index 0 is registered with false and storeUrl at index 1
            // with true, matching which one the constructor lets be absent.
            q0 serialDesc = new q0("jp.co.jaldavan.entry.client.entry.news.model.TopicsTagsResponseBodyV11", instance, 2);
            serialDesc.h("softTags", false);
            serialDesc.h("storeUrl", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return r0.a;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public TopicsTagsResponseBodyV11 deserialize(Decoder decoder) {
            List softTags;
            int i;
            String storeUrl;
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            t.b.o.b_2 input = decoder.b(descriptor);
            // The single-pass branch reads both elements and sets the mask to Integer.MAX_VALUE,
            // which satisfies both constructor checks.
            if (input.q()) {
                softTags = input.B(descriptor, 0, new e<>(SoftTag.$serializer.INSTANCE));
                storeUrl = input.x(descriptor, 1, d1.b);
                i = Integer.MAX_VALUE;
            } else {
                softTags = null;
                storeUrl = null;
                // bit mask of the elements read so far
                i = 0;
                boolean reading = true;
                // Index 0 sets bit 1 and index 1 sets bit 2; -1 ends the loop and any other index
                // throws m. Each read passes the current value back in, so a repeated element is
                // read with the earlier value supplied.
                while (reading) {
                    int index = input.p(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        softTags = input.D(descriptor, 0, new e<>(SoftTag.$serializer.INSTANCE), softTags);
                        i |= 1;
                    } else if (index == 1) {
                        storeUrl = input.l(descriptor, 1, d1.b, storeUrl);
                        i |= 2;
                    } else {
                        throw new m(index);
                    }
                }
            }
            input.c(descriptor);
            // For example, input with only softTags yields mask 1, so storeUrl becomes null; input
            // with only storeUrl yields mask 2, and the constructor throws b_2("softTags").
            return new TopicsTagsResponseBodyV11(i, softTags, storeUrl);
        }

        public void serialize(Encoder encoder, TopicsTagsResponseBodyV11 topicsTagsResponseBodyV11) {
            j.e(encoder, "encoder");
            j.e(topicsTagsResponseBodyV11, "value");
            SerialDescriptor descriptor = getDescriptor();
            c output = encoder.b(descriptor);
            j.e(topicsTagsResponseBodyV11, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            // softTags is written unconditionally through output.r, while storeUrl is written only
            // when j.a(storeUrl, null) is false or output.o returns true for index 1.
            output.r(descriptor, 0, new e<>(SoftTag.$serializer.INSTANCE), topicsTagsResponseBodyV11.softTags);
            if (!j.a(topicsTagsResponseBodyV11.storeUrl, null) || output.o(descriptor, 1)) {
                output.l(descriptor, 1, d1.b, topicsTagsResponseBodyV11.storeUrl);
            }
            output.c(descriptor);
        }

        public KSerializer<?>[] childSerializers() {
            // Order matches the descriptor: the unwrapped SoftTag list serializer for index 0,
            // then d1.b wrapped in CommonUtils.h0 for storeUrl.
            return new KSerializer[]{new e(SoftTag.$serializer.INSTANCE), CommonUtils.h0(d1.b)};
        }
    }

    /**
     * A clear bit 1 throws b_2 for softTags; otherwise bit 2 decides whether storeUrl keeps the
     * passed value or becomes null, and softTags is stored as given either way.
     */
    public TopicsTagsResponseBodyV11(int i, List softTags, String storeUrl) {
        if ((i & 1) == 0) {
            throw new b_2("softTags");
        } else if ((i & 2) != 0) {
            this.softTags = softTags;
            this.storeUrl = storeUrl;
        } else {
            this.softTags = softTags;
            this.storeUrl = null;
        }
    }
}
