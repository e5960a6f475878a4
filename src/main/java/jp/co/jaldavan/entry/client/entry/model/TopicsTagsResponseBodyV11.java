/*
 * Carries a required list of SoftTag values and an optional store URL string, converting them to
 * and from any kotlinx.serialization format. serialize always writes softTags as element 0 and
 * writes storeUrl as element 1 only when it is set or when defaults are encoded. deserialize reads
 * both in any order and records them as bits 0 and 1 of a mask. It passes that mask to the
 * constructor, which requires bit 0 and leaves storeUrl null when bit 1 is clear.
 * Companion.serializer() returns the shared $serializer instance.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class TopicsTagsResponseBodyV11 {
    public static final Companion Companion;
    /**
     * Slot 0 holds the SoftTag list serializer shared by childSerializers, deserialize and
     * serialize. Slot 1 is null because storeUrl is handled with StringSerializer directly.
     */
    public static final KSerializer<Object>[] $childSerializers;
    public final List<SoftTag> softTags;
    public final String storeUrl;

    public static final class $serializer implements GeneratedSerializer<TopicsTagsResponseBodyV11> {
        public static final TopicsTagsResponseBodyV11.$serializer INSTANCE = new TopicsTagsResponseBodyV11.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "jp.co.jaldavan.entry.client.entry.model.TopicsTagsResponseBodyV11", INSTANCE, 2);
            // softTags is required (false) and storeUrl is optional (true); the constructor's mask
            // check follows these flags.
            generatedDescriptor.addElement("softTags", false);
            generatedDescriptor.addElement("storeUrl", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // generated.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Slot 1 is built here with getNullable because the static array leaves it empty. It
            // matches the nullable decode of storeUrl.
            return new KSerializer[]{TopicsTagsResponseBodyV11.$childSerializers[0], BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public TopicsTagsResponseBodyV11 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = TopicsTagsResponseBodyV11.$childSerializers;
            // The result is ignored; the loop below handles elements in any order.
            compositeDecoder.decodeSequentially();
            int reading = 1;
            int seenMask = 0;
            Object softTags = null;
            Object storeUrl = null;
            // Loops until -1. Index 0 sets bit 0 for softTags, index 1 sets bit 1 (value 2) for
            // storeUrl, and any other index throws UnknownFieldException.
            while(reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if(index == -1) {
                    reading = 0;
                }
                else if(index != 0) {
                    if(index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // An explicit null storeUrl still sets bit 1 and yields the same null field as
                    // an absent one.
                    storeUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, storeUrl);
                    seenMask |= 2;
                }
                else {
                    softTags = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0], softTags);
                    seenMask |= 1;
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The constructor takes storeUrl before softTags, the reverse of element order, so the
            // arguments here are swapped relative to the descriptor. Changing either order means
            // changing both.
            return new TopicsTagsResponseBodyV11(seenMask, ((String) storeUrl), ((List) softTags));
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public SerialDescriptor getDescriptor() {
            return TopicsTagsResponseBodyV11.$serializer.descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, TopicsTagsResponseBodyV11 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // softTags is written unconditionally; as a required element it must appear for
            // decoding to succeed.
            compositeEncoder.encodeSerializableElement(descriptor, 0, TopicsTagsResponseBodyV11.$childSerializers[0], value.softTags);
            // Null is the value the constructor gives storeUrl when it is absent, so leaving out a
            // null URL still decodes back to null.
            boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(descriptor, 1);
            String storeUrl = value.storeUrl;
            // the optional storeUrl element is written only when it is set or defaults are encoded
            if (encodeDefaults || storeUrl != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, storeUrl);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override // generated.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<TopicsTagsResponseBodyV11> serializer() {
            return TopicsTagsResponseBodyV11.$serializer.INSTANCE;
        }
    }
    static {
        Companion = new TopicsTagsResponseBodyV11.Companion();
        $childSerializers = new KSerializer[]{new ArrayListSerializer<>(SoftTag.$serializer.INSTANCE), null};
    }

    /**
     * Code building an instance by hand must set bit 0 in seen. Passing 1 keeps softTags and sets
     * storeUrl to null; passing 3 keeps both.
     */
    public TopicsTagsResponseBodyV11(int seen, String storeUrl, List softTags) {
        super();
        // bit 0 of seen marks softTags as decoded, bit 1 marks storeUrl
        if((seen & 1) != 0) {
            this.softTags = softTags;
            if((seen & 2) == 0) {
                this.storeUrl = null;
                return;
            }
            this.storeUrl = storeUrl;
            return;
        }
        // For example, seen 2, from input holding only storeUrl, has bit 0 clear. The library then
        // throws a missing-field error for softTags, and throw null only ends the path so the
        // final fields need not be set.
        PluginExceptionsKt.throwMissingFieldException(seen, 1, TopicsTagsResponseBodyV11.$serializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof TopicsTagsResponseBodyV11)) {
            return false;
        }
        // Both fields are compared null-safely, softTags first.
        if(!Intrinsics.areEqual(this.softTags, ((TopicsTagsResponseBodyV11) other).softTags)) {
            return false;
        }
        return Intrinsics.areEqual(this.storeUrl, ((TopicsTagsResponseBodyV11) other).storeUrl) ? true : false;
    }

    @Override
    public final int hashCode() {
        // Computes the softTags hash times 31, plus the storeUrl hash or 0 for a null URL. For
        // example, an empty list (hash 1) with no URL gives 31.
        int hash = this.softTags.hashCode() * 0x1F;
        String storeUrl = this.storeUrl;
        return storeUrl == null ? hash : hash + storeUrl.hashCode();
    }

    @Override
    public final String toString() {
        // Prints both fields, with storeUrl=null when the URL is absent.
        StringBuilder builder = new StringBuilder("TopicsTagsResponseBodyV11(softTags=");
        builder.append(this.softTags);
        builder.append(", storeUrl=");
        return builder.append(this.storeUrl).append(')').toString();
    }
}
