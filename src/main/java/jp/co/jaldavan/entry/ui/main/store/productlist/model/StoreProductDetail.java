/*
 * Holds the detail data for one store product (catchphrase, description, release date, trial flag,
 * screenshot list and video list) and converts it to and from kotlinx.serialization formats. The
 * nested $serializer writes the six elements in a fixed index order and reads them back in any
 * order, recording each read element as a bit in a mask. It then passes the mask to the int-first
 * constructor, which throws unless all six bits are set. The shared static serializers array
 * supplies the list serializers for elements 4 and 5 to both the encode and decode paths, so it
 * must stay aligned with the descriptor indices.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.model;



import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import serialization.DateSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class StoreProductDetail implements Serializable {
    public static final Companion Companion = new Companion();

    /**
     * May be null: the public constructor stores it as given, and the serializer reads and writes
     * it through a nullable String serializer. The same applies to description and releaseDate.
     */
    public final String catchphrase;

    public final String description;

    public final Date releaseDate;

    /**
     * Encoded as a plain boolean element, so unlike the three fields above it has no null form on
     * the wire.
     */
    public final boolean hasTrial;

    /**
     * Both list fields must be non-null when hashCode runs, because hashCode calls hashCode() on
     * them directly. The public constructor does not check this.
     */
    public final List<StoreProductScreenshot> screenshots;

    public final List<StoreProductVideo> videos;

    /**
     * Stateless singleton serializer for the class. The descriptor built below fixes each
     * element's name and index, and those indices drive the bit positions in the decode mask.
     */
    public static final class $serializer implements GeneratedSerializer<StoreProductDetail> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built, because the descriptor
            // constructor receives this serializer as its owner.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProductDetail", $serializer, 6);
            // The false argument marks the element as not optional. This is why the constructor
            // requires every one of the six mask bits.
            pluginGeneratedSerialDescriptor.addElement("catchphrase", false);
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("releaseDate", false);
            pluginGeneratedSerialDescriptor.addElement("hasTrial", false);
            pluginGeneratedSerialDescriptor.addElement("screenshots", false);
            pluginGeneratedSerialDescriptor.addElement("videos", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object> kSerializer = StoreProductDetail.serializers[4];
            KSerializer<Object> kSerializer2 = StoreProductDetail.serializers[5];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The entries must follow the same index order as the addElement calls: three nullable
            // values, one boolean, then the two list serializers from the shared array.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE), BooleanSerializer.INSTANCE, kSerializer, kSerializer2};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public StoreProductDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            KSerializer[] kSerializerArr = StoreProductDetail.serializers;
            // The return value is ignored, so decoding always goes through the index loop below,
            // whatever the format supports.
            beginStructure.decodeSequentially();
            Object description = null;
            boolean reading = true;
            // Bit mask of the elements read so far: bit 1 for index 0 up to bit 32 for index 5. A
            // full read gives 63.
            int seen = 0;
            // Stays false if the hasTrial element never arrives, but in that case the constructor
            // check fails anyway.
            boolean hasTrial = false;
            Object screenshots = null;
            Object videos = null;
            Object catchphrase = null;
            Object releaseDate = null;
            while (reading) {
                int iDecodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (iDecodeElementIndex) {
                    // An index of -1 means the decoder has no more elements. This is the only
                    // normal way out of the loop.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The value read so far is passed as the previous value, so a key that
                        // repeats is decoded again and the later value is kept.
                        catchphrase = beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, catchphrase);
                        seen |= 1;
                        break;
                    case 1:
                        description = beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, description);
                        seen |= 2;
                        break;
                    case 2:
                        releaseDate = beginStructure.decodeNullableSerializableElement(descriptor2, 2, DateSerializer.INSTANCE, releaseDate);
                        seen |= 4;
                        break;
                    case 3:
                        hasTrial = beginStructure.decodeBooleanElement(descriptor2, 3);
                        seen |= 8;
                        break;
                    case 4:
                        screenshots = beginStructure.decodeSerializableElement(descriptor2, 4, kSerializerArr[4], screenshots);
                        seen |= 16;
                        break;
                    case 5:
                        videos = beginStructure.decodeSerializableElement(descriptor2, 5, kSerializerArr[5], videos);
                        seen |= 32;
                        break;
                    // Any index outside 0 to 5 cannot map to a field, so decoding stops with an
                    // exception instead of skipping it.
                    default:
                        throw new UnknownFieldException(iDecodeElementIndex);
                }
            }
            // The structure is closed before the object is built, so a missing field is reported
            // only after the whole input structure has been consumed.
            beginStructure.endStructure(descriptor2);
            // The casts are unchecked against the element types, and the mask check inside the
            // constructor is the point where missing fields are rejected.
            return new StoreProductDetail(seen, (String) catchphrase, (String) description, (Date) releaseDate, hasTrial, (List) screenshots, (List) videos);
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
        public void serialize(Encoder encoder, StoreProductDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Elements are written in index order 0 to 5, matching the descriptor. Null strings
            // and dates go through the nullable path.
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 0, stringSerializer, value.catchphrase);
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 1, stringSerializer, value.description);
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 2, DateSerializer.INSTANCE, value.releaseDate);
            compositeEncoderBeginStructure.encodeBooleanElement(descriptor2, 3, value.hasTrial);
            KSerializer[] kSerializerArr = StoreProductDetail.serializers;
            // Uses the same shared array entries as deserialize, so both directions encode each
            // list as an ArrayList of element objects.
            compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 4, kSerializerArr[4], value.screenshots);
            compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 5, kSerializerArr[5], value.videos);
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so every caller of serializer() uses the same descriptor.
         */
        public final KSerializer<StoreProductDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Element serializers by index; only the list elements need one here.
    public static final KSerializer[] serializers = {null, null, null, null,
            new ArrayListSerializer(StoreProductScreenshot.$serializer.INSTANCE), new ArrayListSerializer(StoreProductVideo.$serializer.INSTANCE)};

    /**
     * Deserialization constructor. It requires all six low bits of the mask. For example, if
     * videos was never read, i is 31, 31 & 63 is 31 rather than 63, and a missing-field exception
     * naming the absent element is thrown.
     */
    public StoreProductDetail(int i, String str, String str2, @kotlinx.serialization.Serializable(with = DateSerializer.class) Date date, boolean z, List list, List list2) {
        if (63 != (i & 63)) {
            PluginExceptionsKt.throwMissingFieldException(i, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.catchphrase = str;
        this.description = str2;
        this.releaseDate = date;
        this.hasTrial = z;
        this.screenshots = list;
        this.videos = list2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreProductDetail)) {
            return false;
        }
        StoreProductDetail storeProductDetail = (StoreProductDetail) other;
        return Intrinsics.areEqual(this.catchphrase, storeProductDetail.catchphrase) && Intrinsics.areEqual(this.description, storeProductDetail.description) && Intrinsics.areEqual(this.releaseDate, storeProductDetail.releaseDate) && this.hasTrial == storeProductDetail.hasTrial && Intrinsics.areEqual(this.screenshots, storeProductDetail.screenshots) && Intrinsics.areEqual(this.videos, storeProductDetail.videos);
    }

    @Override
    public final int hashCode() {
        String str = this.catchphrase;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.description;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Date date = this.releaseDate;
        int iHashCode3 = (iHashCode2 + (date != null ? date.hashCode() : 0)) * 31;
        boolean z = this.hasTrial;
        int i = z ? 1 : 0;
        return this.videos.hashCode() + (((iHashCode3 + i) * 31) + this.screenshots.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StoreProductDetail(catchphrase=");
        sb.append(this.catchphrase);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", releaseDate=");
        sb.append(this.releaseDate);
        sb.append(", hasTrial=");
        sb.append(this.hasTrial);
        sb.append(", screenshots=");
        sb.append(this.screenshots);
        sb.append(", videos=");
        return sb.append(this.videos).append(')').toString();
    }

    /**
     * Direct constructor. It does no null checks and stores both lists by reference, so later
     * changes to those ArrayLists show through this object.
     */
    public StoreProductDetail(String catchphrase, String str, Date releaseDate, boolean z, ArrayList screenshots, ArrayList videos) {
        this.catchphrase = catchphrase;
        this.description = str;
        this.releaseDate = releaseDate;
        this.hasTrial = z;
        this.screenshots = screenshots;
        this.videos = videos;
    }
}
