/*
 * Top-level wrapper for a suggestion reply, whose one required key, product_suggestions, holds a
 * ProductSuggestion. deserialize reads that element with ProductSuggestion's serializer and passes
 * a one-bit mask to the constructor. The constructor throws a missing-field error if the key never
 * appeared. serialize always writes the element, so decoding a full reply runs this serializer,
 * then ProductSuggestion's, then SuggestionProduct's for each list item.
 */
package jp.co.jaldavan.entry.client.sfcc.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class SuggestionResponse {
    public static final Companion Companion = new Companion();
    public final ProductSuggestion productSuggestions;

    /**
     * seen0 must have bit 1 set. seen0 = 0, from input with no product_suggestions key, throws
     * through throwMissingFieldException before any field is assigned.
     */
    public SuggestionResponse(int seen0, ProductSuggestion productSuggestions) {
        // The only field is required.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.productSuggestions = productSuggestions;

    }

    @Override
    public final boolean equals(Object other) {
        // Equality is decided entirely by the wrapped ProductSuggestion, using its own equals.
        if (this == other) {
            return true;
        } else if (!(other instanceof SuggestionResponse)) {
            return false;
        } else {
            SuggestionResponse response = (SuggestionResponse) other;
            if (!Intrinsics.areEqual(this.productSuggestions, response.productSuggestions)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the wrapped object's hash directly, which is its list's hash, or 0 when that list
        // is null.
        return this.productSuggestions.hashCode();
    }

    @Override
    public final String toString() {
        // Embeds ProductSuggestion's own text, e.g.
        // SuggestionResponse(productSuggestions=ProductSuggestion(suggestionProducts=null)).
        ProductSuggestion suggestions = this.productSuggestions;
        return "SuggestionResponse(productSuggestions=" + suggestions + ')';
    }

    public static final class $serializer implements GeneratedSerializer<SuggestionResponse> {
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
            // The element serializer is not wrapped as nullable, unlike ProductSuggestion's list
            // element.
            return new KSerializer[]{ProductSuggestion.$serializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SuggestionResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor;
            descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The result is not used; elements are always read by index below.
            input.decodeSequentially();
            boolean reading = true;
            Object productSuggestions = null;
            int mask = 0;

            // Loops until decodeElementIndex returns -1; any index other than 0 throws
            // UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Uses the non-nullable decode because the element is declared non-null;
                        // the earlier value is passed in to handle a repeated key.
                        productSuggestions = input.decodeSerializableElement(descriptor, 0, ProductSuggestion.$serializer.INSTANCE, productSuggestions);
                        mask |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // A mask of 0 makes the constructor throw, so a reply without the key never yields an
            // instance.
            return new SuggestionResponse(mask, (ProductSuggestion) productSuggestions);
        }

        @Override
        public void serialize(Encoder encoder, SuggestionResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor;
            descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            SuggestionResponse.Companion companion = SuggestionResponse.Companion;
            // Always written, because the key is required and has no default to skip.
            output.encodeSerializableElement(descriptor, 0, ProductSuggestion.$serializer.INSTANCE, value.productSuggestions);
            output.endStructure(descriptor);
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.sfcc.model.SuggestionResponse", instance, 1);
            // The false marks product_suggestions as required, matching the mask check in the
            // constructor.
            generatedDescriptor.addElement("product_suggestions", false);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<SuggestionResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
