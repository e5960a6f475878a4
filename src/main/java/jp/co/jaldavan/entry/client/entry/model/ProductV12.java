/*
 * Maps a product record to and from a twelve-element kotlinx.serialization structure, and gives it
 * value equality, hashing and a text form. The nested $serializer holds one shared descriptor. Its
 * element indices 0 to 11 fix the order used by childSerializers, deserialize, serialize and the
 * bitmask constructor. Decoding stores each element in a local variable and sets one bit per
 * element in seen. The constructor then requires bits 0 to 8 and sets detail, discountRate and
 * value to null when their bits are clear. Encoding writes those three optional elements only when
 * they are non-null or the encoder asks for defaults.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ProductV12 {
    public static final Companion Companion = new Companion();
    public final String heroBanner;

    public final String imageUrl;

    public final boolean isInStock;

    public final boolean isLowestPrice;

    public final boolean isPlatinumPoint;

    public final String name;

    /**
     * Optional: stays null when the input has no detail element. A null detail is then left out on
     * encoding unless the encoder requests defaults.
     */
    public final ProductV12Detail detail;
    /**
     * Like detail, this is null when absent from the input; the nullable Integer keeps "not given"
     * apart from a real 0.
     */
    public final Integer discountRate;
    public final String parentProductId;
    public final String productId;
    public final String storeUrl;
    public final Integer value;

    public static final class $serializer implements GeneratedSerializer<ProductV12> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block. Every element index passed to a decode or encode call,
         * and every bit in seen, refers to the order in which elements are added there.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Twelve elements are declared. The second argument of addElement marks an element
            // optional, so only indices 9 to 11 may be missing from the input.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.ProductV12", INSTANCE, 12);
            pluginGeneratedSerialDescriptor.addElement("heroBanner", false);
            pluginGeneratedSerialDescriptor.addElement("imageUrl", false);
            pluginGeneratedSerialDescriptor.addElement("isInStock", false);
            pluginGeneratedSerialDescriptor.addElement("isLowestPrice", false);
            pluginGeneratedSerialDescriptor.addElement("isPlatinumPoint", false);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            // Indices 6 to 8 are parentProductId, productId and storeUrl, so element order differs
            // from field declaration order. The constructor parameters follow this element order,
            // not the field order.
            pluginGeneratedSerialDescriptor.addElement("parentProductId", false);
            pluginGeneratedSerialDescriptor.addElement("productId", false);
            pluginGeneratedSerialDescriptor.addElement("storeUrl", false);
            pluginGeneratedSerialDescriptor.addElement("detail", true);
            pluginGeneratedSerialDescriptor.addElement("discountRate", true);
            pluginGeneratedSerialDescriptor.addElement("value", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Array position must equal element index. Positions 0 to 8 are the required strings
            // and booleans; 9 to 11 are wrapped with getNullable so a null value is accepted.
            return new KSerializer[]{stringSerializer, stringSerializer, booleanSerializer, booleanSerializer, booleanSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(ProductV12Detail.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public ProductV12 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // The returned flag is not consulted. Elements are always read through the
            // decodeElementIndex loop below, which accepts them in any order.
            beginStructure.decodeSequentially();
            // Optional elements are held as Object so their previous value can be passed back into
            // decodeNullableSerializableElement if the same key appears again.
            Object value = null;
            Object discountRate = null;
            Object detail = null;
            String heroBanner = null;
            String imageUrl = null;
            String name = null;
            String parentProductId = null;
            String productId = null;
            String storeUrl = null;
            boolean decoding = true;
            // Bit n is set when element n is read. Reading exactly the nine required elements
            // gives 1+2+4+...+256 = 511, the value the constructor checks for.
            int seen = 0;
            boolean isInStock = false;
            boolean isLowestPrice = false;
            boolean isPlatinumPoint = false;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    // -1 is CompositeDecoder.DECODE_DONE, meaning the structure has no more
                    // elements.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        heroBanner = beginStructure.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        imageUrl = beginStructure.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        isInStock = beginStructure.decodeBooleanElement(descriptor2, 2);
                        seen |= 4;
                        break;
                    case 3:
                        isLowestPrice = beginStructure.decodeBooleanElement(descriptor2, 3);
                        seen |= 8;
                        break;
                    case 4:
                        isPlatinumPoint = beginStructure.decodeBooleanElement(descriptor2, 4);
                        seen |= 16;
                        break;
                    case 5:
                        name = beginStructure.decodeStringElement(descriptor2, 5);
                        seen |= 32;
                        break;
                    case 6:
                        parentProductId = beginStructure.decodeStringElement(descriptor2, 6);
                        seen |= 64;
                        break;
                    case 7:
                        productId = beginStructure.decodeStringElement(descriptor2, 7);
                        seen |= 128;
                        break;
                    case 8:
                        storeUrl = beginStructure.decodeStringElement(descriptor2, 8);
                        seen |= 256;
                        break;
                    case 9:
                        detail = beginStructure.decodeNullableSerializableElement(descriptor2, 9, ProductV12Detail.$serializer.INSTANCE, detail);
                        seen |= 512;
                        break;
                    case 10:
                        discountRate = beginStructure.decodeNullableSerializableElement(descriptor2, 10, IntSerializer.INSTANCE, discountRate);
                        seen |= 1024;
                        break;
                    case 11:
                        value = beginStructure.decodeNullableSerializableElement(descriptor2, 11, IntSerializer.INSTANCE, value);
                        seen |= 2048;
                        break;
                    // Any index outside 0 to 11 aborts decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // endStructure closes the structure opened by beginStructure. The missing-field check
            // happens afterwards, in the constructor.
            beginStructure.endStructure(descriptor2);
            // An optional local that is still null may be a decoded null or a key that never
            // appeared. Both give a null field; only seen records which one it was.
            return new ProductV12(seen, heroBanner, imageUrl, isInStock, isLowestPrice, isPlatinumPoint, name, parentProductId, productId, storeUrl, (ProductV12Detail) detail, (Integer) discountRate, (Integer) value);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, ProductV12 productV12) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(productV12, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Required elements 0 to 8 are written unconditionally, in descriptor order.
            beginStructure.encodeStringElement(descriptor2, 0, productV12.heroBanner);
            beginStructure.encodeStringElement(descriptor2, 1, productV12.imageUrl);
            beginStructure.encodeBooleanElement(descriptor2, 2, productV12.isInStock);
            beginStructure.encodeBooleanElement(descriptor2, 3, productV12.isLowestPrice);
            beginStructure.encodeBooleanElement(descriptor2, 4, productV12.isPlatinumPoint);
            beginStructure.encodeStringElement(descriptor2, 5, productV12.name);
            beginStructure.encodeStringElement(descriptor2, 6, productV12.parentProductId);
            beginStructure.encodeStringElement(descriptor2, 7, productV12.productId);
            beginStructure.encodeStringElement(descriptor2, 8, productV12.storeUrl);
            // Under the default encoder settings, a null detail is skipped, so the key is omitted
            // rather than written as null. If shouldEncodeElementDefault returns true, the element
            // is written even when it is null.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 9) || productV12.detail != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 9, ProductV12Detail.$serializer.INSTANCE, productV12.detail);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 10) || productV12.discountRate != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 10, IntSerializer.INSTANCE, productV12.discountRate);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 11) || productV12.value != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 11, IntSerializer.INSTANCE, productV12.value);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            // ProductV12 has no type parameters, so there are no serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public ProductV12(int seen, String heroBanner, String imageUrl, boolean isInStock, boolean isLowestPrice, boolean isPlatinumPoint, String name, String parentProductId, String productId, String storeUrl, ProductV12Detail detail, Integer discountRate, Integer value) {
        // 511 covers bits 0 to 8, the nine required elements. Example: if storeUrl (index 8) is
        // absent, seen is 255, and 255 & 511 = 255 ≠ 511. throwMissingFieldException then reports
        // the missing names from the descriptor.
        if (511 != (seen & 511)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 511, $serializer.INSTANCE.getDescriptor());
            // The helper throws, so this line is never reached. It ends the branch explicitly, so
            // the final fields below are assigned on a single path.
            throw null;
        }
        this.heroBanner = heroBanner;
        this.imageUrl = imageUrl;
        this.isInStock = isInStock;
        this.isLowestPrice = isLowestPrice;
        this.isPlatinumPoint = isPlatinumPoint;
        this.name = name;
        this.parentProductId = parentProductId;
        this.productId = productId;
        this.storeUrl = storeUrl;
        // Bit 512 is element 9. When it is clear, the detail argument is ignored and the field
        // becomes null; bits 1024 and 2048 do the same for elements 10 and 11.
        if ((seen & 512) == 0) {
            this.detail = null;
        } else {
            this.detail = detail;
        }
        if ((seen & 1024) == 0) {
            this.discountRate = null;
        } else {
            this.discountRate = discountRate;
        }
        if ((seen & 2048) == 0) {
            this.value = null;
        } else {
            this.value = value;
        }
    }

    /**
     * serializer() returns the single $serializer.INSTANCE, so every caller shares one descriptor.
     */
    public static final class Companion {
        public final KSerializer<ProductV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductV12)) {
            return false;
        }
        ProductV12 productV12 = (ProductV12) obj;
        // Intrinsics.areEqual compares null-safely, so two instances whose optional fields are
        // both null still compare equal. Booleans are compared directly.
        return Intrinsics.areEqual(this.heroBanner, productV12.heroBanner) && Intrinsics.areEqual(this.imageUrl, productV12.imageUrl) && this.isInStock == productV12.isInStock && this.isLowestPrice == productV12.isLowestPrice && this.isPlatinumPoint == productV12.isPlatinumPoint && Intrinsics.areEqual(this.name, productV12.name) && Intrinsics.areEqual(this.parentProductId, productV12.parentProductId) && Intrinsics.areEqual(this.productId, productV12.productId) && Intrinsics.areEqual(this.storeUrl, productV12.storeUrl) && Intrinsics.areEqual(this.detail, productV12.detail) && Intrinsics.areEqual(this.discountRate, productV12.discountRate) && Intrinsics.areEqual(this.value, productV12.value);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in element order as h = h * 31 + fieldHash, with booleans counting
        // as 1 or 0. Instances that are equal by equals therefore get equal hashes.
        int combineHash = ((((((((((this.heroBanner.hashCode() * 31 + this.imageUrl.hashCode()) * 31 + (this.isInStock ? 1 : 0)) * 31) + (this.isLowestPrice ? 1 : 0)) * 31) + (this.isPlatinumPoint ? 1 : 0)) * 31 + this.name.hashCode()) * 31 + this.parentProductId.hashCode()) * 31 + this.productId.hashCode()) * 31 + this.storeUrl.hashCode()) * 31;
        int i = 0;
        // A null optional field adds 0, which matches equals treating two nulls as equal.
        int hashCode = (combineHash + (this.detail == null ? 0 : this.detail.hashCode())) * 31;
        Integer num = this.discountRate;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.value;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Fields are listed in element order; absent optionals print as null, e.g. "...,
        // discountRate=null, value=null)".
        StringBuilder m = new StringBuilder("ProductV12(heroBanner=");
        m.append(this.heroBanner);
        m.append(", imageUrl=");
        m.append(this.imageUrl);
        m.append(", isInStock=");
        m.append(this.isInStock);
        m.append(", isLowestPrice=");
        m.append(this.isLowestPrice);
        m.append(", isPlatinumPoint=");
        m.append(this.isPlatinumPoint);
        m.append(", name=");
        m.append(this.name);
        m.append(", parentProductId=");
        m.append(this.parentProductId);
        m.append(", productId=");
        m.append(this.productId);
        m.append(", storeUrl=");
        m.append(this.storeUrl);
        m.append(", detail=");
        m.append(this.detail);
        m.append(", discountRate=");
        m.append(this.discountRate);
        m.append(", value=");
        m.append(this.value);
        m.append(')');
        return m.toString();
    }
}
