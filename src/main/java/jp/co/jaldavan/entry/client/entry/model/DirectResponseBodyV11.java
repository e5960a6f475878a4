/*
 * Models one page of results: a required list of DirectWithTopicsV11 items and a required int page
 * number, with a kotlinx.serialization serializer for both. The static descriptor puts "directs"
 * at index 0 and "page" at index 1. deserialize reads indices in a loop, setting bit 1 for directs
 * and bit 2 for page. It passes the mask to the constructor, which requires both bits (mask 3).
 * Decoding of each list item is delegated to DirectWithTopicsV11's own $serializer, and
 * Companion.serializer exposes the singleton for this class.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class DirectResponseBodyV11 {
    public static final Companion Companion = new Companion();

    // Element serializers, indexed by property position; null where a built-in serializer is used
    public static final KSerializer<Object>[] fieldSerializers = new KSerializer[]{new ArrayListSerializer<>(DirectWithTopicsV11.$serializer.INSTANCE), null};

    /**
     * Index 0, required; each item is encoded and decoded through DirectWithTopicsV11.$serializer.
     */
    public final List<DirectWithTopicsV11> directs;

    public static final class $serializer implements GeneratedSerializer<DirectResponseBodyV11> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serializer is created before the descriptor because the descriptor takes it as
            // its owner; 2 is the element count.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.DirectResponseBodyV11", serializer, 2);
            // The order of the addElement calls fixes the indices: directs is 0 and page is 1, and
            // both are required.
            pluginGeneratedSerialDescriptor.addElement("directs", false);
            pluginGeneratedSerialDescriptor.addElement("page", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 1 uses IntSerializer directly, which is why its slot in fieldSerializers is
            // null.
            return new KSerializer[]{DirectResponseBodyV11.fieldSerializers[0], IntSerializer.INSTANCE};
        }

        @Override
        public DirectResponseBodyV11 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = DirectResponseBodyV11.fieldSerializers;
            // The result of this call is not used; the index loop below always reads the elements.
            compositeDecoder.decodeSequentially();
            boolean running = true;
            Object obj = null;
            int seenFields = 0;
            // The value 0 is only a placeholder. The mask, not this value, decides whether page
            // was present.
            int page = 0;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    // The earlier list is passed back, so a repeated directs key receives it as
                    // the previous value.
                    obj = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], obj);
                    seenFields |= 1;
                } else if (index != 1) {
                    // Any index other than -1, 0 or 1 is rejected here.
                    throw new UnknownFieldException(index);
                } else {
                    // page is decoded as a primitive int and marked with bit 2.
                    page = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    seenFields |= 2;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // For example, input with only "page": 2 gives seenFields 2. Since 2 & 3 is 2 and not
            // 3, the constructor throws. With both keys present the mask is 3 and the object is
            // built.
            return new DirectResponseBodyV11(seenFields, page, (List) obj);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DirectResponseBodyV11 directResponseBodyV11) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(directResponseBodyV11, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Elements are written in descriptor index order, first directs and then page, and
            // both are always written.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, DirectResponseBodyV11.fieldSerializers[0], directResponseBodyV11.directs);
            compositeEncoder.encodeIntElement(serialDescriptor, 1, directResponseBodyV11.page);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<DirectResponseBodyV11> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Both required bits must be set. Missing either one sends the call to the missing-field
     * error, with 3 as the expected mask.
     */
    public DirectResponseBodyV11(int seenFields, int page, List list) {
        if (3 == (seenFields & 3)) {
            this.directs = list;
            this.page = page;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
        // throwMissingFieldException throws; throw null only ends the path so the final fields
        // need not be assigned.
        throw null;
    }

    /**
     * Required page number at index 1. It is declared after the constructor but is still a final
     * field assigned there.
     */
    public final int page;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectResponseBodyV11)) {
            return false;
        }
        DirectResponseBodyV11 directResponseBodyV11 = (DirectResponseBodyV11) obj;
        // Two instances are equal only when both the directs lists and the page numbers match.
        return Intrinsics.areEqual(this.directs, directResponseBodyV11.directs) && this.page == directResponseBodyV11.page;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash: the directs hash times 31 plus the page hash. For example, a
        // list hash of 1 and page 2 give 31 + 2 = 33.
        return Integer.hashCode(this.page) + (this.directs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Output lists directs first and then page, in the same order as the descriptor.
        StringBuilder sb = new StringBuilder("DirectResponseBodyV11(directs=");
        sb.append(this.directs);
        sb.append(", page=");
        return sb.append(this.page).append(')').toString();
    }
}
