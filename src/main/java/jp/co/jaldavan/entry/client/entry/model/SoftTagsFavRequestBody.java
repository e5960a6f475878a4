/*
 * Carries one required list of SoftTagsFavOperator values and converts it to and from any
 * kotlinx.serialization format. $serializer.serialize writes favList as element 0 using the list
 * serializer kept in $childSerializers. $serializer.deserialize records each element it reads as a
 * bit in a mask and passes that mask to the two-argument constructor, where a missing favList
 * raises the library's missing-field error. Companion.serializer() hands out the single
 * $serializer instance, so every caller shares one descriptor.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class SoftTagsFavRequestBody {
    public static final Companion Companion;
    /**
     * Holds one serializer per element index, built once in the static block. childSerializers,
     * deserialize and serialize all read slot 0 from here, so the three agree on how favList is
     * written.
     */
    public static final KSerializer<Object>[] $childSerializers;
    public final List<SoftTagsFavOperator> favList;

    public static final class $serializer implements GeneratedSerializer<SoftTagsFavRequestBody> {
        public static final SoftTagsFavRequestBody.$serializer INSTANCE = new SoftTagsFavRequestBody.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "jp.co.jaldavan.entry.client.entry.model.SoftTagsFavRequestBody", INSTANCE, 1);
            // false marks favList as required, which is why the mask constructor rejects input
            // without it.
            generatedDescriptor.addElement("favList", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
            return;
        }

        @Override // generated.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{SoftTagsFavRequestBody.$childSerializers[0]};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SoftTagsFavRequestBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = SoftTagsFavRequestBody.$childSerializers;
            // The result of decodeSequentially is not used, so decoding always goes through the
            // index loop below, which accepts elements in any order.
            compositeDecoder.decodeSequentially();
            int reading = 1;
            int seenMask = 0;
            Object favList = null;
            // Loops until decodeElementIndex returns -1, the library's end-of-structure signal.
            // Each element read sets its bit in seenMask, so input holding favList ends with
            // seenMask 1 and an empty structure with 0.
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = 0;
                } else {
                    // The descriptor has only index 0, so any other index ends decoding with
                    // UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    favList = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0], favList);
                    seenMask |= 1;
                }
            }
            compositeDecoder.endStructure(descriptor);
            // This method does not check for a missing favList; seenMask carries that information
            // to the constructor, which does.
            return new SoftTagsFavRequestBody(seenMask, (List) favList);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, SoftTagsFavRequestBody value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeSerializableElement(descriptor, 0, SoftTagsFavRequestBody.$childSerializers[0], value.favList);
            compositeEncoder.endStructure(descriptor);
        }

        @Override // generated.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public Companion() {
            super();
        }

        public final KSerializer<SoftTagsFavRequestBody> serializer() {
            return SoftTagsFavRequestBody.$serializer.INSTANCE;
        }
    }
    static {
        Companion = new SoftTagsFavRequestBody.Companion();
        $childSerializers = new KSerializer[]{new ArrayListSerializer<>(SoftTagsFavOperator.$serializer.INSTANCE)};
    }

    /**
     * Keeps the given list reference as is, so later changes to that list show through favList,
     * equals and hashCode. This constructor sets no mask and runs no required-field check.
     */
    public SoftTagsFavRequestBody(ArrayList favList) {
        super();
        this.favList = favList;
    }

    public SoftTagsFavRequestBody(int seen, List favList) {
        super();
        // bit 0 of seen marks the required favList element as decoded
        if ((seen & 1) != 0) {
            this.favList = favList;
            return;
        }
        // Reached when bit 0 is clear, for example seenMask 0 from an empty structure. The library
        // call throws a missing-field error naming favList, and throw null only gives the path an
        // ending so the final field need not be set.
        PluginExceptionsKt.throwMissingFieldException(seen, 1, SoftTagsFavRequestBody.$serializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SoftTagsFavRequestBody)) {
            return false;
        }
        // areEqual compares null-safely, so two bodies are equal when their lists are equal
        // element by element under List.equals.
        return Intrinsics.areEqual(this.favList, ((SoftTagsFavRequestBody) other).favList) ? true : false;
    }

    @Override
    public final int hashCode() {
        // The hash is the list's own hash, matching equals, which compares only favList.
        return this.favList.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the list through its own toString, for example SoftTagsFavRequestBody(favList=[])
        // for an empty list.
        return new StringBuilder("SoftTagsFavRequestBody(favList=").append(this.favList).append(')').toString();
    }
}
