/*
 * Holds one title's play-history record and converts it to and from any kotlinx.serialization
 * format. The record has string timestamps, a title id and name, an image URL, a device type, day
 * and minute totals, an offset and a list of PlayedDay entries. Companion.serializer() hands out
 * the single $serializer instance. Its deserialize reads elements in whatever order the decoder
 * reports them, sets one bit per element read, and passes that mask to the constructor, which
 * rejects the object unless all eleven bits are set. serialize and childSerializers walk the same
 * indices 0 to 10, so the descriptor, both methods and the serializers array must agree on every
 * index.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PlayedDaysResponse {
    public static final Companion Companion = new Companion();
    /**
     * Per-element serializers, indexed like the descriptor. Only element 10, the PlayedDay list,
     * needs an object serializer. The other ten are read and written with the encoder's primitive
     * string, int and long methods, so their slots stay null. deserialize, serialize and
     * childSerializers all take slot 10 from here.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer<>(PlayedDay.Companion.serializer())};
    public final String deviceType;
    public final String firstPlayedAt;
    public final String imageUrl;
    public final String lastPlayedAt;
    public final String lastUpdatedAt;
    public final List<PlayedDay> playedDays;
    public final long playedDaysOffset;
    public final String titleId;
    public final String titleName;
    public final int totalPlayedDays;
    public final long totalPlayedMinutes;

    public static final class Companion {
        public final KSerializer<PlayedDaysResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Constructor that deserialize calls. seen is the mask of elements actually read, with bit n
     * for element n, and 2047 has the low eleven bits set. Example: input lacking only titleId
     * gives seen 2046, and 2046 & 2047 = 2046, which is not 2047. A missing-field exception naming
     * this descriptor is then thrown before any field is assigned.
     */
    public PlayedDaysResponse(int seen, String titleId, String firstPlayedAt, String lastPlayedAt, int totalPlayedDays, long totalPlayedMinutes, String titleName, String imageUrl, String deviceType, String lastUpdatedAt, long playedDaysOffset, List playedDays) {
        // all eleven fields are required
        if (2047 != (seen & 2047)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2047, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, but Java cannot see that. This throw ends
            // the path so that every final field is definitely assigned on the path that
            // continues.
            throw null;
        }
        this.titleId = titleId;
        this.firstPlayedAt = firstPlayedAt;
        this.lastPlayedAt = lastPlayedAt;
        this.totalPlayedDays = totalPlayedDays;
        this.totalPlayedMinutes = totalPlayedMinutes;
        this.titleName = titleName;
        this.imageUrl = imageUrl;
        this.deviceType = deviceType;
        this.lastUpdatedAt = lastUpdatedAt;
        this.playedDaysOffset = playedDaysOffset;
        this.playedDays = playedDays;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayedDaysResponse)) {
            return false;
        }
        PlayedDaysResponse playedDaysResponse = (PlayedDaysResponse) other;
        // Intrinsics.areEqual handles nulls and otherwise calls equals. The playedDays comparison
        // therefore goes element by element through List.equals, while the primitive fields are
        // compared with !=.
        if (!Intrinsics.areEqual(this.titleId, playedDaysResponse.titleId) || !Intrinsics.areEqual(this.firstPlayedAt, playedDaysResponse.firstPlayedAt) || !Intrinsics.areEqual(this.lastPlayedAt, playedDaysResponse.lastPlayedAt) || this.totalPlayedDays != playedDaysResponse.totalPlayedDays || this.totalPlayedMinutes != playedDaysResponse.totalPlayedMinutes || !Intrinsics.areEqual(this.titleName, playedDaysResponse.titleName) || !Intrinsics.areEqual(this.imageUrl, playedDaysResponse.imageUrl) || !Intrinsics.areEqual(this.deviceType, playedDaysResponse.deviceType) || !Intrinsics.areEqual(this.lastUpdatedAt, playedDaysResponse.lastUpdatedAt) || this.playedDaysOffset != playedDaysResponse.playedDaysOffset || !Intrinsics.areEqual(this.playedDays, playedDaysResponse.playedDays)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A multiply-by-31 fold over the same eleven fields equals uses, in serial element order,
        // which keeps the two methods consistent. Example for the first two fields: h(titleId) *
        // 31 + h(firstPlayedAt). Each later field first multiplies the running total by 31, and
        // playedDays is added last without a further multiply.
        return this.playedDays.hashCode() + (((((((((this.titleId.hashCode() * 31 + this.firstPlayedAt.hashCode()) * 31 + this.lastPlayedAt.hashCode()) * 31 + Integer.hashCode(this.totalPlayedDays)) * 31 + Long.hashCode(this.totalPlayedMinutes)) * 31 + this.titleName.hashCode()) * 31 + this.imageUrl.hashCode()) * 31 + this.deviceType.hashCode()) * 31 + this.lastUpdatedAt.hashCode()) * 31 + Long.hashCode(this.playedDaysOffset)) * 31;
    }

    @Override
    public final String toString() {
        // Prints the fields in serial element order, for example PlayedDaysResponse(titleId=...,
        // ..., playedDays=[...]). The list prints through its own toString.
        StringBuilder builder = new StringBuilder("PlayedDaysResponse(titleId=");
        builder.append(this.titleId);
        builder.append(", firstPlayedAt=");
        builder.append(this.firstPlayedAt);
        builder.append(", lastPlayedAt=");
        builder.append(this.lastPlayedAt);
        builder.append(", totalPlayedDays=");
        builder.append(this.totalPlayedDays);
        builder.append(", totalPlayedMinutes=");
        builder.append(this.totalPlayedMinutes);
        builder.append(", titleName=");
        builder.append(this.titleName);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", deviceType=");
        builder.append(this.deviceType);
        builder.append(", lastUpdatedAt=");
        builder.append(this.lastUpdatedAt);
        builder.append(", playedDaysOffset=");
        builder.append(this.playedDaysOffset);
        builder.append(", playedDays=");
        return builder.append(this.playedDays).append(')').toString();
    }

    /**
     * Stateless singleton serializer. Its descriptor is built once in the static initializer and
     * shared by every call.
     */
    public static final class $serializer implements GeneratedSerializer<PlayedDaysResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The serial name is the class's full name, and 11 is the element count, which must
            // match the addElement calls below. Every element is added with optional false, so
            // none may be absent from input.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.PlayedDaysResponse", $serializer, 11);
            pluginGeneratedSerialDescriptor.addElement("titleId", false);
            pluginGeneratedSerialDescriptor.addElement("firstPlayedAt", false);
            pluginGeneratedSerialDescriptor.addElement("lastPlayedAt", false);
            pluginGeneratedSerialDescriptor.addElement("totalPlayedDays", false);
            pluginGeneratedSerialDescriptor.addElement("totalPlayedMinutes", false);
            pluginGeneratedSerialDescriptor.addElement("titleName", false);
            pluginGeneratedSerialDescriptor.addElement("imageUrl", false);
            pluginGeneratedSerialDescriptor.addElement("deviceType", false);
            pluginGeneratedSerialDescriptor.addElement("lastUpdatedAt", false);
            pluginGeneratedSerialDescriptor.addElement("playedDaysOffset", false);
            pluginGeneratedSerialDescriptor.addElement("playedDays", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public PlayedDaysResponse deserialize(Decoder decoder) {
            int updated;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer[] elementSerializers = PlayedDaysResponse.serializers;
            // The boolean result of decodeSequentially is ignored. The loop below asks the decoder
            // for each index, which works whether indices arrive in fixed order or in input order.
            input.decodeSequentially();
            String titleId = null;
            String firstPlayedAt = null;
            String lastPlayedAt = null;
            String titleName = null;
            String imageUrl = null;
            String deviceType = null;
            String lastUpdatedAt = null;
            Object playedDays = null;
            long totalPlayedMinutes = 0;
            long playedDaysOffset = 0;
            boolean reading = true;
            // bit n is set once element n has been decoded
            int seen = 0;
            int totalPlayedDays = 0;
            while (reading) {
                // decodeElementIndex returns -1 once the structure has no more elements, and
                // indices 0 to 10 pick the matching field. If an element appears twice, the later
                // value replaces the earlier one and its bit simply stays set.
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        titleId = input.decodeStringElement(serialDescriptor, 0);
                        updated = seen | 1;
                        seen = updated;
                        break;
                    case 1:
                        firstPlayedAt = input.decodeStringElement(serialDescriptor, 1);
                        updated = seen | 2;
                        seen = updated;
                        break;
                    case 2:
                        lastPlayedAt = input.decodeStringElement(serialDescriptor, 2);
                        updated = seen | 4;
                        seen = updated;
                        break;
                    case 3:
                        totalPlayedDays = input.decodeIntElement(serialDescriptor, 3);
                        updated = seen | 8;
                        seen = updated;
                        break;
                    case 4:
                        totalPlayedMinutes = input.decodeLongElement(serialDescriptor, 4);
                        updated = seen | 16;
                        seen = updated;
                        break;
                    case 5:
                        titleName = input.decodeStringElement(serialDescriptor, 5);
                        updated = seen | 32;
                        seen = updated;
                        break;
                    case 6:
                        imageUrl = input.decodeStringElement(serialDescriptor, 6);
                        updated = seen | 64;
                        seen = updated;
                        break;
                    case 7:
                        deviceType = input.decodeStringElement(serialDescriptor, 7);
                        updated = seen | 128;
                        seen = updated;
                        break;
                    case 8:
                        lastUpdatedAt = input.decodeStringElement(serialDescriptor, 8);
                        updated = seen | 256;
                        seen = updated;
                        break;
                    case 9:
                        playedDaysOffset = input.decodeLongElement(serialDescriptor, 9);
                        updated = seen | 512;
                        seen = updated;
                        break;
                    case 10:
                        // The current playedDays value is handed to the list serializer as the
                        // previous value. It is kept as Object and cast to List only at
                        // construction.
                        playedDays = input.decodeSerializableElement(serialDescriptor, 10, elementSerializers[10], playedDays);
                        updated = seen | 1024;
                        seen = updated;
                        break;
                    default:
                        // An index the descriptor does not define stops decoding with an
                        // UnknownFieldException that carries that index.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed first. Only afterwards does the constructor check the seen
            // mask and throw if any element was absent.
            input.endStructure(serialDescriptor);
            // Primitive locals that were never read still hold 0 here, but the constructor's mask
            // check rejects the object before such a value can be stored.
            return new PlayedDaysResponse(seen, titleId, firstPlayedAt, lastPlayedAt, totalPlayedDays, totalPlayedMinutes, titleName, imageUrl, deviceType, lastUpdatedAt, playedDaysOffset, (List) playedDays);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PlayedDaysResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            // Elements are written in index order 0 to 10 with none skipped, since none has a
            // default. That order matches the descriptor, so formats that write positionally stay
            // readable by deserialize.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, value.titleId);
            output.encodeStringElement(serialDescriptor, 1, value.firstPlayedAt);
            output.encodeStringElement(serialDescriptor, 2, value.lastPlayedAt);
            output.encodeIntElement(serialDescriptor, 3, value.totalPlayedDays);
            output.encodeLongElement(serialDescriptor, 4, value.totalPlayedMinutes);
            output.encodeStringElement(serialDescriptor, 5, value.titleName);
            output.encodeStringElement(serialDescriptor, 6, value.imageUrl);
            output.encodeStringElement(serialDescriptor, 7, value.deviceType);
            output.encodeStringElement(serialDescriptor, 8, value.lastUpdatedAt);
            output.encodeLongElement(serialDescriptor, 9, value.playedDaysOffset);
            output.encodeSerializableElement(serialDescriptor, 10, PlayedDaysResponse.serializers[10], value.playedDays);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library's empty serializer array is
            // returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] elementSerializers = PlayedDaysResponse.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order follows element indices. The same LongSerializer entry serves both long elements, 4 and
            // 9, and the last entry is the one shared with serializers[10].
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, LongSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE, elementSerializers[10]};
        }
    }
}
