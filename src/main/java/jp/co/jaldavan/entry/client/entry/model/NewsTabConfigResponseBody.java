/*
 * Holds an int lastUpdatedAt and a list of NewsTab entries, along with the kotlinx.serialization
 * serializer for them. $serializer.deserialize reads elements by index into locals and sets one
 * bit in a mask for each element it sees. It then passes the mask and the values to the
 * constructor, which throws a missing-field exception unless both bits are set. serialize always
 * writes both elements in descriptor order. The list serializer kept in $childSerializers is
 * shared by childSerializers, deserialize and serialize, and Companion.serializer returns the
 * single $serializer instance.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class NewsTabConfigResponseBody {

    public final int lastUpdatedAt;

    /**
     * Required on input; each list element is read and written with NewsTab's serializer through
     * ArrayListSerializer.
     */
    public final List<NewsTab> newsTabs;

    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position. Slot 0 is null because the int field is handled by
     * IntSerializer directly, while slot 1 holds the one list serializer used for newsTabs in
     * every method below.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{
            null,
            new ArrayListSerializer<>(NewsTab.$serializer.INSTANCE)
    };

    public static final class $serializer implements GeneratedSerializer<NewsTabConfigResponseBody> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count of 2 and the order of the addElement calls fix indices 0 and 1, which
            // deserialize and serialize switch on; false marks each element as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.NewsTabConfigResponseBody", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("lastUpdatedAt", false);
            pluginGeneratedSerialDescriptor.addElement("newsTabs", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, NewsTabConfigResponseBody.$childSerializers[1]};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final NewsTabConfigResponseBody deserialize(Decoder decoder) {
            int seen;
            Object newsTabs;
            int lastUpdatedAt;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] childSerializers = NewsTabConfigResponseBody.$childSerializers;
            composite.decodeSequentially();
            Object newsTabsValue = null;
            boolean reading = true;
            int seenMask = 0;
            int lastUpdatedAtValue = 0;
            while (reading) {
                // A result of -1 means the structure has no more elements; any index other than 0
                // or 1 raises UnknownFieldException.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        lastUpdatedAtValue = composite.decodeIntElement(serialDescriptor, 0);
                        // Bit value 1 records lastUpdatedAt and bit value 2 records newsTabs, so a
                        // complete input yields mask 3.
                        seenMask |= 1;
                    } else {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // The previous value is passed so the decoder can merge with it or replace
                        // it if the key appears again.
                        newsTabsValue = composite.decodeSerializableElement(serialDescriptor, 1, childSerializers[1], newsTabsValue);
                        seenMask |= 2;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(serialDescriptor);
            newsTabs = newsTabsValue;
            lastUpdatedAt = lastUpdatedAtValue;
            seen = seenMask;
            // Example: input holding only lastUpdatedAt gives mask 1, so the constructor throws a
            // missing-field exception for newsTabs instead of building an instance with a null
            // list.
            return new NewsTabConfigResponseBody(seen, lastUpdatedAt, (List) newsTabs);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, NewsTabConfigResponseBody newsTabConfigResponseBody) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Both elements are written on every call, in index order, with nothing skipped.
            composite.encodeIntElement(serialDescriptor, 0, newsTabConfigResponseBody.lastUpdatedAt);
            composite.encodeSerializableElement(serialDescriptor, 1, NewsTabConfigResponseBody.$childSerializers[1], newsTabConfigResponseBody.newsTabs);
            composite.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the single shared $serializer, the entry point for encoding or decoding this
         * type.
         */
        public final KSerializer<NewsTabConfigResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // seen is the bit mask of the properties found in the input; both are required
    public NewsTabConfigResponseBody(int seen, int lastUpdatedAt, List newsTabs) {
        // Example: seen 2 masks to 2, not 3, so the exception reports lastUpdatedAt as absent
        // according to the descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Never reached because the call above always throws; it only ends the branch.
            throw null;
        }
        this.lastUpdatedAt = lastUpdatedAt;
        this.newsTabs = newsTabs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsTabConfigResponseBody)) {
            return false;
        }
        NewsTabConfigResponseBody newsTabConfigResponseBody = (NewsTabConfigResponseBody) obj;
        // Compares the int directly and the lists with the null-safe Intrinsics.areEqual, so
        // equality depends on the lists' own equals.
        return this.lastUpdatedAt == newsTabConfigResponseBody.lastUpdatedAt && Intrinsics.areEqual(this.newsTabs, newsTabConfigResponseBody.newsTabs);
    }

    @Override
    public final int hashCode() {
        // Example: lastUpdatedAt 2 with an empty list gives 1 + 2 * 31 = 63, since an empty List
        // hashes to 1.
        return this.newsTabs.hashCode() + (Integer.hashCode(this.lastUpdatedAt) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("NewsTabConfigResponseBody(lastUpdatedAt=").append(this.lastUpdatedAt).append(", newsTabs=").append(this.newsTabs).append(')').toString();
    }
}
