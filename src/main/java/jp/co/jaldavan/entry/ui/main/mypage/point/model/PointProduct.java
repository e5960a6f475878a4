/*
 * Holds one product record made of string identity and display fields, two boolean flags and three
 * nullable BigDecimal amounts. The class works both as a list item and as a kotlinx.serialization
 * type. As a list item, id identifies the item and full value equality decides whether its
 * contents changed. Its nested serializer writes and reads ten elements in a fixed order.
 * productId is kept as a plain String and wrapped in ProductId only when encoding, decoding and
 * printing. Decoding records each element read in a bitmask and hands it to a dedicated
 * constructor that rejects input lacking any of the ten elements.
 */
package jp.co.jaldavan.entry.ui.main.mypage.point.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.math.BigDecimal;

import jp.co.jaldavan.entry.ui.main.store.productlist.model.ProductId;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import item.ListItem;

import diff.IdentifiableItem;

import serializers.BigDecimalSerializer;

@kotlinx.serialization.Serializable
public final class PointProduct implements IdentifiableItem, Serializable {

    /**
     * The three BigDecimal fields are the only nullable ones; equals relies on BigDecimal.equals,
     * which is scale-sensitive, so 1.0 and 1.00 make two objects unequal.
     */
    public final BigDecimal discountRate;

    public final String id;

    public final String imageUrl;
    public final boolean isInStock;

    public final String name;

    public final BigDecimal platinumPoint;

    public final BigDecimal price;

    /**
     * Holds the raw value of a ProductId; serialize wraps it in a new ProductId and deserialize
     * unwraps its value.
     */
    public final String productId;
    public final boolean hasLowestPrice;

    public final String storeUrl;
    /**
     * Gives access to the generated serializer through serializer().
     */
    public static final Companion Companion = new Companion();

