/*
 * Holds a pair of activity and event identifiers and converts it to and from a structured format
 * through the nested $serializer, which Companion.serializer() hands out as one shared instance.
 * Decoding walks element indexes from the input, fills local variables and records each field read
 * in a bitmask. It then passes that mask to the int-taking constructor, which throws for any field
 * not read. Encoding opens a structure on the shared descriptor, lets writeSelf write both fields
 * by index, then closes it.
 */
package jp.co.jaldavan.entry.client.entry.fav.model;

import a0.b.a.a.a;

import e0.r.c.f;
import e0.r.c.i;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;

import t.b.b;
import t.b.c;
import t.b.h;
import t.b.v;
import t.b.y.n0;
import t.b.y.o;
import t.b.y.r0;

public final class ActivityFav {
    public static final Companion Companion = new Companion(null);
    public final String activityId;
    public final String eventId;

    /**
     * Stateless serializer kept as one static INSTANCE; its descriptor is built once in the static
     * block below and reused by every call.
     */
    public static final class $serializer implements o<ActivityFav> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            n0 serialDesc = new n0("jp.co.jaldavan.entry.client.entry.fav.model.ActivityFav", INSTANCE);
            // Element order here fixes the indexes used everywhere else: activityId is 0 and
            // eventId is 1. The false flag marks both as not optional, which matches the
            // constructor throwing when either is absent.
            serialDesc.a("activityId", false);
            serialDesc.a("eventId", false);
            $$serialDesc = serialDesc;
        }

        @Override
        public ActivityFav deserialize(Decoder decoder) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            }
            SerialDescriptor serialDescriptor = $$serialDesc;
            b input = decoder.a(serialDescriptor);
            String activityId = null;
            String eventId = null;
            boolean readAll = false;
            // Bit 1 records that activityId was read and bit 2 that eventId was; for example,
            // reading only index 1 leaves seen at 2, and the constructor then throws for
            // activityId.
            int seen = 0;
            while (true) {
                // -2: every element follows in order; -1: no more elements
                int index = input.b(serialDescriptor);
                // Index 1 breaks out of this block straight to the eventId read, while index 0
                // reads activityId and, unless elements follow in order, continues the loop
                // without touching eventId. In the in-order case both reads run once and the loop
                // ends after eventId. Example: indexes 1, 0, then -1 read eventId, then
                // activityId, then stop with seen 3.
                skipToEventId: {
                    if (index != -2) {
                        if (index == -1) {
                            break;
                        }
                        if (index != 0) {
                            if (index != 1) {
                                throw new v(index);
                            }
                            break skipToEventId;
                        }
                    } else {
                        readAll = true;
                    }
                    activityId = input.b(serialDescriptor, 0);
                    seen |= 1;
                    if (!readAll) {
                        continue;
                    }
                }
                eventId = input.b(serialDescriptor, 1);
                seen |= 2;
                if (readAll) {
                    break;
                }
            }
            // The input is finished on the same descriptor before the object is built, so a
            // missing-field throw from the constructor comes after the whole structure was
            // consumed.
            input.a(serialDescriptor);
            return new ActivityFav(seen, activityId, eventId);
        }

        @Override
        public ActivityFav patch(Decoder decoder, ActivityFav old) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            } else if (old != null) {
                e0.o.a.a(this, decoder);
                throw null;
            } else {
                i.a("old");
                throw null;
            }
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match the descriptor indexes: the same r0.b entry serves activityId at 0
            // and eventId at 1.
            r0 stringSerializer = r0.b;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, ActivityFav activityFav) {
            if (encoder == null) {
                i.a("encoder");
                throw null;
            } else if (activityFav != null) {
                SerialDescriptor serialDescriptor = $$serialDesc;
                c output = encoder.a(serialDescriptor, new KSerializer[0]);
                ActivityFav.writeSelf(activityFav, output, serialDescriptor);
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

        public final KSerializer<ActivityFav> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(f marker) {
            this();
        }
    }

    /**
     * Used by deserialize: seen is the bitmask of fields read, and a clear bit throws h naming
     * that field instead of storing null; with seen 3 both values are stored as given.
     */
    public ActivityFav(int seen, String activityId, String eventId) {
        if ((1 & seen) == 0) {
            throw new h("activityId");
        }
        this.activityId = activityId;
        if ((seen & 2) != 0) {
            this.eventId = eventId;
        } else {
            throw new h("eventId");
        }
    }

    public final String getActivityId() {
        return this.activityId;
    }

    public final String getEventId() {
        return this.eventId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActivityFav) {
                ActivityFav activityFav = (ActivityFav) obj;
                if (!i.a((Object) this.activityId, (Object) activityFav.activityId)
                        || !i.a((Object) this.eventId, (Object) activityFav.eventId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String activityId = this.activityId;
        int eventIdHash = 0;
        // Combines as hash(activityId) * 31 + hash(eventId), each null counting as 0; for
        // activityId "a" (97) and a null eventId the result is 3007.
        int hashCode = (activityId != null ? activityId.hashCode() : 0) * 31;
        String eventId = this.eventId;
        if (eventId != null) {
            eventIdHash = eventId.hashCode();
        }
        return hashCode + eventIdHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = a.a("ActivityFav(activityId=");
        builder.append(this.activityId);
        builder.append(", eventId=");
        return a.a(builder, this.eventId, ")");
    }

    /**
     * Writes activityId at index 0 and eventId at 1 unconditionally, since neither element is
     * optional; a null self, output or descriptor ends in a throw naming that parameter before
     * anything is written.
     */
    public static final void writeSelf(ActivityFav activityFav, c output, SerialDescriptor serialDescriptor) {
        if (activityFav == null) {
            i.a("self");
            throw null;
        } else if (output == null) {
            i.a("output");
            throw null;
        } else if (serialDescriptor != null) {
            output.a(serialDescriptor, 0, activityFav.activityId);
            output.a(serialDescriptor, 1, activityFav.eventId);
        } else {
            i.a("serialDesc");
            throw null;
        }
    }
}
