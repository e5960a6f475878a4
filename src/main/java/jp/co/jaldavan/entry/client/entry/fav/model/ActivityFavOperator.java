/*
 * Holds an event id, an activity id and an optional integer status, and converts it to and from a
 * structured format through the nested $serializer that Companion.serializer() returns. Decoding
 * reads element indexes and tracks each field read in a three-bit mask. It hands that mask to the
 * int-taking constructor, which requires both ids and falls back to null for a missing status. The
 * public constructor demands non-null ids, and writeSelf writes both ids every time but writes
 * status only under the condition noted there. ActivityFavRequestBody carries lists of these as
 * its element.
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
import t.b.y.u;

public final class ActivityFavOperator {
    public static final Companion Companion = new Companion(null);
    public final String eventId;
    public final String activityId;
    public final Integer status;

    public static final class $serializer implements o<ActivityFavOperator> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            n0 serialDesc = new n0("jp.co.jaldavan.entry.client.entry.fav.model.ActivityFavOperator", INSTANCE);
            serialDesc.a("eventId", false);
            serialDesc.a("activityId", false);
            // Indexes are eventId 0, activityId 1 and status 2; only status is flagged optional
            // (true), which is why decoding tolerates its absence.
            serialDesc.a("status", true);
            $$serialDesc = serialDesc;
        }

        @Override
        public ActivityFavOperator deserialize(Decoder decoder) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            }
            SerialDescriptor serialDescriptor = $$serialDesc;
            b input = decoder.a(serialDescriptor);
            Integer status = null;
            String eventId = null;
            String activityId = null;
            boolean readAll = false;
            // Bits 1, 2 and 4 mark eventId, activityId and status as read; a payload with just the
            // two ids yields 3, and the constructor then sets status to null.
            int seen = 0;
            while (true) {
                // -2: every element follows in order; -1: no more elements
                int index = input.b(serialDescriptor);
                // Nested labels route each index to its read: 2 jumps to the status read, 1 to the
                // activityId read, and 0 starts at eventId. When elements arrive in order, all
                // three reads run in sequence and the loop exits after status. Otherwise each read
                // continues the loop to fetch the next index.
                skipToStatus: {
                    skipToActivityId: {
                        if (index != -2) {
                            if (index == -1) {
                                break;
                            }
                            if (index != 0) {
                                if (index != 1) {
                                    if (index != 2) {
                                        throw new v(index);
                                    }
                                    break skipToStatus;
                                }
                                break skipToActivityId;
                            }
                        } else {
                            readAll = true;
                        }
                        eventId = input.b(serialDescriptor, 0);
                        seen |= 1;
                        if (!readAll) {
                            continue;
                        }
                    }
                    activityId = input.b(serialDescriptor, 1);
                    seen |= 2;
                    if (!readAll) {
                        continue;
                    }
                }
                u intSerializer = u.b;
                // If status was already read once, the previous value is passed to the read call
                // as well; the first read takes no prior value.
                status = (Integer) ((seen & 4) != 0
                        ? input.b(serialDescriptor, 2, intSerializer, status)
                        : input.a(serialDescriptor, 2, intSerializer));
                seen |= 4;
                if (readAll) {
                    break;
                }
            }
            input.a(serialDescriptor);
            // Built through the mask constructor rather than the public one, so missing ids are
            // reported through h instead of the null checks there.
            return new ActivityFavOperator(seen, eventId, activityId, status);
        }

        @Override
        public ActivityFavOperator patch(Decoder decoder, ActivityFavOperator old) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            } else if (old != null) {
                // Every branch ends in a throw, so patching an existing operator is not possible
                // through this serializer.
                e0.o.a.a(this, decoder);
                throw null;
            } else {
                i.a("old");
                throw null;
            }
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            r0 stringSerializer = r0.b;
            // Entry order follows the descriptor indexes; only status, the third, goes through
            // e0.o.a.c, while both ids share r0.b.
            return new KSerializer[]{stringSerializer, stringSerializer, e0.o.a.c(u.b)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, ActivityFavOperator activityFavOperator) {
            if (encoder == null) {
                i.a("encoder");
                throw null;
            } else if (activityFavOperator != null) {
                SerialDescriptor serialDescriptor = $$serialDesc;
                c output = encoder.a(serialDescriptor, new KSerializer[0]);
                ActivityFavOperator.writeSelf(activityFavOperator, output, serialDescriptor);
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

        public final KSerializer<ActivityFavOperator> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(f marker) {
            this();
        }
    }

    /**
     * A null eventId or activityId ends in a throw naming it; status may be null and is stored as
     * given.
     */
    public ActivityFavOperator(String eventId, String activityId, Integer status) {
        if (eventId == null) {
            i.a("eventId");
            throw null;
        } else if (activityId != null) {
            this.eventId = eventId;
            this.activityId = activityId;
            this.status = status;
        } else {
            i.a("activityId");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActivityFavOperator) {
                ActivityFavOperator activityFavOperator = (ActivityFavOperator) obj;
                if (!i.a((Object) this.eventId, (Object) activityFavOperator.eventId)
                        || !i.a((Object) this.activityId, (Object) activityFavOperator.activityId)
                        || !i.a(this.status, activityFavOperator.status)) {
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
        String eventId = this.eventId;
        int statusHash = 0;
        // Folds as (hash(eventId) * 31 + hash(activityId)) * 31 + hash(status), with nulls as 0;
        // for "a", "b" and status 1 that is (3007 + 98) * 31 + 1 = 96256.
        int hashCode = (eventId != null ? eventId.hashCode() : 0) * 31;
        String activityId = this.activityId;
        hashCode = (hashCode + (activityId != null ? activityId.hashCode() : 0)) * 31;
        Integer status = this.status;
        if (status != null) {
            statusHash = status.hashCode();
        }
        return hashCode + statusHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = a.a("ActivityFavOperator(eventId=");
        builder.append(this.eventId);
        builder.append(", activityId=");
        builder.append(this.activityId);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Fields go out in descriptor order by index; a null self, output or descriptor ends in a
     * throw naming the parameter before anything is written.
     */
    public static final void writeSelf(ActivityFavOperator activityFavOperator, c output, SerialDescriptor serialDescriptor) {
        if (activityFavOperator == null) {
            i.a("self");
            throw null;
        } else if (output == null) {
            i.a("output");
            throw null;
        } else if (serialDescriptor != null) {
            output.a(serialDescriptor, 0, activityFavOperator.eventId);
            output.a(serialDescriptor, 1, activityFavOperator.activityId);
            // status is optional: written only when set or when defaults are encoded
            if (!i.a((Object) activityFavOperator.status, (Object) null) || output.a(serialDescriptor, 2)) {
                output.b(serialDescriptor, 2, u.b, activityFavOperator.status);
            }
        } else {
            i.a("serialDesc");
            throw null;
        }
    }

    /**
     * Decoding constructor: a clear bit 1 or 2 throws h naming eventId or activityId, checked in
     * that order, while a clear bit 4 leaves status null; for example, seen 5 throws for
     * activityId.
     */
    public ActivityFavOperator(int seen, String eventId, String activityId, Integer status) {
        if ((seen & 1) == 0) {
            throw new h("eventId");
        }
        this.eventId = eventId;
        if ((seen & 2) != 0) {
            this.activityId = activityId;
            if ((seen & 4) != 0) {
                this.status = status;
            } else {
                this.status = null;
            }
        } else {
            throw new h("activityId");
        }
    }
}
