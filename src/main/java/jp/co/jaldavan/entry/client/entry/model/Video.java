/*
 * Holds a video's thumbnail URL and ID as an immutable value and carries a kotlinx.serialization
 * serializer for it. Decoding goes through $serializer.deserialize, which reads the two string
 * elements, records which ones it saw in a bit mask, and hands the mask and strings to the
 * three-argument constructor, which rejects any missing element. Encoding writes both strings in
 * descriptor index order. The Companion exposes the shared serializer instance, and equals,
 * hashCode and toString all work from the same two fields.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;


/**
 * Thumbnail and video ID pair. Both elements are required when decoding and both are always
 * written when encoding.
 */
@Serializable
public final class Video {

    /**
     * Single shared companion, so callers reach the serializer through
     * Video.Companion.serializer() without naming the nested serializer class.
     */
    public static final Companion Companion = new Companion(null);
    public final String thumbnailUrl;
    public final String videoId;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        /**
         * Returns the same singleton on every call. Loading $serializer runs its static block, so
         * the descriptor is built before the instance is returned.
         */
        public final KSerializer<Video> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public boolean equals(Object obj) {
        // A reference to itself is equal at once. Otherwise the other object must be a Video whose
        // two strings match by Intrinsics.areEqual, which also counts two nulls as equal.
        if (this != obj) {
            if (obj instanceof Video) {
                Video video = (Video) obj;
                if (Intrinsics.areEqual(this.thumbnailUrl, video.thumbnailUrl) && Intrinsics.areEqual(this.videoId, video.videoId)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * For thumbnailUrl "a" and videoId "b" the result is 97 * 31 + 98 = 3105. A null field counts
     * as 0.
     */
    public int hashCode() {
        String thumbnailUrl = this.thumbnailUrl;
        int i = 0;
        // Scaling the thumbnail hash by 31 before adding the ID hash means swapped values usually
        // give different hashes, for example "a","b" gives 3105 but "b","a" gives 3135.
        int thumbnailUrlHash = (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0) * 31;
        String videoId = this.videoId;
        if (videoId != null) {
            i = videoId.hashCode();
        }
        return thumbnailUrlHash + i;
    }

    public String toString() {
        // For fields "a" and "b" this gives "Video(thumbnailUrl=a, videoId=b)". A null field
        // prints as "null", because StringBuilder.append writes that text.
        StringBuilder sb = new StringBuilder("Video(thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", videoId=");
        return sb.append(this.videoId).append(")").toString();
    }

    public static final class $serializer implements GeneratedSerializer<Video> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor takes the serializer instance.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The last argument, 2, is the element count, and it must equal the number of
            // addElement calls below.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.news.model.Video", instance, 2);
            // Indices 0 and 1 here must match the element indices in deserialize, serialize and
            // childSerializers and the bit positions in the constructor. Both are marked false, as
            // neither may be absent.
            serialDesc.addElement("thumbnailUrl", false);
            serialDesc.addElement("videoId", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        public KSerializer<?>[] typeParametersSerializers() {
            // Video has no type parameters, so no serializers are supplied for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Video deserialize(Decoder decoder) {
            String videoId;
            String thumbnailUrl;
            int i;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // When the format allows sequential decoding, both elements are read once in index
            // order without the index loop. Integer.MAX_VALUE has bits 1 and 2 set, so the
            // constructor's presence checks pass.
            if (input.decodeSequentially()) {
                thumbnailUrl = input.decodeStringElement(serialDesc, 0);
                videoId = input.decodeStringElement(serialDesc, 1);
                i = Integer.MAX_VALUE;
            } else {
                thumbnailUrl = null;
                videoId = null;
                // bit mask of the elements read so far
                i = 0;
                boolean reading = true;
                // Elements may arrive in either order until index -1. A repeated element
                // overwrites the earlier string, and any index other than 0 or 1 throws with that
                // index.
                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        thumbnailUrl = input.decodeStringElement(serialDesc, 0);
                        i |= 1;
                    } else if (index == 1) {
                        videoId = input.decodeStringElement(serialDesc, 1);
                        i |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the constructor runs, so a missing-field error is
            // raised only after all input for this object has been consumed.
            input.endStructure(serialDesc);
            return new Video(i, thumbnailUrl, videoId);
        }

        public void serialize(Encoder encoder, Video video) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(video, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(video, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // Writes element 0 and then element 1, the same order the sequential decoding path
            // expects to read them.
            output.encodeStringElement(serialDesc, 0, video.thumbnailUrl);
            output.encodeStringElement(serialDesc, 1, video.videoId);
            output.endStructure(serialDesc);
        }

        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One serializer per element, in descriptor index order. Both elements are plain
            // strings.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }
    }

    /**
     * Bit 1 marks thumbnailUrl and bit 2 marks videoId, so a complete read gives 3, or
     * Integer.MAX_VALUE on the one-pass path. thumbnailUrl is checked first, so when both are
     * missing only "thumbnailUrl" is reported.
     */
    public Video(int i, String thumbnailUrl, String videoId) {
        // Only bits 1 and 2 are tested, so any other bits in the mask are ignored. The strings are
        // stored as passed, with no null check here.
        if ((i & 1) == 0) {
            throw new MissingFieldException("thumbnailUrl", $serializer.INSTANCE.getDescriptor().getSerialName());
        } else if ((i & 2) != 0) {
            this.thumbnailUrl = thumbnailUrl;
            this.videoId = videoId;
        } else {
            throw new MissingFieldException("videoId", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
    }
}
