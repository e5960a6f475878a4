/*
 * Holds one app-news feed entry: a list of content components, two tag lists, six string
 * properties and an optional store URL. It maps the entry to and from kotlinx.serialization
 * formats. The static serializers array supplies list serializers for the three list elements, and
 * the $serializer's child list, decoder and encoder all read that array by element index. Decoding
 * accepts elements in any order, records each one in a ten-bit mask, and builds the object through
 * a mask-checking constructor that demands the first nine bits. Encoding writes the nine required
 * elements in order, and writes the store URL only when defaults are requested or the URL is set.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * All ten properties are final, and the nine required ones are assigned only after the mask check
 * passes.
 */
@Serializable
public final class FeedAppNews {

    public static final Companion Companion = new Companion();

    /**
     * Indexed by element position; it is assigned in the static block further down, and both
     * directions of the codec read from it.
     */
    public static final KSerializer<Object>[] serializers;

    public final List<OneOfAppNewsComponent> components;

    public final List<SoftTag> favedSoftTags;

    public final String id;

    public final String largeCategory;

    public final String mediumCategory;

    public final String publicationBeginAt;

    /**
     * Uses its own ArrayListSerializer over SoftTag in slot 6, separate from the slot 1 instance
     * used for favedSoftTags but of the same shape.
     */
    public final List<SoftTag> softTags;

    public final String thumbnailUrl;

    public final String title;

    /**
     * Null when the input left this element out or gave null for it.
     */
    public final String storeUrl;

    public static final class $serializer implements GeneratedSerializer<FeedAppNews> {
        public static final FeedAppNews.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            FeedAppNews.$serializer serializer = new FeedAppNews.$serializer();
            INSTANCE = serializer;
            // Ten elements take indices 0 to 9; only storeUrl is added with true, marking it
            // optional, and its index 9 lines up with mask bit 0x200.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.FeedAppNews", serializer, 10);
            generatedDescriptor.addElement("components", false);
            generatedDescriptor.addElement("favedSoftTags", false);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("largeCategory", false);
            generatedDescriptor.addElement("mediumCategory", false);
            generatedDescriptor.addElement("publicationBeginAt", false);
            generatedDescriptor.addElement("softTags", false);
            generatedDescriptor.addElement("thumbnailUrl", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("storeUrl", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override  // GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Slots 0, 1 and 6 come from the serializers array because those elements are lists;
            // every other slot uses a plain or nullable string serializer, because the array holds
            // null there.
            return new KSerializer[]{FeedAppNews.serializers[0], FeedAppNews.serializers[1], StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, FeedAppNews.serializers[6], StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override  // KSerializer
        public FeedAppNews deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Local alias of the static array; only indices 0, 1 and 6 are read from it, because
            // the other slots are null.
            KSerializer<Object>[] elementSerializers = FeedAppNews.serializers;
            composite.decodeSequentially();
            Object softTags = null;
            String id = null;
            String largeCategory = null;
            String mediumCategory = null;
            String publicationBeginAt = null;
            String thumbnailUrl = null;
            String title = null;
            Object storeUrl = null;
            // Element i sets bit 1 << i: 0x1 for components through 0x100 for title, and 0x200 for
            // storeUrl.
            int seenMask = 0;
            Object components = null;
            Object favedSoftTags = null;
            boolean reading = true;
            while(reading) {
                // Elements may arrive in any order; -1 ends the loop and any index above 9 throws
                // UnknownFieldException.
                int index = composite.decodeElementIndex(descriptor);
                switch(index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        // The list read so far is passed as the previous value, and if the element
                        // repeats, the mask bit stays as it was.
                        components = composite.decodeSerializableElement(descriptor, 0, elementSerializers[0], components);
                        seenMask |= 1;
                        break;
                    }
                    case 1: {
                        favedSoftTags = composite.decodeSerializableElement(descriptor, 1, elementSerializers[1], favedSoftTags);
                        seenMask |= 2;
                        break;
                    }
                    case 2: {
                        id = composite.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    }
                    case 3: {
                        largeCategory = composite.decodeStringElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    }
                    case 4: {
                        mediumCategory = composite.decodeStringElement(descriptor, 4);
                        seenMask |= 16;
                        break;
                    }
                    case 5: {
                        publicationBeginAt = composite.decodeStringElement(descriptor, 5);
                        seenMask |= 0x20;
                        break;
                    }
                    case 6: {
                        // Uses the slot 6 serializer rather than slot 1, and the encoder writes
                        // element 6 through the same slot.
                        softTags = composite.decodeSerializableElement(descriptor, 6, elementSerializers[6], softTags);
                        seenMask |= 0x40;
                        break;
                    }
                    case 7: {
                        thumbnailUrl = composite.decodeStringElement(descriptor, 7);
                        seenMask |= 0x80;
                        break;
                    }
                    case 8: {
                        title = composite.decodeStringElement(descriptor, 8);
                        seenMask |= 0x100;
                        break;
                    }
                    case 9: {
                        // Nullable decode, so an explicit null still sets 0x200 and yields the
                        // same null as leaving the element out.
                        storeUrl = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, storeUrl);
                        seenMask |= 0x200;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // Arguments follow descriptor order, with the Object locals cast to List or String; if
            // a required element is missing, the constructor throws rather than return a partial
            // object.
            return new FeedAppNews(seenMask, ((List)components), ((List)favedSoftTags), id, largeCategory, mediumCategory, publicationBeginAt, ((List)softTags), thumbnailUrl, title, ((String)storeUrl));
        }

        @Override  // KSerializer
        public SerialDescriptor getDescriptor() {
            return FeedAppNews.$serializer.descriptor;
        }

        @Override  // KSerializer
        public void serialize(Encoder encoder, FeedAppNews value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Must use the same array slots as deserialize, so that both directions agree on each
            // list's element serializer.
            composite.encodeSerializableElement(descriptor, 0, FeedAppNews.serializers[0], value.components);
            composite.encodeSerializableElement(descriptor, 1, FeedAppNews.serializers[1], value.favedSoftTags);
            composite.encodeStringElement(descriptor, 2, value.id);
            composite.encodeStringElement(descriptor, 3, value.largeCategory);
            composite.encodeStringElement(descriptor, 4, value.mediumCategory);
            composite.encodeStringElement(descriptor, 5, value.publicationBeginAt);
            composite.encodeSerializableElement(descriptor, 6, FeedAppNews.serializers[6], value.softTags);
            composite.encodeStringElement(descriptor, 7, value.thumbnailUrl);
            composite.encodeStringElement(descriptor, 8, value.title);
            // The optional store URL is written only when defaults are encoded or it is set
            if(composite.shouldEncodeElementDefault(descriptor, 9) || value.storeUrl != null) {
                // With a null URL and defaults requested, an explicit null is written; decoding it
                // restores the same null.
                composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.storeUrl);
            }
            composite.endStructure(descriptor);
        }

        @Override  // GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<FeedAppNews> serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        // The ten slots match the ten elements: list serializers sit at 0 for components and at 1
        // and 6 for the tag lists, and null fills every slot whose string is handled by
        // decodeStringElement or the nullable string serializer.
        serializers = new KSerializer[]{new ArrayListSerializer<>(OneOfAppNewsComponent.$serializer.INSTANCE), new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE), null, null, null, null, new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE), null, null, null};
    }

