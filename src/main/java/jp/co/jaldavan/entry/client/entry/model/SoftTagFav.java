/*
 * Holds a required numeric soft tag id and its name, and converts the pair to and from a
 * kotlinx.serialization format. $serializer.deserialize reads the two elements by index, marks
 * each in a bitmask and passes the mask to the constructor. The constructor fails unless both bits
 * are set. serialize writes both elements in index order without any condition. With no optional
 * or collection fields, there is no skipping of null values and no cached serializer array.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Immutable value type whose equality, hash and text form cover both fields.
 */
@Serializable
public final class SoftTagFav {
    /**
     * Required element 0; the 0 default in deserialize never reaches an instance.
     */
    public final int softTagId;
    /**
     * Required element 1, dereferenced by hashCode without a null check.
     */
    public final String softTagName;

    public static final Companion Companion = new Companion();

    // seenFields holds one bit per field that was present in the decoded input
    public SoftTagFav(int seenFields, int softTagId, String softTagName) {
        // Both bits must be set: seenFields 1 gives 1 & 3 = 1, not 3, so decoding fails because
        // softTagName is missing. Only seenFields 3 passes.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.softTagId = softTagId;
        this.softTagName = softTagName;
    }

    /**
     * Compares the id by value and the name with Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof SoftTagFav))
            return false;
        SoftTagFav other = (SoftTagFav)obj;
        if (softTagId != other.softTagId)
            return false;
        if (!Intrinsics.areEqual(softTagName, other.softTagName))
            return false;
        return true;
    }

    /**
     * Integer.hashCode returns the id itself. With softTagId 2 and a name hash h, the result is 2
     * * 31 + h, that is 62 + h.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(softTagId);
        result = result * 31 + softTagName.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SoftTagFav(" +
                "softTagId=" + softTagId + ", " +
                "softTagName=" + softTagName +
                ")";
    }

    /**
     * Hands callers the single $serializer instance.
     */
    public static final class Companion {
        public final KSerializer<SoftTagFav> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton that maps SoftTagFav to element indices 0 (softTagId) and 1
     * (softTagName).
     */
    public static final class $serializer implements GeneratedSerializer<SoftTagFav> {
        /**
         * Assigned before the static block runs, so the descriptor receives a non-null owner.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 2 must match the addElement calls, and both elements are marked as
            // not optional.
            PluginGeneratedSerialDescriptor $this$apply = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.SoftTagFav", INSTANCE, 2);
            $this$apply.addElement("softTagId", false);
            $this$apply.addElement("softTagName", false);
            descriptor = $this$apply;
        }

        private $serializer() {}

        /**
         * Index order must match the descriptor and the order of the encode calls in serialize.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{
                    IntSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
            };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SoftTagFav deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // One bit per decoded element, later checked against mask 3 by the constructor.
            int flag = 0;
            int softTagId = 0;
            String softTagName = null;
            // Its result is not used; elements are always read through the index loop below.
            input.decodeSequentially();
            while (true) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        // no more elements in the input
                        break;
                    case 0:
                        softTagId = input.decodeIntElement(serialDesc, 0);
                        flag |= 0x1;
                        continue;
                    case 1:
                        softTagName = input.decodeStringElement(serialDesc, 1);
                        flag |= 0x2;
                        continue;
                    default:
                        // Any index outside 0 and 1 aborts decoding.
                        throw new UnknownFieldException(index);
                }
                // Reached only from the -1 case, since the other cases continue or throw.
                break;
            }
            input.endStructure(serialDesc);
            return new SoftTagFav(flag, softTagId, softTagName);
        }

        @Override
        public void serialize(Encoder encoder, SoftTagFav value)
        {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // No element is optional, so both are always written.
            output.encodeIntElement(serialDesc, 0, value.softTagId);
            output.encodeStringElement(serialDesc, 1, value.softTagName);
            output.endStructure(serialDesc);
        }

        @Override
        public SerialDescriptor getDescriptor()
        {
            return descriptor;
        }
    }
}
