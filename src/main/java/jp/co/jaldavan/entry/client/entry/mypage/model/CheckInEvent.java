/*
 * Holds one check-in event as eight immutable public fields, and pairs it with a nested serializer
 * that maps those fields to eight descriptor elements, indices 0 to 7 in declaration order. The
 * Companion hands out the single $serializer instance. serialize writes each element at its index.
 * deserialize either reads the elements in fixed order or loops over whatever indices the input
 * yields, recording each one in a bit mask. The mask-taking constructor then refuses to build an
 * object unless all eight bits are set, and equals, hashCode and toString cover the same eight
 * fields.
 */
package jp.co.jaldavan.entry.client.entry.mypage.model;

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
import t.b.p.z_2;

import y.b.a.a.a;

@h
public final class CheckInEvent {
    /**
     * Created once at class load; its serializer() method returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    public final String beginAt;
    public final int checkInEventId;
    public final CheckInEventInfo checkInEventInfo;
    public final String checkInEventTitle;
    public final List<CheckInPoint> checkInPoints;
    public final String endAt;
    public final boolean eventIsCompleted;
    public final boolean hasMoreCheckInPoints;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The f argument is never read; the constructor only delegates to the no-argument one, and
         * the static field above passes null for it.
         */
        public Companion(f marker) {
            this();
        }

