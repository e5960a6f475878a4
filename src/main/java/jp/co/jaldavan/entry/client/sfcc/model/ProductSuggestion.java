/*
 * Wraps an optional list of SuggestionProduct objects stored under the key products, compares it
 * by value and supports kotlinx.serialization. $serializer.deserialize reads the single element
 * through the list serializer in the serializers array, which delegates each item to
 * SuggestionProduct's own serializer. It then passes a presence mask to the two-argument
 * constructor. serialize writes the list back and leaves it out when it is null, unless the format
 * asks for defaults.
 */
package jp.co.jaldavan.entry.client.sfcc.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class ProductSuggestion {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 holds the list serializer built on SuggestionProduct.$serializer.INSTANCE, so both
     * of SuggestionProduct's required keys are checked for each item in the list.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{new ArrayListSerializer<>(SuggestionProduct.$serializer.INSTANCE)};
    public final List<SuggestionProduct> suggestionProducts;

    /**
     * Leaves the list null.
     */
    public ProductSuggestion() {
        this.suggestionProducts = null;
    }

    /**
     * Bit 1 of seen0 says the products key was present. seen0 = 0 gives a null list even if one is
     * passed in, while seen0 = 1 keeps the passed list, which may itself be null.
     */
    public ProductSuggestion(int seen0, List suggestionProducts) {
        // The only field is optional, so no bit of the mask is required.
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen0 & 1) == 0) {
            this.suggestionProducts = null;
        } else {
            this.suggestionProducts = suggestionProducts;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductSuggestion)) {
            return false;
        } else {
            ProductSuggestion suggestion = (ProductSuggestion) other;
            // Null-tolerant comparison, so two instances with null lists are equal.
            if (!Intrinsics.areEqual(this.suggestionProducts, suggestion.suggestionProducts)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        List<SuggestionProduct> products = this.suggestionProducts;
        // A null list hashes to 0; any other list gives its own hash, which depends on each
        // SuggestionProduct's hashCode.
        return products == null ? 0 : products.hashCode();
    }

    @Override
    public final String toString() {
        // A null list prints as ProductSuggestion(suggestionProducts=null).
        StringBuilder builder = new StringBuilder();
        builder.append("ProductSuggestion(suggestionProducts=");
        return builder.append(this.suggestionProducts).append(')').toString();
    }

    /**
     * Singleton reached through Companion.serializer() and used by SuggestionResponse for its one
     * element.
     */
    public static final class $serializer implements GeneratedSerializer<ProductSuggestion> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The list serializer is offered in its nullable form because the field may be null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(ProductSuggestion.serializers[0])};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public ProductSuggestion deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = ProductSuggestion.serializers;
            // The result is not used; elements are always read by index below.
            input.decodeSequentially();
            boolean reading = true;
            Object suggestionProducts = null;
            int mask = 0;

            // Loops until decodeElementIndex returns -1; only index 0 is known, and any other
            // index throws UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The earlier value is passed in so that a repeated key can be decoded
                        // again; the bit is set even when the decoded list is null.
                        suggestionProducts = input.decodeNullableSerializableElement(descriptor, 0, serializers[0], suggestionProducts);
                        mask |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // The mask here is 0 or 1, and the constructor turns 0 into a null list.
            return new ProductSuggestion(mask, (List) suggestionProducts);
        }

        @Override
        public void serialize(Encoder encoder, ProductSuggestion value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ProductSuggestion.Companion companion = ProductSuggestion.Companion;
            KSerializer<Object> serializer = ProductSuggestion.serializers[0];
            boolean shouldEncode = true;
            // A null list is written only when shouldEncodeElementDefault returns true for it; a non-null
            // list is always written.
            if (!output.shouldEncodeElementDefault(descriptor, 0) && value.suggestionProducts == null) {
                shouldEncode = false;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(descriptor, 0, serializer, value.suggestionProducts);
            }

            output.endStructure(descriptor);
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.sfcc.model.ProductSuggestion", instance, 1);
            // The single element is the optional key products, at index 0.
            generatedDescriptor.addElement("products", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<ProductSuggestion> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
