/*
 * Holds a check-in event's article type, article id and article URL as an immutable value, and
 * converts it to and from any kotlinx.serialization format through the nested serializer. The
 * companion hands out the one serializer instance. That serializer's static descriptor fixes the
 * order of the elements and which of them are optional. serialize writes the fields against that
 * descriptor. deserialize collects the fields it finds plus a presence bitmask, then calls the
 * bitmask constructor, which rejects input lacking articleType. equals, hashCode and toString all
 * use the three fields in the same order.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;


/**
 * articleType is required. articleId and articleUrl may be absent, and then end up null.
 */
@Serializable
public final class CheckInEventInfo {
    /**
     * The single companion instance; callers get the serializer through Companion.serializer(),
     * since the serializer's own constructor is private.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Boxed so it can hold null when articleId was absent from the input or was encoded as null.
     */
    public final Integer articleId;
    public final String articleType;
    public final String articleUrl;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored and the call goes on to the no-argument constructor; the static
         * field above passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<CheckInEventInfo> serializer() {
            // Returns the shared singleton, so every call yields the same serializer and the same
            // descriptor.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<CheckInEventInfo> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block below and shared by serialize, deserialize and
         * getDescriptor; every element index used in this class refers to its order.
         */
        private static final SerialDescriptor $$serialDesc;

        static {
            // Indices are articleType 0, articleId 1 and articleUrl 2. Only the two later fields
            // are registered with true, matching the fields the constructor lets be absent.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.mypage.model.CheckInEventInfo", INSTANCE, 3);
            // Passing false leaves articleType non-optional in the descriptor, while the two later
            // calls mark their elements optional.
            descriptor.addElement("articleType", false);
            descriptor.addElement("articleId", true);
            descriptor.addElement("articleUrl", true);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, CheckInEventInfo checkInEventInfo) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(checkInEventInfo, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(checkInEventInfo, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // articleType is written at index 0 with no condition, because it is the required
            // element.
            output.encodeStringElement(serialDescriptor, 0, checkInEventInfo.articleType);
            // A null articleId is written only when output.o for index 1 is true. Otherwise the
            // element is left out, and decoding it then gives null again.
            if (!Intrinsics.areEqual(checkInEventInfo.articleId, null) || output.shouldEncodeElementDefault(serialDescriptor, 1)) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, checkInEventInfo.articleId);
            }
            // Same rule as for articleId: a non-null URL is always written, and a null one only
            // when the encoder asks for default values.
            if (!Intrinsics.areEqual(checkInEventInfo.articleUrl, null) || output.shouldEncodeElementDefault(serialDescriptor, 2)) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, checkInEventInfo.articleUrl);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The entries follow the descriptor's indices: index 0 is a plain string, and indices
            // 1 and 2 are wrapped with getNullable so the format knows they may hold null.
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public CheckInEventInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // A decoder that returns true from decodeSequentially() takes the fixed-order branch
            // below; any other decoder hands back element indices one by one, in any order, and
            // may skip some.
            if (!input.decodeSequentially()) {
                // All three start as null, so an element that never appears leaves null here; the
                // constructor also forces absent optional fields to null through seenFields.
                String articleType = null;
                Integer articleId = null;
                String articleUrl = null;
                int seenFields = 0;
                while (true) {
                    // Returns -1, the CompositeDecoder.DECODE_DONE value, once the structure has
                    // no more elements.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        // Index 0 sets bit 1, index 1 sets bit 2 and index 2 sets bit 4. Input
                        // holding only articleType gives seenFields 1.
                        if (index != 0) {
                            if (index == 1) {
                                // If index 1 repeats, it is decoded again and overwrites the
                                // earlier value, and the bit is simply set a second time.
                                articleId = input.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, articleId);
                                seenFields |= 2;
                            } else if (index == 2) {
                                articleUrl = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, articleUrl);
                                seenFields |= 4;
                            } else {
                                // Any index outside 0 to 2 stops decoding with
                                // UnknownFieldException.
                                throw new UnknownFieldException(index);
                            }
                        } else {
                            articleType = input.decodeStringElement(serialDescriptor, 0);
                            seenFields |= 1;
                        }
                    } else {
                        // Reaching index -1 is the only way out of this loop other than an
                        // exception.
                        input.endStructure(serialDescriptor);
                        return new CheckInEventInfo(seenFields, articleType, articleId, articleUrl);
                    }
                }
            } else {
                // This is the strict-order branch: indices 0, 1 and 2 are read in turn, and
                // Integer.MAX_VALUE marks every field present.
                String articleType = input.decodeStringElement(serialDescriptor, 0);
                // null is passed as the previous value because nothing has been read for this
                // element in this branch.
                Integer articleId = input.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, null);
                String articleUrl = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
                input.endStructure(serialDescriptor);
                return new CheckInEventInfo(Integer.MAX_VALUE, articleType, articleId, articleUrl);
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // CheckInEventInfo has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // Each bit of seenFields marks a field that was present in the input; absent optional fields become null.
    public CheckInEventInfo(int seenFields, String articleType, Integer articleId, String articleUrl) {
        // Only articleType is mandatory. If it is missing, the constructor throws with its name.
        if ((seenFields & 1) == 0) {
            // The exception carries the descriptor's serial name alongside the missing field's
            // name.
            throw new MissingFieldException("articleType", $serializer.INSTANCE.getDescriptor().getSerialName());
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
        // Intrinsics.areEqual tolerates null, so two instances whose articleId values are both
        // null still compare equal on that field.
        if (!Intrinsics.areEqual(this.articleType, checkInEventInfo.articleType) || !Intrinsics.areEqual(this.articleId, checkInEventInfo.articleId) || !Intrinsics.areEqual(this.articleUrl, checkInEventInfo.articleUrl)) {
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
        // Example: with articleType null, articleId 7 and articleUrl null, result is 0 * 31 = 0,
        // then (0 + 7) * 31 = 217, and the method returns 217 + 0 = 217. Overflow on long strings
        // simply wraps, as int arithmetic does.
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
        // A null field prints as the text null, because StringBuilder.append writes that for null
        // references.
        StringBuilder builder = new StringBuilder("CheckInEventInfo(articleType=");
        builder.append(this.articleType);
        builder.append(", articleId=");
        builder.append(this.articleId);
        builder.append(", articleUrl=");
        return builder.append(this.articleUrl).append(")").toString();
    }
}
