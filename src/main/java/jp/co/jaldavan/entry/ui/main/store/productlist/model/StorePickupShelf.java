/*
 * Holds one pickup shelf entry of a store product list as an immutable value and converts it to
 * and from kotlinx.serialization formats. The nested $serializer builds a six-element descriptor
 * once. Decoding reads elements in any order, records each one in a bit set, and passes that set
 * to the bit-checking constructor. That constructor rejects input lacking id, thumbnailUrl, title
 * or hasNextPage, and sets the two optional fields to null when they are absent. equals and
 * hashCode cover all six fields, and isContentsTheSame reuses equals for list diffing.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import diff.DiffItem;

/**
 * Every field is final and is set once by one of the two constructors, so an instance never
 * changes after construction.
 */
@kotlinx.serialization.Serializable
public final class StorePickupShelf implements ProductListItem, Serializable {
    /**
     * Companion.serializer() is how callers reach the single $serializer instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Per-element serializers, indexed like the descriptor. Only index 4 (productList) holds one,
     * a list serializer over PickupProduct. The other slots are null because their serializers are
     * named directly in childSerializers, deserialize and serialize.
     */
    public static final KSerializer[] serializers = {null, null, null, null,
            new ArrayListSerializer<>(PickupProduct.$serializer.INSTANCE), null};
    /**
     * Required on both construction paths: the public constructor null-checks the three strings,
     * and the decode path demands their bits.
     */
    public final String id;
    public final String thumbnailUrl;
    public final String title;
    /**
     * listPageUrl and productList are optional: they are null when absent from the input or when
     * passed as null.
     */
    public final String listPageUrl;
    public final List<PickupProduct> productList;
    /**
     * Although it is a primitive, hasNextPage is a required element in the format, not a defaulted
     * one.
     */
    public final boolean hasNextPage;

