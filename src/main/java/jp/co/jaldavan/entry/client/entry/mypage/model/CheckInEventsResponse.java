/*
 * Wraps a list of CheckInEvent values as the single element checkInEvents, and supplies a
 * serializer that handles that list through an e built around CheckInEvent.$serializer. Each item
 * is therefore encoded and decoded by the per-event rules, including their eight-field presence
 * checks. Decoding tracks presence in a one-bit mask, and the constructor rejects input that never
 * supplied the list.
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
import t.b.p.e;
import t.b.p.q0;
import t.b.p.r0;
import t.b.p.w_2;

import y.b.a.a.a;

@h
public final class CheckInEventsResponse {
    /**
     * Its serializer() method returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    public final List<CheckInEvent> checkInEvents;

    public static final class Companion {
        public Companion() {
        }

        public Companion(f marker) {
            this();
        }

        public final KSerializer<CheckInEventsResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements w_2<CheckInEventsResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // A single element at index 0; serialize, childSerializers and deserialize all use
            // that index.
            q0 descriptor = new q0("jp.co.jaldavan.entry.client.entry.mypage.model.CheckInEventsResponse", INSTANCE, 1);
            descriptor.h("checkInEvents", false);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, CheckInEventsResponse checkInEventsResponse) {
            j.e(encoder, "encoder");
            j.e(checkInEventsResponse, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            c output = encoder.b(serialDescriptor);
            j.e(checkInEventsResponse, "self");
            j.e(output, "output");
            j.e(serialDescriptor, "serialDesc");
            // A new list wrapper is built on every call around the shared event serializer.
            output.r(serialDescriptor, 0, new e(CheckInEvent.$serializer.INSTANCE), checkInEventsResponse.checkInEvents);
            output.c(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new e<>(CheckInEvent.$serializer.INSTANCE)};
        }

        @Override
        public CheckInEventsResponse deserialize(Decoder decoder) {
            List checkInEvents;
            int seenFields;
            j.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(serialDescriptor);
            // On the loop path, a repeated index 0 passes the list read so far back into D. Any
            // index other than 0 or -1 throws m.
            if (!input.q()) {
                checkInEvents = null;
                boolean reading = true;
                seenFields = 0;
                while (reading) {
                    int index = input.p(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        checkInEvents = input.D(serialDescriptor, 0, new e<>(CheckInEvent.$serializer.INSTANCE), checkInEvents);
                        seenFields |= 1;
                    } else {
                        throw new m(index);
                    }
                }
                // The structure is ended before construction, so a missing list is reported after
                // input.c.
                input.c(serialDescriptor);
                return new CheckInEventsResponse(seenFields, checkInEvents);
            }
            // The sequential path reads index 0 directly and uses Integer.MAX_VALUE, whose lowest
            // bit is set, so the single presence check passes.
            checkInEvents = input.B(serialDescriptor, 0, new e<>(CheckInEvent.$serializer.INSTANCE));
            seenFields = Integer.MAX_VALUE;
            input.c(serialDescriptor);
            return new CheckInEventsResponse(seenFields, checkInEvents);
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
    public CheckInEventsResponse(int seenFields, List checkInEvents) {
        // Only presence is tested; the list value itself is stored without a null check, and
        // equals and hashCode allow for null.
        if ((seenFields & 1) == 0) {
            throw new b_2("checkInEvents");
        }
        this.checkInEvents = checkInEvents;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Identity short-circuits to true; otherwise both objects must be this type and their
            // lists must satisfy j.a.
            return (obj instanceof CheckInEventsResponse) && j.a(this.checkInEvents, ((CheckInEventsResponse) obj).checkInEvents);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<CheckInEvent> list = this.checkInEvents;
        // A null list hashes to 0; otherwise the list's own hashCode is returned unchanged.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Produces CheckInEventsResponse(checkInEvents=...) through a.t and a.q.
        StringBuilder builder = a.t("CheckInEventsResponse(checkInEvents=");
        return a.q(builder, this.checkInEvents, ")");
    }
}
