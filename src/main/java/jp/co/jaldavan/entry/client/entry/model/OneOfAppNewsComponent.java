/*
 * Models one news component with six optional parts (headline, image, link, paragraph, separator,
 * video) and carries a kotlinx.serialization serializer for it. The serializer's descriptor fixes
 * each part's element index. Decoding collects the parts it finds along with a bitmask of the
 * indexes it saw, then passes both to the mask constructor, which keeps only the flagged parts.
 * Encoding walks the same indexes in the same order. equals, hashCode and toString all work over
 * the same six fields, so two instances with matching parts compare, hash and print alike.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Holds six optional parts. Each may be null, and nothing here limits how many are set. An
 * all-null instance and one with several parts set both decode, encode and compare normally.
 */
@Serializable
public final class OneOfAppNewsComponent {
    /**
     * Single shared companion, built through the marker constructor with a null argument; it is
     * the entry point for obtaining the serializer.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Each part is final and is set only by one of the two constructors; neither constructor
     * rejects null.
     */
    public final Headline headline;
    public final Image image;
    public final Link link;
    public final Paragraph paragraph;
    public final Separator separator;
    public final Video video;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; the body is empty, so this behaves exactly like the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the one static $serializer instance, so every call hands back the same object.
         */
        public final KSerializer<OneOfAppNewsComponent> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Every part is null here, the same state deserialize produces for input that has none of the
     * six keys.
     */
    public OneOfAppNewsComponent() {
        this.headline = null;
        this.image = null;
        this.link = null;
        this.paragraph = null;
        this.separator = null;
        this.video = null;
    }

