/*
 * Holds a link's display text and URL as an immutable pair and lets kotlinx.serialization read and
 * write it as a two-element structure. deserialize reads elements by the index the decoder
 * reports, records each in a two-bit mask, and passes both strings to the mask constructor, which
 * throws unless both were present. serialize writes linkText and then linkUrl. equals, hashCode
 * and toString use both fields.
 */
package jp.co.jaldavan.entry.ui.main.home.direct.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Marks the class for kotlinx.serialization, which finds the nested $serializer through the
 * Companion.
 */
@kotlinx.serialization.Serializable
public final class VideoLink implements Serializable {
    public static final Companion Companion = new Companion();

    public final String linkText;

    public final String linkUrl;

    /**
     * Stateless singleton whose descriptor is built once in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<VideoLink> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Two elements under the fully qualified class name. Both are added as not optional,
            // at indices 0 and 1.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.home.direct.model.VideoLink", serializer, 2);
            generatedDescriptor.addElement("linkText", false);
            generatedDescriptor.addElement("linkUrl", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One string serializer per element, in descriptor order.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public VideoLink deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            composite.decodeSequentially();
            boolean reading = true;
            int seen = 0;
            String linkText = null;
            String linkUrl = null;
            while (reading) {
                // The decoder reports elements in input order. -1 ends the loop, 0 and 1 fill the
                // two strings, and any other index throws UnknownFieldException. A repeated
                // element overwrites the earlier value.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    linkText = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    linkUrl = composite.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                }
            }
            composite.endStructure(serialDescriptor);
            // Whether the read was complete is decided in the mask constructor.
            return new VideoLink(seen, linkText, linkUrl);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, VideoLink value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Written in index order, linkText first, to match the descriptor.
            composite.encodeStringElement(serialDescriptor, 0, value.linkText);
            composite.encodeStringElement(serialDescriptor, 1, value.linkUrl);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Exposes the singleton serializer to callers and to the library.
         */
        public final KSerializer<VideoLink> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer; seen is the bitmask of decoded fields, both of which are required.
    public VideoLink(int seen, String linkText, String linkUrl) {
        // 3 means both bits are set. Input with only linkText yields seen = 1, and 1 & 3 = 1 ≠ 3,
        // so the missing-field exception is raised for linkUrl.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.linkText = linkText;
        this.linkUrl = linkUrl;
    }

    /**
     * Unlike the hand-use constructors of the other two models, this one runs no null checks on
     * its arguments.
     */
    public VideoLink(String linkText, String linkUrl) {
        this.linkText = linkText;
        this.linkUrl = linkUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoLink)) {
            return false;
        }
        VideoLink videoLink = (VideoLink) obj;
        // Both fields are compared with the null-safe Intrinsics.areEqual. linkUrl is checked only
        // when linkText matches.
        return Intrinsics.areEqual(this.linkText, videoLink.linkText) && Intrinsics.areEqual(this.linkUrl, videoLink.linkUrl);
    }

    @Override
    public final int hashCode() {
        // Computed as linkText * 31 + linkUrl. For example, hashes 2 and 5 give 2 * 31 + 5 = 67.
        return this.linkUrl.hashCode() + (this.linkText.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Shows both fields in declaration order.
        return "VideoLink(linkText=" + this.linkText + ", linkUrl=" + this.linkUrl + ")";
    }
}
