/*
 * Wraps a list of SoftTagsFavOperator values under the field name favList. A nested serializer
 * writes the list at index 0 using a wrapper around SoftTagsFavOperator's own serializer.
 * deserialize reads the list either in one call or through an index loop that records index 0 in a
 * seen mask. The mask-taking constructor throws, naming favList, when bit 0 is clear. A second
 * public constructor takes the list alone and passes it to j.e before storing it.
 */
package jp.co.jaldavan.entry.client.entry.fav.model;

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
import t.b.p.e;
import t.b.p.q0;
import t.b.p.r0;
import t.b.p.w_2;

import y.b.a.a.a;

@h
public final class SoftTagsFavRequestBody {
    public static final Companion Companion = new Companion(null);
    /**
     * Each element's two int fields are handled by SoftTagsFavOperator.$serializer when the list
     * is written or read.
     */
    public final List<SoftTagsFavOperator> favList;

    public static final class $serializer implements w_2<SoftTagsFavRequestBody> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // One field only, so favList takes index 0, the index serialize writes and deserialize
            // matches.
            q0 serialDesc = new q0("jp.co.jaldavan.entry.client.entry.fav.model.SoftTagsFavRequestBody", INSTANCE, 1);
            serialDesc.h("favList", false);
            $$serialDesc = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Matches the wrapper built in serialize and deserialize; changing the element type
            // means updating all three places.
            return new KSerializer[]{new e(SoftTagsFavOperator.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return r0.a;
        }

        @Override
        public void serialize(Encoder encoder, SoftTagsFavRequestBody softTagsFavRequestBody) {
            j.e(encoder, "encoder");
            j.e(softTagsFavRequestBody, "value");
            SerialDescriptor descriptor = $$serialDesc;
            c output = encoder.b(descriptor);
            j.e(softTagsFavRequestBody, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            // Only index 0 is written, with the same wrapper type that deserialize reads back.
            output.r(descriptor, 0, new e(SoftTagsFavOperator.$serializer.INSTANCE), softTagsFavRequestBody.favList);
            output.c(descriptor);
        }

        @Override
        public SoftTagsFavRequestBody deserialize(Decoder decoder) {
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(descriptor);
            // Starts null; if index 0 never arrives, bit 0 stays clear and the constructor throws
            // rather than storing it.
            List list = null;
            if (!input.q()) {
                int seen = 0;
                while (true) {
                    // Index -1 ends the loop, index 0 reads the list and sets bit 0, and anything
                    // else throws.
                    int index = input.p(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        // The list read so far is passed back in, so a repeated index 0 gives the
                        // read call the earlier result.
                        list = input.D(descriptor, 0, new e(SoftTagsFavOperator.$serializer.INSTANCE), list);
                        seen |= 1;
                    } else {
                        throw new m(index);
                    }
                }
                input.c(descriptor);
                return new SoftTagsFavRequestBody(seen, list);
            }
            // Sequential decoding reads every field, so all bits are marked as seen.
            list = input.B(descriptor, 0, new e(SoftTagsFavOperator.$serializer.INSTANCE));
            input.c(descriptor);
            // Integer.MAX_VALUE has bit 0 set, so the constructor stores the list.
            return new SoftTagsFavRequestBody(Integer.MAX_VALUE, list);
        }
    }

    public static final class Companion {
        public Companion(f marker) {
        }

        public final KSerializer<SoftTagsFavRequestBody> serializer() {
            // Returns the same INSTANCE on every call.
            return $serializer.INSTANCE;
        }

        public Companion() {
        }
    }

    // Used by the serializer; each bit of seen marks a field that was read.
    public SoftTagsFavRequestBody(int seen, List list) {
        // Example: seen 1 stores the list and seen 0 throws naming favList; only bit 0 matters.
        if ((seen & 1) != 0) {
            this.favList = list;
            return;
        }
        throw new b_2("favList");
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check returns true first; otherwise the other object must be a
        // SoftTagsFavRequestBody whose favList passes j.a.
        if (this != obj) {
            if (obj instanceof SoftTagsFavRequestBody) {
                if (j.a(this.favList, ((SoftTagsFavRequestBody) obj).favList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<SoftTagsFavOperator> list = this.favList;
        // A null list hashes to 0; otherwise the list's own hashCode is used.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return a.q(a.t("SoftTagsFavRequestBody(favList="), this.favList, ")");
    }

    public SoftTagsFavRequestBody(List<SoftTagsFavOperator> list) {
        // The name favList passed here is the same label the static block registers for index 0.
        j.e(list, "favList");
        this.favList = list;
    }
}