    /**
     * Stateless apart from its static descriptor, so the single INSTANCE can serve every encode
     * and decode.
     */
    public static final class $serializer implements GeneratedSerializer<OneOfAppNewsComponent> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        private $serializer() {
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor takes it as its owning serializer.
            INSTANCE = new $serializer();
            // Six elements, all added as optional (true). This order fixes indexes 0..5 and mask
            // bits 1, 2, 4, 8, 16, 32 for headline through video. childSerializers, deserialize,
            // serialize and the mask constructor must keep the same order.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.news.model.OneOfAppNewsComponent", INSTANCE, 6);
            serialDesc.addElement("headline", true);
            serialDesc.addElement("image", true);
            serialDesc.addElement("link", true);
            serialDesc.addElement("paragraph", true);
            serialDesc.addElement("separator", true);
            serialDesc.addElement("video", true);
            // Stored once in a static field, so getDescriptor returns the same descriptor object
            // on every call.
            $$serialDesc = serialDesc;
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        /**
         * Listed in descriptor index order, with each part wrapped by getNullable so a null value
         * can be written or read. Video's serializer is taken directly from its $serializer
         * instance rather than through a companion.
         */
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(Headline.Companion.serializer()), BuiltinSerializersKt.getNullable(Image.Companion.serializer()), BuiltinSerializersKt.getNullable(Link.Companion.serializer()), BuiltinSerializersKt.getNullable(Paragraph.Companion.serializer()), BuiltinSerializersKt.getNullable(Separator.Companion.serializer()), BuiltinSerializersKt.getNullable(Video.$serializer.INSTANCE)};
        }

        /**
         * Reads the structure in one of two modes chosen by the decoder, then builds the result
         * through the mask constructor so that parts absent from the input end up null.
         */
        public OneOfAppNewsComponent deserialize(Decoder decoder) {
            Headline headline;
            Image image;
            Link link;
            Paragraph paragraph;
            Separator separator;
            Video video;
            int i;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Opens the composite read; it is closed by the endStructure call below once all
            // elements have been consumed.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // When the decoder reports sequential mode, it supplies all six elements in index
            // order and the loop is skipped; otherwise elements arrive in whatever order the input
            // has and are identified by index.
            if (!input.decodeSequentially()) {
                headline = null;
                image = null;
                link = null;
                paragraph = null;
                separator = null;
                video = null;
                // Each index sets its own bit. For example, input holding only "link" and "video"
                // gives seen = 4 | 32 = 36, and the other four parts stay null.
                int seen = 0;
                boolean reading = true;
                while (reading) {
                    // Returns the descriptor index of the next element present in the input, or -1
                    // when there are no more.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 is the end marker; it stops the loop without touching any part or
                        // bit.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The current value is passed back in, so a repeated key receives the
                            // result of the earlier read.
                            headline = input.decodeNullableSerializableElement(descriptor, 0, Headline.Companion.serializer(), headline);
                            seen |= 1;
                            break;
                        case 1:
                            image = input.decodeNullableSerializableElement(descriptor, 1, Image.Companion.serializer(), image);
                            seen |= 2;
                            break;
                        case 2:
                            link = input.decodeNullableSerializableElement(descriptor, 2, Link.Companion.serializer(), link);
                            seen |= 4;
                            break;
                        case 3:
                            paragraph = input.decodeNullableSerializableElement(descriptor, 3, Paragraph.Companion.serializer(), paragraph);
                            seen |= 8;
                            break;
                        case 4:
                            separator = input.decodeNullableSerializableElement(descriptor, 4, Separator.Companion.serializer(), separator);
                            seen |= 16;
                            break;
                        case 5:
                            video = input.decodeNullableSerializableElement(descriptor, 5, Video.$serializer.INSTANCE, video);
                            seen |= 32;
                            break;
                        default:
                            // Indexes outside 0..5 throw rather than being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
                // The collected mask goes to the constructor unchanged; zero means nothing was
                // seen and gives an all-null instance.
                i = seen;
            } else {
                // The sequential path passes null as the previous value, since each element is
                // read exactly once here.
                headline = input.decodeNullableSerializableElement(descriptor, 0, Headline.Companion.serializer(), null);
                image = input.decodeNullableSerializableElement(descriptor, 1, Image.Companion.serializer(), null);
                link = input.decodeNullableSerializableElement(descriptor, 2, Link.Companion.serializer(), null);
                paragraph = input.decodeNullableSerializableElement(descriptor, 3, Paragraph.Companion.serializer(), null);
                separator = input.decodeNullableSerializableElement(descriptor, 4, Separator.Companion.serializer(), null);
                video = input.decodeNullableSerializableElement(descriptor, 5, Video.$serializer.INSTANCE, null);
                // All bits set, so the constructor keeps all six values read above, including any
                // nulls.
                i = Integer.MAX_VALUE;
            }
            // Closes the structure only after both paths have finished. An exception thrown inside
            // the loop leaves the structure unclosed.
            input.endStructure(descriptor);
            // The mask decides which values survive. For example, seen = 36 (4 | 32) keeps link
            // and video and forces the other four to null, which they already are.
            return new OneOfAppNewsComponent(i, headline, image, link, paragraph, separator, video);
        }

        /**
         * The class has no type parameters, so there are no parameter serializers to report.
         */
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Writes the parts in descriptor index order inside one composite structure. The instance
         * is not changed.
         */
        public void serialize(Encoder encoder, OneOfAppNewsComponent oneOfAppNewsComponent) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(oneOfAppNewsComponent, "value");
            SerialDescriptor descriptor = getDescriptor();
            // Opens the composite write; the endStructure call at the end closes it after the last
            // part.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(oneOfAppNewsComponent, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // A non-null part is always written. A null part is written only when o(descriptor,
            // index) returns true, so the output may leave out null parts entirely.
            if (!Intrinsics.areEqual(oneOfAppNewsComponent.headline, null) || output.shouldEncodeElementDefault(descriptor, 0)) {
                // Passes the possibly null value through the nullable-aware encode call, so a null
                // part that does reach this point is encoded as null.
                output.encodeNullableSerializableElement(descriptor, 0, Headline.Companion.serializer(), oneOfAppNewsComponent.headline);
            }
            if (!Intrinsics.areEqual(oneOfAppNewsComponent.image, null) || output.shouldEncodeElementDefault(descriptor, 1)) {
                output.encodeNullableSerializableElement(descriptor, 1, Image.Companion.serializer(), oneOfAppNewsComponent.image);
            }
            if (!Intrinsics.areEqual(oneOfAppNewsComponent.link, null) || output.shouldEncodeElementDefault(descriptor, 2)) {
                output.encodeNullableSerializableElement(descriptor, 2, Link.Companion.serializer(), oneOfAppNewsComponent.link);
            }
            if (!Intrinsics.areEqual(oneOfAppNewsComponent.paragraph, null) || output.shouldEncodeElementDefault(descriptor, 3)) {
                output.encodeNullableSerializableElement(descriptor, 3, Paragraph.Companion.serializer(), oneOfAppNewsComponent.paragraph);
            }
            if (!Intrinsics.areEqual(oneOfAppNewsComponent.separator, null) || output.shouldEncodeElementDefault(descriptor, 4)) {
                output.encodeNullableSerializableElement(descriptor, 4, Separator.Companion.serializer(), oneOfAppNewsComponent.separator);
            }
            if (!Intrinsics.areEqual(oneOfAppNewsComponent.video, null) || output.shouldEncodeElementDefault(descriptor, 5)) {
                // Video goes last, matching index 5 in the descriptor and in childSerializers.
                output.encodeNullableSerializableElement(descriptor, 5, Video.$serializer.INSTANCE, oneOfAppNewsComponent.video);
            }
            output.endStructure(descriptor);
        }
    }

    /**
     * The same reference returns true straight away. Otherwise all six parts must match pairwise
     * and the argument must be an instance of this class; null fails the instanceof test.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual treats two nulls as equal, so two instances with the same parts
            // set match.
            return (obj instanceof OneOfAppNewsComponent) && Intrinsics.areEqual(this.headline, ((OneOfAppNewsComponent) obj).headline) && Intrinsics.areEqual(this.image, ((OneOfAppNewsComponent) obj).image) && Intrinsics.areEqual(this.link, ((OneOfAppNewsComponent) obj).link) && Intrinsics.areEqual(this.paragraph, ((OneOfAppNewsComponent) obj).paragraph) && Intrinsics.areEqual(this.separator, ((OneOfAppNewsComponent) obj).separator) && Intrinsics.areEqual(this.video, ((OneOfAppNewsComponent) obj).video);
        }
        return true;
    }

    /**
     * A 31-multiplier chain over the six parts in declaration order, with null counted as 0.
     * Example: only headline set, with hash h, gives h * 31^5 = h * 28629151. Overflow wraps
     * silently in int arithmetic.
     */
    public int hashCode() {
        Headline headline = this.headline;
        // Doubles as video's contribution, left at 0 when video is null.
        int i = 0;
        // Starts the chain with headline's hash times 31. Each later line adds the next part and
        // multiplies again, and video is added without a final multiply.
        int hashCode = (headline != null ? headline.hashCode() : 0) * 31;
        Image image = this.image;
        int hashCode2 = (hashCode + (image != null ? image.hashCode() : 0)) * 31;
        Link link = this.link;
        int hashCode3 = (hashCode2 + (link != null ? link.hashCode() : 0)) * 31;
        Paragraph paragraph = this.paragraph;
        int hashCode4 = (hashCode3 + (paragraph != null ? paragraph.hashCode() : 0)) * 31;
        Separator separator = this.separator;
        int hashCode5 = (hashCode4 + (separator != null ? separator.hashCode() : 0)) * 31;
        Video video = this.video;
        if (video != null) {
            i = video.hashCode();
        }
        // Two instances that are equal under equals produce the same value here, because both
        // methods use the same six parts.
        return hashCode5 + i;
    }

    public String toString() {
        // StringBuilder.append of a null object writes the text null, so unset parts print as
        // headline=null and so on.
        StringBuilder sb = new StringBuilder("OneOfAppNewsComponent(headline=");
        sb.append(this.headline);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", paragraph=");
        sb.append(this.paragraph);
        sb.append(", separator=");
        sb.append(this.separator);
        sb.append(", video=");
        sb.append(this.video);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Mask constructor. When a part's bit is clear, that part becomes null whatever argument was
     * passed, so a value supplied without its bit is dropped. Bit order matches the descriptor:
     * headline is 1, video is 32.
     */
    public OneOfAppNewsComponent(int i, Headline headline, Image image, Link link, Paragraph paragraph, Separator separator, Video video) {
        // Each bit is tested on its own, so any combination of the six parts can be kept. Bits
        // above 32 are ignored; Integer.MAX_VALUE has the low 31 bits set, so it keeps all six.
        if ((i & 1) != 0) {
            this.headline = headline;
        } else {
            this.headline = null;
        }
        if ((i & 2) != 0) {
            this.image = image;
        } else {
            this.image = null;
        }
        if ((i & 4) != 0) {
            this.link = link;
        } else {
            this.link = null;
        }
        if ((i & 8) != 0) {
            this.paragraph = paragraph;
        } else {
            this.paragraph = null;
        }
        if ((i & 16) != 0) {
            this.separator = separator;
        } else {
            this.separator = null;
        }
        // Bit 32 guards video, the last index. For example, a mask of 40 (8 | 32) keeps paragraph
        // and video and nulls the rest.
        if ((i & 32) != 0) {
            this.video = video;
        } else {
            this.video = null;
        }
    }
}
