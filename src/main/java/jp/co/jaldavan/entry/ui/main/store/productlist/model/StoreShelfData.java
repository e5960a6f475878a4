/*
 * Pairs shelf information with the list of products shown on that shelf, and converts both to and
 * from kotlinx.serialization formats. The nested $serializer handles element 0 with the
 * StoreShelfInfo serializer and element 1 with the list serializer kept in the shared static
 * array. Both encode and decode read that array, so the array index must match the descriptor
 * index. Decoding collects a two-bit mask, and the int-first constructor throws unless both
 * elements were present.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.model;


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

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class StoreShelfData implements Serializable {
    public static final Companion Companion = new Companion();

    // Element serializers by index; only the product list needs one here.
    public static final KSerializer[] serializers = {null, new ArrayListSerializer(StoreProduct.$serializer.INSTANCE)};

    /**
     * Encoded and decoded through a non-nullable serializer. The public constructor, however,
     * stores it without a null check, and hashCode dereferences it.
     */
    public final StoreShelfInfo shelfInfo;

    /**
     * Checked for null in the public constructor and stored by reference, so changes to the
     * caller's list remain visible here.
     */
    public final List<StoreProduct> productList;

    public static final class $serializer implements GeneratedSerializer<StoreShelfData> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Two required elements. Their indices, 0 for shelfInfo and 1 for productList, are
            // also the positions used in the serializers array and the mask bits.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("shelfInfo", false);
            pluginGeneratedSerialDescriptor.addElement("productList", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Entry 1 is taken from the shared array instead of being created here, so encoding,
            // decoding and the descriptor all use the same list serializer.
            return new KSerializer[]{StoreShelfInfo.$serializer.INSTANCE, StoreShelfData.serializers[1]};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public StoreShelfData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
            // Read once before the loop, so each productList element is decoded with the same
            // array entry.
            KSerializer[] kSerializerArr = StoreShelfData.serializers;
            compositeDecoderBeginStructure.decodeSequentially();
            Object productList = null;
            boolean z = true;
            // Bit 1 for shelfInfo, bit 2 for productList. The constructor needs both.
            int seen = 0;
            Object shelfInfo = null;
            while (z) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex != -1) {
                    if (iDecodeElementIndex == 0) {
                        // The shelf info read so far is passed as the previous value, so if the
                        // key repeats, the later occurrence is decoded with it.
                        shelfInfo = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 0, StoreShelfInfo.$serializer.INSTANCE, shelfInfo);
                        seen |= 1;
                    } else {
                        if (iDecodeElementIndex != 1) {
                            // Indices other than 0, 1 and -1 cannot map to a field and end
                            // decoding with UnknownFieldException.
                            throw new UnknownFieldException(iDecodeElementIndex);
                        }
                        productList = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], productList);
                        seen |= 2;
                    }
                } else {
                    z = false;
                }
            }
            compositeDecoderBeginStructure.endStructure(descriptor2);
            // For example, input with only productList gives seen = 2, and 2 & 3 != 3 makes the
            // constructor throw a missing-field exception.
            return new StoreShelfData(seen, (StoreShelfInfo) shelfInfo, (List) productList);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, StoreShelfData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            // Writes shelfInfo then productList, in descriptor order, with the same serializers
            // the decoder uses.
            compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 0, StoreShelfInfo.$serializer.INSTANCE, value.shelfInfo);
            compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 1, StoreShelfData.serializers[1], value.productList);
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer<StoreShelfData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor. It checks the low two bits of the mask before assigning
     * anything.
     */
    public StoreShelfData(int i, StoreShelfInfo storeShelfInfo, List list) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.shelfInfo = storeShelfInfo;
        this.productList = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreShelfData)) {
            return false;
        }
        StoreShelfData storeShelfData = (StoreShelfData) other;
        // Delegates to the equals of StoreShelfInfo and of the list, so two shelves are equal only
        // if their products are equal in the same order.
        return Intrinsics.areEqual(this.shelfInfo, storeShelfData.shelfInfo) && Intrinsics.areEqual(this.productList, storeShelfData.productList);
    }

    @Override
    public final int hashCode() {
        // Computes shelfInfo's hash times 31 plus the list's hash. It has no null branches, so
        // shelfInfo must be non-null when this is called.
        return this.productList.hashCode() + (this.shelfInfo.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StoreShelfData(shelfInfo=");
        sb.append(this.shelfInfo);
        sb.append(", productList=");
        return sb.append(this.productList).append(')').toString();
    }

    /**
     * Only productList is checked for null. shelfInfo is stored as given.
     */
    public StoreShelfData(StoreShelfInfo shelfInfo, List<StoreProduct> productList) {
        Intrinsics.checkNotNullParameter(productList, "productList");
        this.shelfInfo = shelfInfo;
        this.productList = productList;
    }
}
