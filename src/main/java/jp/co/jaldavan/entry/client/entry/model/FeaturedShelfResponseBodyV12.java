/*
 * Models a response body that pairs one featured shelf with its product list, and maps it to and
 * from any kotlinx.serialization format. The nested $serializer reads elements by index into
 * locals and records each one in a bit mask. It then hands the mask and the values to the
 * constructor, which rejects the object when either element is absent. Writing goes the other way:
 * element 0 goes through FeaturedShelfV12's serializer and element 1 through the list serializer
 * held in the static serializers array. Both directions rely on that array and on the descriptor's
 * element order.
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

/**
 * Both properties are required and final, and equality, hash and text are derived from those two
 * values alone.
 */
@Serializable
public final class FeaturedShelfResponseBodyV12 {

    public static final Companion Companion = new Companion();

    public final FeaturedShelfV12 featuredShelf;

    public final List<ProductV12> products;

    /**
     * Singleton codec for this class; INSTANCE and the descriptor are set once in the static
     * block, and the descriptor's indices 0 and 1 are the ones deserialize branches on and
     * serialize writes.
     */
    public static final class $serializer implements GeneratedSerializer<FeaturedShelfResponseBodyV12> {
        public static final FeaturedShelfResponseBodyV12.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            FeaturedShelfResponseBodyV12.$serializer serializer = new FeaturedShelfResponseBodyV12.$serializer();
            INSTANCE = serializer;
            // The element count 2 must match the addElement calls below; false marks each element
            // as not optional, so a format cannot leave it out.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.FeaturedShelfResponseBodyV12", serializer, 2);
            generatedDescriptor.addElement("featuredShelf", false);
            generatedDescriptor.addElement("products", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override  // GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Index 0 uses the shelf serializer directly because the serializers array holds null
            // in that slot; index 1 is the shared list-of-products serializer.
            return new KSerializer[]{FeaturedShelfV12.$serializer.INSTANCE, FeaturedShelfResponseBodyV12.serializers[1]};
        }

        @Override  // KSerializer
        public FeaturedShelfResponseBodyV12 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            KSerializer<Object>[] elementSerializers = FeaturedShelfResponseBodyV12.serializers;
            composite.decodeSequentially();
            Object products = null;
            boolean reading = true;
            // Bit 1 is set when featuredShelf is read and bit 2 when products is read; the
            // constructor checks the pair against 3.
            int seenMask = 0;
            Object featuredShelf = null;
            while(reading) {
                // -1 marks the end of the structure; any other index outside 0 and 1 is rejected
                // with UnknownFieldException.
                int index = composite.decodeElementIndex(descriptor);
                if(index == -1) {
                    reading = false;
                }
                else if(index == 0) {
                    // The value read so far is passed back as the previous value, and if the key
                    // repeats, setting the mask bit again changes nothing.
                    featuredShelf = composite.decodeSerializableElement(descriptor, 0, FeaturedShelfV12.$serializer.INSTANCE, featuredShelf);
                    seenMask |= 1;
                }
                else {
                    if(index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    products = composite.decodeSerializableElement(descriptor, 1, elementSerializers[1], products);
                    seenMask |= 2;
                }
            }
            composite.endStructure(descriptor);
            // Example: an input holding only products leaves seenMask at 2, so 2 & 3 is 2, not 3,
            // and the constructor throws instead of returning.
            return new FeaturedShelfResponseBodyV12(seenMask, ((FeaturedShelfV12)featuredShelf), ((List)products));
        }

        @Override  // KSerializer
        public SerialDescriptor getDescriptor() {
            return FeaturedShelfResponseBodyV12.$serializer.descriptor;
        }

        @Override  // KSerializer
        public void serialize(Encoder encoder, FeaturedShelfResponseBodyV12 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Companion companion = FeaturedShelfResponseBodyV12.Companion;
            composite.encodeSerializableElement(descriptor, 0, FeaturedShelfV12.$serializer.INSTANCE, value.featuredShelf);
            composite.encodeSerializableElement(descriptor, 1, FeaturedShelfResponseBodyV12.serializers[1], value.products);
            composite.endStructure(descriptor);
        }

        @Override  // GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<FeaturedShelfResponseBodyV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Per-element serializers by index, built once; slot 0 is null because the shelf uses its own
     * serializer, and slot 1 wraps ProductV12's serializer in an ArrayListSerializer.
     */
    public static final KSerializer<Object>[] serializers;

    static {
        serializers = new KSerializer[]{null, new ArrayListSerializer<>(ProductV12.$serializer.INSTANCE)};
    }

    public FeaturedShelfResponseBodyV12(int seenMask, FeaturedShelfV12 featuredShelf, List products) {
        // Both required fields must have been read
        if(3 != (seenMask & 3)) {
            // This call throws a missing-field exception that names the elements whose bits are
            // clear; the throw after it only satisfies Java's reachability rules.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, FeaturedShelfResponseBodyV12.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.featuredShelf = featuredShelf;
        this.products = products;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof FeaturedShelfResponseBodyV12)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.featuredShelf, ((FeaturedShelfResponseBodyV12)other).featuredShelf)) {
            return false;
        }
        return Intrinsics.areEqual(this.products, ((FeaturedShelfResponseBodyV12)other).products) ? true : false;
    }

    @Override
    public final int hashCode() {
        // Computes the products hash plus 31 times the shelf hash; for example, hashes 5 and 2
        // give 5 + 62 = 67.
        return this.products.hashCode() + this.featuredShelf.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return new StringBuilder("FeaturedShelfResponseBodyV12(featuredShelf=").append(this.featuredShelf).append(", products=").append(this.products).append(')').toString();
    }
}
