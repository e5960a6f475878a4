/*
 * Holds one suggested product as a pair of strings under the keys product_id and product_name, and
 * both keys must be present when decoding. $serializer.deserialize reads the two strings by index
 * and marks each as seen in a mask. It passes the mask to the three-argument constructor, which
 * throws a missing-field error unless both bits are set. serialize writes both strings in index
 * order. ProductSuggestion's list serializer uses this serializer for each item.
 */
package jp.co.jaldavan.entry.client.sfcc.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class SuggestionProduct {
    public static final Companion Companion = new Companion();
    public final String productId;
    public final String productName;

    /**
     * Requires bits 1 (productId) and 2 (productName) in seen0. seen0 = 3 passes; seen0 = 1 fails
     * because 1 & 3 is 1, not 3, and throwMissingFieldException then reports it against the
     * expected mask 3 and this descriptor.
     */
    public SuggestionProduct(int seen0, String productId, String productName) {
        // Both fields are required.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.productId = productId;
        this.productName = productName;

    }

    @Override
    public final boolean equals(Object other) {
        // Compares productId first and then productName, both with null-tolerant equality.
        if (this == other) {
            return true;
        } else if (!(other instanceof SuggestionProduct)) {
            return false;
        } else {
            SuggestionProduct product = (SuggestionProduct) other;
            if (!Intrinsics.areEqual(this.productId, product.productId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productName, product.productName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as productId hash * 31 + productName hash.
        int result = this.productId.hashCode();
        return result * 31 + this.productName.hashCode();
    }

    @Override
    public final String toString() {
        // Gives text such as SuggestionProduct(productId=..., productName=...), with the field
        // values in place.
        StringBuilder builder = new StringBuilder();
        builder.append("SuggestionProduct(productId=");
        builder.append(this.productId);
        builder.append(", productName=");
        return builder.append(this.productName).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<SuggestionProduct> {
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
            // Both elements use the plain string serializer, not a nullable one, unlike the list
            // fields in the other model types.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SuggestionProduct deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The result is not used; elements are always read by index below.
            input.decodeSequentially();
            boolean reading = true;
            String productId = null;
            String productName = null;
            int mask = 0;

            // Loops until decodeElementIndex returns -1; any index other than 0 or 1 throws
            // UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // decodeStringElement reads the value for index 0, and the bit records
                        // that product_id was seen.
                        productId = input.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        productName = input.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // If either key was missing, the mask is not 3 and the constructor throws instead of
            // returning.
            return new SuggestionProduct(mask, productId, productName);
        }

        @Override
        public void serialize(Encoder encoder, SuggestionProduct value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Both strings are always written, in index order, because neither key is optional.
            output.encodeStringElement(descriptor, 0, value.productId);
            output.encodeStringElement(descriptor, 1, value.productName);
            output.endStructure(descriptor);
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The false passed to each addElement marks that key required; the order makes
            // product_id index 0 and product_name index 1.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.sfcc.model.SuggestionProduct", instance, 2);
            generatedDescriptor.addElement("product_id", false);
            generatedDescriptor.addElement("product_name", false);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<SuggestionProduct> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
