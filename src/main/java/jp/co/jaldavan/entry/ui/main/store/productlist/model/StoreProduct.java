/*
 * Holds one store product entry of a product list as an immutable value and converts it to and
 * from kotlinx.serialization formats. The nested $serializer describes twelve elements, all
 * required. Decoding reads them in any order and sets one bit per element; the bit-checking
 * constructor then throws unless all twelve bits are present. The product id is kept as a plain
 * String in the object but goes through the ProductId serializer in the encoded form: decoding
 * unwraps ProductId.value, and encoding wraps the string in a new ProductId. equals and hashCode
 * cover every field, and isContentsTheSame reuses equals for list diffing.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.math.BigDecimal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import diff.DiffItem;

import serializers.BigDecimalSerializer;

/**
 * Every field is final and is set once by one of the two constructors.
 */
@kotlinx.serialization.Serializable
public final class StoreProduct implements ProductListItem, Serializable {
    public static final Companion Companion = new Companion();
    /**
     * detail and the three BigDecimal amounts may hold null. They are still required elements in
     * the format, so a null is written explicitly rather than omitted.
     */
    public final BigDecimal discountRate;
    public final StoreProductDetail detail;
    public final String heroBanner;
    public final String id;
    public final String imageUrl;
    public final boolean isInStock;
    public final boolean hasLowestPrice;
    public final String name;
    public final BigDecimal platinumPoint;
    public final BigDecimal price;
    /**
     * Stored unwrapped as a String. ProductId appears only at the serialization and toString
     * boundaries of this class.
     */
    public final String productId;
    public final String storeUrl;

    /**
     * Companion.serializer() is how callers reach the single $serializer instance.
     */
    public static final class Companion {
        public final KSerializer<StoreProduct> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Decode-path constructor. seenFields has bit i set when element i was read, with values 1, 2,
     * 4 and so on up to 2048, following descriptor order from id to platinumPoint.
     */
    public StoreProduct(int seenFields, String id, String productId, String name, String heroBanner, String imageUrl, String storeUrl, boolean isInStock, boolean hasLowestPrice, StoreProductDetail detail, @kotlinx.serialization.Serializable(with = BigDecimalSerializer.class) BigDecimal price, @kotlinx.serialization.Serializable(with = BigDecimalSerializer.class) BigDecimal discountRate, @kotlinx.serialization.Serializable(with = BigDecimalSerializer.class) BigDecimal platinumPoint) {
        // All twelve elements are required.
        if (4095 != (seenFields & 4095)) {
            // 4095 is 2^12 - 1, so every one of the twelve low bits must be set. Example: input
            // without discountRate (bit value 1024) yields 4095 - 1024 = 3071, and 3071 & 4095 =
            // 3071, so the missing element is reported. The throw after the helper only tells Java
            // that this path ends.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 4095, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // No null defaults are applied, because the check above ensures each parameter came from
        // the input, possibly as an explicit null.
        this.id = id;
        this.productId = productId;
        this.name = name;
        this.heroBanner = heroBanner;
        this.imageUrl = imageUrl;
        this.storeUrl = storeUrl;
        this.isInStock = isInStock;
        this.hasLowestPrice = hasLowestPrice;
        this.detail = detail;
        this.price = price;
        this.discountRate = discountRate;
        this.platinumPoint = platinumPoint;
    }

    /**
     * Direct constructor. id, name, heroBanner, imageUrl and storeUrl are null-checked, and
     * productId, detail and the three amounts are stored as given.
     */
    public StoreProduct(String id, String productId, String name, String heroBanner, String imageUrl, String storeUrl, boolean isInStock, boolean hasLowestPrice, StoreProductDetail detail, BigDecimal price, BigDecimal discountRate, BigDecimal platinumPoint) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(heroBanner, "heroBanner");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(storeUrl, "storeUrl");
        this.id = id;
        this.productId = productId;
        this.name = name;
        this.heroBanner = heroBanner;
        this.imageUrl = imageUrl;
        this.storeUrl = storeUrl;
        this.isInStock = isInStock;
        this.hasLowestPrice = hasLowestPrice;
        this.detail = detail;
        this.price = price;
        this.discountRate = discountRate;
        this.platinumPoint = platinumPoint;
    }

