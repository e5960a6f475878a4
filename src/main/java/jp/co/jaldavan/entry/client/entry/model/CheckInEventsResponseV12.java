/*
 * Serializable response holding two required lists, check-in events and upcoming check-in events.
 * Its generated serializer reads the two elements in any order, marks each with a bit and passes
 * values and mask to the constructor, which throws unless both bits are set. serialize always
 * writes both lists in descriptor order. The list serializers live in $childSerializers, indexed
 * like the descriptor.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class CheckInEventsResponseV12 {

    /**
     * Slot 0 wraps the CheckInEventV12 serializer and slot 1 the UpcomingCheckInEvent serializer,
     * both as ArrayList serializers.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{new ArrayListSerializer<>(CheckInEventV12.$serializer.INSTANCE), new ArrayListSerializer<>(UpcomingCheckInEvent.$serializer.INSTANCE)};

    public final List<CheckInEventV12> checkInEvents;

    public final List<UpcomingCheckInEvent> upcomingCheckInEvents;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<CheckInEventsResponseV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Example: only checkInEvents present gives mask 1, and 1 & 3 = 1, not 3, so construction
     * fails with a MissingFieldException naming upcomingCheckInEvents; an empty list still counts
     * as present.
     */
    public CheckInEventsResponseV12(int seenMask, List checkInEvents, List upcomingCheckInEvents) {
        if (3 == (seenMask & 3)) {
            this.checkInEvents = checkInEvents;
            this.upcomingCheckInEvents = upcomingCheckInEvents;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInEventsResponseV12)) {
            return false;
        }
        CheckInEventsResponseV12 checkInEventsResponseV12 = (CheckInEventsResponseV12) obj;
        // Equal only when both lists are equal element by element, through List.equals.
        if (Intrinsics.areEqual(this.checkInEvents, checkInEventsResponseV12.checkInEvents) && Intrinsics.areEqual(this.upcomingCheckInEvents, checkInEventsResponseV12.upcomingCheckInEvents)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same as 31 times the checkInEvents hash plus the upcomingCheckInEvents hash; both lists
        // are required, so neither is null-guarded.
        return this.upcomingCheckInEvents.hashCode() + (this.checkInEvents.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckInEventsResponseV12(checkInEvents=");
        sb.append(this.checkInEvents);
        sb.append(", upcomingCheckInEvents=");
        return sb.append(this.upcomingCheckInEvents).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<CheckInEventsResponseV12> {
        /**
         * INSTANCE is declared before the static block, so it is already set when handed to the
         * descriptor constructor.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.CheckInEventsResponseV12",
                    INSTANCE, 2);
            // Both elements are marked non-optional, matching constructor mask 3.
            serialDescriptor.addElement("checkInEvents", false);
            serialDescriptor.addElement("upcomingCheckInEvents", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = CheckInEventsResponseV12.$childSerializers;
            // Builds a fresh array on each call, holding the shared slot serializers in descriptor
            // order.
            return new KSerializer[]{childSerializers[0], childSerializers[1]};
        }

        @Override
        public CheckInEventsResponseV12 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            KSerializer<Object>[] childSerializers = CheckInEventsResponseV12.$childSerializers;
            composite.decodeSequentially();
            Object upcomingCheckInEvents = null;
            boolean decoding = true;
            int seenMask = 0;
            Object checkInEvents = null;
            while (decoding) {
                // Index 0 sets bit 1, index 1 sets bit 2, -1 ends the loop, and any other index
                // throws.
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // A repeated element replaces the earlier value; the previous value is
                        // handed to the library for its use.
                        upcomingCheckInEvents = composite.decodeSerializableElement(descriptor, 1, childSerializers[1], upcomingCheckInEvents);
                        seenMask |= 2;
                        continue;
                    }
                    checkInEvents = composite.decodeSerializableElement(descriptor, 0, childSerializers[0], checkInEvents);
                    seenMask |= 1;
                    continue;
                }
                decoding = false;
            }
            // The structure is closed before construction; a missing list surfaces from the
            // constructor afterwards.
            composite.endStructure(descriptor);
            return new CheckInEventsResponseV12(seenMask, (List) checkInEvents, (List) upcomingCheckInEvents);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, CheckInEventsResponseV12 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            KSerializer<Object>[] childSerializers = CheckInEventsResponseV12.$childSerializers;
            // No defaults to consider: both lists are always written.
            composite.encodeSerializableElement(descriptor, 0, childSerializers[0], value.checkInEvents);
            composite.encodeSerializableElement(descriptor, 1, childSerializers[1], value.upcomingCheckInEvents);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are supplied here.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
