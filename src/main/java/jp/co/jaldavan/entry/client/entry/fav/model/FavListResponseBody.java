/*
 * Holds a list of Fav values and converts it to and from an encoded form through a nested
 * serializer that has one field, favList, at index 0. serialize writes that list at index 0.
 * deserialize either reads it in one call or loops over incoming indices, recording in a bitmask
 * each field it sees. The bitmask goes to the checking constructor, which throws when index 0
 * never arrived. Companion hands out the one shared serializer instance.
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
public final class FavListResponseBody {
    public static final Companion Companion = new Companion(null);
    /**
     * Only field, public and final; equals, hashCode and toString all read it directly.
     */
    public final List<Fav> favList;

    public static final class $serializer implements w_2<FavListResponseBody> {
        /**
         * Declared before the static block, so INSTANCE is already assigned when the block passes
         * it to the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The one name given here takes index 0, the index serialize writes and deserialize
            // matches against.
            q0 serialDesc = new q0("jp.co.jaldavan.entry.client.entry.fav.model.FavListResponseBody", INSTANCE, 1);
            serialDesc.h("favList", false);
            $$serialDesc = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The wrapper around Fav.$serializer built here matches the ones serialize and
            // deserialize build for index 0; changing the element type means updating all three
            // places.
            return new KSerializer[]{new e(Fav.$serializer.INSTANCE)};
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
        public void serialize(Encoder encoder, FavListResponseBody favListResponseBody) {
            j.e(encoder, "encoder");
            j.e(favListResponseBody, "value");
            // Every call below uses this same static descriptor.
            SerialDescriptor descriptor = $$serialDesc;
            c output = encoder.b(descriptor);
            j.e(favListResponseBody, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            output.r(descriptor, 0, new e(Fav.$serializer.INSTANCE), favListResponseBody.favList);
            output.c(descriptor);
        }

        @Override
        public FavListResponseBody deserialize(Decoder decoder) {
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(descriptor);
            // Starts null; if index 0 never arrives, seen stays 0 and the constructor throws
            // rather than storing this null.
            List list = null;
            if (!input.q()) {
                int seen = 0;
                while (true) {
                    // The loop ends on index -1; index 0 reads the list and sets bit 0, and any
                    // other index throws, so unknown indices stop decoding rather than being
                    // skipped.
                    int index = input.p(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        // The list read so far is passed back in, so a repeated index 0 gives the
                        // read call the earlier result.
                        list = input.D(descriptor, 0, new e(Fav.$serializer.INSTANCE), list);
                        seen |= 1;
                    } else {
                        throw new m(index);
                    }
                }
                input.c(descriptor);
                return new FavListResponseBody(seen, list);
            }
            // Sequential decoding reads every field, so all bits are marked as seen.
            list = input.B(descriptor, 0, new e(Fav.$serializer.INSTANCE));
            input.c(descriptor);
            // Integer.MAX_VALUE has bit 0 set, so the constructor's check passes.
            return new FavListResponseBody(Integer.MAX_VALUE, list);
        }
    }

    public static final class Companion {
        public Companion(f marker) {
        }

        /**
         * Returns the same INSTANCE on every call.
         */
        public final KSerializer<FavListResponseBody> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion() {
        }
    }

    // Used by the serializer; each bit of seen marks a field that was read.
    public FavListResponseBody(int seen, List list) {
        // Example: seen 1 stores the list; seen 0 throws with the name favList. Only bit 0 is
        // tested, so any higher bits are ignored.
        if ((seen & 1) != 0) {
            this.favList = list;
            return;
        }
        throw new b_2("favList");
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise the other object must be a
        // FavListResponseBody whose favList passes j.a against this one.
        if (this != obj) {
            if (obj instanceof FavListResponseBody) {
                if (j.a(this.favList, ((FavListResponseBody) obj).favList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Fav> list = this.favList;
        // A null list hashes to 0 instead of throwing; otherwise the list's own hashCode is used.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return a.q(a.t("FavListResponseBody(favList="), this.favList, ")");
    }
}
