/*
 * Immutable shelf record for the store product list that can go through both kotlinx.serialization
 * and Java serialization. Callers build it with the five-argument constructor, which rejects a
 * null title or shelfId. The nested $serializer writes the fields in descriptor order and reads
 * them back by element index. While reading, it records which elements arrived in a bitmask and
 * passes that mask to the six-argument constructor. Only listPageUrl is optional: when it is
 * absent from the input it becomes null, and when it is null it is left out of the output unless
 * the format asks for defaults.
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

import java.io.Serializable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@kotlinx.serialization.Serializable
public final class StoreShelfInfo implements Serializable {
    public static final Companion Companion = new Companion();
    public final String title;
    public final boolean isRankingShelf;
    /**
     * The only nullable and only optional field; it is element index 2 and bit 4 in the seen-field
     * mask.
     */
    public final String listPageUrl;
    public final String shelfId;
    public final boolean hasNextPage;

    /**
     * Used by deserialize: bit 1 << i of seenFields is set when element i was decoded (title 1,
     * isRankingShelf 2, listPageUrl 4, shelfId 8, hasNextPage 16). The argument order differs from
     * the public constructor, because listPageUrl and shelfId come before isRankingShelf here.
     */
    public StoreShelfInfo(int seenFields, String title, String listPageUrl, String shelfId, boolean isRankingShelf, boolean hasNextPage) {
        // 27 marks the required fields: title, isRankingShelf, shelfId and hasNextPage
        if (27 != (seenFields & 27)) {
            // For example, seenFields 25 lacks bit 2 (isRankingShelf): 25 & 27 is 25, not 27, so
            // this throws a missing-field error built from the mask and descriptor, while 27 or 31
            // pass. The helper throws, and throw null only closes the branch for Java's flow
            // rules.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 27, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.isRankingShelf = isRankingShelf;
        // With seenFields 27, bit 4 is clear, so listPageUrl is null even if a value was passed
        // in.
        if ((seenFields & 4) == 0) {
            this.listPageUrl = null;
        } else {
            this.listPageUrl = listPageUrl;
        }
        this.shelfId = shelfId;
        this.hasNextPage = hasNextPage;
    }

    /**
     * Constructor for ordinary use; title and shelfId must be non-null, while listPageUrl may be
     * null.
     */
    public StoreShelfInfo(String title, boolean isRankingShelf, String listPageUrl, String shelfId, boolean hasNextPage) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(shelfId, "shelfId");
        this.title = title;
        this.isRankingShelf = isRankingShelf;
        this.listPageUrl = listPageUrl;
        this.shelfId = shelfId;
        this.hasNextPage = hasNextPage;
    }

    /**
     * Compares all five fields; Intrinsics.areEqual treats two null listPageUrl values as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreShelfInfo)) {
            return false;
        }
        StoreShelfInfo storeShelfInfo = (StoreShelfInfo) other;
        if (!Intrinsics.areEqual(this.title, storeShelfInfo.title)) {
            return false;
        }
        if (this.isRankingShelf != storeShelfInfo.isRankingShelf) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listPageUrl, storeShelfInfo.listPageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shelfId, storeShelfInfo.shelfId)) {
            return false;
        }
        return this.hasNextPage == storeShelfInfo.hasNextPage;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting booleans as 1 or 0 and a
     * null listPageUrl as 0. For example, with title hash t, a null url, shelfId hash s and both
     * flags true, the result is (((t*31+1)*31+0)*31+s)*31+1, which wraps on int overflow.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        int rankingBit = this.isRankingShelf ? 1 : 0;
        int withRanking = (hashCode + rankingBit) * 31;
        String url = this.listPageUrl;
        int withShelfId = (((withRanking + (url == null ? 0 : url.hashCode())) * 31) + this.shelfId.hashCode()) * 31;
        int nextPageBit = this.hasNextPage ? 1 : 0;
        return withShelfId + nextPageBit;
    }

    /**
     * Prints the literal text null for a missing listPageUrl.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StoreShelfInfo(title=");
        builder.append(this.title);
        builder.append(", isRankingShelf=");
        builder.append(this.isRankingShelf);
        builder.append(", listPageUrl=");
        builder.append(this.listPageUrl);
        builder.append(", shelfId=");
        builder.append(this.shelfId);
        builder.append(", hasNextPage=");
        return builder.append(this.hasNextPage).append(')').toString();
    }

    public static final class Companion {
        public final KSerializer<StoreShelfInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer whose element indices 0 to 4 follow the order title, isRankingShelf,
     * listPageUrl, shelfId, hasNextPage, so the mask bit for index i is 1 << i.
     */
    public static final class $serializer implements GeneratedSerializer<StoreShelfInfo> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfInfo", INSTANCE, 5);
            // The second argument marks an element optional; only listPageUrl is optional, which
            // is why bit 4 is not part of the required mask 27.
            pluginGeneratedSerialDescriptor.addElement("title", false);
            pluginGeneratedSerialDescriptor.addElement("isRankingShelf", false);
            pluginGeneratedSerialDescriptor.addElement("listPageUrl", true);
            pluginGeneratedSerialDescriptor.addElement("shelfId", false);
            pluginGeneratedSerialDescriptor.addElement("hasNextPage", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Array positions must match the element indices, and listPageUrl's serializer is
            // wrapped so it accepts null.
            KSerializer[] serializers = {StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
            return serializers;
        }

        /**
         * Reads elements in whatever order the decoder reports them until it returns -1 (decoding
         * done), then builds the object. Required fields are checked in the mask constructor, so
         * the null and false starting values of required fields never reach a built object.
         */
        @Override
        public final StoreShelfInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            compositeDecoder.decodeSequentially();
            Object listPageUrl = null;
            boolean isRankingShelf = false;
            String title = null;
            String shelfId = null;
            boolean hasNextPage = false;
            int seenFields = 0;
            while (true) {
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                if (index != -1) {
                    // A repeated key just overwrites the local value, and OR-ing the same bit
                    // again leaves the mask unchanged.
                    if (index == 0) {
                        title = compositeDecoder.decodeStringElement(descriptor2, 0);
                        seenFields |= 1;
                    } else if (index == 1) {
                        isRankingShelf = compositeDecoder.decodeBooleanElement(descriptor2, 1);
                        seenFields |= 2;
                    } else if (index == 2) {
                        listPageUrl = compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, listPageUrl);
                        seenFields |= 4;
                    } else if (index == 3) {
                        shelfId = compositeDecoder.decodeStringElement(descriptor2, 3);
                        seenFields |= 8;
                    } else if (index == 4) {
                        hasNextPage = compositeDecoder.decodeBooleanElement(descriptor2, 4);
                        seenFields |= 16;
                    } else {
                        // An index above 4 names an element this descriptor does not have.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    compositeDecoder.endStructure(descriptor2);
                    return new StoreShelfInfo(seenFields, title, (String) listPageUrl, shelfId, isRankingShelf, hasNextPage);
                }
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes every field in index order inside one structure.
         */
        @Override
        public final void serialize(Encoder encoder, StoreShelfInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            compositeEncoder.encodeStringElement(descriptor2, 0, value.title);
            compositeEncoder.encodeBooleanElement(descriptor2, 1, value.isRankingShelf);
            // A null url is skipped unless the format asks for defaults to be written. A reader
            // then sees bit 4 unset and restores null, so the round trip still holds.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 2) || value.listPageUrl != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.listPageUrl);
            }
            compositeEncoder.encodeStringElement(descriptor2, 3, value.shelfId);
            compositeEncoder.encodeBooleanElement(descriptor2, 4, value.hasNextPage);
            compositeEncoder.endStructure(descriptor2);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // StoreShelfInfo has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
