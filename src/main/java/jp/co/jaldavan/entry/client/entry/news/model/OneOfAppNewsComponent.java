package jp.co.jaldavan.entry.client.entry.news.model;

import b.a.a.a.b.a.CommonUtils;

import com.android.tools.r8.GeneratedOutlineSupport;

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
    public static final Companion Companion = new Companion(null);
    public final Headline headline;
    public final Image image;
    public final Link link;
    public final Paragraph paragraph;
    public final Separator separator;
    public final Video video;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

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

    public static final class $serializer implements GeneratedSerializer<OneOfAppNewsComponent> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        private $serializer() {
        }

        static {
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
            $$serialDesc = serialDesc;
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{CommonUtils.nullable(Headline.$serializer.INSTANCE), CommonUtils.nullable(Image.$serializer.INSTANCE), CommonUtils.nullable(Link.$serializer.INSTANCE), CommonUtils.nullable(Paragraph.$serializer.INSTANCE), CommonUtils.nullable(Separator.$serializer.INSTANCE), CommonUtils.nullable(Video.$serializer.INSTANCE)};
        }

        public OneOfAppNewsComponent deserialize(Decoder decoder) {
            Headline headline;
            Image image;
            Link link;
            Paragraph paragraph;
            Separator separator;
            Video video;
            int i;
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.b(descriptor);
            if (!input.q()) {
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
                    int index = input.p(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The current value is passed back in, so a repeated key receives the
                            // result of the earlier read.
                            headline = input.l(descriptor, 0, Headline.$serializer.INSTANCE, headline);
                            seen |= 1;
                            break;
                        case 1:
                            image = input.l(descriptor, 1, Image.$serializer.INSTANCE, image);
                            seen |= 2;
                            break;
                        case 2:
                            link = input.l(descriptor, 2, Link.$serializer.INSTANCE, link);
                            seen |= 4;
                            break;
                        case 3:
                            paragraph = input.l(descriptor, 3, Paragraph.$serializer.INSTANCE, paragraph);
                            seen |= 8;
                            break;
                        case 4:
                            separator = input.l(descriptor, 4, Separator.$serializer.INSTANCE, separator);
                            seen |= 16;
                            break;
                        case 5:
                            video = input.l(descriptor, 5, Video.$serializer.INSTANCE, video);
                            seen |= 32;
                            break;
                        default:
                            // Indexes outside 0..5 throw rather than being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
                i = seen;
            } else {
                headline = input.x(descriptor, 0, Headline.$serializer.INSTANCE);
                image = input.x(descriptor, 1, Image.$serializer.INSTANCE);
                link = input.x(descriptor, 2, Link.$serializer.INSTANCE);
                paragraph = input.x(descriptor, 3, Paragraph.$serializer.INSTANCE);
                separator = input.x(descriptor, 4, Separator.$serializer.INSTANCE);
                video = input.x(descriptor, 5, Video.$serializer.INSTANCE);
                // All bits set, so the constructor keeps all six values read above, including any
                // nulls.
                i = Integer.MAX_VALUE;
            }
            input.c(descriptor);
            return new OneOfAppNewsComponent(i, headline, image, link, paragraph, separator, video);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, OneOfAppNewsComponent oneOfAppNewsComponent) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(oneOfAppNewsComponent, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.b(descriptor);
            Intrinsics.e(oneOfAppNewsComponent, "self");
            Intrinsics.e(output, "output");
            Intrinsics.e(descriptor, "serialDesc");
            // A non-null part is always written. A null part is written only when o(descriptor,
            // index) returns true, so the output may leave out null parts entirely.
            if (!Intrinsics.areEqual(oneOfAppNewsComponent.headline, null) || output.o(descriptor, 0)) {
                output.l(descriptor, 0, Headline.$serializer.INSTANCE, oneOfAppNewsComponent.headline);
            }
            if (!Intrinsics.areEqual(oneOfAppNewsComponent.image, null) || output.o(descriptor, 1)) {
                output.l(descriptor, 1, Image.$serializer.INSTANCE, oneOfAppNewsComponent.image);
            }
            if (!Intrinsics.areEqual(oneOfAppNewsComponent.link, null) || output.o(descriptor, 2)) {
                output.l(descriptor, 2, Link.$serializer.INSTANCE, oneOfAppNewsComponent.link);
            }
            if (!Intrinsics.areEqual(oneOfAppNewsComponent.paragraph, null) || output.o(descriptor, 3)) {
                output.l(descriptor, 3, Paragraph.$serializer.INSTANCE, oneOfAppNewsComponent.paragraph);
            }
            if (!Intrinsics.areEqual(oneOfAppNewsComponent.separator, null) || output.o(descriptor, 4)) {
                output.l(descriptor, 4, Separator.$serializer.INSTANCE, oneOfAppNewsComponent.separator);
            }
            if (!Intrinsics.areEqual(oneOfAppNewsComponent.video, null) || output.o(descriptor, 5)) {
                output.l(descriptor, 5, Video.$serializer.INSTANCE, oneOfAppNewsComponent.video);
            }
            output.c(descriptor);
        }
    }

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
        int i = 0;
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
        return hashCode5 + i;
    }

    public String toString() {
        StringBuilder sb = GeneratedOutlineSupport.t("OneOfAppNewsComponent(headline=");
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
        if ((i & 32) != 0) {
            this.video = video;
        } else {
            this.video = null;
        }
    }
}
