/*
 * Wraps the two lists of a check-in events response, current events and upcoming ones, with the
 * same mask-based serializer pattern as CheckInEventV12. deserialize reads index 0 as a list of
 * CheckInEventV12 and index 1 as a list of UpcomingCheckInEvent, and records bits 1 and 2 in a
 * seen mask. It passes that mask to the constructor, which requires both lists. serialize writes
 * both lists unconditionally in index order.
 */
package jp.co.jaldavan.entry.client.entry.mypage.model;

import ap.g_2;

import dp.l_2;

import fp.a_2;
import fp.b_2;

import gp.b0_2;
import gp.e_2;
import gp.x0_2;

import java.util.List;

import ko.k_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@l_2
public final class CheckInEventsResponseV12 {
    public static final Companion Companion = new Companion();
    public final List<CheckInEventV12> checkInEvents;
    public final List<UpcomingCheckInEvent> upcomingCheckInEvents;

    /** シリアライズ用コンストラクタ。seen は読み込まれた項目のビットマスク */
    public CheckInEventsResponseV12(int seen, List checkInEvents2, List upcomingCheckInEvents2) {
        // Mask 3 covers bits 0 and 1, so both lists are required; for example, input carrying only
        // checkInEvents gives seen = 1, and 1 & 3 = 1 ≠ 3. An empty list still counts as present,
        // because the bit is set on any read.
        if (3 != (seen & 3)) {
            g_2.Z(seen, 3, $serializer.INSTANCE.getDescriptor());
            // If g_2.Z returns, throw null raises a NullPointerException, so no instance is built
            // without both lists.
            throw null;
        }
        // Both lists are stored as given; hashCode dereferences them, so they must be non-null.
        this.checkInEvents = checkInEvents2;
        this.upcomingCheckInEvents = upcomingCheckInEvents2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckInEventsResponseV12)) {
            return false;
        }
        CheckInEventsResponseV12 other = (CheckInEventsResponseV12) o;
        // Compares the two lists with k_2.a in field order, the same two fields hashCode combines.
        if (!k_2.a(this.checkInEvents, other.checkInEvents)) {
            return false;
        }
        if (!k_2.a(this.upcomingCheckInEvents, other.upcomingCheckInEvents)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, list hashes 2 and 3 give 2 * 31 + 3 = 65.
        int result = this.checkInEvents.hashCode();
        result = result * 31 + this.upcomingCheckInEvents.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CheckInEventsResponseV12(checkInEvents=" + this.checkInEvents + ", upcomingCheckInEvents=" + this.upcomingCheckInEvents + ')';
    }

    public static final class Companion {
        public final KSerializer<CheckInEventsResponseV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements b0_2<CheckInEventsResponseV12> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Two required elements; the order of these calls fixes indexes 0 and 1 for serialize
            // and deserialize.
            x0_2 serialClassDesc = new x0_2("jp.co.jaldavan.entry.client.entry.mypage.model.CheckInEventsResponseV12", INSTANCE, 2);
            serialClassDesc.l("checkInEvents", false);
            serialClassDesc.l("upcomingCheckInEvents", false);
            descriptor = serialClassDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return g_2.f;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Each slot wraps its element class's serializer in e_2, the same wrapping that
            // serialize and deserialize build afresh on every call.
            return new KSerializer[]{new e_2(CheckInEventV12.$serializer.INSTANCE), new e_2(UpcomingCheckInEvent.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, CheckInEventsResponseV12 obj) {
            k_2.f(encoder, "encoder");
            k_2.f(obj, "value");
            SerialDescriptor serialDesc = descriptor;
            b_2 output = encoder.c(serialDesc);
            Companion companion = CheckInEventsResponseV12.Companion;
            k_2.f(output, "output");
            k_2.f(serialDesc, "serialDesc");
            // Both lists are written with no null check or skip condition.
            output.z(serialDesc, 0, new e_2(CheckInEventV12.$serializer.INSTANCE), obj.checkInEvents);
            output.z(serialDesc, 1, new e_2(UpcomingCheckInEvent.$serializer.INSTANCE), obj.upcomingCheckInEvents);
            output.b(serialDesc);
        }

        @Override
        public CheckInEventsResponseV12 deserialize(Decoder decoder) {
            k_2.f(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            a_2 input = decoder.c_5(serialDesc);
            input.O();
            Object upcomingCheckInEvents = null;
            int seen = 0;
            Object checkInEvents = null;
            boolean reading = true;
            while (reading) {
                // Same loop as CheckInEventV12.deserialize written with if/else: -1 stops, 0 and 1
                // set bits 1 and 2, and any other index throws dp.p_2.
                int decodeElementIndex = input.N(serialDesc);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        checkInEvents = input.j(serialDesc, 0, new e_2(CheckInEventV12.$serializer.INSTANCE), checkInEvents);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        upcomingCheckInEvents = input.j(serialDesc, 1, new e_2(UpcomingCheckInEvent.$serializer.INSTANCE), upcomingCheckInEvents);
                        seen |= 2;
                    } else {
                        throw new dp.p_2(decodeElementIndex);
                    }
                } else {
                    reading = false;
                }
            }
            input.b(serialDesc);
            // The constructor rejects the result unless both bits were set.
            return new CheckInEventsResponseV12(seen, (List) checkInEvents, (List) upcomingCheckInEvents);
        }
    }
}
