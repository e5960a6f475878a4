/*
 * Describes one featured shelf as two flags, an id, a title and an optional list-page URL, with a
 * codec for kotlinx.serialization formats. Decoding walks element indices, fills typed locals and
 * sets one mask bit per element. The constructor requires bits 1, 2, 4 and 8, and it falls back to
 * null for the URL when bit 16 is clear. Encoding always writes the four required elements in
 * descriptor order, and writes the URL only when the encoder asks for defaults or the URL is
 * non-null. As a result, an absent URL and a null URL decode to equal objects.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Instances are immutable, and equals, hashCode and toString cover all five properties.
 */
@Serializable
public final class FeaturedShelfV12 {

    public static final Companion Companion = new Companion();

    public final boolean hasNextPage;

    public final boolean rankingShelf;

    public final String shelfId;

    public final String title;

    /**
     * Null whenever the input lacked this element or carried an explicit null for it.
     */
    public final String listPageUrl;

    public static final class $serializer implements GeneratedSerializer<FeaturedShelfV12> {
        public static final FeaturedShelfV12.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            FeaturedShelfV12.$serializer serializer = new FeaturedShelfV12.$serializer();
            INSTANCE = serializer;
            // Five elements are added; only listPageUrl is added with true, marking it optional,
            // which matches the constructor accepting a clear bit 16.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.FeaturedShelfV12", serializer, 5);
            generatedDescriptor.addElement("hasNextPage", false);
            generatedDescriptor.addElement("rankingShelf", false);
            generatedDescriptor.addElement("shelfId", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("listPageUrl", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override  // GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // The order must follow the descriptor: two booleans, two strings, then a nullable
            // string serializer for the optional URL.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override  // KSerializer
        public FeaturedShelfV12 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            composite.decodeSequentially();
            Object listPageUrl = null;
            String shelfId = null;
            String title = null;
            // Bits 1, 2, 4, 8 and 16 stand for elements 0 to 4 in order; for example, reading
            // everything but the URL gives 1 + 2 + 4 + 8 = 15.
            int seenMask = 0;
            // These locals start as false, but if a flag element is missing the constructor's mask
            // check throws, so these defaults never reach an instance.
            boolean hasNextPage = false;
            boolean rankingShelf = false;
            boolean reading = true;
            while(reading) {
                // Elements may arrive in any order; -1 ends the loop and any index above 4 throws
                // UnknownFieldException.
                int index = composite.decodeElementIndex(descriptor);
                switch(index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        hasNextPage = composite.decodeBooleanElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    }
                    case 1: {
                        rankingShelf = composite.decodeBooleanElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    }
                    case 2: {
                        shelfId = composite.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    }
                    case 3: {
                        title = composite.decodeStringElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    }
                    case 4: {
                        // Decoded as nullable, so an explicit null still sets bit 16 and is stored
                        // as null.
                        listPageUrl = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, listPageUrl);
                        seenMask |= 16;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // The argument order differs from descriptor order: the two strings and the URL come
            // before the two booleans, matching the constructor's parameters.
            return new FeaturedShelfV12(seenMask, shelfId, title, ((String)listPageUrl), hasNextPage, rankingShelf);
        }

        @Override  // KSerializer
        public SerialDescriptor getDescriptor() {
            return FeaturedShelfV12.$serializer.descriptor;
        }

        @Override  // KSerializer
        public void serialize(Encoder encoder, FeaturedShelfV12 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeBooleanElement(descriptor, 0, value.hasNextPage);
            composite.encodeBooleanElement(descriptor, 1, value.rankingShelf);
            composite.encodeStringElement(descriptor, 2, value.shelfId);
            composite.encodeStringElement(descriptor, 3, value.title);
            // The optional URL is written only when defaults are encoded or it is set
            if(composite.shouldEncodeElementDefault(descriptor, 4) || value.listPageUrl != null) {
                // When the URL is null but defaults are requested, an explicit null is written,
                // and decoding it back gives the same null.
                composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.listPageUrl);
            }
            composite.endStructure(descriptor);
        }

        @Override  // GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<FeaturedShelfV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Takes the mask first and the values in a different order from the descriptor; the URL is
     * kept only if bit 16 shows the element was read.
     */
    public FeaturedShelfV12(int seenMask, String shelfId, String title, String listPageUrl, boolean hasNextPage, boolean rankingShelf) {
        // The four required fields must have been read
        if(15 != (seenMask & 15)) {
            // This call throws a missing-field exception that names the required elements whose
            // bits are clear; the throw after it only satisfies Java's reachability rules.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, FeaturedShelfV12.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hasNextPage = hasNextPage;
        this.rankingShelf = rankingShelf;
        this.shelfId = shelfId;
        this.title = title;
        // Example: seenMask 15 passes the check above, and 15 & 16 is 0, so listPageUrl becomes
        // null and the argument is ignored.
        if((seenMask & 16) == 0) {
            this.listPageUrl = null;
            return;
        }
        this.listPageUrl = listPageUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof FeaturedShelfV12)) {
            return false;
        }
        if(this.hasNextPage != ((FeaturedShelfV12)other).hasNextPage) {
            return false;
        }
        if(this.rankingShelf != ((FeaturedShelfV12)other).rankingShelf) {
            return false;
        }
        if(!Intrinsics.areEqual(this.shelfId, ((FeaturedShelfV12)other).shelfId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, ((FeaturedShelfV12)other).title)) {
            return false;
        }
        return Intrinsics.areEqual(this.listPageUrl, ((FeaturedShelfV12)other).listPageUrl) ? true : false;
    }

    @Override
    public final int hashCode() {
        // The booleans hash as 1 or 0, and the running value is multiplied by 31 before each next
        // property is added; for example, true and false give 1 * 31 + 0 = 31 before shelfId is
        // folded in.
        int hasNextPageHash = this.hasNextPage ? 1 : 0;
        int rankingShelfHash = this.rankingShelf ? 1 : 0;
        int result = (((hasNextPageHash * 0x1F + rankingShelfHash) * 0x1F + this.shelfId.hashCode()) * 0x1F + this.title.hashCode()) * 0x1F;
        String listPageUrl = this.listPageUrl;
        // A null URL adds 0, so two objects with no URL and otherwise equal properties hash alike.
        return result + (listPageUrl == null ? 0 : listPageUrl.hashCode());
    }

    @Override
    public final String toString() {
        // Produces text such as FeaturedShelfV12(hasNextPage=true, rankingShelf=false,
        // shelfId=..., title=..., listPageUrl=null).
        StringBuilder builder = new StringBuilder("FeaturedShelfV12(hasNextPage=");
        builder.append(this.hasNextPage);
        builder.append(", rankingShelf=");
        builder.append(this.rankingShelf);
        builder.append(", shelfId=");
        builder.append(this.shelfId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", listPageUrl=");
        return builder.append(this.listPageUrl).append(')').toString();
    }
}
