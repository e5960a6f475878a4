/*
 * Holds one broadcast record (id, title, begin-time text, a LocalDateTime change time, thumbnail,
 * an optional video id, description, a LiveStatus, an optional VideoLink and an optional list of
 * DirectTopics) and lets kotlinx.serialization read and write it. Elements that need a special
 * serializer take it from the static serializers array, indexed by element position, or from the
 * LocalDateTime, VideoLink and DirectTopics serializers. deserialize and serialize both walk
 * indices 0 to 9 against a descriptor built once. Decoding collects a ten-bit mask, and the mask
 * constructor throws unless every element appeared, nullable ones included. equals, hashCode and
 * toString cover all ten fields and allow null in the three nullable ones.
 */
package jp.co.jaldavan.entry.ui.main.home.direct.model;


import datetime.LocalDateTimeSerializer;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import live.LiveStatus;

/**
 * Marks the class for kotlinx.serialization, which finds the nested $serializer through the
 * Companion.
 */
@kotlinx.serialization.Serializable
public final class HomeDirect implements Serializable {
    public static final Companion Companion = new Companion();
    /**
     * Per-element serializer table indexed like the descriptor. Slot 7 holds a simple enum
     * serializer built from LiveStatus.values() under the given serial name, and slot 9 holds an
     * ArrayList serializer of DirectTopics. Null slots belong to elements whose serializer is
     * named inline. deserialize, serialize and childSerializers all read slots 7 and 9 from here,
     * so this table and the descriptor indices must stay in step.
     */
    public static final KSerializer[] serializers = {null, null, null, null, null, null, null, (KSerializer) EnumsKt.createSimpleEnumSerializer("jp.co.jaldavan.entry.ui.main.home.direct.model.LiveStatus", LiveStatus.values()), null, new ArrayListSerializer(DirectTopics.$serializer.INSTANCE)};

    public final String id;

    public final String title;
    public final String broadcastBeginAt;

    /**
     * Encoded through LocalDateTimeSerializer at element index 3, which the annotation on the mask
     * constructor's parameter also names.
     */
    public final LocalDateTime changedVideoAt;

    public final String thumbnailUrl;

    /**
     * May be null; read and written as a nullable string at index 5.
     */
    public final String videoId;

    public final String description;

    public final LiveStatus liveStatus;

    /**
     * May be null; nested with VideoLink's serializer at index 8.
     */
    public final VideoLink videoLink;

    /**
     * May be null. When decoded, it holds whatever list the ArrayList serializer in slot 9
     * produces.
     */
    public final List<DirectTopics> topicsList;