    /**
     * True only when detail is non-null. A decoded product has no detail when the input carried an
     * explicit null for that element.
     */
    public final boolean hasDetail() {
        return this.detail != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreProduct)) {
            return false;
        }
        StoreProduct storeProduct = (StoreProduct) obj;
        // Compares all twelve fields in declaration order. BigDecimal equality includes scale, so
        // prices of 1.0 and 1.00 make two products unequal. Two nulls in the same field count as
        // equal.
        return Intrinsics.areEqual(getId(), storeProduct.getId()) && Intrinsics.areEqual(this.productId, storeProduct.productId) && Intrinsics.areEqual(this.name, storeProduct.name) && Intrinsics.areEqual(this.heroBanner, storeProduct.heroBanner) && Intrinsics.areEqual(this.imageUrl, storeProduct.imageUrl) && Intrinsics.areEqual(this.storeUrl, storeProduct.storeUrl) && this.isInStock == storeProduct.isInStock && this.hasLowestPrice == storeProduct.hasLowestPrice && Intrinsics.areEqual(this.detail, storeProduct.detail) && Intrinsics.areEqual(this.price, storeProduct.price) && Intrinsics.areEqual(this.discountRate, storeProduct.discountRate) && Intrinsics.areEqual(this.platinumPoint, storeProduct.platinumPoint);
    }

    @Override // jp.co.jaldavan.entry.ui.main.store.productlist.model.ProductListItem
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Uses the same field order as equals with multiplier 31, so equal products hash equally.
        // The six strings come first, then each boolean adds 1 or 0 before the next
        // multiplication.
        int stringsHash = (((((((((getId().hashCode() * 31 + this.productId.hashCode()) * 31) + this.name.hashCode()) * 31) + this.heroBanner.hashCode()) * 31) + this.imageUrl.hashCode()) * 31) + this.storeUrl.hashCode()) * 31;
        int result = (stringsHash + (this.isInStock ? 1 : 0)) * 31;
        result = (result + (this.hasLowestPrice ? 1 : 0)) * 31;
        StoreProductDetail storeProductDetail = this.detail;
        // Each nullable field contributes 0 when null, which agrees with equals treating two nulls
        // as equal.
        result = (result + (storeProductDetail == null ? 0 : storeProductDetail.hashCode())) * 31;
        BigDecimal bigDecimal = this.price;
        result = (result + (bigDecimal == null ? 0 : bigDecimal.hashCode())) * 31;
        BigDecimal bigDecimal2 = this.discountRate;
        result = (result + (bigDecimal2 == null ? 0 : bigDecimal2.hashCode())) * 31;
        BigDecimal bigDecimal3 = this.platinumPoint;
        return result + (bigDecimal3 != null ? bigDecimal3.hashCode() : 0);
    }

    /**
     * Any field difference marks the contents as changed, even an amount that differs only in
     * scale.
     */
    @Override // diff.DiffItem
    public final boolean isContentsTheSame(DiffItem diffItem) {
        Intrinsics.checkNotNullParameter(diffItem, "other");
        return equals(diffItem);
    }

    /**
     * Identity is decided by the shared default in ProductListItem, not by equals.
     */
    @Override // diff.DiffItem
    public final boolean isTheSame(DiffItem diffItem) {
        return ProductListItem.DefaultImpls.isTheSame(this, diffItem);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StoreProduct(id=");
        builder.append(getId());
        builder.append(", productId=");
        // productId is printed through ProductId's own string form rather than appended as the raw
        // string.
        builder.append(ProductId.toStringImpl(this.productId));
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", heroBanner=");
        builder.append(this.heroBanner);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", storeUrl=");
        builder.append(this.storeUrl);
        builder.append(", isInStock=");
        builder.append(this.isInStock);
        builder.append(", hasLowestPrice=");
        builder.append(this.hasLowestPrice);
        builder.append(", detail=");
        builder.append(this.detail);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", discountRate=");
        builder.append(this.discountRate);
        builder.append(", platinumPoint=");
        builder.append(this.platinumPoint);
        builder.append(")");
        return builder.toString();
    }

    /**
     * A single stateless instance. Its descriptor order fixes every index and bit value used in
     * deserialize and in the decode constructor.
     */
    public static final class $serializer implements GeneratedSerializer<StoreProduct> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Twelve elements, none marked optional. Their order sets the indices 0 to 11 used
            // below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct", serializer, 12);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("productId", false);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("heroBanner", false);
            pluginGeneratedSerialDescriptor.addElement("imageUrl", false);
            pluginGeneratedSerialDescriptor.addElement("storeUrl", false);
            pluginGeneratedSerialDescriptor.addElement("isInStock", false);
            pluginGeneratedSerialDescriptor.addElement("hasLowestPrice", false);
            pluginGeneratedSerialDescriptor.addElement("detail", false);
            pluginGeneratedSerialDescriptor.addElement("price", false);
            pluginGeneratedSerialDescriptor.addElement("discountRate", false);
            pluginGeneratedSerialDescriptor.addElement("platinumPoint", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            BigDecimalSerializer bigDecimalSerializer = BigDecimalSerializer.INSTANCE;
            // The order must match the descriptor. Index 1 uses ProductId's serializer rather than
            // a string one, and indices 8 to 11 are nullable so that explicit nulls can be written
            // and read.
            return new KSerializer[]{StringSerializer.INSTANCE, ProductId.$serializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StoreProductDetail.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(bigDecimalSerializer), BuiltinSerializersKt.getNullable(bigDecimalSerializer), BuiltinSerializersKt.getNullable(bigDecimalSerializer)};
        }

        @Override
        public StoreProduct deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            // seenFields gathers one bit per element read. decodedProductId holds the ProductId
            // wrapper until it is unwrapped after the loop.
            int seenFields = 0;
            boolean reading = true;
            boolean isInStock = false;
            boolean hasLowestPrice = false;
            Object decodedProductId = null;
            Object detail = null;
            Object price = null;
            Object platinumPoint = null;
            Object discountRate = null;
            String id = null;
            String name = null;
            String heroBanner = null;
            String imageUrl = null;
            String storeUrl = null;
            while (reading) {
                // Elements may arrive in any order. The index -1 ends the structure, and any index
                // above 11 throws UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    // The product id is decoded through ProductId's serializer, so its encoded
                    // form is whatever that serializer reads and writes.
                    decodedProductId = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, ProductId.$serializer.INSTANCE, decodedProductId);
                    seenFields |= 2;
                } else if (index == 2) {
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                } else if (index == 3) {
                    heroBanner = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    seenFields |= 8;
                } else if (index == 4) {
                    imageUrl = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seenFields |= 16;
                } else if (index == 5) {
                    storeUrl = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    seenFields |= 32;
                } else if (index == 6) {
                    isInStock = compositeDecoder.decodeBooleanElement(serialDescriptor, 6);
                    seenFields |= 64;
                } else if (index == 7) {
                    hasLowestPrice = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
                    seenFields |= 128;
                } else if (index == 8) {
                    // Nullable elements still set their bit when they decode to null, so an
                    // explicit null satisfies the all-required check, while an absent element does
                    // not.
                    detail = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StoreProductDetail.$serializer.INSTANCE, detail);
                    seenFields |= 256;
                } else if (index == 9) {
                    // The three amounts share BigDecimalSerializer for both decoding and encoding.
                    price = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, BigDecimalSerializer.INSTANCE, price);
                    seenFields |= 512;
                } else if (index == 10) {
                    discountRate = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, BigDecimalSerializer.INSTANCE, discountRate);
                    seenFields |= 1024;
                } else if (index == 11) {
                    platinumPoint = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, BigDecimalSerializer.INSTANCE, platinumPoint);
                    seenFields |= 2048;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // If the productId element never appeared, the wrapper is null and null is passed on.
            // The null test avoids dereferencing it, and the constructor then throws because bit 2
            // is clear.
            ProductId productId = (ProductId) decodedProductId;
            return new StoreProduct(seenFields, id, productId != null ? productId.value : null, name, heroBanner, imageUrl, storeUrl, isInStock, hasLowestPrice,
                    (StoreProductDetail) detail, (BigDecimal) price, (BigDecimal) discountRate, (BigDecimal) platinumPoint);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, StoreProduct storeProduct) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(storeProduct, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, storeProduct.id);
            // The plain String is wrapped in a new ProductId, so the same serializer used on
            // decode writes it.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, ProductId.$serializer.INSTANCE, new ProductId(storeProduct.productId));
            compositeEncoder.encodeStringElement(serialDescriptor, 2, storeProduct.name);
            compositeEncoder.encodeStringElement(serialDescriptor, 3, storeProduct.heroBanner);
            compositeEncoder.encodeStringElement(serialDescriptor, 4, storeProduct.imageUrl);
            compositeEncoder.encodeStringElement(serialDescriptor, 5, storeProduct.storeUrl);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 6, storeProduct.isInStock);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 7, storeProduct.hasLowestPrice);
            // Nullable elements are written even when null, because decoding requires every
            // element's bit to be present.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StoreProductDetail.$serializer.INSTANCE, storeProduct.detail);
            BigDecimalSerializer bigDecimalSerializer = BigDecimalSerializer.INSTANCE;
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, bigDecimalSerializer, storeProduct.price);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, bigDecimalSerializer, storeProduct.discountRate);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, bigDecimalSerializer, storeProduct.platinumPoint);
            // The structure is closed only after all twelve elements have been written in
            // descriptor order.
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