    public static final class Companion {
        public final KSerializer<StorePickupShelf> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Decode-path constructor. seenFields has one bit per element read, in descriptor order: id=1,
     * thumbnailUrl=2, title=4, listPageUrl=8, productList=16, hasNextPage=32.
     */
    public StorePickupShelf(int seenFields, String id, String thumbnailUrl, String title, String listPageUrl, List productList, boolean hasNextPage) {
        // Bits 0, 1, 2 and 5 mark the required elements.
        if (39 != (seenFields & 39)) {
            // Example: input lacking title gives seenFields 1|2|8|16|32 = 59, and 59 & 39 = 35,
            // not 39, so the missing element is reported by its descriptor name. The helper does
            // not return; the throw after it only lets Java accept that the final fields stay
            // unassigned on this path.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 39, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        // An optional element left out of the input keeps its bit clear, so the field becomes null
        // rather than taking whatever value was passed in its slot.
        if ((seenFields & 8) == 0) {
            this.listPageUrl = null;
        } else {
            this.listPageUrl = listPageUrl;
        }
        if ((seenFields & 16) == 0) {
            this.productList = null;
        } else {
            this.productList = productList;
        }
        this.hasNextPage = hasNextPage;
    }

    /**
     * Direct constructor: only the three required strings are null-checked, while listPageUrl and
     * productList may be null.
     */
    public StorePickupShelf(String id, String thumbnailUrl, String title, String listPageUrl, List<PickupProduct> productList, boolean hasNextPage) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.listPageUrl = listPageUrl;
        this.productList = productList;
        this.hasNextPage = hasNextPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorePickupShelf)) {
            return false;
        }
        StorePickupShelf storePickupShelf = (StorePickupShelf) obj;
        // Compares fields in declaration order. Intrinsics.areEqual treats two nulls as equal, so
        // two shelves without a listPageUrl still match, and productList is compared by the list's
        // own equality.
        return Intrinsics.areEqual(this.id, storePickupShelf.id) && Intrinsics.areEqual(this.thumbnailUrl, storePickupShelf.thumbnailUrl) && Intrinsics.areEqual(this.title, storePickupShelf.title) && Intrinsics.areEqual(this.listPageUrl, storePickupShelf.listPageUrl) && Intrinsics.areEqual(this.productList, storePickupShelf.productList) && this.hasNextPage == storePickupShelf.hasNextPage;
    }

    @Override // jp.co.jaldavan.entry.ui.main.store.productlist.model.ProductListItem
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Combines fields with multiplier 31 in the same order as equals, so equal shelves hash
        // equally; a null optional field contributes 0.
        int result = (((((((this.id.hashCode() * 31) + this.thumbnailUrl.hashCode()) * 31) + this.title.hashCode()) * 31 + (this.listPageUrl == null ? 0 : this.listPageUrl.hashCode())) * 31) + (this.productList != null ? this.productList.hashCode() : 0)) * 31;
        // The boolean adds 1 or 0 after the last multiplication.
        return result + (this.hasNextPage ? 1 : 0);
    }

    /**
     * Contents match only when equals holds, so a change in any field, including any element of
     * productList, marks the shelf as changed.
     */
    @Override // diff.DiffItem
    public final boolean isContentsTheSame(DiffItem diffItem) {
        Intrinsics.checkNotNullParameter(diffItem, "other");
        return equals(diffItem);
    }

    /**
     * Identity is decided by the shared default in ProductListItem, not by equals as the contents
     * check above is.
     */
    @Override // diff.DiffItem
    public final boolean isTheSame(DiffItem diffItem) {
        return ProductListItem.DefaultImpls.isTheSame(this, diffItem);
    }

    @Override
    public final String toString() {
        // Renders all six fields in declaration order; null optional fields print as null.
        StringBuilder builder = new StringBuilder("StorePickupShelf(id=");
        builder.append(this.id);
        builder.append(", thumbnailUrl=");
        builder.append(this.thumbnailUrl);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", listPageUrl=");
        builder.append(this.listPageUrl);
        builder.append(", productList=");
        builder.append(this.productList);
        builder.append(", hasNextPage=");
        builder.append(this.hasNextPage);
        builder.append(')');
        return builder.toString();
    }

    /**
     * A single stateless instance. Its descriptor's element order fixes every index used below and
     * the bit values checked by the decode constructor.
     */
    public static final class $serializer implements GeneratedSerializer<StorePickupShelf> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Six elements. The second argument of addElement marks an element as optional, which
            // is true only for listPageUrl and productList.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupShelf", serializer, 6);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("thumbnailUrl", false);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            pluginGeneratedSerialDescriptor.addElement("listPageUrl", true);
            pluginGeneratedSerialDescriptor.addElement("productList", true);
            pluginGeneratedSerialDescriptor.addElement("hasNextPage", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor. The two optional elements are wrapped as
            // nullable so that a null value can be written and read.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StorePickupShelf.serializers[4]), BooleanSerializer.INSTANCE};
        }

        @Override
        public StorePickupShelf deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] elementSerializers = StorePickupShelf.serializers;
            compositeDecoder.decodeSequentially();
            String id = null;
            String thumbnailUrl = null;
            String title = null;
            Object listPageUrl = null;
            Object productList = null;
            // seenFields collects one bit per element read, and the decode constructor checks it
            // after the loop.
            int seenFields = 0;
            boolean reading = true;
            boolean hasNextPage = false;
            while (reading) {
                // Elements may arrive in any order. The index -1 ends the structure, and any index
                // above 5 throws UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    thumbnailUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    title = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                } else if (index == 3) {
                    // Decoded as nullable, so an explicit null in the input still sets bit 8 and
                    // yields a null field.
                    listPageUrl = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, listPageUrl);
                    seenFields |= 8;
                } else if (index == 4) {
                    productList = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, elementSerializers[4], productList);
                    seenFields |= 16;
                } else if (index == 5) {
                    hasNextPage = compositeDecoder.decodeBooleanElement(serialDescriptor, 5);
                    seenFields |= 32;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: input with only id, thumbnailUrl, title and hasNextPage gives seenFields
            // 1|2|4|32 = 39, so construction succeeds with a null listPageUrl and a null
            // productList.
            return new StorePickupShelf(seenFields, id, thumbnailUrl, title, (String) listPageUrl, (List) productList, hasNextPage);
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
        public void serialize(Encoder encoder, StorePickupShelf storePickupShelf) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(storePickupShelf, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // The required elements are written unconditionally.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, storePickupShelf.id);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, storePickupShelf.thumbnailUrl);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, storePickupShelf.title);
            // Optional elements are written only when set or when defaults are to be encoded.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || storePickupShelf.listPageUrl != null) {
                // An element skipped here is read back as absent, and the decode constructor turns
                // it into null, so a null survives the round trip.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, storePickupShelf.listPageUrl);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || storePickupShelf.productList != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StorePickupShelf.serializers[4], storePickupShelf.productList);
            }
            // hasNextPage is always written, matching its required bit on decode.
            compositeEncoder.encodeBooleanElement(serialDescriptor, 5, storePickupShelf.hasNextPage);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
