/*
 * Models one news entry that is read from and written to a kotlinx.serialization structure of nine
 * elements, eight required plus an optional storeUrl. The nested $serializer holds one static
 * descriptor, and its element order fixes the index used by serialize, deserialize and
 * childSerializers, with element i tied to bit 1 << i of the seen mask. Deserialization collects
 * the values and the mask, then passes both to the mask-taking constructor. That constructor
 * rejects any missing required element and defaults storeUrl to null. Companion.serializer()
 * returns the same singleton, and equals, hashCode and toString all cover the nine fields.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;


@Serializable
public final class NewsAppNews {
    /**
     * Built through the marker-taking constructor with a null marker, which that constructor
     * ignores.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * All nine fields are final and are set only by the mask-taking constructor. Only storeUrl can
     * be left null because its element was absent; the others keep whatever value the decoder
     * produced.
     */
    public final List<OneOfAppNewsComponent> components;
    public final String id;
    public final String largeCategory;
    public final String mediumCategory;
    public final String publicationBeginAt;
    public final List<SoftTag> softTags;
    public final String storeUrl;
    public final String thumbnailUrl;
    public final String title;

    // Each bit of seen marks a field that was present in the decoded input.
    public NewsAppNews(int seen, List components, String id, String largeCategory, String mediumCategory, String publicationBeginAt, List softTags, String thumbnailUrl, String title, String storeUrl) {
        // Bits are tested in descriptor order, so when several elements are missing the exception
        // names the lowest-indexed one. For example, seen = 0x1FD lacks 0x2 and fails on id. The
        // second argument is the descriptor's serial name.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("components", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.components = components;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("id", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.id = id;
        if ((seen & 4) == 0) {
            throw new MissingFieldException("largeCategory", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.largeCategory = largeCategory;
        if ((seen & 8) == 0) {
            throw new MissingFieldException("mediumCategory", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.mediumCategory = mediumCategory;
        if ((seen & 0x10) == 0) {
            throw new MissingFieldException("publicationBeginAt", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.publicationBeginAt = publicationBeginAt;
        if ((seen & 0x20) == 0) {
            throw new MissingFieldException("softTags", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.softTags = softTags;
        if ((seen & 0x40) == 0) {
            throw new MissingFieldException("thumbnailUrl", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.thumbnailUrl = thumbnailUrl;
        if ((seen & 0x80) == 0) {
            throw new MissingFieldException("title", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.title = title;
        // storeUrl is the only optional element. Seen = 0xFF passes every required check and
        // leaves storeUrl null. An explicit null in the input sets bit 0x100 but also yields null,
        // so the two inputs produce equal objects.
        if ((seen & 0x100) == 0) {
            this.storeUrl = null;
        } else {
            this.storeUrl = storeUrl;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the other object must be a
        // NewsAppNews whose nine fields each match under null-aware comparison, and the lists are
        // compared with their own equals.
        if (this != obj) {
            if (obj instanceof NewsAppNews) {
                NewsAppNews newsAppNews = (NewsAppNews) obj;
                if (Intrinsics.areEqual(this.components, newsAppNews.components) && Intrinsics.areEqual(this.id, newsAppNews.id) && Intrinsics.areEqual(this.largeCategory, newsAppNews.largeCategory) && Intrinsics.areEqual(this.mediumCategory, newsAppNews.mediumCategory) && Intrinsics.areEqual(this.publicationBeginAt, newsAppNews.publicationBeginAt) && Intrinsics.areEqual(this.softTags, newsAppNews.softTags) && Intrinsics.areEqual(this.thumbnailUrl, newsAppNews.thumbnailUrl) && Intrinsics.areEqual(this.title, newsAppNews.title) && Intrinsics.areEqual(this.storeUrl, newsAppNews.storeUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<OneOfAppNewsComponent> components = this.components;
        int storeUrlHash = 0;
        // Folds each field hash as result = (result + h) * 31, with a null field counting as 0 and
        // int overflow wrapping. storeUrl is added last without a final multiply. The same nine
        // fields as equals are read, so equal objects hash alike.
        int result = (components != null ? components.hashCode() : 0) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        String largeCategory = this.largeCategory;
        result = (result + (largeCategory != null ? largeCategory.hashCode() : 0)) * 31;
        String mediumCategory = this.mediumCategory;
        result = (result + (mediumCategory != null ? mediumCategory.hashCode() : 0)) * 31;
        String publicationBeginAt = this.publicationBeginAt;
        result = (result + (publicationBeginAt != null ? publicationBeginAt.hashCode() : 0)) * 31;
        List<SoftTag> softTags = this.softTags;
        result = (result + (softTags != null ? softTags.hashCode() : 0)) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        result = (result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0)) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String storeUrl = this.storeUrl;
        if (storeUrl != null) {
            storeUrlHash = storeUrl.hashCode();
        }
        return result + storeUrlHash;
    }

    @Override
    public String toString() {
        // Prints every field as name=value in descriptor order; a null field prints as null and
        // the lists use their own toString.
        StringBuilder builder = new StringBuilder("NewsAppNews(components=");
        builder.append(this.components);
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
        return builder.append(this.storeUrl).append(")").toString();
    }

    /**
     * Lets callers get the serializer without naming the nested class; neither constructor does
     * any work.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<NewsAppNews> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A stateless singleton; its only state is the static descriptor, which is built once when the
     * class loads.
     */
    public static final class $serializer implements GeneratedSerializer<NewsAppNews> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // INSTANCE is assigned by the static initializer above, so the descriptor receives a
            // non-null serializer. The count 9 must equal the number of addElement calls, and
            // their order sets indexes 0 to 8 for the rest of this class. The boolean marks an
            // element as optional and is true only for storeUrl.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.news.model.NewsAppNews", INSTANCE, 9);
            descriptorBuilder.addElement("components", false);
            descriptorBuilder.addElement("id", false);
            descriptorBuilder.addElement("largeCategory", false);
            descriptorBuilder.addElement("mediumCategory", false);
            descriptorBuilder.addElement("publicationBeginAt", false);
            descriptorBuilder.addElement("softTags", false);
            descriptorBuilder.addElement("thumbnailUrl", false);
            descriptorBuilder.addElement("title", false);
            descriptorBuilder.addElement("storeUrl", true);
            $$serialDesc = descriptorBuilder;
        }

        @Override
        public void serialize(Encoder encoder, NewsAppNews value) {
            // These checks fail fast on a null argument before any output is started.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            // Every element write goes through this composite output, and endStructure below must
            // close it after the last element.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // A new ArrayListSerializer around the component serializer is built on every call.
            // Its element serializer matches the one in childSerializers and deserialize, so
            // writing and reading agree.
            output.encodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(OneOfAppNewsComponent.$serializer.INSTANCE), value.components);
            // The required strings are written unconditionally at their fixed indexes 1 to 4, 6
            // and 7.
            output.encodeStringElement(descriptor, 1, value.id);
            output.encodeStringElement(descriptor, 2, value.largeCategory);
            output.encodeStringElement(descriptor, 3, value.mediumCategory);
            output.encodeStringElement(descriptor, 4, value.publicationBeginAt);
            output.encodeSerializableElement(descriptor, 5, new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE), value.softTags);
            output.encodeStringElement(descriptor, 6, value.thumbnailUrl);
            output.encodeStringElement(descriptor, 7, value.title);
            // The optional store URL is written only when set or when defaults must be encoded.
            if (!Intrinsics.areEqual(value.storeUrl, null) || output.shouldEncodeElementDefault(descriptor, 8)) {
                // Writing through the nullable serializer lets a null storeUrl be emitted when the
                // format asks for defaults.
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.storeUrl);
            }
            output.endStructure(descriptor);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Slots follow descriptor indexes, and slots 1 to 4, 6 and 7 share one
            // StringSerializer. Only slot 8 is wrapped as nullable, because storeUrl is the one
            // field that may hold null.
            KSerializer[] serializers = new KSerializer[9];
            serializers[0] = new ArrayListSerializer<>(OneOfAppNewsComponent.$serializer.INSTANCE);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            serializers[5] = new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE);
            serializers[6] = stringSerializer;
            serializers[7] = stringSerializer;
            serializers[8] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public NewsAppNews deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            // The input is opened once here and closed by endStructure after whichever branch
            // runs.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            List components;
            String title;
            String thumbnailUrl;
            List softTags;
            String mediumCategory;
            String storeUrl;
            String publicationBeginAt;
            String largeCategory;
            String id;
            int seen;
            // When the decoder reads out of fixed order, elements arrive by index until -1, and
            // each read sets that element's bit in seen.
            if (!input.decodeSequentially()) {
                components = null;
                title = null;
                thumbnailUrl = null;
                softTags = null;
                mediumCategory = null;
                publicationBeginAt = null;
                largeCategory = null;
                id = null;
                seen = 0;
                storeUrl = null;
                while (true) {
                    // Index -1 ends the input, indexes 0 to 8 map to elements, and any other index
                    // throws UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            // This break only leaves the switch; the break after the switch then
                            // leaves the loop, while every other case continues it.
                            break;
                        case 0:
                            // The list decoded so far is passed back to the decoder, which is null
                            // on the first occurrence. A repeated string key simply overwrites the
                            // earlier value and sets the same bit again.
                            components = input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(OneOfAppNewsComponent.$serializer.INSTANCE), components);
                            seen |= 1;
                            continue;
                        case 1:
                            id = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            largeCategory = input.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            mediumCategory = input.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            publicationBeginAt = input.decodeStringElement(descriptor, 4);
                            seen |= 0x10;
                            continue;
                        case 5:
                            softTags = input.decodeSerializableElement(descriptor, 5, new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE), softTags);
                            seen |= 0x20;
                            continue;
                        case 6:
                            thumbnailUrl = input.decodeStringElement(descriptor, 6);
                            seen |= 0x40;
                            continue;
                        case 7:
                            title = input.decodeStringElement(descriptor, 7);
                            seen |= 0x80;
                            continue;
                        case 8:
                            // Decoded through the nullable string serializer, so an explicit null
                            // still sets bit 0x100 and keeps storeUrl null.
                            storeUrl = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, storeUrl);
                            seen |= 0x100;
                            continue;
                        default:
                            throw new UnknownFieldException(index);
                    }
                    break;
                }
            } else {
                // Sequential decoding reads every field in order, so all fields count as present.
                components = input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(OneOfAppNewsComponent.$serializer.INSTANCE), null);
                id = input.decodeStringElement(descriptor, 1);
                largeCategory = input.decodeStringElement(descriptor, 2);
                mediumCategory = input.decodeStringElement(descriptor, 3);
                publicationBeginAt = input.decodeStringElement(descriptor, 4);
                softTags = input.decodeSerializableElement(descriptor, 5, new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE), null);
                thumbnailUrl = input.decodeStringElement(descriptor, 6);
                title = input.decodeStringElement(descriptor, 7);
                storeUrl = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, null);
                // Integer.MAX_VALUE has every low bit set, so all of the constructor's checks
                // pass, including the one for storeUrl.
                seen = Integer.MAX_VALUE;
            }
            input.endStructure(descriptor);
            // The constructor, not this method, decides what is missing. For example, input
            // holding only id and title gives seen = 0x82, and the constructor throws for
            // components first.
            return new NewsAppNews(seen, components, id, largeCategory, mediumCategory, publicationBeginAt, softTags, thumbnailUrl, title, storeUrl);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because NewsAppNews has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
