/*
 * Holds an opinion submission made of optional text, category id and category name, and converts
 * it to and from kotlinx.serialization formats. Callers build it with the three-value constructor,
 * or with the empty one, which sets every field to null. When reading, the nested $serializer
 * decodes elements into locals and records in a bit mask which ones arrived. It then passes both
 * to the mask-taking constructor, which sets any field whose bit is clear to null. When writing,
 * $serializer leaves out a null field unless the encoder asks for defaults, so an absent element
 * and a null one read back the same way.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class OpinionRequestBody {

    /**
     * The single Companion instance is how callers reach serializer() without naming $serializer.
     */
    public static final Companion Companion = new Companion();
    /**
     * All three fields may be null and default to null. In order they are descriptor elements 0, 1
     * and 2.
     */
    public final String opinionText;
    public final Long categoryId;
    public final String categoryName;

    /**
     * Called by deserialize. In seenFields, bit 1 marks opinionText, bit 2 marks categoryId and
     * bit 4 marks categoryName. A clear bit sets that field to null whatever argument was passed.
     * For example, seenFields 5 (1 + 4) keeps opinionText and categoryName and sets categoryId to
     * null.
     */
    public OpinionRequestBody(int seenFields, String opinionText, Long categoryId, String categoryName) {
        // The required-field mask here is 0, so no element is mandatory and this branch does not
        // throw for any seenFields.
        if ((seenFields & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seenFields & 1) == 0) {
            this.opinionText = null;
        } else {
            this.opinionText = opinionText;
        }
        if ((seenFields & 2) == 0) {
            this.categoryId = null;
        } else {
            this.categoryId = categoryId;
        }
        if ((seenFields & 4) == 0) {
            this.categoryName = null;
        } else {
            this.categoryName = categoryName;
        }
    }

    /**
     * Gives the same all-null state that deserialize produces when the input holds none of the
     * three elements.
     */
    public OpinionRequestBody() {
        this(null, null, null);
    }

    public OpinionRequestBody(String opinionText, Long categoryId, String categoryName) {
        this.opinionText = opinionText;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    /**
     * Compares the three fields in order with the null-aware Intrinsics.areEqual and stops at the
     * first difference. Two instances whose fields are all null are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpinionRequestBody)) {
            return false;
        }
        OpinionRequestBody opinionRequestBody = (OpinionRequestBody) obj;
        if (!Intrinsics.areEqual(this.opinionText, opinionRequestBody.opinionText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, opinionRequestBody.categoryId)) {
            return false;
        }
        return Intrinsics.areEqual(this.categoryName, opinionRequestBody.categoryName);
    }

    /**
     * Computes (h(opinionText) * 31 + h(categoryId)) * 31 + h(categoryName), with 0 for any null
     * field. For example, with text and name null and categoryId 5L the result is (0 + 5) * 31 + 0
     * = 155. It uses the same three fields as equals, so equal objects hash equally.
     */
    @Override
    public final int hashCode() {
        String text = this.opinionText;
        int nameHash = 0;
        int hashCode = (text == null ? 0 : text.hashCode()) * 31;
        Long id = this.categoryId;
        int combinedHash = (hashCode + (id == null ? 0 : id.hashCode())) * 31;
        String name = this.categoryName;
        if (name != null) {
            nameHash = name.hashCode();
        }
        return combinedHash + nameHash;
    }

    /**
     * Lists all three fields in declaration order and prints null fields as "null".
     */
    @Override
    public final String toString() {
        return new StringBuilder("OpinionRequestBody(opinionText=").append(this.opinionText).append(", categoryId=").append(this.categoryId)
                .append(", categoryName=").append(this.categoryName).append(')').toString();
    }

    /**
     * Returns the shared serializer so formats can encode and decode this class without
     * reflection.
     */
    public static final class Companion {
        public final KSerializer<OpinionRequestBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A single shared instance (INSTANCE) with a static descriptor. childSerializers, deserialize
     * and serialize all depend on element indices 0 to 2 matching the addElement order below.
     */
    public static final class $serializer implements GeneratedSerializer<OpinionRequestBody> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.OpinionRequestBody", instance, 3);
            // true marks each element optional, so an input may omit it. Reordering these calls
            // would shift the indices that deserialize and serialize use.
            pluginGeneratedSerialDescriptor.addElement("opinionText", true);
            pluginGeneratedSerialDescriptor.addElement("categoryId", true);
            pluginGeneratedSerialDescriptor.addElement("categoryName", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public OpinionRequestBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            structure.decodeSequentially();
            Object opinionText = null;
            Object categoryId = null;
            Object categoryName = null;
            int seenFields = 0;
            boolean reading = true;
            // Loops until decodeElementIndex returns -1, which means the end of the structure.
            // Each known index decodes its element and ORs its bit into seenFields, and any other
            // index throws UnknownFieldException. The earlier local is passed as the previous
            // value, so a repeated key is decoded again with the prior result available.
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        opinionText = structure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, opinionText);
                        seenFields |= 1;
                    } else if (index == 1) {
                        categoryId = structure.decodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, categoryId);
                        seenFields |= 2;
                    } else if (index == 2) {
                        categoryName = structure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, categoryName);
                        seenFields |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
            structure.endStructure(serialDescriptor);
            // seenFields tells the constructor which locals were actually read. Unread ones end up
            // null.
            return new OpinionRequestBody(seenFields, (String) opinionText, (Long) categoryId, (String) categoryName);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, OpinionRequestBody value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            Companion companion = OpinionRequestBody.Companion;
            // Each element is written only when the encoder wants defaults or the value is
            // non-null. With default settings a null field is left out of the output, and on
            // reading it is treated as absent, which again gives null.
            boolean encodeDefaults = structure.shouldEncodeElementDefault(serialDescriptor, 0);
            String opinionText = value.opinionText;
            if (encodeDefaults || opinionText != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, opinionText);
            }
            boolean encodeDefaults1 = structure.shouldEncodeElementDefault(serialDescriptor, 1);
            Long categoryId = value.categoryId;
            if (encodeDefaults1 || categoryId != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, categoryId);
            }
            boolean encodeDefaults2 = structure.shouldEncodeElementDefault(serialDescriptor, 2);
            String categoryName = value.categoryName;
            if (encodeDefaults2 || categoryName != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, categoryName);
            }
            structure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
