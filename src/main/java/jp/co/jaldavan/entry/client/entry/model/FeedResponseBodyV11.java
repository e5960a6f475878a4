/*
 * Holds one page of a feed response, a list of OneOfFeedArticle values and a page number, together
 * with its kotlinx.serialization serializer. deserialize reads the two elements in any order and
 * marks each with a bit in a mask. The constructor rejects the result unless both bits are set,
 * and serialize always writes both. The list element's serializer lives in the static serializers
 * array, which childSerializers, deserialize and serialize share.
 */
package jp.co.jaldavan.entry.client.entry.model;

import java.util.List;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class FeedResponseBodyV11 {
    
    public static final class Companion {
        
        public final KSerializer<FeedResponseBodyV11> serializer() {
            return $serializer.INSTANCE;
        }
        
    }
    
    public static final FeedResponseBodyV11.Companion Companion = new FeedResponseBodyV11.Companion();
    
    /**
     * Slot 0 is a list serializer over OneOfFeedArticle for element 0; slot 1 is null because page
     * goes through IntSerializer and encodeIntElement.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[] {
        new kotlinx.serialization.internal.ArrayListSerializer((KSerializer) OneOfFeedArticle.$serializer.INSTANCE), null
    };
    
    public final List<OneOfFeedArticle> articles;
    
    public final int page;
    
    @Override
    public final boolean equals(java.lang.Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof jp.co.jaldavan.entry.client.entry.model.FeedResponseBodyV11)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.articles, ((FeedResponseBodyV11) other).articles)) {
            result = false;
        } else if (this.page != ((FeedResponseBodyV11) other).page) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        // Equals 31 * articles.hashCode() + page; for an empty list (hash 1) and page 2 this gives
        // 31 + 2 = 33.
        return Integer.hashCode(this.page) + (this.articles.hashCode() * 31);
    }
    
    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("FeedResponseBodyV11(articles=").append(this.articles).append(", page=");
        sb.append(this.page).append(')');
        return sb.toString();
    }
    
    /**
     * Parameters come as (seen, page, articles), unlike the element order of articles then page,
     * so they must not be swapped; mask 3 covers bit 1 for articles and bit 2 for page.
     */
    public FeedResponseBodyV11(int seen, int page, java.util.List articles) {
        super();
        // Example: input carrying only page gives seen = 2; 2 & 3 = 2, not 3, so construction
        // fails because articles is missing.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, FeedResponseBodyV11.$serializer.INSTANCE.getDescriptor());
            // the call above always throws
            throw null;
        } else {
        this.articles = articles;
        this.page = page;
        }
    }
    
    public static final class $serializer implements GeneratedSerializer<FeedResponseBodyV11> {
        
        public static final FeedResponseBodyV11.$serializer INSTANCE = new FeedResponseBodyV11.$serializer();
        
        private static final PluginGeneratedSerialDescriptor descriptor;
        
        static {
            // Element 0 is articles and element 1 is page, both required; these indices must match
            // the bits and branches in deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.FeedResponseBodyV11", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("articles", false);
            pluginGeneratedSerialDescriptor.addElement("page", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
        
        private $serializer() {
            super();
        }
        
        @Override
        public KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            KSerializer[] kSerializerArr = new KSerializer[2];
            kSerializerArr[0] = FeedResponseBodyV11.serializers[0];
            kSerializerArr[1] = intSerializer;
            return kSerializerArr;
        }
        
        @Override
        public jp.co.jaldavan.entry.client.entry.model.FeedResponseBodyV11 deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = FeedResponseBodyV11.serializers;
            // Its result is ignored, so decoding always uses the index loop.
            compositeDecoder.decodeSequentially();
            Object articles = null;
            boolean reading = true;
            // The 0 is only a placeholder: if page never arrives the constructor throws, so this
            // value never reaches a built object.
            int page = 0;
            int seen = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                // -1 ends the loop, index 1 reads page, index 0 reads articles, and any other
                // index throws UnknownFieldException.
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            page = compositeDecoder.decodeIntElement(descriptor, 1);
                            seen |= 2;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        articles = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0], articles);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new FeedResponseBodyV11(seen, page, (List) articles);
        }
        
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        @Override
        public void serialize(Encoder encoder, FeedResponseBodyV11 value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Both elements are written on every call, in index order, with no default skipping.
            compositeEncoder.encodeSerializableElement(descriptor, 0, FeedResponseBodyV11.serializers[0], value.articles);
            compositeEncoder.encodeIntElement(descriptor, 1, value.page);
            compositeEncoder.endStructure(descriptor);
        }
    }
}
