package jp.co.jaldavan.entry.client.entry.model;

import a0.y0_2;

import a6.f_2;

import androidx.activity.q_2;

import aq.l_2;

import dq.b_2;
import dq.c_2;

import eq.b0_2;
import eq.e_2;
import eq.f0_2;
import eq.k1_2;
import eq.n0_2;

import gp.k_2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializable response model whose eleven elements are all required. The element order, from
 * titleId at 0 to playedDays at 10, is shared by the descriptor, deserialize, serialize and
 * childSerializers, so all four must change together.
 */
@l_2
public final class PlayedDaysResponse {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element number. Only slot 10, built from PlayedDay's serializer for the
     * playedDays list, is filled. The other ten slots stay null and are never read.
     */
    public static final KSerializer<Object>[] serializers = {null, null, null, null, null, null, null, null, null, null, new e_2<>(PlayedDay.$serializer.INSTANCE)};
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
     * seen is the bitmask filled in by deserialize. 2047 is bits 0 to 10, one per element. With
     * only playedDays missing, seen is 1023, and 1023 & 2047 is not 2047, so construction never
     * completes.
     */
    public PlayedDaysResponse(int seen, String titleId, String firstPlayedAt, String lastPlayedAt, int totalPlayedDays, long totalPlayedMinutes, String titleName, String imageUrl, String deviceType, String lastUpdatedAt, long playedDaysOffset, List playedDays) {
        // all eleven fields are required
        if (2047 != (seen & 2047)) {
            f_2.s0(seen, 2047, $serializer.INSTANCE.getDescriptor());
            // The throw means no object is built when a required bit is missing, even if the call
            // above returns.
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
        if (!k_2.a(this.titleId, playedDaysResponse.titleId) || !k_2.a(this.firstPlayedAt, playedDaysResponse.firstPlayedAt) || !k_2.a(this.lastPlayedAt, playedDaysResponse.lastPlayedAt) || this.totalPlayedDays != playedDaysResponse.totalPlayedDays || this.totalPlayedMinutes != playedDaysResponse.totalPlayedMinutes || !k_2.a(this.titleName, playedDaysResponse.titleName) || !k_2.a(this.imageUrl, playedDaysResponse.imageUrl) || !k_2.a(this.deviceType, playedDaysResponse.deviceType) || !k_2.a(this.lastUpdatedAt, playedDaysResponse.lastUpdatedAt) || this.playedDaysOffset != playedDaysResponse.playedDaysOffset || !k_2.a(this.playedDays, playedDaysResponse.playedDays)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields equals compares, multiplying by 31 at each step starting from
        // titleId, with playedDays added last. Reordering changes the hash values but not which
        // objects are equal.
        return this.playedDays.hashCode() + q_2.h(this.playedDaysOffset, androidx.activity.result.d.h(this.lastUpdatedAt, androidx.activity.result.d.h(this.deviceType, androidx.activity.result.d.h(this.imageUrl, androidx.activity.result.d.h(this.titleName, q_2.h(this.totalPlayedMinutes, le.f_2.e(this.totalPlayedDays, androidx.activity.result.d.h(this.lastPlayedAt, androidx.activity.result.d.h(this.firstPlayedAt, this.titleId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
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
        return q_2.j(builder, this.playedDays, ')');
    }

    public static final class $serializer implements b0_2<PlayedDaysResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The count 11 must equal the number of elements registered below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.PlayedDaysResponse", $serializer, 11);
            // These names are the keys in encoded form, so renaming one changes the format that is
            // read and written. Each is registered with false, matching the constructor's
            // all-required mask.
            pluginGeneratedSerialDescriptor.l("titleId", false);
            pluginGeneratedSerialDescriptor.l("firstPlayedAt", false);
            pluginGeneratedSerialDescriptor.l("lastPlayedAt", false);
            pluginGeneratedSerialDescriptor.l("totalPlayedDays", false);
            pluginGeneratedSerialDescriptor.l("totalPlayedMinutes", false);
            pluginGeneratedSerialDescriptor.l("titleName", false);
            pluginGeneratedSerialDescriptor.l("imageUrl", false);
            pluginGeneratedSerialDescriptor.l("deviceType", false);
            pluginGeneratedSerialDescriptor.l("lastUpdatedAt", false);
            pluginGeneratedSerialDescriptor.l("playedDaysOffset", false);
            pluginGeneratedSerialDescriptor.l("playedDays", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public PlayedDaysResponse deserialize(Decoder decoder) {
            int updated;
            k_2.f(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            b_2 input = decoder.c_6(serialDescriptor);
            KSerializer[] elementSerializers = PlayedDaysResponse.serializers;
            input.O();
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
            // Elements may arrive in any order and are handled by index. A repeated string or
            // number element is decoded again and the later value kept. -1 ends the loop.
            while (reading) {
                int index = input.N(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        titleId = input.L(serialDescriptor, 0);
                        updated = seen | 1;
                        seen = updated;
                        break;
                    case 1:
                        firstPlayedAt = input.L(serialDescriptor, 1);
                        updated = seen | 2;
                        seen = updated;
                        break;
                    case 2:
                        lastPlayedAt = input.L(serialDescriptor, 2);
                        updated = seen | 4;
                        seen = updated;
                        break;
                    case 3:
                        totalPlayedDays = input.w(serialDescriptor, 3);
                        updated = seen | 8;
                        seen = updated;
                        break;
                    case 4:
                        totalPlayedMinutes = input.o(serialDescriptor, 4);
                        updated = seen | 16;
                        seen = updated;
                        break;
                    case 5:
                        titleName = input.L(serialDescriptor, 5);
                        updated = seen | 32;
                        seen = updated;
                        break;
                    case 6:
                        imageUrl = input.L(serialDescriptor, 6);
                        updated = seen | 64;
                        seen = updated;
                        break;
                    case 7:
                        deviceType = input.L(serialDescriptor, 7);
                        updated = seen | 128;
                        seen = updated;
                        break;
                    case 8:
                        lastUpdatedAt = input.L(serialDescriptor, 8);
                        updated = seen | 256;
                        seen = updated;
                        break;
                    case 9:
                        playedDaysOffset = input.o(serialDescriptor, 9);
                        updated = seen | 512;
                        seen = updated;
                        break;
                    case 10:
                        // The list decoded so far is passed back in, so a repeated playedDays
                        // element is decoded with the earlier value at hand.
                        playedDays = input.e(serialDescriptor, 10, elementSerializers[10], playedDays);
                        updated = seen | 1024;
                        seen = updated;
                        break;
                    default:
                        // Any index outside 0 to 10 is rejected rather than skipped.
                        throw new aq.q_2(index);
                }
            }
            input.b(serialDescriptor);
            // Elements never read still hold null or 0 here. The constructor rejects them through
            // the seen mask.
            return new PlayedDaysResponse(seen, titleId, firstPlayedAt, lastPlayedAt, totalPlayedDays, totalPlayedMinutes, titleName, imageUrl, deviceType, lastUpdatedAt, playedDaysOffset, (List) playedDays);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PlayedDaysResponse value) {
            k_2.f(encoder, "encoder");
            k_2.f(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            c_2 output = encoder.c(serialDescriptor);
            // Writes every element in index order. These indices must stay in step with the
            // descriptor and deserialize.
            output.F(serialDescriptor, 0, value.titleId);
            output.F(serialDescriptor, 1, value.firstPlayedAt);
            output.F(serialDescriptor, 2, value.lastPlayedAt);
            output.p(3, value.totalPlayedDays, serialDescriptor);
            output.e0(serialDescriptor, 4, value.totalPlayedMinutes);
            output.F(serialDescriptor, 5, value.titleName);
            output.F(serialDescriptor, 6, value.imageUrl);
            output.F(serialDescriptor, 7, value.deviceType);
            output.F(serialDescriptor, 8, value.lastUpdatedAt);
            output.e0(serialDescriptor, 9, value.playedDaysOffset);
            output.I(serialDescriptor, 10, PlayedDaysResponse.serializers[10], value.playedDays);
            output.b(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return y0_2.g;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] elementSerializers = PlayedDaysResponse.serializers;
            k1_2 stringSerializer = k1_2.a;
            // Order follows element indices. The same n0_2 entry serves both long elements, 4 and
            // 9, and the last entry is the one shared with serializers[10].
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, f0_2.a, n0_2.a, stringSerializer, stringSerializer, stringSerializer, stringSerializer, n0_2.a, elementSerializers[10]};
        }
    }
}