        public final KSerializer<CheckInEvent> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements w_2<CheckInEvent> {
        /**
         * The constructor is private, so this is the only instance. Its initializer comes before
         * the static block, so INSTANCE already exists when the descriptor below is given it.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The count of 8 must match the h(...) calls below. Registration order fixes each
            // element's index, so beginAt is 0 and hasMoreCheckInPoints is 7, and serialize,
            // childSerializers and deserialize all rely on those positions.
            q0 descriptor = new q0("jp.co.jaldavan.entry.client.entry.mypage.model.CheckInEvent", INSTANCE, 8);
            descriptor.h("beginAt", false);
            descriptor.h("checkInEventId", false);
            descriptor.h("checkInEventInfo", false);
            descriptor.h("checkInEventTitle", false);
            descriptor.h("checkInPoints", false);
            descriptor.h("endAt", false);
            descriptor.h("eventIsCompleted", false);
            descriptor.h("hasMoreCheckInPoints", false);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, CheckInEvent checkInEvent) {
            j.e(encoder, "encoder");
            j.e(checkInEvent, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            c output = encoder.b(serialDescriptor);
            j.e(checkInEvent, "self");
            j.e(output, "output");
            j.e(serialDescriptor, "serialDesc");
            // Elements are written in index order 0 to 7, and each index must agree with the
            // registration order above. The nested info (index 2) and the list (index 4) are
            // passed their own serializers, the list an e built around CheckInPoint.$serializer.
            output.C(serialDescriptor, 0, checkInEvent.beginAt);
            output.x(serialDescriptor, 1, checkInEvent.checkInEventId);
            output.r(serialDescriptor, 2, CheckInEventInfo.$serializer.INSTANCE, checkInEvent.checkInEventInfo);
            output.C(serialDescriptor, 3, checkInEvent.checkInEventTitle);
            output.r(serialDescriptor, 4, new e(CheckInPoint.$serializer.INSTANCE), checkInEvent.checkInPoints);
            output.C(serialDescriptor, 5, checkInEvent.endAt);
            output.z(serialDescriptor, 6, checkInEvent.eventIsCompleted);
            output.z(serialDescriptor, 7, checkInEvent.hasMoreCheckInPoints);
            output.c(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Slot i holds the serializer used for element i in serialize and deserialize, so the
            // order must follow the descriptor.
            KSerializer[] serializers = new KSerializer[8];
            d1 stringSerializer = d1.b;
            serializers[0] = stringSerializer;
            serializers[1] = z_2.b;
            serializers[2] = CheckInEventInfo.$serializer.INSTANCE;
            serializers[3] = stringSerializer;
            serializers[4] = new e<>(CheckInPoint.$serializer.INSTANCE);
            serializers[5] = stringSerializer;
            // The two boolean slots share one object through the chained assignment.
            serializers[7] = serializers[6] = t.b.p.h.b;
            return serializers;
        }

        @Override
        public CheckInEvent deserialize(Decoder decoder) {
            String beginAt;
            int checkInEventId;
            CheckInEventInfo checkInEventInfo;
            String checkInEventTitle;
            List checkInPoints;
            String endAt;
            boolean eventIsCompleted;
            boolean hasMoreCheckInPoints;
            int seenFields;
            j.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(serialDescriptor);
            // When q() is false, elements arrive in the order p() returns them. The locals start
            // at defaults only to satisfy Java's definite-assignment rule, and a field that never
            // arrives leaves its bit clear for the constructor to reject.
            if (!input.q()) {
                beginAt = null;
                checkInEventId = 0;
                checkInEventInfo = null;
                checkInEventTitle = null;
                checkInPoints = null;
                endAt = null;
                eventIsCompleted = false;
                hasMoreCheckInPoints = false;
                seenFields = 0;
                while (true) {
                    // A value of -1 ends the loop. A repeated index re-reads the element and sets
                    // a bit that is already set, so the last value wins for the strings, int and
                    // booleans; the two D calls instead receive the value read so far.
                    int index = input.p(serialDescriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        beginAt = input.j(serialDescriptor, 0);
                        // Each bit value is 1 shifted left by the index: index 0 sets 1, index 4
                        // sets 16 and index 7 sets 128, matching the masks the constructor tests.
                        seenFields |= 1;
                    } else if (index == 1) {
                        checkInEventId = input.w(serialDescriptor, 1);
                        seenFields |= 2;
                    } else if (index == 2) {
                        checkInEventInfo = input.D(serialDescriptor, 2, CheckInEventInfo.$serializer.INSTANCE, checkInEventInfo);
                        seenFields |= 4;
                    } else if (index == 3) {
                        checkInEventTitle = input.j(serialDescriptor, 3);
                        seenFields |= 8;
                    } else if (index == 4) {
                        checkInPoints = input.D(serialDescriptor, 4, new e<>(CheckInPoint.$serializer.INSTANCE), checkInPoints);
                        seenFields |= 16;
                    } else if (index == 5) {
                        endAt = input.j(serialDescriptor, 5);
                        seenFields |= 32;
                    } else if (index == 6) {
                        eventIsCompleted = input.h(serialDescriptor, 6);
                        seenFields |= 64;
                    } else if (index == 7) {
                        hasMoreCheckInPoints = input.h(serialDescriptor, 7);
                        seenFields |= 128;
                    } else {
                        // Any index outside 0..7 stops decoding by throwing m with that index.
                        throw new m(index);
                    }
                }
            } else {
                // When q() is true, all eight elements are read straight through in index order,
                // with no loop.
                beginAt = input.j(serialDescriptor, 0);
                checkInEventId = input.w(serialDescriptor, 1);
                checkInEventInfo = input.B(serialDescriptor, 2, CheckInEventInfo.$serializer.INSTANCE);
                checkInEventTitle = input.j(serialDescriptor, 3);
                checkInPoints = input.B(serialDescriptor, 4, new e<>(CheckInPoint.$serializer.INSTANCE));
                endAt = input.j(serialDescriptor, 5);
                eventIsCompleted = input.h(serialDescriptor, 6);
                hasMoreCheckInPoints = input.h(serialDescriptor, 7);
                // Integer.MAX_VALUE has its low 31 bits set, so all eight presence checks in the
                // constructor pass.
                seenFields = Integer.MAX_VALUE;
            }
            input.c(serialDescriptor);
            // input.c has already run, so a missing-field error from the constructor is raised
            // after the structure is ended.
            return new CheckInEvent(seenFields, beginAt, checkInEventId, checkInEventInfo, checkInEventTitle, checkInPoints, endAt, eventIsCompleted, hasMoreCheckInPoints);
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

    // Each bit of seenFields marks a field that was present in the input.
    public CheckInEvent(int seenFields, String beginAt, int checkInEventId, CheckInEventInfo checkInEventInfo, String checkInEventTitle, List checkInPoints, String endAt, boolean eventIsCompleted, boolean hasMoreCheckInPoints) {
        // Bits are tested from lowest to highest, and the first clear one names the field in the
        // b_2 thrown. For example, seenFields 253 (binary 11111101) fails on checkInEventId. Only
        // presence is checked, never whether a value is null.
        if ((seenFields & 1) == 0) {
            throw new b_2("beginAt");
        } else if ((seenFields & 2) == 0) {
            throw new b_2("checkInEventId");
        } else if ((seenFields & 4) == 0) {
            throw new b_2("checkInEventInfo");
        } else if ((seenFields & 8) == 0) {
            throw new b_2("checkInEventTitle");
        } else if ((seenFields & 16) == 0) {
            throw new b_2("checkInPoints");
        } else if ((seenFields & 32) == 0) {
            throw new b_2("endAt");
        } else if ((seenFields & 64) == 0) {
            throw new b_2("eventIsCompleted");
        } else if ((seenFields & 128) == 0) {
            throw new b_2("hasMoreCheckInPoints");
        } else {
            this.beginAt = beginAt;
            this.checkInEventId = checkInEventId;
            this.checkInEventInfo = checkInEventInfo;
            this.checkInEventTitle = checkInEventTitle;
            this.checkInPoints = checkInPoints;
            this.endAt = endAt;
            this.eventIsCompleted = eventIsCompleted;
            this.hasMoreCheckInPoints = hasMoreCheckInPoints;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInEvent)) {
            return false;
        }
        CheckInEvent checkInEvent = (CheckInEvent) obj;
        // The object fields go through j.a, and the int and booleans through !=; a single mismatch
        // makes the events unequal.
        if (!j.a(this.beginAt, checkInEvent.beginAt) || this.checkInEventId != checkInEvent.checkInEventId || !j.a(this.checkInEventInfo, checkInEvent.checkInEventInfo) || !j.a(this.checkInEventTitle, checkInEvent.checkInEventTitle) || !j.a(this.checkInPoints, checkInEvent.checkInPoints) || !j.a(this.endAt, checkInEvent.endAt) || this.eventIsCompleted != checkInEvent.eventIsCompleted || this.hasMoreCheckInPoints != checkInEvent.hasMoreCheckInPoints) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String beginAt = this.beginAt;
        // Fields are folded in the same order equals uses, multiplying by 31 at each step. A null
        // field counts as 0 and a boolean as 1 or 0.
        int result = (((beginAt != null ? beginAt.hashCode() : 0) * 31) + this.checkInEventId) * 31;
        CheckInEventInfo checkInEventInfo = this.checkInEventInfo;
        result = (result + (checkInEventInfo != null ? checkInEventInfo.hashCode() : 0)) * 31;
        String checkInEventTitle = this.checkInEventTitle;
        result = (result + (checkInEventTitle != null ? checkInEventTitle.hashCode() : 0)) * 31;
        List<CheckInPoint> checkInPoints = this.checkInPoints;
        result = (result + (checkInPoints != null ? checkInPoints.hashCode() : 0)) * 31;
        String endAt = this.endAt;
        result = (result + (endAt != null ? endAt.hashCode() : 0)) * 31;
        result = (result + (this.eventIsCompleted ? 1 : 0)) * 31;
        return result + (this.hasMoreCheckInPoints ? 1 : 0);
    }

    @Override
    public String toString() {
        // Fields appear in declaration order inside "CheckInEvent(...)", and a null field is
        // rendered by StringBuilder.append as null.
        StringBuilder builder = a.t("CheckInEvent(beginAt=");
        builder.append(this.beginAt);
        builder.append(", checkInEventId=");
        builder.append(this.checkInEventId);
        builder.append(", checkInEventInfo=");
        builder.append(this.checkInEventInfo);
        builder.append(", checkInEventTitle=");
        builder.append(this.checkInEventTitle);
        builder.append(", checkInPoints=");
        builder.append(this.checkInPoints);
        builder.append(", endAt=");
        builder.append(this.endAt);
        builder.append(", eventIsCompleted=");
        builder.append(this.eventIsCompleted);
        builder.append(", hasMoreCheckInPoints=");
        builder.append(this.hasMoreCheckInPoints);
        builder.append(")");
        return builder.toString();
    }
}
