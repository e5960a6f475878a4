package jp.co.jaldavan.entry.client.entry.mypage.model;

import b.a.a.a.b.a.g;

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
import t.b.p.z_2;

import y.b.a.a.a;

/**
 * articleType is required. articleId and articleUrl may be absent, and then end up null.
 */
@h
public final class CheckInEventInfo {
    public static final Companion Companion = new Companion(null);
    public final Integer articleId;
    public final String articleType;
    public final String articleUrl;

    public static final class Companion {
        public Companion() {
        }

        public Companion(f marker) {
            this();
        }

        public final KSerializer<CheckInEventInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements w_2<CheckInEventInfo> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // Indices are articleType 0, articleId 1 and articleUrl 2. Only the two later fields
            // are registered with true, matching the fields the constructor lets be absent.
            q0 descriptor = new q0("jp.co.jaldavan.entry.client.entry.mypage.model.CheckInEventInfo", INSTANCE, 3);
            descriptor.h("articleType", false);
            descriptor.h("articleId", true);
            descriptor.h("articleUrl", true);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, CheckInEventInfo checkInEventInfo) {
            j.e(encoder, "encoder");
            j.e(checkInEventInfo, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            c output = encoder.b(serialDescriptor);
            j.e(checkInEventInfo, "self");
            j.e(output, "output");
            j.e(serialDescriptor, "serialDesc");
            output.C(serialDescriptor, 0, checkInEventInfo.articleType);
            // A null articleId is written only when output.o for index 1 is true. Otherwise the
            // element is left out, and decoding it then gives null again.
            if (!j.a(checkInEventInfo.articleId, null) || output.o(serialDescriptor, 1)) {
                output.l(serialDescriptor, 1, z_2.b, checkInEventInfo.articleId);
            }
            if (!j.a(checkInEventInfo.articleUrl, null) || output.o(serialDescriptor, 2)) {
                output.l(serialDescriptor, 2, d1.b, checkInEventInfo.articleUrl);
            }
            output.c(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            d1 stringSerializer = d1.b;
            serializers[0] = stringSerializer;
            serializers[1] = g.h0(z_2.b);
            serializers[2] = g.h0(stringSerializer);
            return serializers;
        }

        @Override
        public CheckInEventInfo deserialize(Decoder decoder) {
            j.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(serialDescriptor);
            if (!input.q()) {
                String articleType = null;
                Integer articleId = null;
                String articleUrl = null;
                int seenFields = 0;
                while (true) {
                    int index = input.p(serialDescriptor);
                    if (index != -1) {
                        // Index 0 sets bit 1, index 1 sets bit 2 and index 2 sets bit 4. Input
                        // holding only articleType gives seenFields 1.
                        if (index != 0) {
                            if (index == 1) {
                                articleId = input.l(serialDescriptor, 1, z_2.b, articleId);
                                seenFields |= 2;
                            } else if (index == 2) {
                                articleUrl = input.l(serialDescriptor, 2, d1.b, articleUrl);
                                seenFields |= 4;
                            } else {
                                throw new m(index);
                            }
                        } else {
                            articleType = input.j(serialDescriptor, 0);
                            seenFields |= 1;
                        }
                    } else {
                        // Reaching index -1 is the only way out of this loop other than an
                        // exception.
                        input.c(serialDescriptor);
                        return new CheckInEventInfo(seenFields, articleType, articleId, articleUrl);
                    }
                }
            } else {
                // This is the strict-order branch: indices 0, 1 and 2 are read in turn, and
                // Integer.MAX_VALUE marks every field present.
                String articleType = input.j(serialDescriptor, 0);
                Integer articleId = input.x(serialDescriptor, 1, z_2.b);
                String articleUrl = input.x(serialDescriptor, 2, d1.b);
                input.c(serialDescriptor);
                return new CheckInEventInfo(Integer.MAX_VALUE, articleType, articleId, articleUrl);
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return r0.a;
        }
    }

    // Each bit of seenFields marks a field that was present in the input; absent optional fields become null.
    public CheckInEventInfo(int seenFields, String articleType, Integer articleId, String articleUrl) {
        // Only articleType is mandatory. If it is missing, the constructor throws with its name.
        if ((seenFields & 1) == 0) {
            throw new b_2("articleType");
        }
        this.articleType = articleType;
        // An optional field whose bit is clear is set to null even if a value was passed in.
        if ((seenFields & 2) != 0) {
            this.articleId = articleId;
        } else {
            this.articleId = null;
        }
        if ((seenFields & 4) != 0) {
            this.articleUrl = articleUrl;
        } else {
            this.articleUrl = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInEventInfo)) {
            return false;
        }
        CheckInEventInfo checkInEventInfo = (CheckInEventInfo) obj;
        if (!j.a(this.articleType, checkInEventInfo.articleType) || !j.a(this.articleId, checkInEventInfo.articleId) || !j.a(this.articleUrl, checkInEventInfo.articleUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String articleType = this.articleType;
        int hash = 0;
        // This uses the same factor-31 scheme as the other models, with a null field adding 0.
        int result = (articleType != null ? articleType.hashCode() : 0) * 31;
        Integer articleId = this.articleId;
        result = (result + (articleId != null ? articleId.hashCode() : 0)) * 31;
        String articleUrl = this.articleUrl;
        if (articleUrl != null) {
            hash = articleUrl.hashCode();
        }
        return result + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = a.t("CheckInEventInfo(articleType=");
        builder.append(this.articleType);
        builder.append(", articleId=");
        builder.append(this.articleId);
        builder.append(", articleUrl=");
        return a.p(builder, this.articleUrl, ")");
    }
}
