/*
 * Holds one pickup product entry as an immutable value and converts it to and from
 * kotlinx.serialization formats. The entry has text fields, stock and lowest-price flags, and
 * three optional BigDecimal amounts. The nested $serializer describes ten required elements in a
 * fixed order and writes them in that order. When reading, it accepts the elements by index in any
 * order and sets one bit per element, then passes the bit mask to the mask-checking constructor.
 * The product id is carried through the ProductId inline serializer, but it is stored and compared
 * as a plain String.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import serializers.BigDecimalSerializer;

import java.io.Serializable;
import java.math.BigDecimal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Instances are immutable, and equals, hashCode and toString cover all ten fields, so two products
 * are equal only when every field matches.
 */
@kotlinx.serialization.Serializable
public final class PickupProduct implements Serializable {
    public static final Companion Companion = new Companion();
    public final String imageUrl;
    public final String name;
    public final String storeUrl;
    public final String id;
    public final String productId;
    public final boolean isInStock;
    public final boolean hasLowestPrice;
    /**
     * Price, discount rate and point amount may be null; they are encoded as nullable elements
     * with BigDecimalSerializer and add 0 to the hash when null.
     */
    public final BigDecimal price;
    public final BigDecimal discountRate;
    public final BigDecimal platinumPoint;

    /**
     * Called by deserialize; bit i of seenFields is set when element i was read, in descriptor
     * order from bit 0 for imageUrl to bit 9 for platinumPoint, and the values are stored without
     * null checks.
     */
    public PickupProduct(int seenFields, String imageUrl, String name, String storeUrl, String id, String productId, boolean isInStock, boolean hasLowestPrice,
            @kotlinx.serialization.Serializable(with = BigDecimalSerializer.class) BigDecimal price,
            @kotlinx.serialization.Serializable(with = BigDecimalSerializer.class) BigDecimal discountRate,
            @kotlinx.serialization.Serializable(with = BigDecimalSerializer.class) BigDecimal platinumPoint) {
        // every one of the ten fields is required
        if (1023 != (seenFields & 1023)) {
            // Example: a payload without price leaves bit 0x80 clear, so seenFields is 895, 895 &
            // 1023 is 895, not 1023, and the helper throws a MissingFieldException that names the
            // missing fields from the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1023, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.imageUrl = imageUrl;
        this.name = name;
        this.storeUrl = storeUrl;
        this.id = id;
        this.productId = productId;
        this.isInStock = isInStock;
        this.hasLowestPrice = hasLowestPrice;
        this.price = price;
        this.discountRate = discountRate;
        this.platinumPoint = platinumPoint;
    }

    /**
     * Constructor for building a product in code; it rejects null for the four leading strings,
     * while productId and the three amounts are stored as given.
     */
    public PickupProduct(String imageUrl, String name, String storeUrl, String id, String productId, boolean isInStock, boolean hasLowestPrice,
            BigDecimal price, BigDecimal discountRate, BigDecimal platinumPoint) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(storeUrl, "storeUrl");
        Intrinsics.checkNotNullParameter(id, "id");
        this.imageUrl = imageUrl;
        this.name = name;
        this.storeUrl = storeUrl;
        this.id = id;
        this.productId = productId;
        this.isInStock = isInStock;
        this.hasLowestPrice = hasLowestPrice;
        this.price = price;
        this.discountRate = discountRate;
        this.platinumPoint = platinumPoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickupProduct)) {
            return false;
        }
        PickupProduct pickupProduct = (PickupProduct) obj;
        String otherImageUrl = pickupProduct.imageUrl;
        // Compares field by field in declaration order and stops at the first difference;
        // BigDecimal fields use BigDecimal.equals, so 1.0 and 1.00 count as different because
        // their scales differ.
        if (Intrinsics.areEqual(this.imageUrl, otherImageUrl)) {
            return Intrinsics.areEqual(this.name, pickupProduct.name) && Intrinsics.areEqual(this.storeUrl, pickupProduct.storeUrl) && Intrinsics.areEqual(this.id, pickupProduct.id) && Intrinsics.areEqual(this.productId, pickupProduct.productId) && this.isInStock == pickupProduct.isInStock && this.hasLowestPrice == pickupProduct.hasLowestPrice && Intrinsics.areEqual(this.price, pickupProduct.price) && Intrinsics.areEqual(this.discountRate, pickupProduct.discountRate) && Intrinsics.areEqual(this.platinumPoint, pickupProduct.platinumPoint);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field into result and multiplies by 31 before adding the next one, with
        // booleans adding 1 or 0; it stays consistent with equals because it uses the same fields,
        // and BigDecimal.hashCode also depends on scale.
        int result = this.imageUrl.hashCode() * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.storeUrl.hashCode()) * 31;
        result = (result + this.id.hashCode()) * 31;
        result = (result + this.productId.hashCode()) * 31;
        result = (result + (this.isInStock ? 1 : 0)) * 31;
        result = (result + (this.hasLowestPrice ? 1 : 0)) * 31;
        BigDecimal price = this.price;
        result = (result + (price == null ? 0 : price.hashCode())) * 31;
        BigDecimal discountRate = this.discountRate;
        result = (result + (discountRate == null ? 0 : discountRate.hashCode())) * 31;
        BigDecimal platinumPoint = this.platinumPoint;
        return result + (platinumPoint != null ? platinumPoint.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // productId is formatted through ProductId.toStringImpl, so it prints as
        // ProductId(value=...) even though the field holds a raw String.
        return "PickupProduct(imageUrl=" + this.imageUrl + ", name=" + this.name + ", storeUrl=" + this.storeUrl + ", id=" + this.id
                + ", productId=" + ProductId.toStringImpl(this.productId) + ", isInStock=" + this.isInStock + ", hasLowestPrice="
                + this.hasLowestPrice + ", price=" + this.price + ", discountRate=" + this.discountRate + ", platinumPoint="
                + this.platinumPoint + ")";
    }

    /**
     * Stateless singleton serializer; the positions of the descriptor's element names are the
     * indices used by childSerializers, deserialize and serialize, so all four must change
     * together.
     */
    public static final class $serializer implements GeneratedSerializer<PickupProduct> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.store.productlist.model.PickupProduct",
                    INSTANCE, 10);
            // The false flag marks each element as not optional, which matches the all-bits mask
            // checked in the constructor.
            serialDescriptor.addElement("imageUrl", false);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("storeUrl", false);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("productId", false);
            serialDescriptor.addElement("isInStock", false);
            serialDescriptor.addElement("hasLowestPrice", false);
            serialDescriptor.addElement("price", false);
            serialDescriptor.addElement("discountRate", false);
            serialDescriptor.addElement("platinumPoint", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array slots follow element indices: 0 to 3 are strings, 4 is the ProductId inline
            // serializer, 5 and 6 are booleans, and 7 to 9 are nullable BigDecimal serializers.
            KSerializer[] serializers = new KSerializer[10];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = ProductId.$serializer.INSTANCE;
            serializers[6] = serializers[5] = BooleanSerializer.INSTANCE;
            BigDecimalSerializer bigDecimalSerializer = BigDecimalSerializer.INSTANCE;
            serializers[7] = BuiltinSerializersKt.getNullable(bigDecimalSerializer);
            serializers[8] = BuiltinSerializersKt.getNullable(bigDecimalSerializer);
            serializers[9] = BuiltinSerializersKt.getNullable(bigDecimalSerializer);
            return serializers;
        }

        @Override
        public PickupProduct deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // The result of decodeSequentially is not used, so every element goes through the
            // decodeElementIndex loop below, which accepts elements in any order.
            composite.decodeSequentially();
            int reading = 1;
            int seenFields = 0;
            boolean isInStock = false;
            boolean hasLowestPrice = false;
            Object productId = null;
            BigDecimal discountRate = null;
            BigDecimal platinumPoint = null;
            BigDecimal price = null;
            String imageUrl = null;
            String name = null;
            String storeUrl = null;
            String id = null;
            // Each pass reads one element and ORs its bit into seenFields; element i sets 1 << i,
            // so price at index 7 sets 0x80. An index of -1 ends the loop, any other unlisted
            // index raises UnknownFieldException, and a repeated element overwrites the earlier
            // value.
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        imageUrl = composite.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        name = composite.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    case 2:
                        storeUrl = composite.decodeStringElement(descriptor, 2);
                        seenFields |= 4;
                        continue;
                    case 3:
                        id = composite.decodeStringElement(descriptor, 3);
                        seenFields |= 8;
                        continue;
                    case 4:
                        // The earlier decoded value is passed in as the previous value; the result
                        // is a ProductId object, which is unwrapped to its string after the loop.
                        productId = composite.decodeSerializableElement(descriptor, 4, ProductId.$serializer.INSTANCE, productId);
                        seenFields |= 0x10;
                        continue;
                    case 5:
                        isInStock = composite.decodeBooleanElement(descriptor, 5);
                        seenFields |= 0x20;
                        continue;
                    case 6:
                        hasLowestPrice = composite.decodeBooleanElement(descriptor, 6);
                        seenFields |= 0x40;
                        continue;
                    case 7:
                        price = composite.decodeNullableSerializableElement(descriptor, 7, BigDecimalSerializer.INSTANCE, price);
                        seenFields |= 0x80;
                        continue;
                    case 8:
                        discountRate = composite.decodeNullableSerializableElement(descriptor, 8, BigDecimalSerializer.INSTANCE, discountRate);
                        seenFields |= 0x100;
                        continue;
                    case 9:
                        platinumPoint = composite.decodeNullableSerializableElement(descriptor, 9, BigDecimalSerializer.INSTANCE, platinumPoint);
                        seenFields |= 0x200;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            ProductId decodedProductId = (ProductId) productId;
            // If productId never arrived it is null here, but its 0x10 bit is then missing, so the
            // constructor throws before storing anything.
            return new PickupProduct(seenFields, imageUrl, name, storeUrl, id, decodedProductId != null ? decodedProductId.value : null,
                    isInStock, hasLowestPrice, price, discountRate, platinumPoint);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PickupProduct value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // Writes every element in descriptor order, including null amounts, which go through
            // encodeNullableSerializableElement so the format can record the null.
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeStringElement(descriptor, 0, value.imageUrl);
            composite.encodeStringElement(descriptor, 1, value.name);
            composite.encodeStringElement(descriptor, 2, value.storeUrl);
            composite.encodeStringElement(descriptor, 3, value.id);
            // The raw String is wrapped in a new ProductId so that it is written by the inline
            // serializer, which emits only the string itself.
            composite.encodeSerializableElement(descriptor, 4, ProductId.$serializer.INSTANCE, new ProductId(value.productId));
            composite.encodeBooleanElement(descriptor, 5, value.isInStock);
            composite.encodeBooleanElement(descriptor, 6, value.hasLowestPrice);
            BigDecimalSerializer bigDecimalSerializer = BigDecimalSerializer.INSTANCE;
            composite.encodeNullableSerializableElement(descriptor, 7, bigDecimalSerializer, value.price);
            composite.encodeNullableSerializableElement(descriptor, 8, bigDecimalSerializer, value.discountRate);
            composite.encodeNullableSerializableElement(descriptor, 9, bigDecimalSerializer, value.platinumPoint);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Lets callers get the serializer as PickupProduct.Companion.serializer(); it returns the
     * shared $serializer.INSTANCE.
     */
    public static final class Companion {
        public final KSerializer<PickupProduct> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
