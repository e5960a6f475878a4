/*
 * Holds one check-in record (event id and title, point id and name, date-time text) as an
 * immutable value and converts it to and from any kotlinx.serialization format.
 * $serializer.deserialize collects the five fields and a bit mask of the ones it saw, then passes
 * both to the mask-checking constructor. $serializer.serialize writes the fields by index. The
 * descriptor, childSerializers, both serializer methods and the constructor bits 1, 2, 4, 8 and 16
 * all share one element order (event id, event title, point id, point name, date-time), so a
 * change to one must be made to all.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class CheckInHistory {
    /**
     * Gives callers access to the serializer and is created once when the class loads.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Stores the date-time exactly as the string read from the input, with no parsing. It is
     * element 4, although it is declared first.
     */
    public final String checkInDateTime;
    public final int checkInEventId;
    public final String checkInEventTitle;
    public final int checkInPointId;
    public final String checkInPointName;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the single $serializer instance instead of building a new one, so every caller
         * shares one descriptor.
         */
        public final KSerializer<CheckInHistory> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Builds an instance from decoded values plus the seen mask, where bit value 1 << n means
     * element n was present. Checks run in element order, and the first clear bit throws
     * MissingFieldException naming that field and the descriptor's serial name. Example: mask 21
     * (1 + 4 + 16) passes the event-id check and then fails on bit value 2, so the error names
     * checkInEventTitle even though checkInPointName is also missing.
     */
    public CheckInHistory(int seen, int checkInEventId, String checkInEventTitle, int checkInPointId, String checkInPointName, String checkInDateTime) {
        if ((seen & 1) == 0) {
            throw new MissingFieldException("checkInEventId", $serializer.INSTANCE.getDescriptor().getSerialName());
        } else {
            this.checkInEventId = checkInEventId;
            if ((seen & 2) == 0) {
                throw new MissingFieldException("checkInEventTitle", $serializer.INSTANCE.getDescriptor().getSerialName());
            } else {
                this.checkInEventTitle = checkInEventTitle;
                if ((seen & 4) == 0) {
                    throw new MissingFieldException("checkInPointId", $serializer.INSTANCE.getDescriptor().getSerialName());
                } else {
                    this.checkInPointId = checkInPointId;
                    if ((seen & 8) == 0) {
                        throw new MissingFieldException("checkInPointName", $serializer.INSTANCE.getDescriptor().getSerialName());
                    } else {
                        this.checkInPointName = checkInPointName;
                        if ((seen & 16) == 0) {
                            throw new MissingFieldException("checkInDateTime", $serializer.INSTANCE.getDescriptor().getSerialName());
                        } else {
                            this.checkInDateTime = checkInDateTime;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInHistory)) {
            return false;
        }
        CheckInHistory checkInHistory = (CheckInHistory) other;
        // Compares ints with == and strings with Intrinsics.areEqual, which treats two nulls as
        // equal.
        return this.checkInEventId == checkInHistory.checkInEventId && Intrinsics.areEqual(this.checkInEventTitle, checkInHistory.checkInEventTitle) && this.checkInPointId == checkInHistory.checkInPointId && Intrinsics.areEqual(this.checkInPointName, checkInHistory.checkInPointName) && Intrinsics.areEqual(this.checkInDateTime, checkInHistory.checkInDateTime);
    }

    @Override
    public int hashCode() {
        // Mixes the fields in element order with multiplier 31, and a null string contributes 0 so
        // the hash agrees with equals. Example: event id 1, point id 2 and all strings null give
        // 31, then (31*31 + 2)*31 = 29853, then 29853*31 = 925443.
        int hashCode = this.checkInEventId * 31;
        String title = this.checkInEventTitle;
        hashCode = ((hashCode + (title != null ? title.hashCode() : 0)) * 31 + this.checkInPointId) * 31;
        String pointName = this.checkInPointName;
        hashCode = (hashCode + (pointName != null ? pointName.hashCode() : 0)) * 31;
        String dateTime = this.checkInDateTime;
        return hashCode + (dateTime != null ? dateTime.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the fields in element order rather than declaration order, and a null string
        // prints as null.
        StringBuilder builder = new StringBuilder("CheckInHistory(checkInEventId=");
        builder.append(this.checkInEventId);
        builder.append(", checkInEventTitle=");
        builder.append(this.checkInEventTitle);
        builder.append(", checkInPointId=");
        builder.append(this.checkInPointId);
        builder.append(", checkInPointName=");
        builder.append(this.checkInPointName);
        builder.append(", checkInDateTime=");
        builder.append(this.checkInDateTime);
        builder.append(')');
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer<CheckInHistory> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and returned by getDescriptor. Its element names are the
         * keys the format reads and writes.
         */
        private static final SerialDescriptor $$serialDesc;

        static {
            // The serial name given here is the one MissingFieldException messages report. The
            // count 5 must equal the number of addElement calls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.mypage.model.CheckInHistory", INSTANCE, 5);
            // Each element is registered as not optional (false), so the format treats all five as
            // required, matching the constructor's checks.
            serialDescriptor.addElement("checkInEventId", false);
            serialDescriptor.addElement("checkInEventTitle", false);
            serialDescriptor.addElement("checkInPointId", false);
            serialDescriptor.addElement("checkInPointName", false);
            serialDescriptor.addElement("checkInDateTime", false);
            $$serialDesc = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The array positions must line up with the element indexes: int, string, int, string,
            // string.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, stringSerializer, intSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public CheckInHistory deserialize(Decoder decoder) {
            int seen;
            int checkInEventId;
            String checkInEventTitle;
            int checkInPointId;
            String checkInPointName;
            String checkInDateTime;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // When the decoder promises every element in index order, each one is read directly.
            // The mask is then set to all ones (Integer.MAX_VALUE), so every bit test in the
            // constructor passes.
            if (input.decodeSequentially()) {
                checkInEventId = input.decodeIntElement(descriptor, 0);
                checkInEventTitle = input.decodeStringElement(descriptor, 1);
                checkInPointId = input.decodeIntElement(descriptor, 2);
                checkInPointName = input.decodeStringElement(descriptor, 3);
                checkInDateTime = input.decodeStringElement(descriptor, 4);
                seen = Integer.MAX_VALUE;
            } else {
                // These starting values never reach a built object unread, because an element that
                // is not read keeps its bit clear and the constructor throws.
                checkInEventId = 0;
                checkInPointId = 0;
                seen = 0;
                checkInEventTitle = null;
                checkInPointName = null;
                checkInDateTime = null;
                while (true) {
                    // Index -1 ends the structure. A repeated index overwrites the earlier value
                    // and sets the same bit again, and any index outside 0 to 4 throws
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        checkInEventId = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        checkInEventTitle = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        checkInPointId = input.decodeIntElement(descriptor, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        checkInPointName = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                    } else if (index == 4) {
                        checkInDateTime = input.decodeStringElement(descriptor, 4);
                        seen |= 16;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a MissingFieldException is raised
            // only after the whole object has been consumed.
            input.endStructure(descriptor);
            return new CheckInHistory(seen, checkInEventId, checkInEventTitle, checkInPointId, checkInPointName, checkInDateTime);
        }

        @Override
        public void serialize(Encoder encoder, CheckInHistory value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Writes all five elements unconditionally in index order, so the output carries every
            // required field.
            output.encodeIntElement(descriptor, 0, value.checkInEventId);
            output.encodeStringElement(descriptor, 1, value.checkInEventTitle);
            output.encodeIntElement(descriptor, 2, value.checkInPointId);
            output.encodeStringElement(descriptor, 3, value.checkInPointName);
            output.encodeStringElement(descriptor, 4, value.checkInDateTime);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Returns an empty array because the class has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