    // Used by the generated serializer; seen is the bitmask of the decoded properties.
    public PointProduct(int seen, String id, String productId, String name, String imageUrl, String storeUrl, boolean isInStock, boolean hasLowestPrice,
            @kotlinx.serialization.Serializable(with = BigDecimalSerializer.class) BigDecimal price,
            @kotlinx.serialization.Serializable(with = BigDecimalSerializer.class) BigDecimal discountRate,
            @kotlinx.serialization.Serializable(with = BigDecimalSerializer.class) BigDecimal platinumPoint) {
        // 1023 has the low ten bits set, one per element in descriptor order (id = 1 up to
        // platinumPoint = 512). Example: input without platinumPoint yields seen = 511, and 511 &
        // 1023 = 511, which is not 1023, so the missing-field exception is thrown from seen, the
        // expected mask and the descriptor; bits above the tenth are ignored by the mask.
        if (1023 != (seen & 1023)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1023, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.productId = productId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.storeUrl = storeUrl;
        this.isInStock = isInStock;
        this.hasLowestPrice = hasLowestPrice;
        this.price = price;
        this.discountRate = discountRate;
        this.platinumPoint = platinumPoint;
    }

    /**
     * Direct constructor with no checks; the five String fields must be non-null for hashCode to
     * work, while the BigDecimal fields may be null.
     */
    public PointProduct(String id, String productId, String name, String imageUrl, String storeUrl, boolean isInStock, boolean hasLowestPrice,
            BigDecimal price, BigDecimal discountRate, BigDecimal platinumPoint) {
        this.id = id;
        this.productId = productId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.storeUrl = storeUrl;
        this.isInStock = isInStock;
        this.hasLowestPrice = hasLowestPrice;
        this.price = price;
        this.discountRate = discountRate;
        this.platinumPoint = platinumPoint;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut; otherwise every one of the ten fields must match, including both
        // booleans and the nullable amounts, where areEqual treats two nulls as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointProduct)) {
            return false;
        }
        PointProduct pointProduct = (PointProduct) obj;
        if (!Intrinsics.areEqual(this.id, pointProduct.id)) {
            return false;
        }
        ProductId.Companion companion = ProductId.Companion;
        if (!Intrinsics.areEqual(this.productId, pointProduct.productId) || !Intrinsics.areEqual(this.name, pointProduct.name) || !Intrinsics.areEqual(this.imageUrl, pointProduct.imageUrl) || !Intrinsics.areEqual(this.storeUrl, pointProduct.storeUrl) || this.isInStock != pointProduct.isInStock || this.hasLowestPrice != pointProduct.hasLowestPrice || !Intrinsics.areEqual(this.price, pointProduct.price) || !Intrinsics.areEqual(this.discountRate, pointProduct.discountRate) || !Intrinsics.areEqual(this.platinumPoint, pointProduct.platinumPoint)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain in field order: each step adds a field hash to the running
        // value and multiplies by 31, with int overflow wrapping silently. The five Strings are
        // dereferenced directly, so a null one throws NullPointerException.
        int idHash = this.id.hashCode() * 31;
        ProductId.Companion companion = ProductId.Companion;
        int productIdHash = (idHash + this.productId.hashCode()) * 31;
        int nameHash = (productIdHash + this.name.hashCode()) * 31;
        int imageUrlHash = (nameHash + this.imageUrl.hashCode()) * 31;
        int storeUrlHash = (imageUrlHash + this.storeUrl.hashCode()) * 31;
        int inStock = this.isInStock ? 1 : 0;
        // Booleans contribute 1 for true and 0 for false; for example isInStock = true and
        // hasLowestPrice = false add 1 and 0 in their two steps.
        int inStockHash = (storeUrlHash + (inStock != 0 ? 1 : inStock)) * 31;
        int lowestPrice = this.hasLowestPrice ? 1 : 0;
        int lowestPriceHash = (inStockHash + (lowestPrice == 0 ? lowestPrice : 1)) * 31;
        BigDecimal price = this.price;
        // A null amount contributes 0, consistent with equals treating two nulls as equal.
        int priceHash = (lowestPriceHash + (price == null ? 0 : price.hashCode())) * 31;
        BigDecimal discountRate = this.discountRate;
        int discountRateHash = (priceHash + (discountRate == null ? 0 : discountRate.hashCode())) * 31;
        BigDecimal platinumPoint = this.platinumPoint;
        // The last field is added without a final multiply by 31.
        return discountRateHash + (platinumPoint != null ? platinumPoint.hashCode() : 0);
    }

    @Override
    public final boolean isContentsTheSame(ListItem other) {
        // Any field difference, even a price change alone, counts as changed contents.
        return equals(other);
    }

    @Override
    public final boolean isTheSame(ListItem other) {
        // Whether two items are the same item is left to IdentifiableItem's default
        // implementation.
        return IdentifiableItem.DefaultImpls.isTheSame(this, other);
    }

    @Override
    public final String toString() {
        // productId is printed through ProductId.toStringImpl rather than as the raw String.
        return "PointProduct(id=" + this.id + ", productId=" + ProductId.toStringImpl(this.productId) + ", name=" + this.name + ", imageUrl=" + this.imageUrl
                + ", storeUrl=" + this.storeUrl + ", isInStock=" + this.isInStock + ", hasLowestPrice=" + this.hasLowestPrice + ", price=" + this.price + ", discountRate="
                + this.discountRate + ", platinumPoint=" + this.platinumPoint + ")";
    }

    public static final class Companion {

        public final KSerializer<PointProduct> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PointProduct> {

        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name and the element order, indices 0 to 9, fix the format; these indices
            // must match childSerializers, deserialize, serialize and the bitmask bits. Every
            // element is added as non-optional, so even the nullable amounts must be present in
            // the input, possibly as null.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.mypage.point.model.PointProduct", INSTANCE, 10);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("productId", false);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("imageUrl", false);
            pluginGeneratedSerialDescriptor.addElement("storeUrl", false);
            pluginGeneratedSerialDescriptor.addElement("isInStock", false);
            pluginGeneratedSerialDescriptor.addElement("hasLowestPrice", false);
            pluginGeneratedSerialDescriptor.addElement("price", false);
            pluginGeneratedSerialDescriptor.addElement("discountRate", false);
            pluginGeneratedSerialDescriptor.addElement("platinumPoint", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One serializer per element in descriptor order; the three amounts use nullable
            // wrappers, matching the nullable decode and encode calls.
            return new KSerializer[]{stringSerializer, ProductId.$serializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(BigDecimalSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BigDecimalSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BigDecimalSerializer.INSTANCE)};
        }

        @Override
        public PointProduct deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // The result is not used, so elements are always read through the decodeElementIndex
            // loop below.
            composite.decodeSequentially();
            Object productIdValue = null;
            Object price = null;
            Object discountRate = null;
            Object platinumPoint = null;
            String id = null;
            String name = null;
            String imageUrl = null;
            String storeUrl = null;
            boolean isInStock = false;
            boolean hasLowestPrice = false;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                // -1 (CompositeDecoder.DECODE_DONE) ends the loop, and any index outside 0 to 9
                // throws UnknownFieldException. If an element appears twice, the later value
                // replaces the earlier one and its bit is simply set again.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        productIdValue = composite.decodeSerializableElement(serialDescriptor, 1, ProductId.$serializer.INSTANCE, productIdValue);
                        seen |= 2;
                        break;
                    case 2:
                        name = composite.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        imageUrl = composite.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        storeUrl = composite.decodeStringElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        isInStock = composite.decodeBooleanElement(serialDescriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        hasLowestPrice = composite.decodeBooleanElement(serialDescriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        price = composite.decodeNullableSerializableElement(serialDescriptor, 7, BigDecimalSerializer.INSTANCE, price);
                        seen |= 128;
                        break;
                    case 8:
                        discountRate = composite.decodeNullableSerializableElement(serialDescriptor, 8, BigDecimalSerializer.INSTANCE, discountRate);
                        seen |= 256;
                        break;
                    case 9:
                        platinumPoint = composite.decodeNullableSerializableElement(serialDescriptor, 9, BigDecimalSerializer.INSTANCE, platinumPoint);
                        seen |= 512;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Tells the decoder the structure is complete; it runs after the loop and before the
            // object is built.
            composite.endStructure(serialDescriptor);
            ProductId productId = (ProductId) productIdValue;
            // If productId never arrived, null is passed here, but the constructor throws on the
            // missing bit 2 before any field is set; the three amounts may legitimately be null.
            return new PointProduct(seen, id, productId != null ? productId.value : null, name, imageUrl, storeUrl, isInStock, hasLowestPrice, (BigDecimal) price, (BigDecimal) discountRate, (BigDecimal) platinumPoint);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PointProduct value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Writes all ten elements in descriptor order with none omitted; the amounts go
            // through the nullable call so that null values can be encoded.
            composite.encodeStringElement(serialDescriptor, 0, value.id);
            composite.encodeSerializableElement(serialDescriptor, 1, ProductId.$serializer.INSTANCE, new ProductId(value.productId));
            composite.encodeStringElement(serialDescriptor, 2, value.name);
            composite.encodeStringElement(serialDescriptor, 3, value.imageUrl);
            composite.encodeStringElement(serialDescriptor, 4, value.storeUrl);
            composite.encodeBooleanElement(serialDescriptor, 5, value.isInStock);
            composite.encodeBooleanElement(serialDescriptor, 6, value.hasLowestPrice);
            BigDecimalSerializer bigDecimalSerializer = BigDecimalSerializer.INSTANCE;
            composite.encodeNullableSerializableElement(serialDescriptor, 7, bigDecimalSerializer, value.price);
            composite.encodeNullableSerializableElement(serialDescriptor, 8, bigDecimalSerializer, value.discountRate);
            composite.encodeNullableSerializableElement(serialDescriptor, 9, bigDecimalSerializer, value.platinumPoint);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
