package jp.co.jaldavan.entry.client.entry.news.model;

import b0.s.c.f;
import b0.s.c.j;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import t.b.b_2;
import t.b.h;
import t.b.m;
import t.b.o.c;
import t.b.p.d1;
import t.b.p.q0;
import t.b.p.r0;
import t.b.p.w_2;

import y.b.a.a.a;

/**
 * Thumbnail and video ID pair. Both elements are required when decoding and both are always
 * written when encoding.
 */
@h
public final class Video {

    public static final Companion Companion = new Companion(null);
    public final String thumbnailUrl;
    public final String videoId;

    public static final class Companion {
        public Companion(f marker) {
        }

        public Companion() {
        }

        public final KSerializer<Video> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Video) {
                Video video = (Video) obj;
                if (j.a(this.thumbnailUrl, video.thumbnailUrl) && j.a(this.videoId, video.videoId)) {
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
        int thumbnailUrlHash = (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0) * 31;
        String videoId = this.videoId;
        if (videoId != null) {
            i = videoId.hashCode();
        }
        return thumbnailUrlHash + i;
    }

    public String toString() {
        StringBuilder sb = a.t("Video(thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", videoId=");
        return a.p(sb, this.videoId, ")");
    }

    public static final class $serializer implements w_2<Video> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            q0 serialDesc = new q0("jp.co.jaldavan.entry.client.entry.news.model.Video", instance, 2);
            // Indices 0 and 1 here must match the element indices in deserialize, serialize and
            // childSerializers and the bit positions in the constructor. Both are marked false, as
            // neither may be absent.
            serialDesc.h("thumbnailUrl", false);
            serialDesc.h("videoId", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return r0.a;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Video deserialize(Decoder decoder) {
            String videoId;
            String thumbnailUrl;
            int i;
            j.e(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            t.b.o.b_2 input = decoder.b(serialDesc);
            if (input.q()) {
                thumbnailUrl = input.j(serialDesc, 0);
                videoId = input.j(serialDesc, 1);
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
                    int index = input.p(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        thumbnailUrl = input.j(serialDesc, 0);
                        i |= 1;
                    } else if (index == 1) {
                        videoId = input.j(serialDesc, 1);
                        i |= 2;
                    } else {
                        throw new m(index);
                    }
                }
            }
            input.c(serialDesc);
            return new Video(i, thumbnailUrl, videoId);
        }

        public void serialize(Encoder encoder, Video video) {
            j.e(encoder, "encoder");
            j.e(video, "value");
            SerialDescriptor serialDesc = getDescriptor();
            c output = encoder.b(serialDesc);
            j.e(video, "self");
            j.e(output, "output");
            j.e(serialDesc, "serialDesc");
            output.C(serialDesc, 0, video.thumbnailUrl);
            output.C(serialDesc, 1, video.videoId);
            output.c(serialDesc);
        }

        public KSerializer<?>[] childSerializers() {
            d1 stringSerializer = d1.b;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }
    }

    /**
     * Bit 1 marks thumbnailUrl and bit 2 marks videoId, so a complete read gives 3, or
     * Integer.MAX_VALUE on the one-pass path. thumbnailUrl is checked first, so when both are
     * missing only "thumbnailUrl" is reported.
     */
    public Video(int i, String thumbnailUrl, String videoId) {
        if ((i & 1) == 0) {
            throw new b_2("thumbnailUrl");
        } else if ((i & 2) != 0) {
            this.thumbnailUrl = thumbnailUrl;
            this.videoId = videoId;
        } else {
            throw new b_2("videoId");
        }
    }
}
