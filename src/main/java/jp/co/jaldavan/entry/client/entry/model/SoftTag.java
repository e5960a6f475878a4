/*
 * Holds a tag with a numeric id, a name and an optional nsUid string, plus the serializer that
 * moves it in and out of a kotlinx.serialization format. Decoding reads elements by index into
 * locals and ORs one bit per element into flag. It then hands flag to the constructor, which
 * demands the first two elements and keeps nsUid only when bit 4 is set. Encoding always writes
 * tagId and tagName, and writes nsUid only when it is non-null or the encoder asks for defaults.
 * No field is a collection, so there is no cached serializer array.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Immutable value type whose equality, hash and text form cover all three fields.
 */
@Serializable
public final class SoftTag {
    /**
     * Required element 0. The 0 default in deserialize never reaches an instance, because a
     * missing key fails the constructor check.
     */
    public final int tagId;
    /**
     * Required element 1, dereferenced by hashCode without a null check.
     */
    public final String tagName;
    /**
     * Optional element 2, null when absent or explicitly null.
     */
    public final String nsUid;

    public static final Companion Companion = new Companion();

    // seenFields holds one bit per field that was present in the decoded input
    public SoftTag(int seenFields, int tagId, String tagName, String nsUid) {
        // Mask 3 requires bits 1 and 2, for tagId and tagName. For example, seenFields 6 (tagName
        // and nsUid) gives 6 & 3 = 2, so decoding fails because tagId is missing. seenFields 3
        // passes and leaves nsUid null.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.tagId = tagId;
        this.tagName = tagName;
        // Without bit 4 the nsUid argument is ignored and the field becomes null.
        if ((seenFields & 4) == 0) {
            this.nsUid = null;
        } else {
            this.nsUid = nsUid;
        }
    }

    /**
     * Compares tagId by value, then the strings with Intrinsics.areEqual, which treats two nulls
     * as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof SoftTag))
            return false;
        SoftTag other = (SoftTag)obj;
        if (tagId != other.tagId)
            return false;
        if (!Intrinsics.areEqual(tagName, other.tagName))
            return false;
        if (!Intrinsics.areEqual(nsUid, other.nsUid))
            return false;
        return true;
    }

    /**
     * Integer.hashCode returns tagId itself. With tagId 7, a tagName hash h and a null nsUid, the
     * result is (7 * 31 + h) * 31, that is 6727 + 31h.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(tagId);
        result = result * 31 + tagName.hashCode();
        result = result * 31 + (nsUid == null ? 0 : nsUid.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "SoftTag(" +
                "tagId=" + tagId + ", " +
                "tagName=" + tagName + ", " +
                "nsUid=" + nsUid +
                ")";
    }

    /**
     * Hands callers the single $serializer instance.
     */
    public static final class Companion {
        public final KSerializer<SoftTag> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton that maps SoftTag to element indices 0 (tagId), 1 (tagName) and 2
     * (nsUid).
     */
    public static final class $serializer implements GeneratedSerializer<SoftTag> {
        /**
         * Assigned before the static block runs, so the descriptor receives a non-null owner.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 3 must match the addElement calls. Only nsUid is marked optional,
            // in line with the mask 3 the constructor requires.
            PluginGeneratedSerialDescriptor $this$apply = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.SoftTag", INSTANCE, 3);
            $this$apply.addElement("tagId", false);
            $this$apply.addElement("tagName", false);
            $this$apply.addElement("nsUid", true);
            descriptor = $this$apply;
        }

        private $serializer() {}

        /**
         * Index order must match the descriptor; nsUid is wrapped with getNullable so that
         * explicit null input is accepted.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{
                    IntSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SoftTag deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // One bit per decoded element, passed to the constructor for its required-field check.
            int flag = 0;
            int tagId = 0;
            String tagName = null;
            Object nsUid = null;
            // Its result is not used; elements are always read through the index loop below.
            input.decodeSequentially();
            while (true) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        // no more elements in the input
                        break;
                    case 0:
                        tagId = input.decodeIntElement(serialDesc, 0);
                        flag |= 0x1;
                        continue;
                    case 1:
                        tagName = input.decodeStringElement(serialDesc, 1);
                        flag |= 0x2;
                        continue;
                    case 2:
                        // The nsUid decoded so far is passed back as the previous value; a
                        // repeated key sets the same bit again.
                        nsUid = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, nsUid);
                        flag |= 0x4;
                        continue;
                    default:
                        // Any index outside 0 to 2 aborts decoding.
                        throw new UnknownFieldException(index);
                }
                // Reached only from the -1 case, since the other cases continue or throw.
                break;
            }
            input.endStructure(serialDesc);
            return new SoftTag(flag, tagId, tagName, (String)nsUid);
        }

        @Override
        public void serialize(Encoder encoder, SoftTag value)
        {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // The two required elements are written in index order without any condition.
            output.encodeIntElement(serialDesc, 0, value.tagId);
            output.encodeStringElement(serialDesc, 1, value.tagName);
            // nsUid is written when shouldEncodeElementDefault returns true for it or it is
            // non-null. A null nsUid is otherwise omitted.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.nsUid != null)
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.nsUid);
            output.endStructure(serialDesc);
        }

        @Override
        public SerialDescriptor getDescriptor()
        {
            return descriptor;
        }
    }
}
