/*
 * Holds a response body made of a required list of ProductV12 entries and two optional shelf
 * objects, and converts it to and from a kotlinx.serialization format. Decoding runs through
 * $serializer.deserialize. It reads elements by index, records each one seen as a bit in an int,
 * and hands that int to the bitmask constructor. The constructor rejects input without products
 * and sets absent shelves to null. Encoding walks the same three indices in order: it always
 * writes products and skips a null shelf unless the encoder asks for defaults. The element order
 * in the descriptor fixes the indices, the bit positions and the slots of $childSerializers, so
 * all of them must change together.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Immutable value type whose equality, hash and text form take all three fields into account.
 */
@Serializable
public final class ShelfResponseBodyV12 {
    /**
     * Required element 0: decoding fails if it is absent, and hashCode dereferences it without a
     * null check.
     */
    public final List<ProductV12> products;
    /**
     * Optional element 1, null both when the key is missing and when the input carries an explicit
     * null.
     */
    public final FeaturedShelfV12 featuredShelf;
    /**
     * Optional element 2, handled like featuredShelf but tied to bit 4 of the constructor mask.
     */
    public final PickupShelfV12 pickupShelf;

    public static final Companion Companion = new Companion();

    /**
     * Serializers cached per element index and shared by deserialize and serialize. Only slot 0 is
     * filled, with a list serializer for ProductV12; the null slots belong to the shelves, whose
     * serializers are referenced directly at each use.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{
            new ArrayListSerializer<>(ProductV12.$serializer.INSTANCE),
            null,
            null,
    };

    // seenFields holds one bit per field that was present in the decoded input
    public ShelfResponseBodyV12(int seenFields, List products, FeaturedShelfV12 featuredShelf, PickupShelfV12 pickupShelf) {
        // Bit 1 (element 0, products) must be set, and other bits are not checked here. For
        // example, seenFields 5 passes this test; featuredShelf stays null because 5 & 2 is 0, and
        // pickupShelf is kept because 5 & 4 is 4.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.products = products;
        // A missing key yields null instead of the parameter, so a shelf argument counts only when
        // its bit is set.
        if ((seenFields & 2) == 0) {
            this.featuredShelf = null;
        } else {
            this.featuredShelf = featuredShelf;
        }
        if ((seenFields & 4) == 0) {
            this.pickupShelf = null;
        } else {
            this.pickupShelf = pickupShelf;
        }
    }

    /**
     * Compares field by field with Intrinsics.areEqual, which treats two nulls as equal, so two
     * bodies with equal product lists and both shelves absent are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof ShelfResponseBodyV12))
            return false;
        ShelfResponseBodyV12 other = (ShelfResponseBodyV12)obj;
        if (!Intrinsics.areEqual(products, other.products))
            return false;
        if (!Intrinsics.areEqual(featuredShelf, other.featuredShelf))
            return false;
        if (!Intrinsics.areEqual(pickupShelf, other.pickupShelf))
            return false;
        return true;
    }

    /**
     * Folds the three field hashes together with the multiplier 31, and a null shelf contributes
     * 0. With a products hash p and both shelves null, the result is p * 31 * 31, wrapping on int
     * overflow.
     */
    @Override
    public final int hashCode() {
        int result = products.hashCode();
        result = result * 31 + (featuredShelf == null ? 0 : featuredShelf.hashCode());
        result = result * 31 + (pickupShelf == null ? 0 : pickupShelf.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ShelfResponseBodyV12(" +
                "products=" + products + ", " +
                "featuredShelf=" + featuredShelf + ", " +
                "pickupShelf=" + pickupShelf +
                ")";
    }

    /**
     * Gives callers the serializer by type; it hands back the single $serializer instance.
     */
    public static final class Companion {
        public final KSerializer<ShelfResponseBodyV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton that maps ShelfResponseBodyV12 to element indices 0 (products), 1
     * (featuredShelf) and 2 (pickupShelf).
     */
    public static final class $serializer implements GeneratedSerializer<ShelfResponseBodyV12> {
        /**
         * Declared before the static block, so it is already assigned when the descriptor
         * constructor receives it; reversing the order would pass null.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The third argument is the element count and must match the addElement calls that
            // follow. The boolean on each call marks an element as optional, so only products is
            // required.
            PluginGeneratedSerialDescriptor $this$apply = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.ShelfResponseBodyV12", INSTANCE, 3);
            $this$apply.addElement("products", false);
            $this$apply.addElement("featuredShelf", true);
            $this$apply.addElement("pickupShelf", true);
            descriptor = $this$apply;
        }

        private $serializer() {}

        /**
         * Returned in index order. Both shelves are wrapped with getNullable so that an explicit
         * null in the input decodes without error.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{
                    $childSerializers[0],
                    BuiltinSerializersKt.getNullable(FeaturedShelfV12.$serializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(PickupShelfV12.$serializer.INSTANCE),
            };
        }

        /**
         * Empty because the class has no type parameters.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public ShelfResponseBodyV12 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            // Must be paired with the endStructure call after the loop, which closes the structure
            // in the underlying decoder.
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer<Object>[] $this$cachedChildSerializers = $childSerializers;
            // Collects one bit per decoded element; the constructor checks these bits later.
            int flag = 0;
            Object featuredShelf = null;
            Object products = null;
            Object pickupShelf = null;
            // Its result is not used, so elements are always pulled through the index loop below,
            // in whatever order the input presents them.
            input.decodeSequentially();
            while (true) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        // no more elements in the input
                        break;
                    case 0:
                        // The value decoded so far is passed back as the previous value. A
                        // repeated key only sets the same bit again, since OR-ing a bit twice
                        // changes nothing.
                        products = input.decodeSerializableElement(serialDesc, 0, $this$cachedChildSerializers[0], products);
                        flag |= 0x1;
                        continue;
                    case 1:
                        featuredShelf = input.decodeNullableSerializableElement(serialDesc, 1, FeaturedShelfV12.$serializer.INSTANCE, featuredShelf);
                        flag |= 0x2;
                        continue;
                    case 2:
                        pickupShelf = input.decodeNullableSerializableElement(serialDesc, 2, PickupShelfV12.$serializer.INSTANCE, pickupShelf);
                        flag |= 0x4;
                        continue;
                    default:
                        // Any index outside 0 to 2 aborts decoding.
                        throw new UnknownFieldException(index);
                }
                // Reached only from the -1 case, because every other case either continues the
                // loop or throws.
                break;
            }
            input.endStructure(serialDesc);
            // The constructor decides from flag which arguments are kept, and it throws if
            // products was never seen.
            return new ShelfResponseBodyV12(flag, (List)products, (FeaturedShelfV12)featuredShelf, (PickupShelfV12)pickupShelf);
        }

        @Override
        public void serialize(Encoder encoder, ShelfResponseBodyV12 value)
        {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            KSerializer<Object>[] $this$cachedChildSerializers = $childSerializers;
            // Products is required, so it is written at index 0 without any condition.
            output.encodeSerializableElement(serialDesc, 0, $this$cachedChildSerializers[0], value.products);
            // An optional shelf is written only when shouldEncodeElementDefault returns true for it
            // or the value is non-null. A null shelf is otherwise omitted, and decoding restores
            // it as null.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.featuredShelf != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, FeaturedShelfV12.$serializer.INSTANCE, value.featuredShelf);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.pickupShelf != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, PickupShelfV12.$serializer.INSTANCE, value.pickupShelf);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public SerialDescriptor getDescriptor()
        {
            return descriptor;
        }
    }
}
