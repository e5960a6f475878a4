/*
 * Models the response that carries a page of NewsV12 articles, a flag for whether more exist, a
 * required SoftTagInfo and an optional SoftInfo. Its $serializer hands the list to the
 * ArrayListSerializer held in $childSerializers[0], and the nested objects to
 * SoftTagInfo.$serializer and SoftInfo.$serializer. As in SoftTagInfo, deserialize builds a bit
 * mask of the elements it saw, and the constructor uses it to require the first three and to null
 * softInfo when it is absent.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SoftTagInfoResponseBody {
    /**
     * Slot 0 holds the list serializer for NewsV12 items; the other slots are null because the
     * code here reads only index 0.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{new ArrayListSerializer<>(NewsV12.$serializer.INSTANCE), null, null, null};
    public static final Companion Companion = new Companion();
    public final List<NewsV12> articles;
    public final boolean hasMoreArticles;
    /**
     * Fields are declared with softInfo before softTag, but the descriptor puts softTag at index 2
     * and softInfo at index 3; the indexes follow the descriptor.
     */
    public final SoftInfo softInfo;
    public final SoftTagInfo softTag;

    public static final class $serializer implements GeneratedSerializer<SoftTagInfoResponseBody> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.SoftTagInfoResponseBody", $serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("articles", false);
            pluginGeneratedSerialDescriptor.addElement("hasMoreArticles", false);
            pluginGeneratedSerialDescriptor.addElement("softTag", false);
            // softInfo is the only optional element, so it is the only one serialize may skip.
            pluginGeneratedSerialDescriptor.addElement("softInfo", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = SoftTagInfoResponseBody.$childSerializers;
            // Only index 3 is nullable; a null softTag would not pass through the serializer
            // listed for index 2.
            return new KSerializer[]{serializers[0], BooleanSerializer.INSTANCE, SoftTagInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(SoftInfo.$serializer.INSTANCE)};
        }

        @Override
        public SoftTagInfoResponseBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = SoftTagInfoResponseBody.$childSerializers;
            beginStructure.decodeSequentially();
            Object articles = null;
            boolean reading = true;
            // Bits 1, 2, 4 and 8 stand for articles, hasMoreArticles, softTag and softInfo.
            // Without bit 2, a missing hasMoreArticles would silently stay false; instead, input
            // with only articles and softTag gives 1|4 = 5, and 5 & 7 ≠ 7 throws.
            int seen = 0;
            boolean hasMoreArticles = false;
            Object softTag = null;
            Object softInfo = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // The list read so far is passed in, so a repeated articles element is handed
                    // to the list serializer as the previous value, not simply dropped.
                    articles = beginStructure.decodeSerializableElement(descriptor, 0, serializers[0], articles);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    hasMoreArticles = beginStructure.decodeBooleanElement(descriptor, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    softTag = beginStructure.decodeSerializableElement(descriptor, 2, SoftTagInfo.$serializer.INSTANCE, softTag);
                    seen |= 4;
                } else {
                    if (decodeElementIndex != 3) {
                        // Indexes other than 0 to 3 fail here, not skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    softInfo = beginStructure.decodeNullableSerializableElement(descriptor, 3, SoftInfo.$serializer.INSTANCE, softInfo);
                    seen |= 8;
                }
            }
            beginStructure.endStructure(descriptor);
            // The list is passed on as a raw List; its items come from the NewsV12 serializer in
            // slot 0.
            return new SoftTagInfoResponseBody(seen, (List) articles, hasMoreArticles, (SoftTagInfo) softTag, (SoftInfo) softInfo);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, SoftTagInfoResponseBody softTagInfoResponseBody) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(softTagInfoResponseBody, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            beginStructure.encodeSerializableElement(descriptor, 0, SoftTagInfoResponseBody.$childSerializers[0], softTagInfoResponseBody.articles);
            beginStructure.encodeBooleanElement(descriptor, 1, softTagInfoResponseBody.hasMoreArticles);
            beginStructure.encodeSerializableElement(descriptor, 2, SoftTagInfo.$serializer.INSTANCE, softTagInfoResponseBody.softTag);
            // softInfo is written only when it is non-null or the format encodes defaults, so a
            // null softInfo is normally omitted.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || softTagInfoResponseBody.softInfo != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 3, SoftInfo.$serializer.INSTANCE, softTagInfoResponseBody.softInfo);
            }
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<SoftTagInfoResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Mask-based constructor that deserialize calls; bits 1, 2 and 4 must all be set.
     */
    public SoftTagInfoResponseBody(int seen, List articles, boolean hasMoreArticles, SoftTagInfo softTag, SoftInfo softInfo) {
        // articles, hasMoreArticles and softTag are required
        if (7 != (seen & 7)) {
            // Always throws; the throw null after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.articles = articles;
        this.hasMoreArticles = hasMoreArticles;
        this.softTag = softTag;
        // An absent softInfo becomes null, the same result as an explicit null in the input.
        if ((seen & 8) == 0) {
            this.softInfo = null;
        } else {
            this.softInfo = softInfo;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoftTagInfoResponseBody)) {
            return false;
        }
        SoftTagInfoResponseBody body = (SoftTagInfoResponseBody) obj;
        // Lists are compared by contents through their own equals, and the comparison is
        // null-safe.
        if (!Intrinsics.areEqual(this.articles, body.articles)) {
            return false;
        }
        if (this.hasMoreArticles != body.hasMoreArticles) {
            return false;
        }
        if (!Intrinsics.areEqual(this.softTag, body.softTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.softInfo, body.softInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives ((articles.hash*31 + b)*31 + softTag.hash)*31 + softInfo.hash, where b is 1 or 0
        // and a null softInfo counts 0. A true flag therefore adds 1*31*31 = 961 more than false.
        int hashCode = ((this.articles.hashCode() * 31) + (this.hasMoreArticles ? 1 : 0)) * 31;
        int result = (this.softTag.hashCode() + hashCode) * 31;
        SoftInfo softInfo = this.softInfo;
        return result + (softInfo == null ? 0 : softInfo.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SoftTagInfoResponseBody(articles=");
        sb.append(this.articles);
        sb.append(", hasMoreArticles=");
        sb.append(this.hasMoreArticles);
        sb.append(", softTag=");
        sb.append(this.softTag);
        sb.append(", softInfo=");
        sb.append(this.softInfo);
        sb.append(')');
        return sb.toString();
    }
}
