/*
 * Holds a list of Fav values and maps it to and from kotlinx.serialization formats as a structure
 * with a single required element, "data". The nested $serializer singleton, reached through
 * Companion.serializer(), drives both directions. Encoding writes the list through the shared
 * child serializer. Decoding collects the list and a bitmask of the elements it saw, then passes
 * both to the two-argument constructor, which rejects input that lacks "data". equals, hashCode
 * and toString all depend only on the list.
 */
package jp.co.jaldavan.entry.ui.common.fav.model;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@kotlinx.serialization.Serializable
public final class Favs implements Serializable {
    public final List<Fav> data;

    public Favs(List<? extends Fav> data) {
        // The caller's list reference is stored as given under an unchecked cast to List<Fav>, so
        // whoever built it still shares it.
        this.data = (List<Fav>) data;
    }

    public static final Companion Companion = new Companion();

    /**
     * Slot 0 matches element index 0 ("data") and is shared by childSerializers, deserialize and
     * serialize, so adding an element means extending this array in the same order.
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(Fav.Companion.serializer())};

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Favs)) {
            return false;
        }

        Favs favs = (Favs) other;
        // Intrinsics.areEqual tolerates null on either side, so two instances that both hold a
        // null list compare equal.
        if (!Intrinsics.areEqual(data, favs.data)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the list so that instances equal under equals also hash alike.
        return data.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Favs(data=").append(data).append(')').toString();
    }

    public static final class Companion {
        public final KSerializer<Favs> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize: bit 0 of seen is set only when "data" was decoded, e.g. seen=1 stores
     * the list, while seen=0 raises a missing-field exception naming the descriptor.
     */
    public Favs(int seen, List<Fav> data) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.descriptor);
            throw null;
        }
        this.data = data;
    }

    public static final class $serializer implements GeneratedSerializer<Favs> {
        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[] { $childSerializers[0] };
        }

        @Override
        public Favs deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor serialDescriptor;
            CompositeDecoder beginStructure;
            int decodeElementIndex;
            int seen;
            Object obj;

            serialDescriptor = this.descriptor;
            beginStructure = decoder.beginStructure(serialDescriptor);
            // The loop below always decodes by element index, whatever this call returns.
            beginStructure.decodeSequentially();

            seen = 0;
            obj = null;
            boolean shouldDecodeElementIndex = true;
            while (shouldDecodeElementIndex) {
                // -1 is the decoder's done marker; any other index beyond 0 is rejected as an
                // unknown field.
                decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        shouldDecodeElementIndex = false;
                        continue;

                    case 0:
                        // The previously decoded value is passed back in, so a repeated "data" key
                        // goes through the list serializer again with the earlier list.
                        obj = beginStructure.decodeSerializableElement(serialDescriptor, 0, $childSerializers[0], obj);
                        seen = seen | 1;
                        continue;

                    default:
                        throw new UnknownFieldException(decodeElementIndex);

                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new Favs(seen, (List<Fav>) obj);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Favs value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            CompositeEncoder beginStructure;
            beginStructure = encoder.beginStructure(this.descriptor);
            beginStructure.encodeSerializableElement(this.descriptor, 0, $childSerializers[0], value.data);
            beginStructure.endStructure(this.descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;

            // The serial name is the fully qualified class name and the descriptor declares
            // exactly one element.
            PluginGeneratedSerialDescriptor pluginGeneratedDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.common.fav.model.Favs", serializer, 1);
            // false marks "data" as not optional, which is why the constructor demands bit 0 of
            // seen.
            pluginGeneratedDescriptor.addElement("data", false);

            descriptor = pluginGeneratedDescriptor;
        }
    }
}