    /**
     * 0x1FF is 511, covering bits 0 to 8; for example, an input lacking only thumbnailUrl has
     * seenMask 0x37F, and 0x37F & 0x1FF is 0x17F, so the check below throws.
     */
    public FeedAppNews(int seenMask, List components, List favedSoftTags, String id, String largeCategory, String mediumCategory, String publicationBeginAt, List softTags, String thumbnailUrl, String title, String storeUrl) {
        // The nine required fields must have been read
        if(0x1FF != (seenMask & 0x1FF)) {
            // This call throws a missing-field exception that names the required elements whose
            // bits are clear; the throw after it only satisfies Java's reachability rules.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0x1FF, FeedAppNews.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.components = components;
        this.favedSoftTags = favedSoftTags;
        this.id = id;
        this.largeCategory = largeCategory;
        this.mediumCategory = mediumCategory;
        this.publicationBeginAt = publicationBeginAt;
        this.softTags = softTags;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        // A clear 0x200 bit means the element was absent, so storeUrl is null; for example,
        // seenMask 0x1FF passes the check, but 0x1FF & 0x200 is 0.
        if((seenMask & 0x200) == 0) {
            this.storeUrl = null;
            return;
        }
        this.storeUrl = storeUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof FeedAppNews)) {
            return false;
        }
        // Compares each property with null-tolerant equality in declaration order and stops at the
        // first difference.
        if(!Intrinsics.areEqual(this.components, ((FeedAppNews)other).components)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.favedSoftTags, ((FeedAppNews)other).favedSoftTags)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.id, ((FeedAppNews)other).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.largeCategory, ((FeedAppNews)other).largeCategory)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.mediumCategory, ((FeedAppNews)other).mediumCategory)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.publicationBeginAt, ((FeedAppNews)other).publicationBeginAt)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.softTags, ((FeedAppNews)other).softTags)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.thumbnailUrl, ((FeedAppNews)other).thumbnailUrl)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, ((FeedAppNews)other).title)) {
            return false;
        }
        return Intrinsics.areEqual(this.storeUrl, ((FeedAppNews)other).storeUrl) ? true : false;
    }

    @Override
    public final int hashCode() {
        // Folds the nine required properties left with multiplier 31, then multiplies once more so
        // the store URL's hash can be added last.
        int result = ((((((((this.components.hashCode() * 0x1F + this.favedSoftTags.hashCode()) * 0x1F + this.id.hashCode()) * 0x1F + this.largeCategory.hashCode()) * 0x1F + this.mediumCategory.hashCode()) * 0x1F + this.publicationBeginAt.hashCode()) * 0x1F + this.softTags.hashCode()) * 0x1F + this.thumbnailUrl.hashCode()) * 0x1F + this.title.hashCode()) * 0x1F;
        String storeUrl = this.storeUrl;
        // A null store URL leaves the folded value unchanged, the same as adding 0.
        return storeUrl == null ? result : result + storeUrl.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as FeedAppNews(components=[...], favedSoftTags=[...], id=..., ...,
        // storeUrl=null), with fields in declaration order.
        StringBuilder builder = new StringBuilder("FeedAppNews(components=");
        builder.append(this.components);
        builder.append(", favedSoftTags=");
        builder.append(this.favedSoftTags);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", largeCategory=");
        builder.append(this.largeCategory);
        builder.append(", mediumCategory=");
        builder.append(this.mediumCategory);
        builder.append(", publicationBeginAt=");
        builder.append(this.publicationBeginAt);
        builder.append(", softTags=");
        builder.append(this.softTags);
        builder.append(", thumbnailUrl=");
        builder.append(this.thumbnailUrl);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", storeUrl=");
        return builder.append(this.storeUrl).append(')').toString();
    }
}
