/*
 * Bundles three lists (play histories, hidden titles and recent play histories) with a
 * last-updated string, and converts them to and from kotlinx.serialization formats. All four
 * elements are required. The nested $serializer decodes them by index into locals and tracks each
 * one in a bit of seenFields. The mask-taking constructor throws a missing-field exception unless
 * all four bits are set. The static serializers array supplies the three list serializers, each
 * built from its element type's Companion.serializer(), and childSerializers, deserialize and
 * serialize share it.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PlayHistoriesResponse {

    public static final Companion Companion = new Companion();

    public final List<PlayHistory> playHistories;

    public final List<HiddenTitle> hiddenTitleList;

    public final List<RecentPlayHistory> recentPlayHistories;

    public final String lastUpdatedAt;

    /**
     * Slots 0 to 2 wrap each element type's serializer in ArrayListSerializer. Slot 3 is null
     * because lastUpdatedAt uses StringSerializer directly. Slot positions must match the
     * descriptor indices.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{new ArrayListSerializer<>(PlayHistory.Companion.serializer()), new ArrayListSerializer<>(HiddenTitle.Companion.serializer()), new ArrayListSerializer<>(RecentPlayHistory.Companion.serializer()), null};

    /**
     * Bits 1, 2, 4 and 8 mark playHistories, hiddenTitleList, recentPlayHistories and
     * lastUpdatedAt, and the mask 15 requires all of them. For example, seenFields 11
     * (recentPlayHistories missing) gives 11 & 15 = 11, which is not 15, so it throws.
     */
    public PlayHistoriesResponse(int seenFields, List playHistories, List hiddenTitleList, List recentPlayHistories, String lastUpdatedAt) {
        if (15 != (seenFields & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.playHistories = playHistories;
        this.hiddenTitleList = hiddenTitleList;
        this.recentPlayHistories = recentPlayHistories;
        this.lastUpdatedAt = lastUpdatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayHistoriesResponse)) {
            return false;
        }
        PlayHistoriesResponse playHistoriesResponse = (PlayHistoriesResponse) obj;
        if (!Intrinsics.areEqual(this.playHistories, playHistoriesResponse.playHistories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hiddenTitleList, playHistoriesResponse.hiddenTitleList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recentPlayHistories, playHistoriesResponse.recentPlayHistories)) {
            return false;
        }
        return Intrinsics.areEqual(this.lastUpdatedAt, playHistoriesResponse.lastUpdatedAt);
    }

    @Override
    public final int hashCode() {
        // Computes ((h0 * 31 + h1) * 31 + h2) * 31 + h3, dereferencing every field directly. For
        // example, with three empty lists (each hashes to 1) the list part is ((1 * 31 + 1) * 31 +
        // 1) * 31 = 30783, and lastUpdatedAt's hash is added to that.
        return this.lastUpdatedAt.hashCode() + ((this.playHistories.hashCode() * 31 + this.hiddenTitleList.hashCode()) * 31 + this.recentPlayHistories.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PlayHistoriesResponse(playHistories=");
        builder.append(this.playHistories);
        builder.append(", hiddenTitleList=");
        builder.append(this.hiddenTitleList);
        builder.append(", recentPlayHistories=");
        builder.append(this.recentPlayHistories);
        builder.append(", lastUpdatedAt=");
        return builder.append(this.lastUpdatedAt).append(')').toString();
    }

    /**
     * Returns the shared serializer so formats can encode and decode this class without
     * reflection.
     */
    public static final class Companion {
        public final KSerializer<PlayHistoriesResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A single shared instance with a static four-element descriptor. Indices 0 to 3 follow the
     * addElement order below.
     */
    public static final class $serializer implements GeneratedSerializer<PlayHistoriesResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.PlayHistoriesResponse", instance, 4);
            // false marks each element required, which matches the constructor's mask of 15. The
            // order of these calls fixes the indices.
            pluginGeneratedSerialDescriptor.addElement("playHistories", false);
            pluginGeneratedSerialDescriptor.addElement("hiddenTitleList", false);
            pluginGeneratedSerialDescriptor.addElement("recentPlayHistories", false);
            pluginGeneratedSerialDescriptor.addElement("lastUpdatedAt", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] elementSerializers = PlayHistoriesResponse.serializers;
            // The three list serializers come from the shared array. lastUpdatedAt uses
            // StringSerializer because its array slot is empty.
            return new KSerializer[]{elementSerializers[0], elementSerializers[1], elementSerializers[2], StringSerializer.INSTANCE};
        }

        @Override
        public PlayHistoriesResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] elementSerializers = PlayHistoriesResponse.serializers;
            structure.decodeSequentially();
            Object playHistories = null;
            String lastUpdatedAt = null;
            Object recentPlayHistories = null;
            int seenFields = 0;
            Object hiddenTitleList = null;
            boolean reading = true;
            // Loops until decodeElementIndex returns -1. Indices 0 to 2 decode lists through the
            // shared array and index 3 reads a plain string. Each sets its bit in seenFields, and
            // any other index throws UnknownFieldException.
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        playHistories = structure.decodeSerializableElement(serialDescriptor, 0, elementSerializers[0], playHistories);
                        seenFields |= 1;
                    } else if (index == 1) {
                        hiddenTitleList = structure.decodeSerializableElement(serialDescriptor, 1, elementSerializers[1], hiddenTitleList);
                        seenFields |= 2;
                    } else if (index == 2) {
                        recentPlayHistories = structure.decodeSerializableElement(serialDescriptor, 2, elementSerializers[2], recentPlayHistories);
                        seenFields |= 4;
                    } else if (index == 3) {
                        lastUpdatedAt = structure.decodeStringElement(serialDescriptor, 3);
                        seenFields |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
            structure.endStructure(serialDescriptor);
            // The constructor validates the mask, so a missing element fails here instead of
            // leaving a null list in the result.
            return new PlayHistoriesResponse(seenFields, (List) playHistories, (List) hiddenTitleList, (List) recentPlayHistories, lastUpdatedAt);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PlayHistoriesResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] elementSerializers = PlayHistoriesResponse.serializers;
            // All four elements are written unconditionally in index order, because none is
            // optional.
            structure.encodeSerializableElement(serialDescriptor, 0, elementSerializers[0], value.playHistories);
            structure.encodeSerializableElement(serialDescriptor, 1, elementSerializers[1], value.hiddenTitleList);
            structure.encodeSerializableElement(serialDescriptor, 2, elementSerializers[2], value.recentPlayHistories);
            structure.encodeStringElement(serialDescriptor, 3, value.lastUpdatedAt);
            structure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
