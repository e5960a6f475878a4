/*
 * Wraps a list of ActivityFavOperator entries as the single favList element of a structured
 * payload. The nested $serializer decodes and encodes that element with d built around
 * ActivityFavOperator's serializer, so each entry passes through that class's own reading and
 * writing. The int-taking constructor throws when the payload lacks favList. The public
 * constructor requires a non-null list, and equality, hashing and text output all come from the
 * list alone.
 */
package jp.co.jaldavan.entry.client.entry.fav.model;

import a0.b.a.a.a;

import e0.r.c.f;
import e0.r.c.i;

import java.util.List;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;

import t.b.b;
import t.b.c;
import t.b.h;
import t.b.v;
import t.b.y.d;
import t.b.y.n0;
import t.b.y.o;

public final class ActivityFavRequestBody {
    public static final Companion Companion = new Companion(null);
    public final List<ActivityFavOperator> favList;

    public static final class $serializer implements o<ActivityFavRequestBody> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            n0 serialDesc = new n0("jp.co.jaldavan.entry.client.entry.fav.model.ActivityFavRequestBody", INSTANCE);
            // favList is the only element, at index 0, and is flagged as not optional.
            serialDesc.a("favList", false);
            $$serialDesc = serialDesc;
        }

        @Override
        public ActivityFavRequestBody deserialize(Decoder decoder) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            }
            SerialDescriptor serialDescriptor = $$serialDesc;
            b input = decoder.a(serialDescriptor);
            List favList = null;
            int seen = 0;
            boolean readAll = false;
            // In the in-order case (-2) the loop reads index 0 once and stops; otherwise it keeps
            // reading until -1, and any index besides 0 throws v with that index.
            do {
                // -2: every element follows in order; -1: no more elements
                int index = input.b(serialDescriptor);
                if (index != -2) {
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        throw new v(index);
                    }
                } else {
                    readAll = true;
                }
                // A fresh d is built on every pass; a repeated index 0 passes the list read so far
                // into the read call, while the first read takes none.
                d listSerializer = new d<>(ActivityFavOperator.$serializer.INSTANCE);
                favList = (List) ((seen & 1) != 0
                        ? input.a(serialDescriptor, 0, listSerializer, favList)
                        : input.b(serialDescriptor, 0, listSerializer));
                seen |= 1;
            } while (!readAll);
            input.a(serialDescriptor);
            // seen is 1 once favList was read; if it stays 0, the constructor throws h for
            // favList.
            return new ActivityFavRequestBody(seen, favList);
        }

        @Override
        public ActivityFavRequestBody patch(Decoder decoder, ActivityFavRequestBody old) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            } else if (old != null) {
                // Every branch ends in a throw, so an existing body cannot be patched through this
                // serializer.
                e0.o.a.a(this, decoder);
                throw null;
            } else {
                i.a("old");
                throw null;
            }
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new d(ActivityFavOperator.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, ActivityFavRequestBody activityFavRequestBody) {
            if (encoder == null) {
                i.a("encoder");
                throw null;
            } else if (activityFavRequestBody != null) {
                SerialDescriptor serialDescriptor = $$serialDesc;
                c output = encoder.a(serialDescriptor, new KSerializer[0]);
                ActivityFavRequestBody.writeSelf(activityFavRequestBody, output, serialDescriptor);
                output.a(serialDescriptor);
            } else {
                i.a("obj");
                throw null;
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<ActivityFavRequestBody> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(f marker) {
            this();
        }
    }

    /**
     * A null list ends in a throw; the reference itself is kept, so later changes to the caller's
     * list show in this body.
     */
    public ActivityFavRequestBody(List<ActivityFavOperator> list) {
        if (list != null) {
            this.favList = list;
        } else {
            i.a("favList");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActivityFavRequestBody) && i.a(this.favList, ((ActivityFavRequestBody) obj).favList);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List list = this.favList;
        // Equal to the list's hash, or 0 for null, which matches equals comparing favList alone.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = a.a("ActivityFavRequestBody(favList=");
        return a.a(builder, this.favList, ")");
    }

    public static final void writeSelf(ActivityFavRequestBody activityFavRequestBody, c output, SerialDescriptor serialDescriptor) {
        if (activityFavRequestBody == null) {
            i.a("self");
            throw null;
        } else if (output == null) {
            i.a("output");
            throw null;
        } else if (serialDescriptor != null) {
            // Writes favList at index 0 unconditionally, each entry encoded by
            // ActivityFavOperator's serializer through d.
            output.a(serialDescriptor, 0, new d(ActivityFavOperator.$serializer.INSTANCE), activityFavRequestBody.favList);
        } else {
            i.a("serialDesc");
            throw null;
        }
    }

    public ActivityFavRequestBody(int seen, List list) {
        if ((seen & 1) == 0) {
            throw new h("favList");
        }
        this.favList = list;
    }
}
