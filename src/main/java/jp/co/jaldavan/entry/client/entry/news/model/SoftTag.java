/*
 * Models a tag with a numeric id, a name and an optional nsUid string, and carries a
 * kotlinx.serialization serializer that reads and writes it in any format with encoder and decoder
 * support. Decoding reads the three elements either in one fixed pass or key by key and records
 * which ones appeared in a bit mask. It passes that mask to the constructor, which rejects a
 * missing tagId or tagName and forces an absent nsUid to null. Encoding writes tagId and tagName
 * every time, and nsUid only when it is set or when the format asks for defaults.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import app.shared.common.core.util.helper.CommonUtils;

import generated.outline.support.text.helper.StringBuilderOutline;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SoftTag {
    /**
     * Shared entry point whose serializer() returns the single $serializer instance.
     */
    public static final Companion Companion = new Companion(null);

    public final int tagId;

    public final String tagName;

    public final String nsUid;

    /**
     * Stateless singleton serializer; the element indices 0, 1 and 2 used in deserialize and
     * serialize must stay in step with the addElement order in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<SoftTag> {
        /**
         * Java runs static initialisers in text order, so this field is set before the static
         * block passes INSTANCE into the descriptor; moving the block above this line would hand
         * the descriptor a null.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.news.model.SoftTag", INSTANCE, 3);
            // The second argument marks the element as optional: tagId and tagName are required,
            // while nsUid may be left out of the input.
            serialDesc.addElement("tagId", false);
            serialDesc.addElement("tagName", false);
            serialDesc.addElement("nsUid", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches the element indices; the third slot wraps the string serializer with
            // CommonUtils.nullable, in step with the nullable calls made for index 2.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, CommonUtils.nullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SoftTag deserialize(Decoder decoder) {
            int seen;
            String nsUid;
            String tagName;
            int tagId;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Sequential mode means the format supplies every element in index order, so all three
            // are read directly and the mask is set to Integer.MAX_VALUE, which passes every
            // presence check in the constructor.
            if (input.decodeSequentially()) {
                int decodedTagId = input.decodeIntElement(desc, 0);
                String decodedTagName = input.decodeStringElement(desc, 1);
                nsUid = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE);
                tagName = decodedTagName;
                tagId = decodedTagId;
                seen = Integer.MAX_VALUE;
            } else {
                String currentNsUid = null;
                String currentTagName = null;
                seen = 0;
                int currentTagId = 0;
                while (true) {
                    // decodeElementIndex returns -1 once the structure has no more elements; any
                    // index beyond 2 is rejected with UnknownFieldException rather than skipped.
                    int index = input.decodeElementIndex(desc);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        currentTagId = input.decodeIntElement(desc, 0);
                        // Each read sets its own bit; for example input with only tagId and nsUid
                        // ends with seen = 1 | 4 = 5, and the constructor then throws
                        // MissingFieldException for tagName.
                        seen |= 1;
                    } else if (index == 1) {
                        currentTagName = input.decodeStringElement(desc, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        // The value read so far is passed in, so if the key appears twice the
                        // second read gets the first result as its old value.
                        currentNsUid = input.updateNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, currentNsUid);
                        seen |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                nsUid = currentNsUid;
                tagName = currentTagName;
                tagId = currentTagId;
            }
            // endStructure follows every read, so the decoder finishes the object before the
            // instance is built from the collected values.
            input.endStructure(desc);
            return new SoftTag(seen, tagId, tagName, nsUid);
        }

        @Override
        public void serialize(Encoder encoder, SoftTag value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeIntElement(desc, 0, value.tagId);
            output.encodeStringElement(desc, 1, value.tagName);
            // A null nsUid is left out unless the encoder wants defaults written; on decode the
            // missing key leaves bit 4 clear and the constructor restores null, so the round trip
            // yields an equal object.
            if (!Intrinsics.areEqual(value.nsUid, null) || output.shouldEncodeElementDefault(desc, 2)) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.nsUid);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // seen is a bit mask of the properties present in the input; required ones must be set
    public SoftTag(int seen, int tagId, String tagName, String nsUid) {
        // Bits are 1 for tagId, 2 for tagName and 4 for nsUid; the checks run in field order, so
        // when both required fields are missing the exception names tagId.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("tagId");
        }
        this.tagId = tagId;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("tagName");
        }
        this.tagName = tagName;
        // When bit 4 is clear the nsUid argument is ignored and the field is null, whatever the
        // caller passed.
        if ((seen & 4) != 0) {
            this.nsUid = nsUid;
        } else {
            this.nsUid = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true; otherwise only another SoftTag can match,
        // compared field by field with Intrinsics.areEqual, which treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof SoftTag) {
                SoftTag softTag = (SoftTag) obj;
                return this.tagId == softTag.tagId && Intrinsics.areEqual(this.tagName, softTag.tagName) && Intrinsics.areEqual(this.nsUid, softTag.nsUid);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (tagId * 31 + hash(tagName)) * 31 + hash(nsUid), with null
        // hashing to 0; for example tagId 2 with both strings null gives (62 + 0) * 31 = 1922.
        int result = this.tagId * 31;
        String name = this.tagName;
        int uidHash = 0;
        int hashCode = (result + (name != null ? name.hashCode() : 0)) * 31;
        String uid = this.nsUid;
        if (uid != null) {
            uidHash = uid.hashCode();
        }
        return hashCode + uidHash;
    }

    @Override
    public String toString() {
        // Produces SoftTag(tagId=…, tagName=…, nsUid=…), with the final helper call taking nsUid
        // and the closing parenthesis.
        StringBuilder builder = StringBuilderOutline.newBuilder("SoftTag(tagId=");
        builder.append(this.tagId);
        builder.append(", tagName=");
        builder.append(this.tagName);
        builder.append(", nsUid=");
        return StringBuilderOutline.appendStringAndBuild(builder, this.nsUid, ")");
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Constructor taking a DefaultConstructorMarker, used by the static Companion field above;
         * it only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<SoftTag> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
