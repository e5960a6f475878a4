/*
 * Wraps the response that carries a single required list of SoftTag values under the element name
 * softTagList. The $serializer delegates the list to the ArrayListSerializer stored in
 * $childSerializers[0]. deserialize records whether the element appeared as bit 1 of a mask, and
 * the constructor throws a missing-field error when it did not. equals, hashCode and toString all
 * defer to the list.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SoftTagListResponseBody {
    /**
     * The only slot, holding the list serializer whose item serializer is SoftTag.$serializer.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE)};
    public static final Companion Companion = new Companion();
    public final List<SoftTag> softTagList;

    public static final class $serializer implements GeneratedSerializer<SoftTagListResponseBody> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.SoftTagListResponseBody", $serializer, 1);
            // A single required element at index 0, so input that lacks it cannot produce an
            // object.
            pluginGeneratedSerialDescriptor.addElement("softTagList", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{SoftTagListResponseBody.$childSerializers[0]};
        }

        @Override
        public SoftTagListResponseBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = SoftTagListResponseBody.$childSerializers;
            beginStructure.decodeSequentially();
            // Used as a boolean: 1 while reading, 0 after the end signal.
            int reading = 1;
            int seen = 0;
            Object softTagList = null;
            while (reading != 0) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    reading = 0;
                } else {
                    // Only index 0 is known; any other index throws, not skipped.
                    if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // A repeated softTagList element is decoded with the previous list passed in.
                    softTagList = beginStructure.decodeSerializableElement(descriptor, 0, serializers[0], softTagList);
                    seen |= 1;
                }
            }
            beginStructure.endStructure(descriptor);
            return new SoftTagListResponseBody(seen, (List) softTagList);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, SoftTagListResponseBody softTagListResponseBody) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(softTagListResponseBody, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            beginStructure.encodeSerializableElement(descriptor, 0, SoftTagListResponseBody.$childSerializers[0], softTagListResponseBody.softTagList);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<SoftTagListResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * An empty list that is present sets bit 1 and is accepted; only a list that never appeared
     * fails the check.
     */
    public SoftTagListResponseBody(int seen, List softTagList) {
        // softTagList is required
        if (1 != (seen & 1)) {
            // Always throws, so the throw null after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.softTagList = softTagList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoftTagListResponseBody)) {
            return false;
        }
        List<SoftTag> other = ((SoftTagListResponseBody) obj).softTagList;
        // Null-safe, and compares list contents element by element through List.equals.
        if (Intrinsics.areEqual(this.softTagList, other)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Dereferences the list directly, so this relies on softTagList being non-null.
        return this.softTagList.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SoftTagListResponseBody(softTagList=");
        sb.append(this.softTagList);
        sb.append(')');
        return sb.toString();
    }
}
