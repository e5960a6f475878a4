/*
 * Holds a response body made of a required products list and an optional title, and converts it to
 * and from kotlinx.serialization formats. $serializer.deserialize reads the two elements by index,
 * sets bit 1 for products and bit 2 for title in seenFields, and passes them to the bitmask
 * constructor. The constructor rejects input without products and sets title to null when it was
 * absent. $serializer.serialize always writes products and writes title only when it is non-null
 * or the format encodes defaults. The list serializer sits in the static fieldSerializers array,
 * which both directions read.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class RecommendedGameTitlesResponseBody {
    /**
     * Slot 0 holds the list serializer for products. Slot 1 stays null because title uses
     * StringSerializer directly.
     */
    public static final KSerializer<Object>[] fieldSerializers;

    public static final Companion Companion = new Companion();

    public final List<ProductV12> products;

    public final String title;

    /**
     * Bit 1 of seenFields means products was read, and bit 2 means title was read. For example,
     * input with only a title gives seenFields 2, and 2 & 1 = 0, so a missing-field error is
     * thrown. title comes before products in these parameters, although products is element 0.
     */
    public RecommendedGameTitlesResponseBody(int seenFields, String title, List products) {
        // products is required
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.products = products;
        // When bit 2 is clear, title is null whatever argument was passed.
        if ((seenFields & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendedGameTitlesResponseBody)) {
            return false;
        }
        RecommendedGameTitlesResponseBody recommendedGameTitlesResponseBody = (RecommendedGameTitlesResponseBody) other;
        // Compares products with List equality, element by element in order, and compares title
        // with a null-aware check.
        return Intrinsics.areEqual(this.products, recommendedGameTitlesResponseBody.products) && Intrinsics.areEqual(this.title, recommendedGameTitlesResponseBody.title);
    }

    public final int hashCode() {
        // Dereferences products without a null check, relying on the constructor's required-field
        // rule. A null title adds 0.
        int productsHash = this.products.hashCode() * 31;
        String title = this.title;
        return productsHash + (title == null ? 0 : title.hashCode());
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("RecommendedGameTitlesResponseBody(products=");
        builder.append(this.products);
        builder.append(", title=");
        return builder.append(this.title).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<RecommendedGameTitlesResponseBody> {

        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element 0 (products) is required and element 1 (title) is optional. These indices
            // match the bits that deserialize sets and the constructor checks.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.RecommendedGameTitlesResponseBody", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("products", false);
            pluginGeneratedSerialDescriptor.addElement("title", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{RecommendedGameTitlesResponseBody.fieldSerializers[0], BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public RecommendedGameTitlesResponseBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = RecommendedGameTitlesResponseBody.fieldSerializers;
            compositeDecoder.decodeSequentially();
            int seenFields = 0;
            Object products = null;
            boolean decoding = true;
            Object title = null;
            // The nested ifs work as a switch on the index: -1 ends the loop, 0 decodes products
            // with the shared list serializer, 1 decodes title with null allowed, and any other
            // index throws UnknownFieldException. A repeated element overwrites the earlier value.
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        title = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, title);
                        seenFields |= 2;
                    } else {
                        products = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], products);
                        seenFields |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The casts are needed because the loop holds both values as Object; title comes first
            // to match the constructor's parameter order.
            return new RecommendedGameTitlesResponseBody(seenFields, (String) title, (List) products);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, RecommendedGameTitlesResponseBody value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, RecommendedGameTitlesResponseBody.fieldSerializers[0], value.products);
            // A null title is left out unless the format encodes defaults. Decoding then leaves
            // bit 2 clear, so the constructor restores null and the object compares equal after a
            // round trip.
            boolean encodeDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1);
            String title = value.title;
            if (encodeDefault || title != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, title);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    static {
        KSerializer[] serializers = new KSerializer[2];
        // Only slot 0 is filled, and it is the only slot that childSerializers, deserialize and
        // serialize read.
        serializers[0] = new ArrayListSerializer<>(ProductV12.$serializer.INSTANCE);
        fieldSerializers = serializers;
    }

    public static final class Companion {
        /**
         * Returns the singleton serializer so callers need not refer to $serializer directly.
         */
        public final KSerializer<RecommendedGameTitlesResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
