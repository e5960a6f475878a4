/*
 * Wraps a list of SoftTag entries under the single key softTagList and supplies the
 * kotlinx.serialization serializer for it. Decoding reads that one element through a list
 * serializer built on SoftTag's serializer, so every entry passes SoftTag's own presence checks.
 * It then passes a one-bit mask to the constructor, which throws MissingFieldException when the
 * key was absent. Encoding always writes the list.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import generated.outline.support.text.helper.StringBuilderOutline;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class SoftTagListResponseBody {
    public static final Companion Companion = new Companion(null);

    public final List<SoftTag> softTagList;

    /**
     * Stateless singleton; its descriptor has one required element at index 0.
     */
    public static final class $serializer implements GeneratedSerializer<SoftTagListResponseBody> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            // Published before the descriptor is built, because the descriptor is handed this
            // serializer.
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.news.model.SoftTagListResponseBody", serializer, 1);
            serialDesc.addElement("softTagList", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // A new ArrayListSerializer is built on each call here and in deserialize and
            // serialize, and each one wraps the same SoftTag serializer.
            return new KSerializer[]{new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SoftTagListResponseBody deserialize(Decoder decoder) {
            List<SoftTag> list;
            int seen;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Sequential mode reads the list directly and marks it present with Integer.MAX_VALUE.
            if (input.decodeSequentially()) {
                list = input.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE));
                seen = Integer.MAX_VALUE;
            } else {
                boolean reading = true;
                int currentSeen = 0;
                List<SoftTag> currentList = null;
                while (reading) {
                    // -1 ends the structure; any index other than 0 raises UnknownFieldException.
                    int index = input.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // A repeated softTagList key is read with the list decoded so far as its
                        // old value; bit 1 is set either way.
                        currentList = input.updateSerializableElement(desc, 0, new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE), currentList);
                        currentSeen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                list = currentList;
                seen = currentSeen;
            }
            input.endStructure(desc);
            return new SoftTagListResponseBody(seen, list);
        }

        @Override
        public void serialize(Encoder encoder, SoftTagListResponseBody value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The list is written unconditionally because its element is not optional.
            output.encodeSerializableElement(desc, 0, new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE), value.softTagList);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // seen is a bit mask of the properties present in the input; softTagList is required
    public SoftTagListResponseBody(int seen, List<SoftTag> list) {
        // Only bit 1 matters: an input object with no keys leaves seen at 0 and throws
        // MissingFieldException for softTagList, whereas an empty list sets the bit and succeeds.
        if ((seen & 1) != 0) {
            this.softTagList = list;
        } else {
            throw new MissingFieldException("softTagList");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SoftTagListResponseBody) {
                SoftTagListResponseBody body = (SoftTagListResponseBody) obj;
                // Equal when the lists match under List.equals, element by element through
                // SoftTag.equals; the same reference short-circuits to true.
                return Intrinsics.areEqual(this.softTagList, body.softTagList);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<SoftTag> list = this.softTagList;
        // Uses the list's hash, or 0 for null; by the List contract an empty list hashes to 1, so
        // it differs from a null list.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Produces SoftTagListResponseBody(softTagList=…), with the list rendered by the final
        // helper call.
        StringBuilder builder = StringBuilderOutline.newBuilder("SoftTagListResponseBody(softTagList=");
        return StringBuilderOutline.appendObjectAndBuild(builder, this.softTagList, ")");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<SoftTagListResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
