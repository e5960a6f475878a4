/*
 * Holds two int ids and a completion flag as an immutable value read and written through
 * kotlinx.serialization. $serializer.deserialize records in a mask (bits 1, 2, 4) which of the
 * three elements it saw. The constructor then throws MissingFieldException for the first element
 * that is absent. $serializer.serialize writes the three elements by index 0 to 2.
 */
package jp.co.jaldavan.entry.client.entry.mypage.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * レスポンス内容のモデルデータ
 *
 * @property checkInPointId チェックイン地点のID
 * @property eventId イベントのID
 * @property eventIsCompleted イベントが完了済みかどうかのフラグ
 */
@Serializable
public final class CheckInExecuteResponse {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final int checkInPointId;
    public final int eventId;
    /**
     * Element 2 is encoded with the boolean encoder, so formats receive it as a boolean rather
     * than a number.
     */
    public final boolean eventIsCompleted;

    /**
     * コンパニオンオブジェクト
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared singleton, since the static INSTANCE field is the only $serializer
         * instance.
         */
        public final KSerializer<CheckInExecuteResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Checks bits 1, 2 and 4 in element order, but unlike the other constructors here it builds
     * MissingFieldException from the field name alone, without the descriptor's serial name.
     * Example: input carrying only eventId gives mask 2, bit value 1 is clear, and the exception
     * names checkInPointId before the missing flag is ever checked.
     */
    public CheckInExecuteResponse(int seen, int checkInPointId, int eventId, boolean eventIsCompleted) {
        if ((seen & 1) == 0) {
            throw new MissingFieldException("checkInPointId");
        } else {
            this.checkInPointId = checkInPointId;
            if ((seen & 2) == 0) {
                throw new MissingFieldException("eventId");
            } else {
                this.eventId = eventId;
                if ((seen & 4) == 0) {
                    throw new MissingFieldException("eventIsCompleted");
                } else {
                    this.eventIsCompleted = eventIsCompleted;
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInExecuteResponse)) {
            return false;
        }
        CheckInExecuteResponse checkInExecuteResponse = (CheckInExecuteResponse) other;
        // Uses plain == because all three fields are primitives, so no null handling is needed.
        return this.checkInPointId == checkInExecuteResponse.checkInPointId && this.eventId == checkInExecuteResponse.eventId && this.eventIsCompleted == checkInExecuteResponse.eventIsCompleted;
    }

    @Override
    public int hashCode() {
        // Example: point id 2, event id 5 and a completed event give (2*31 + 5)*31 + 1 = 2078. The
        // same ids with the flag false give 2077.
        int hashCode = (this.checkInPointId * 31 + this.eventId) * 31;
        int completed = this.eventIsCompleted ? 1 : 0;
        return hashCode + completed;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CheckInExecuteResponse(checkInPointId=");
        builder.append(this.checkInPointId);
        builder.append(", eventId=");
        builder.append(this.eventId);
        builder.append(", eventIsCompleted=");
        builder.append(this.eventIsCompleted);
        builder.append(')');
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer<CheckInExecuteResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // Declares three required elements. The order given here fixes indexes 0 to 2 for
            // every encode and decode call below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.mypage.model.CheckInExecuteResponse", INSTANCE, 3);
            serialDescriptor.addElement("checkInPointId", false);
            serialDescriptor.addElement("eventId", false);
            serialDescriptor.addElement("eventIsCompleted", false);
            $$serialDesc = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // These serializers align by index with the descriptor: int, int, boolean.
            return new KSerializer[]{intSerializer, intSerializer, BooleanSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public CheckInExecuteResponse deserialize(Decoder decoder) {
            int checkInPointId;
            int eventId;
            int seen;
            boolean eventIsCompleted;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In sequential mode all elements arrive in order, so the mask is all ones and
            // construction cannot fail on presence.
            if (input.decodeSequentially()) {
                checkInPointId = input.decodeIntElement(descriptor, 0);
                eventId = input.decodeIntElement(descriptor, 1);
                eventIsCompleted = input.decodeBooleanElement(descriptor, 2);
                seen = Integer.MAX_VALUE;
            } else {
                checkInPointId = 0;
                eventId = 0;
                eventIsCompleted = false;
                seen = 0;
                // Index -1 ends the loop, a repeated index overwrites the earlier value, and an
                // unknown index throws UnknownFieldException. An absent element leaves its 0 or
                // false unused, because the constructor rejects the mask.
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        checkInPointId = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        eventId = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        eventIsCompleted = input.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the constructor runs its presence check.
            input.endStructure(descriptor);
            return new CheckInExecuteResponse(seen, checkInPointId, eventId, eventIsCompleted);
        }

        @Override
        public void serialize(Encoder encoder, CheckInExecuteResponse value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Emits all three elements unconditionally in index order.
            output.encodeIntElement(descriptor, 0, value.checkInPointId);
            output.encodeIntElement(descriptor, 1, value.eventId);
            output.encodeBooleanElement(descriptor, 2, value.eventIsCompleted);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Returns the shared empty array because the class is not generic.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
