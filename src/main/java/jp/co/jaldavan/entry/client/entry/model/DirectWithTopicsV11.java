/*
 * Holds one twelve-element record that kotlinx.serialization reads and writes: seven strings, an
 * int and a list of Topics, all required, plus three optional nullable strings. The nested
 * $serializer owns one descriptor whose element indices 0 to 11 are shared by childSerializers,
 * deserialize and serialize, and the static serializers array supplies the list serializer at
 * index 8. Decoding collects the values and a bitmask of which indices arrived, then passes both
 * to the constructor. The constructor rejects the object unless all nine required bits are set,
 * and it nulls any optional field whose bit is clear. Encoding always writes the required
 * elements, and writes the optional ones only when they are non-null or the format asks for
 * defaults.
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class DirectWithTopicsV11 {
    /**
     * Shared companion whose serializer() hands out the $serializer singleton, so callers need not
     * name the nested class.
     */
    public static final Companion Companion = new Companion();
    /**
     * Fields are declared alphabetically, but the element order is the descriptor's: linkText and
     * linkUrl sit at indices 9 and 10, after topics. Never infer an element index from this
     * declaration order.
     */
    public final String broadcastBeginAt;
    public final String changedVideoAt;
    public final String description;
    public final String id;
    public final int layoutType;
    /**
     * linkText, linkUrl and videoId are the only fields the constructor may set to null; they stay
     * null when absent from the input.
     */
    public final String linkText;
    public final String linkUrl;
    public final String liveStatus;
    public final String thumbnailUrl;
    public final String title;
    public final List<Topics> topics;
    public final String videoId;
    /**
     * Per-element serializer table indexed like the descriptor. Only index 8 (topics) needs a
     * non-built-in serializer, so the other eleven slots are null and the code uses
     * StringSerializer or IntSerializer directly for them; the table must keep its length of 12.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, null, null, null, null, null, null, null, new ArrayListSerializer<>(Topics.$serializer.INSTANCE), null, null, null};

    public static final class $serializer implements GeneratedSerializer<DirectWithTopicsV11> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The instance is created first because the descriptor takes it as its owning
            // serializer; the element count 12 must equal the number of addElement calls below.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.DirectWithTopicsV11", $serializer, 12);
            // Each addElement call fixes the index used everywhere else, broadcastBeginAt 0
            // through videoId 11. The boolean marks an element optional and is true only for the
            // last three, which matches the 511 required-mask in the constructor.
            serialDescriptor.addElement("broadcastBeginAt", false);
            serialDescriptor.addElement("changedVideoAt", false);
            serialDescriptor.addElement("description", false);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("layoutType", false);
            serialDescriptor.addElement("liveStatus", false);
            serialDescriptor.addElement("thumbnailUrl", false);
            serialDescriptor.addElement("title", false);
            serialDescriptor.addElement("topics", false);
            serialDescriptor.addElement("linkText", true);
            serialDescriptor.addElement("linkUrl", true);
            serialDescriptor.addElement("videoId", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] fieldSerializers = DirectWithTopicsV11.serializers;
            StringSerializer broadcastBeginAtSerializer = StringSerializer.INSTANCE;
            StringSerializer changedVideoAtSerializer = StringSerializer.INSTANCE;
            StringSerializer descriptionSerializer = StringSerializer.INSTANCE;
            StringSerializer idSerializer = StringSerializer.INSTANCE;
            IntSerializer layoutTypeSerializer = IntSerializer.INSTANCE;
            StringSerializer liveStatusSerializer = StringSerializer.INSTANCE;
            StringSerializer thumbnailUrlSerializer = StringSerializer.INSTANCE;
            StringSerializer titleSerializer = StringSerializer.INSTANCE;
            // Index 8 reuses the list serializer from the shared table, so topics is read, written
            // and described by one instance.
            KSerializer serializer = fieldSerializers[8];
            StringSerializer optionalSerializer = StringSerializer.INSTANCE;
            // The same StringSerializer is wrapped nullable three times for indices 9 to 11, so
            // those elements can carry an explicit null.
            KSerializer[] result = new KSerializer[]{broadcastBeginAtSerializer, changedVideoAtSerializer, descriptionSerializer, idSerializer, layoutTypeSerializer, liveStatusSerializer, thumbnailUrlSerializer, titleSerializer, serializer, BuiltinSerializersKt.getNullable(optionalSerializer), BuiltinSerializersKt.getNullable(optionalSerializer), BuiltinSerializersKt.getNullable(optionalSerializer)};
            return result;
        }

        @Override
        public DirectWithTopicsV11 deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder cd = decoder.beginStructure(getDescriptor());
            KSerializer<Object>[] fieldSerializers = DirectWithTopicsV11.serializers;
            boolean updateNeeded = true;
            cd.decodeSequentially();
            String broadcastBeginAt = null;
            String changedVideoAt = null;
            String description = null;
            String id = null;
            // A placeholder only: if layoutType never arrives, bit 16 stays clear and the
            // constructor throws before this 0 can be used.
            int layoutType = 0;
            String liveStatus = null;
            String thumbnailUrl = null;
            String title = null;
            List<Topics> topics = null;
            Object linkText = null;
            Object linkUrl = null;
            Object videoId = null;
            // Presence mask. For example, an input with every required element plus linkUrl yields
            // 511 | 1024 = 1535.
            int seen = 0;
            while (updateNeeded) {
                int index = cd.decodeElementIndex(getDescriptor());
                switch (index) {
                    // -1 is the decoder's end-of-structure signal and the only way out of the
                    // loop.
                    case -1:
                        updateNeeded = false;
                        break;
                    case 0:
                        broadcastBeginAt = cd.decodeStringElement(getDescriptor(), 0);
                        seen |= 1;
                        break;
                    case 1:
                        changedVideoAt = cd.decodeStringElement(getDescriptor(), 1);
                        seen |= 2;
                        break;
                    case 2:
                        description = cd.decodeStringElement(getDescriptor(), 2);
                        seen |= 4;
                        break;
                    case 3:
                        id = cd.decodeStringElement(getDescriptor(), 3);
                        seen |= 8;
                        break;
                    case 4:
                        layoutType = cd.decodeIntElement(getDescriptor(), 4);
                        seen |= 16;
                        break;
                    case 5:
                        liveStatus = cd.decodeStringElement(getDescriptor(), 5);
                        seen |= 32;
                        break;
                    case 6:
                        thumbnailUrl = cd.decodeStringElement(getDescriptor(), 6);
                        seen |= 64;
                        break;
                    case 7:
                        title = cd.decodeStringElement(getDescriptor(), 7);
                        seen |= 128;
                        break;
                    case 8:
                        topics = (List) cd.decodeSerializableElement(getDescriptor(), 8, fieldSerializers[8], topics);
                        seen |= 256;
                        break;
                    case 9:
                        linkText = (String) cd.decodeNullableSerializableElement(getDescriptor(), 9, StringSerializer.INSTANCE, linkText);
                        seen |= 512;
                        break;
                    case 10:
                        linkUrl = (String) cd.decodeNullableSerializableElement(getDescriptor(), 10, StringSerializer.INSTANCE, linkUrl);
                        seen |= 1024;
                        break;
                    case 11:
                        videoId = (String) cd.decodeNullableSerializableElement(getDescriptor(), 11, StringSerializer.INSTANCE, videoId);
                        seen |= 2048;
                        break;
                    // An index outside 0 to 11 aborts decoding with UnknownFieldException instead
                    // of skipping the element.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened by beginStructure; the required-field check happens only
            // afterwards, inside the constructor.
            cd.endStructure(getDescriptor());
            List<Topics> list = topics;
            // The raw seen mask goes to the constructor, which decides which optional values to
            // keep.
            return new DirectWithTopicsV11(seen, broadcastBeginAt, changedVideoAt, description, id, layoutType, liveStatus, thumbnailUrl, title, list, (String) linkText, (String) linkUrl, (String) videoId);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DirectWithTopicsV11 value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            CompositeEncoder ce = encoder.beginStructure(getDescriptor());
            // Required elements 0 to 8 are written unconditionally, in descriptor order.
            ce.encodeStringElement(getDescriptor(), 0, value.broadcastBeginAt);
            ce.encodeStringElement(getDescriptor(), 1, value.changedVideoAt);
            ce.encodeStringElement(getDescriptor(), 2, value.description);
            ce.encodeStringElement(getDescriptor(), 3, value.id);
            ce.encodeIntElement(getDescriptor(), 4, value.layoutType);
            ce.encodeStringElement(getDescriptor(), 5, value.liveStatus);
            ce.encodeStringElement(getDescriptor(), 6, value.thumbnailUrl);
            ce.encodeStringElement(getDescriptor(), 7, value.title);
            ce.encodeSerializableElement(getDescriptor(), 8, DirectWithTopicsV11.serializers[8], value.topics);
            // A null optional element is skipped unless the format asks for defaults. Since a
            // missing optional decodes back to null, omitting it leaves the round-tripped value
            // unchanged.
            if (ce.shouldEncodeElementDefault(getDescriptor(), 9) || value.linkText != null) {
                ce.encodeNullableSerializableElement(getDescriptor(), 9, StringSerializer.INSTANCE, value.linkText);
            }
            if (ce.shouldEncodeElementDefault(getDescriptor(), 10) || value.linkUrl != null) {
                ce.encodeNullableSerializableElement(getDescriptor(), 10, StringSerializer.INSTANCE, value.linkUrl);
            }
            if (ce.shouldEncodeElementDefault(getDescriptor(), 11) || value.videoId != null) {
                ce.encodeNullableSerializableElement(getDescriptor(), 11, StringSerializer.INSTANCE, value.videoId);
            }
            ce.endStructure(getDescriptor());
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DirectWithTopicsV11)) {
            return false;
        }
        DirectWithTopicsV11 directWithTopicsV11 = (DirectWithTopicsV11) other;
        if (!Intrinsics.areEqual(this.broadcastBeginAt, directWithTopicsV11.broadcastBeginAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changedVideoAt, directWithTopicsV11.changedVideoAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, directWithTopicsV11.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, directWithTopicsV11.id)) {
            return false;
        }
        if (this.layoutType != directWithTopicsV11.layoutType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveStatus, directWithTopicsV11.liveStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, directWithTopicsV11.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, directWithTopicsV11.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topics, directWithTopicsV11.topics)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkText, directWithTopicsV11.linkText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkUrl, directWithTopicsV11.linkUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoId, directWithTopicsV11.videoId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in descriptor order by repeated multiply-by-31, wrapping on int
        // overflow. The nine required fields are dereferenced without a null check, and the three
        // optional ones add 0 when null. Example: if every field hashes to 0 except videoId, which
        // hashes to 5, each step gives (0 + 0) * 31 = 0 and the result is 5.
        int hash = this.broadcastBeginAt.hashCode() * 31;
        hash = (hash + this.changedVideoAt.hashCode()) * 31;
        hash = (hash + this.description.hashCode()) * 31;
        hash = (hash + this.id.hashCode()) * 31;
        hash = (hash + Integer.hashCode(this.layoutType)) * 31;
        hash = (hash + this.liveStatus.hashCode()) * 31;
        hash = (hash + this.thumbnailUrl.hashCode()) * 31;
        hash = (hash + this.title.hashCode()) * 31;
        hash = (hash + this.topics.hashCode()) * 31;
        String linkText = this.linkText;
        hash = (hash + (linkText == null ? 0 : linkText.hashCode())) * 31;
        String linkUrl = this.linkUrl;
        hash = (hash + (linkUrl == null ? 0 : linkUrl.hashCode())) * 31;
        String videoId = this.videoId;
        return hash + (videoId != null ? videoId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in descriptor order, with null optionals printed as "null".
        return new StringBuilder("DirectWithTopicsV11(broadcastBeginAt=").append(this.broadcastBeginAt)
                .append(", changedVideoAt=").append(this.changedVideoAt).append(", description=").append(this.description)
                .append(", id=").append(this.id).append(", layoutType=").append(this.layoutType)
                .append(", liveStatus=").append(this.liveStatus).append(", thumbnailUrl=").append(this.thumbnailUrl)
                .append(", title=").append(this.title).append(", topics=").append(this.topics)
                .append(", linkText=").append(this.linkText).append(", linkUrl=").append(this.linkUrl)
                .append(", videoId=").append(this.videoId).append(')').toString();
    }

    public static final class Companion {
        public final KSerializer<DirectWithTopicsV11> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Receives the presence mask from deserialize. The low nine bits (511) must all be set, one
     * for each of indices 0 to 8; otherwise the missing-field exception is raised against this
     * class's descriptor.
     */
    public DirectWithTopicsV11(int seen, String broadcastBeginAt, String changedVideoAt, String description, String id, int layoutType, String liveStatus, String thumbnailUrl, String title, List<Topics> list, String linkText, String linkUrl, String videoId) {
        if (511 == (seen & 511)) {
            this.broadcastBeginAt = broadcastBeginAt;
            this.changedVideoAt = changedVideoAt;
            this.description = description;
            this.id = id;
            this.layoutType = layoutType;
            this.liveStatus = liveStatus;
            this.thumbnailUrl = thumbnailUrl;
            this.title = title;
            this.topics = list;
            // An optional field keeps its argument only when its bit (512, 1024 or 2048) is set;
            // otherwise it becomes null whatever the argument holds.
            if ((seen & 512) == 0) {
                this.linkText = null;
            } else {
                this.linkText = linkText;
            }
            if ((seen & 1024) == 0) {
                this.linkUrl = null;
            } else {
                this.linkUrl = linkUrl;
            }
            if ((seen & 2048) == 0) {
                this.videoId = null;
            } else {
                this.videoId = videoId;
            }
        } else {
            // throwMissingFieldException does not return. The throw null only ends the branch, so
            // the Java compiler accepts the final fields as unassigned on this path.
            PluginExceptionsKt.throwMissingFieldException(seen, 511, DirectWithTopicsV11.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
