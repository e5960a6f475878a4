/*
 * Describes a point-goods shelf by a ranking flag, an id, a title and an optional list-page URL,
 * and maps it to and from kotlinx.serialization formats. $serializer.deserialize records which of
 * the four elements arrived in a bit mask and hands it to the constructor. The constructor demands
 * the first three bits and turns an absent URL into null. serialize leaves out a null URL unless
 * the encoder asks for defaults, so a round trip restores an equal object. PointGoodsShelfResponse
 * reads its shelf with this same serializer.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PointGoodsShelf {
    public static final Companion Companion = new Companion();
    public final String listPageUrl;
    public final boolean rankingShelf;
    public final String shelfId;
    public final String title;

    public static final class Companion {
        public final KSerializer<PointGoodsShelf> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * seen is the mask of decoded elements, with bit n for element n. Example: input with the
     * three required elements but no URL gives seen 7. Then 7 & 7 = 7 passes, and bit 8 is clear,
     * so listPageUrl becomes null whatever was passed in. Input lacking title gives seen 3 or 11,
     * and 3 & 7 = 3 is not 7, so the constructor throws.
     */
    public PointGoodsShelf(int seen, boolean rankingShelf, String shelfId, String title, String listPageUrl) {
        // the first three fields are required, listPageUrl is optional
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // Ends the path after a call that always throws, which Java cannot infer, so the final
            // fields stay definitely assigned.
            throw null;
        }
        this.rankingShelf = rankingShelf;
        this.shelfId = shelfId;
        this.title = title;
        // When bit 8 is set the element was present. Its decoded value is kept even if that value
        // is itself null, because element 3 is decoded as nullable.
        if ((seen & 8) == 0) {
            this.listPageUrl = null;
        } else {
            this.listPageUrl = listPageUrl;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointGoodsShelf)) {
            return false;
        }
        PointGoodsShelf pointGoodsShelf = (PointGoodsShelf) other;
        if (this.rankingShelf != pointGoodsShelf.rankingShelf || !Intrinsics.areEqual(this.shelfId, pointGoodsShelf.shelfId) || !Intrinsics.areEqual(this.title, pointGoodsShelf.title) || !Intrinsics.areEqual(this.listPageUrl, pointGoodsShelf.listPageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // rankingShelf counts as 1 or 0, followed by the usual multiply-by-31 fold. The nullable
        // listPageUrl adds 0 when null, so a shelf without a URL still hashes.
        int result = (((this.rankingShelf ? 1 : 0) * 31 + this.shelfId.hashCode()) * 31 + this.title.hashCode()) * 31;
        String listPageUrl = this.listPageUrl;
        return result + (listPageUrl == null ? 0 : listPageUrl.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PointGoodsShelf(rankingShelf=");
        builder.append(this.rankingShelf);
        builder.append(", shelfId=");
        builder.append(this.shelfId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", listPageUrl=");
        return builder.append(this.listPageUrl).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<PointGoodsShelf> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.PointGoodsShelf", $serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("rankingShelf", false);
            pluginGeneratedSerialDescriptor.addElement("shelfId", false);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            // true marks listPageUrl as optional in the descriptor. This matches the constructor's
            // fallback to null and the conditional write in serialize.
            pluginGeneratedSerialDescriptor.addElement("listPageUrl", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public PointGoodsShelf deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            input.decodeSequentially();
            // bit n is set once element n has been decoded
            int seen = 0;
            String shelfId = null;
            String title = null;
            String listPageUrl = null;
            boolean reading = true;
            // These defaults stand until their element is read. The constructor's mask check stops
            // a missing required element from becoming false or null in the object.
            boolean rankingShelf = false;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    rankingShelf = input.decodeBooleanElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    shelfId = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    title = input.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    // Read through the nullable path so that an explicit null in input is
                    // accepted. Bit 8 is set even when the value read is null, and the earlier
                    // value is passed along if the element repeats.
                    listPageUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, listPageUrl);
                    seen |= 8;
                } else {
                    // An index outside 0 to 3 ends decoding with an UnknownFieldException carrying
                    // that index.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            return new PointGoodsShelf(seen, rankingShelf, shelfId, title, listPageUrl);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PointGoodsShelf value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeBooleanElement(serialDescriptor, 0, value.rankingShelf);
            output.encodeStringElement(serialDescriptor, 1, value.shelfId);
            output.encodeStringElement(serialDescriptor, 2, value.title);
            // A non-null listPageUrl is always written, and a null one only when shouldEncodeElementDefault is true.
            // When it is left out, reading it back leaves bit 3 clear and the constructor stores
            // null again.
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.listPageUrl != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.listPageUrl);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches the element indices. Index 3 wraps StringSerializer with getNullable
            // because listPageUrl may be null, while the two required strings use StringSerializer
            // as is.
            return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }
}