    /**
     * Stateless singleton whose ten-element descriptor is built once in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<HomeDirect> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Ten elements under the fully qualified class name. The addElement order below fixes
            // indices 0 to 9.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.home.direct.model.HomeDirect", serializer, 10);
            // The false flag makes each element required to appear in the input. Elements 5, 8 and
            // 9 may still appear with a null value.
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("broadcastBeginAt", false);
            generatedDescriptor.addElement("changedVideoAt", false);
            generatedDescriptor.addElement("thumbnailUrl", false);
            generatedDescriptor.addElement("videoId", false);
            generatedDescriptor.addElement("description", false);
            generatedDescriptor.addElement("liveStatus", false);
            generatedDescriptor.addElement("videoLink", false);
            generatedDescriptor.addElement("topicsList", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] fieldSerializers = HomeDirect.serializers;
            // Must match the descriptor indices. Slots 5, 8 and 9 are wrapped with getNullable so
            // that formats accept null there, while slot 7 takes the enum serializer unchanged.
            KSerializer<?>[] result = new KSerializer[10];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = stringSerializer;
            result[1] = stringSerializer;
            result[2] = stringSerializer;
            result[3] = LocalDateTimeSerializer.INSTANCE;
            result[4] = stringSerializer;
            result[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[6] = stringSerializer;
            result[7] = fieldSerializers[7];
            result[8] = BuiltinSerializersKt.getNullable(VideoLink.$serializer.INSTANCE);
            result[9] = BuiltinSerializersKt.getNullable(fieldSerializers[9]);
            return result;
        }

        @Override
        public HomeDirect deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Read once so that slots 7 and 9 are reused for every element decoded in the loop.
            KSerializer<Object>[] fieldSerializers = HomeDirect.serializers;
            composite.decodeSequentially();
            // Bits 1 through 512 stand for elements 0 through 9. All ten set gives 1023.
            int seen = 0;
            String id = null;
            String title = null;
            String broadcastBeginAt = null;
            // Locals that are not plain strings are held as Object and cast only when the instance
            // is built.
            Object videoLink = null;
            String thumbnailUrl = null;
            Object videoId = null;
            String description = null;
            Object changedVideoAt = null;
            Object liveStatus = null;
            Object topicsList = null;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        title = composite.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        broadcastBeginAt = composite.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        changedVideoAt = composite.decodeSerializableElement(serialDescriptor, 3, LocalDateTimeSerializer.INSTANCE, changedVideoAt);
                        seen |= 8;
                        break;
                    case 4:
                        thumbnailUrl = composite.decodeStringElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        // An explicit null is accepted here and still sets bit 32, so a null value
                        // counts as present while an absent element does not.
                        videoId = composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, videoId);
                        seen |= 32;
                        break;
                    case 6:
                        description = composite.decodeStringElement(serialDescriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        // The enum serializer from slot 7 maps the encoded name back to a
                        // LiveStatus constant.
                        liveStatus = composite.decodeSerializableElement(serialDescriptor, 7, fieldSerializers[7], liveStatus);
                        seen |= 128;
                        break;
                    case 8:
                        videoLink = composite.decodeNullableSerializableElement(serialDescriptor, 8, VideoLink.$serializer.INSTANCE, videoLink);
                        seen |= 256;
                        break;
                    case 9:
                        // The result is the list built by the ArrayList serializer, or null, and
                        // is passed on as a raw List.
                        topicsList = composite.decodeNullableSerializableElement(serialDescriptor, 9, fieldSerializers[9], topicsList);
                        seen |= 512;
                        break;
                    default:
                        // Indices outside 0 to 9 are rejected.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // Each cast relies on its index having been read with the serializer of the matching
            // type. The mask constructor then checks that all ten elements were seen.
            return new HomeDirect(seen, id, title, broadcastBeginAt, (LocalDateTime) changedVideoAt, thumbnailUrl, (String) videoId, description, (LiveStatus) liveStatus, (VideoLink) videoLink, (List) topicsList);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HomeDirect value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeStringElement(serialDescriptor, 0, value.id);
            composite.encodeStringElement(serialDescriptor, 1, value.title);
            composite.encodeStringElement(serialDescriptor, 2, value.broadcastBeginAt);
            // Element order mirrors the descriptor. The nullable elements 5, 8 and 9 use the
            // nullable encode call, so a null value is written rather than refused.
            composite.encodeSerializableElement(serialDescriptor, 3, LocalDateTimeSerializer.INSTANCE, value.changedVideoAt);
            composite.encodeStringElement(serialDescriptor, 4, value.thumbnailUrl);
            composite.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.videoId);
            composite.encodeStringElement(serialDescriptor, 6, value.description);
            KSerializer<Object>[] fieldSerializers = HomeDirect.serializers;
            // Slot 7's enum serializer writes liveStatus using the names of the LiveStatus
            // constants.
            composite.encodeSerializableElement(serialDescriptor, 7, fieldSerializers[7], value.liveStatus);
            composite.encodeNullableSerializableElement(serialDescriptor, 8, VideoLink.$serializer.INSTANCE, value.videoLink);
            composite.encodeNullableSerializableElement(serialDescriptor, 9, fieldSerializers[9], value.topicsList);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Exposes the singleton serializer to callers and to the library.
     */
    public static final class Companion {
        public final KSerializer<HomeDirect> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer; seen is the bitmask of decoded fields, all of which are required.
    public HomeDirect(int seen, String id, String title, String broadcastBeginAt, @kotlinx.serialization.Serializable(with = LocalDateTimeSerializer.class) LocalDateTime changedVideoAt, String thumbnailUrl, String videoId, String description, LiveStatus liveStatus, VideoLink videoLink, List list) {
        // 1023 is the ten low bits. Input lacking only videoLink leaves bit 256 clear, so seen is
        // 767 and 767 & 1023 = 767 ≠ 1023, which raises the missing-field exception. An explicit
        // null for videoLink would pass.
        if (1023 != (seen & 1023)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1023, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        this.broadcastBeginAt = broadcastBeginAt;
        this.changedVideoAt = changedVideoAt;
        this.thumbnailUrl = thumbnailUrl;
        this.videoId = videoId;
        this.description = description;
        this.liveStatus = liveStatus;
        this.videoLink = videoLink;
        this.topicsList = list;
    }

    /**
     * Constructor for building an instance by hand. checkNotNullParameter throws for a null id,
     * title, broadcastBeginAt, thumbnailUrl or description. The other fields, including
     * changedVideoAt and liveStatus, are stored as given, and topicsList is typed ArrayList here
     * but held as a List.
     */
    public HomeDirect(String id, String title, String broadcastBeginAt, LocalDateTime changedVideoAt, String thumbnailUrl, String videoId, String description, LiveStatus liveStatus, VideoLink videoLink, ArrayList topicsList) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(broadcastBeginAt, "broadcastBeginAt");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.title = title;
        this.broadcastBeginAt = broadcastBeginAt;
        this.changedVideoAt = changedVideoAt;
        this.thumbnailUrl = thumbnailUrl;
        this.videoId = videoId;
        this.description = description;
        this.liveStatus = liveStatus;
        this.videoLink = videoLink;
        this.topicsList = topicsList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeDirect)) {
            return false;
        }
        HomeDirect homeDirect = (HomeDirect) obj;
        // Fields are compared in declaration order with the null-safe Intrinsics.areEqual, and the
        // method returns false at the first difference.
        if (!Intrinsics.areEqual(this.id, homeDirect.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, homeDirect.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.broadcastBeginAt, homeDirect.broadcastBeginAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changedVideoAt, homeDirect.changedVideoAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, homeDirect.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoId, homeDirect.videoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, homeDirect.description)) {
            return false;
        }
        // Enum constants are singletons, so a reference comparison is enough.
        if (this.liveStatus != homeDirect.liveStatus) {
            return false;
        }
        if (Intrinsics.areEqual(this.videoLink, homeDirect.videoLink)) {
            return Intrinsics.areEqual(this.topicsList, homeDirect.topicsList);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same base-31 scheme as the other models, built in stages. beginAtHash covers id, title
        // and broadcastBeginAt, already multiplied by 31 for the next field.
        int beginAtHash = (this.broadcastBeginAt.hashCode() + (this.title.hashCode() + this.id.hashCode() * 31) * 31) * 31;
        String videoId = this.videoId;
        // videoId, videoLink and topicsList add 0 when null. Every other field calls hashCode
        // directly.
        int descriptionHash = (this.description.hashCode() + ((this.thumbnailUrl.hashCode() + (this.changedVideoAt.hashCode() + beginAtHash) * 31) * 31 + (videoId == null ? 0 : videoId.hashCode())) * 31) * 31;
        VideoLink videoLink = this.videoLink;
        // liveStatus adds its enum hash, which Java bases on object identity, so the result is
        // stable only within one process run.
        int hashCode = (((this.liveStatus.hashCode() + descriptionHash) * 31) + (videoLink == null ? 0 : videoLink.hashCode())) * 31;
        List<DirectTopics> list = this.topicsList;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Nested values print through their own toString, so topicsList shows each DirectTopics in
        // full.
        return "HomeDirect(id=" + this.id + ", title=" + this.title + ", broadcastBeginAt=" + this.broadcastBeginAt + ", changedVideoAt=" + this.changedVideoAt + ", thumbnailUrl=" + this.thumbnailUrl + ", videoId=" + this.videoId + ", description=" + this.description + ", liveStatus=" + this.liveStatus + ", videoLink=" + this.videoLink + ", topicsList=" + this.topicsList + ")";
    }
}
