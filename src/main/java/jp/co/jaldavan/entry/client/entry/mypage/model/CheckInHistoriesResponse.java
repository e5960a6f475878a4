/*
 * Wraps a list of CheckInHistory records as the single required element of a serializable object.
 * $serializer reads and writes that element through an ArrayListSerializer built around
 * CheckInHistory's own serializer, so that nested serializer handles each list entry. The
 * constructor throws MissingFieldException if the element was not seen.
 */
package jp.co.jaldavan.entry.client.entry.mypage.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class CheckInHistoriesResponse {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Element 0 is stored as received, with no copy or null check in this class.
     */
    public final List<CheckInHistory> checkInHistories;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<CheckInHistoriesResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Only bit 1 matters. A mask without it, such as 0 when the element never appears, throws
     * MissingFieldException naming the field alone.
     */
    public CheckInHistoriesResponse(int seen, List checkInHistories) {
        if ((seen & 1) == 0) {
            throw new MissingFieldException("checkInHistories");
        } else {
            this.checkInHistories = checkInHistories;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInHistoriesResponse)) {
            return false;
        }
        // Delegates to the list's own equality, which compares entries pairwise using their
        // equals. Intrinsics.areEqual treats two null lists as equal.
        return Intrinsics.areEqual(this.checkInHistories, ((CheckInHistoriesResponse) other).checkInHistories);
    }

    @Override
    public int hashCode() {
        List<CheckInHistory> histories = this.checkInHistories;
        // A null list hashes to 0, matching the null case in equals.
        return histories != null ? histories.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CheckInHistoriesResponse(checkInHistories=");
        builder.append(this.checkInHistories);
        builder.append(')');
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer<CheckInHistoriesResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.mypage.model.CheckInHistoriesResponse", INSTANCE, 1);
            serialDescriptor.addElement("checkInHistories", false);
            $$serialDesc = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Builds a fresh ArrayListSerializer on each call, wrapping the shared CheckInHistory
            // serializer instance.
            return new KSerializer[]{new ArrayListSerializer<>(CheckInHistory.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public CheckInHistoriesResponse deserialize(Decoder decoder) {
            int seen;
            List list;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Sequential mode reads the whole list in one call and marks every bit as seen.
            if (input.decodeSequentially()) {
                list = input.B(descriptor, 0, new ArrayListSerializer<>(CheckInHistory.$serializer.INSTANCE));
                seen = Integer.MAX_VALUE;
            } else {
                // The list stays null unless index 0 appears. If it never does, bit 1 stays clear
                // and the constructor throws, so a missing element is not turned into a null
                // field.
                list = null;
                seen = 0;
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        // Passes in the list decoded so far alongside the serializer, and the
                        // returned list replaces it. A repeated index 0 just sets the same single
                        // bit again.
                        list = input.D(descriptor, 0, new ArrayListSerializer<>(CheckInHistory.$serializer.INSTANCE), list);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // Construction follows endStructure, so the presence check runs after the whole object
            // has been read.
            return new CheckInHistoriesResponse(seen, list);
        }

        @Override
        public void serialize(Encoder encoder, CheckInHistoriesResponse value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Writes the list as element 0 using a new ArrayListSerializer around CheckInHistory's
            // serializer, the same kind used when reading.
            output.r(descriptor, 0, new ArrayListSerializer<>(CheckInHistory.$serializer.INSTANCE), value.checkInHistories);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
