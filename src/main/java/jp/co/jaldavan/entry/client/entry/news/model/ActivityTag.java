/*
 * Holds one activity and event pairing as an immutable value and converts it to and from a keyed
 * serial form through the nested $serializer. Serializing runs serialize, which calls writeSelf to
 * write elements 0 to 8 in a fixed order. Deserializing reads element indices from the decoder and
 * records each one found as a bit in a mask. It then passes the values and the mask to the masked
 * constructor, which rejects any missing element except eventName. The descriptor built in
 * $serializer's static block fixes the element names and indices that writeSelf, deserialize and
 * childSerializers all rely on, so these must change together.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

import t.b.b;
import t.b.c;
import t.b.y.n0;
import t.b.y.o;
import t.b.y.r0;
import t.b.y.u;

public final class ActivityTag {

    public static final Companion Companion = new Companion(null);

    public final String activityId;

    public final String activityImageUrl;

    public final String activityName;

    /**
     * Kept as the raw string from the input; no date parsing, format check or ordering check
     * against startDate happens in this class.
     */
    public final String endDate;

    public final String eventId;

    public final String eventImageUrl;

    /**
     * The only field that can be null after decoding: the constructor stores null whenever bit 256
     * is clear.
     */
    public final String eventName;

    /**
     * The only numeric element. deserialize holds 0 until index 6 is read, but the constructor
     * refuses a mask without bit 64, so a decoded instance never keeps that placeholder.
     */
    public final int past;

    public final String startDate;

    public final String getActivityId() {
        return this.activityId;
    }

    public final String getActivityImageUrl() {
        return this.activityImageUrl;
    }

    public final String getActivityName() {
        return this.activityName;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getEventImageUrl() {
        return this.eventImageUrl;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final int getPast() {
        return this.past;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    // seen is a bitmask of the fields present in the input; all but eventName are required
    public ActivityTag(int seen, String activityId, String activityImageUrl, String activityName, String endDate, String eventId, String eventImageUrl, int past, String startDate, String eventName) {
        // Bits are checked from 1 upward and the first clear one throws, so only the lowest
        // missing field is reported. For example, seen = 253 (bit 2 clear) fails with
        // activityImageUrl even if later bits are also clear. seen = 255 stores every required
        // field and sets eventName to null, while 511 keeps the passed eventName.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("activityId");
        } else {
            this.activityId = activityId;
            if ((seen & 2) == 0) {
                throw new MissingFieldException("activityImageUrl");
            } else {
                this.activityImageUrl = activityImageUrl;
                if ((seen & 4) == 0) {
                    throw new MissingFieldException("activityName");
                } else {
                    this.activityName = activityName;
                    if ((seen & 8) == 0) {
                        throw new MissingFieldException("endDate");
                    } else {
                        this.endDate = endDate;
                        if ((seen & 16) == 0) {
                            throw new MissingFieldException("eventId");
                        } else {
                            this.eventId = eventId;
                            if ((seen & 32) == 0) {
                                throw new MissingFieldException("eventImageUrl");
                            } else {
                                this.eventImageUrl = eventImageUrl;
                                if ((seen & 64) == 0) {
                                    throw new MissingFieldException("past");
                                } else {
                                    this.past = past;
                                    if ((seen & 128) == 0) {
                                        throw new MissingFieldException("startDate");
                                    } else {
                                        this.startDate = startDate;
                                        // When bit 256 is clear the eventName argument is
                                        // discarded, so a caller that passes a value without
                                        // setting the bit still gets null.
                                        if ((seen & 256) == 0) {
                                            this.eventName = null;
                                        } else {
                                            this.eventName = eventName;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActivityTag) {
                ActivityTag that = (ActivityTag) other;
                // Every field takes part, including past and the nullable eventName, and strings
                // are compared with null-aware equality, so two instances decoded from identical
                // input are equal.
                if (Intrinsics.areEqual(this.activityId, that.activityId) && Intrinsics.areEqual(this.activityImageUrl, that.activityImageUrl) && Intrinsics.areEqual(this.activityName, that.activityName) && Intrinsics.areEqual(this.endDate, that.endDate) && Intrinsics.areEqual(this.eventId, that.eventId) && Intrinsics.areEqual(this.eventImageUrl, that.eventImageUrl) && this.past == that.past && Intrinsics.areEqual(this.startDate, that.startDate) && Intrinsics.areEqual(this.eventName, that.eventName)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.activityId;
        // Folds the fields in declaration order with multiplier 31, counting a null string as 0,
        // and adds past between eventImageUrl and startDate. Example: with every string null and
        // past = 2, the value is 62 after the eventImageUrl step, 1922 after startDate, and 1922
        // at the end. Larger values wrap around as int arithmetic does.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.activityImageUrl;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.activityName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.endDate;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.eventId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.eventImageUrl;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.past) * 31;
        value = this.startDate;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.eventName;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null strings print as the word null, so an absent eventName shows as eventName=null.
        return "ActivityTag(activityId=" + this.activityId + ", activityImageUrl=" + this.activityImageUrl + ", activityName=" + this.activityName + ", endDate=" + this.endDate + ", " + "eventId=" + this.eventId + ", eventImageUrl=" + this.eventImageUrl + ", past=" + this.past + ", startDate=" + this.startDate + ", eventName=" + this.eventName + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the single $serializer instance created in its static block, so every call
         * yields the same object.
         */
        public final KSerializer<ActivityTag> serializer() {
            return ActivityTag.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Writes the eight required elements at indices 0 to 7, in descriptor order and with no
     * condition. The caller must open the structure on output beforehand and close it afterwards,
     * as serialize does.
     */
    public static final void writeSelf(ActivityTag self, c output, SerialDescriptor serialDesc) {
        output.a(serialDesc, 0, self.activityId);
        output.a(serialDesc, 1, self.activityImageUrl);
        output.a(serialDesc, 2, self.activityName);
        output.a(serialDesc, 3, self.endDate);
        output.a(serialDesc, 4, self.eventId);
        output.a(serialDesc, 5, self.eventImageUrl);
        output.a(serialDesc, 6, self.past);
        output.a(serialDesc, 7, self.startDate);
        // eventName is written when it is non-null. When it is null, it is written only if
        // output.a(serialDesc, 8) returns true; otherwise element 8 is left out, which deserialize
        // accepts because bit 256 is optional.
        if (!Intrinsics.areEqual(self.eventName, (Object) null) || output.a(serialDesc, 8)) {
            output.b(serialDesc, 8, r0.b, self.eventName);
        }

    }

    public static final class $serializer implements o<ActivityTag> {
        public static final ActivityTag.$serializer INSTANCE;


        @Override
        public void serialize(Encoder encoder, ActivityTag obj) {
            SerialDescriptor descriptor = $$serialDesc;
            // Opens a structure for the descriptor, lets writeSelf fill it, and then closes it
            // with output.a(descriptor); the closing call must come after writeSelf.
            c output = encoder.a(descriptor, new KSerializer[0]);
            ActivityTag.writeSelf(obj, output, descriptor);
            output.a(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public $serializer() {
        }

        @Override
        public ActivityTag deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $$serialDesc;
            b input = decoder.a(descriptor);
            String eventName = null;
            String activityId = null;
            String activityImageUrl = null;
            String activityName = null;
            String endDate = null;
            String eventId = null;
            String eventImageUrl = null;
            String startDate = null;
            // set when the input hands over all elements in declaration order
            boolean readAll = false;
            // seen gains bit 1 << index for each element decoded and becomes the constructor's
            // mask.
            int seen = 0;
            int past = 0;

            while (true) {
                // Each pass asks input for the next index. 0 to 8 name an element, -1 ends the
                // structure, -2 switches to reading every element in order, and any other value is
                // rejected.
                int index = input.b(descriptor);
                switch (index) {
                    case -2:
                        // There is no break here: falling through reads elements 0 to 8 once each
                        // in order, and the break after case 8 leaves the switch to finish.
                        readAll = true;
                    case 0:
                        activityId = input.b(descriptor, 0);
                        seen |= 1;
                        // When readAll is false, the loop goes back for the next index. If an
                        // index repeats, the later value overwrites the earlier one.
                        if (!readAll) {
                            continue;
                        }
                    case 1:
                        activityImageUrl = input.b(descriptor, 1);
                        seen |= 2;
                        if (!readAll) {
                            continue;
                        }
                    case 2:
                        activityName = input.b(descriptor, 2);
                        seen |= 4;
                        if (!readAll) {
                            continue;
                        }
                    case 3:
                        endDate = input.b(descriptor, 3);
                        seen |= 8;
                        if (!readAll) {
                            continue;
                        }
                    case 4:
                        eventId = input.b(descriptor, 4);
                        seen |= 16;
                        if (!readAll) {
                            continue;
                        }
                    case 5:
                        eventImageUrl = input.b(descriptor, 5);
                        seen |= 32;
                        if (!readAll) {
                            continue;
                        }
                    case 6:
                        past = input.c(descriptor, 6);
                        seen |= 64;
                        if (!readAll) {
                            continue;
                        }
                    case 7:
                        startDate = input.b(descriptor, 7);
                        seen |= 128;
                        if (!readAll) {
                            continue;
                        }
                    case 8: {
                        r0 serializer = r0.b;
                        // If element 8 was already seen, the previous value is passed back into
                        // input.b; the first read goes through input.a instead.
                        eventName = (String) ((seen & 256) != 0 ? input.b(descriptor, 8, serializer, eventName) : input.a(descriptor, 8, serializer));
                        seen |= 256;
                        if (!readAll) {
                            continue;
                        }
                        break;
                    }
                    case -1:
                        // -1 falls to the end of the loop body, where the structure is closed and
                        // the constructor checks the mask. An input missing any of elements 0 to 7
                        // throws MissingFieldException there.
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
                input.a(descriptor);
                return new ActivityTag(seen, activityId, activityImageUrl, activityName, endDate, eventId, eventImageUrl, past, startDate, eventName);
            }
        }

        static {
            ActivityTag.$serializer instance = new ActivityTag.$serializer();
            INSTANCE = instance;
            // Elements are registered in the order that fixes their indices 0 to 8. Only eventName
            // gets true, and it is the one element the constructor allows to be missing.
            n0 descriptor = new n0("jp.co.jaldavan.entry.client.entry.news.model.ActivityTag", (o) instance);
            descriptor.a("activityId", false);
            descriptor.a("activityImageUrl", false);
            descriptor.a("activityName", false);
            descriptor.a("endDate", false);
            descriptor.a("eventId", false);
            descriptor.a("eventImageUrl", false);
            descriptor.a("past", false);
            descriptor.a("startDate", false);
            descriptor.a("eventName", true);
            $$serialDesc = (SerialDescriptor) descriptor;
        }
        public static final SerialDescriptor $$serialDesc;

        // updating an existing instance is not supported; the helper never returns normally
        @Override
        public ActivityTag patch(Decoder decoder, ActivityTag old) {
            e0.o.a.a(this, decoder);
            throw null;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            r0 string = r0.b;
            // Holds one entry per element index: string serializers everywhere except u.b at index
            // 6 for past and a string serializer wrapped by e0.o.a.c at index 8 for eventName.
            KSerializer[] serializers = new KSerializer[]{(KSerializer) string, (KSerializer) string, (KSerializer) string, (KSerializer) string, (KSerializer) string, (KSerializer) string, (KSerializer) u.b, (KSerializer) string, (KSerializer) e0.o.a.c((KSerializer) string)};
            return serializers;
        }


    }
}
