/*
 * Models one check-in event as an immutable record and converts it to and from a
 * kotlinx.serialization format through the nested $serializer. deserialize reads elements by index
 * in any order and sets one bit of a seen mask per element. It then hands the mask and the values
 * to the mask-taking constructor, which rejects input lacking any of the first 14 elements and
 * sets the last two to null when they are absent. serialize writes the same 16 indexes in order,
 * skipping a null optional field unless output.k0 returns true. The descriptor, childSerializers,
 * serialize, deserialize and the constructor's bit masks all rely on one shared index order, so
 * adding or moving a field means changing all of them together.
 */
package jp.co.jaldavan.entry.client.entry.mypage.model;

import ap.g_2;

import dp.l_2;
import dp.p_2;

import fp.a_2;
import fp.b_2;

import gp.b0_2;
import gp.e_2;
import gp.g0_2;
import gp.h_2;
import gp.j1_2;
import gp.x0_2;

import java.util.List;

import ko.k_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import wn.f_2;

@l_2
public final class CheckInEventV12 {
    /**
     * Gives callers the single $serializer.INSTANCE, the same object the response class wraps for
     * its event list.
     */
    public static final Companion Companion = new Companion();

    /** チェックイン期間の開始日 */
    public final String beginAt;

    /** チェックインイベントのID */
    public final int checkInEventId;

    /** チェックインイベントの詳細情報 */
    public final CheckInEventInfo checkInEventInfo;

    /** チェックインイベントのタイトル */
    public final String checkInEventTitle;

    /** チェックイン可能な回数 */
    public final int checkInLimit;

    /** チェックインポイントのリスト */
    public final List<CheckInPoint> checkInPoints;

    /** ユーザーがチェックイン済の回数 */
    public final int checkedInCount;

    /** 期間を表示するかどうかのフラグ */
    public final boolean displayPeriod;

    /** 進捗を表示するかどうかのフラグ */
    public final boolean displayProgress;

    /** チェックインイベント期間の終了日 */
    public final String endAt;

    /** さらにチェックインポイントがあるかのフラグ */
    public final boolean hasMoreCheckInPoints;

    /** チェックインの1日上限を達成したかのフラグ */
    public final boolean isReachedCheckInDailyLimit;

    /** 賞品タイプ */
    public final PrizeType prizeType;

    /** サムネイルURL */
    public final String thumbnailUrl;

    /** デジタル賞品のURL（省略可） */
    public final String digitalPrizeUrl;

    /** 賞品受け取りに関する説明（省略可） */
    public final String prizeReceiveDescription;

    /**
     * Three prize kinds whose declaration order must match the names array in
     * PrizeTypeSerializerFactory, which pairs values() with those names position by position.
     */
    @l_2
    public enum PrizeType {
        NONE,
        PHYSICAL,
        DIGITAL;

        public static final Companion Companion = new Companion();
        /**
         * Built from PrizeTypeSerializerFactory.INSTANCE and read through Companion.serializer(),
         * which childSerializers, serialize and deserialize all call for index 12.
         */
        public static final f_2<KSerializer<Object>> serializerDelegate = g_2.E(2, PrizeTypeSerializerFactory.INSTANCE);

        public static final class Companion {
            public final KSerializer<PrizeType> serializer() {
                // The double cast narrows the delegate's KSerializer<Object> to
                // KSerializer<PrizeType>; it is unchecked, so it relies on the factory returning a
                // serializer for this enum.
                return (KSerializer<PrizeType>) (KSerializer) serializerDelegate.getValue();
            }
        }
    }

    /** シリアライズ用コンストラクタ。seen は読み込まれた項目のビットマスク */
    public CheckInEventV12(int seen,
                           String beginAt,
                           int checkInEventId,
                           CheckInEventInfo checkInEventInfo,
                           String checkInEventTitle,
                           int checkInLimit,
                           List checkInPoints,
                           int checkedInCount,
                           boolean displayPeriod,
                           boolean displayProgress,
                           String endAt,
                           boolean hasMoreCheckInPoints,
                           boolean isReachedCheckInDailyLimit,
                           PrizeType prizeType,
                           String thumbnailUrl,
                           String digitalPrizeUrl,
                           String prizeReceiveDescription) {
        // 16383 is 2^14 − 1, one bit for each required index 0–13, and the check passes only when
        // all of them are set. For example, input without thumbnailUrl (index 13, bit 8192) gives
        // seen & 16383 = 8191, so this branch is taken. Bits 14 and 15 are masked off here, so the
        // optional elements never affect the check.
        if (16383 != (seen & 16383)) {
            g_2.Z(seen, 16383, $serializer.INSTANCE.getDescriptor());
            // If g_2.Z returns, throw null raises a NullPointerException, so construction never
            // completes when a required element is missing.
            throw null;
        }
        // Required values are stored as given, with no null check; hashCode dereferences every
        // required reference field, so callers must pass non-null values for them.
        this.beginAt = beginAt;
        this.checkInEventId = checkInEventId;
        this.checkInEventInfo = checkInEventInfo;
        this.checkInEventTitle = checkInEventTitle;
        this.checkInLimit = checkInLimit;
        this.checkInPoints = checkInPoints;
        this.checkedInCount = checkedInCount;
        this.displayPeriod = displayPeriod;
        this.displayProgress = displayProgress;
        this.endAt = endAt;
        this.hasMoreCheckInPoints = hasMoreCheckInPoints;
        this.isReachedCheckInDailyLimit = isReachedCheckInDailyLimit;
        this.prizeType = prizeType;
        this.thumbnailUrl = thumbnailUrl;
        // Bit 16384 (index 14) decides whether digitalPrizeUrl was read; when it is unset the
        // argument is ignored and the field becomes null, whatever the caller passed.
        if ((seen & 16384) == 0) {
            this.digitalPrizeUrl = null;
        } else {
            this.digitalPrizeUrl = digitalPrizeUrl;
        }
        // Same rule for prizeReceiveDescription, using bit 32768 (index 15).
        if ((seen & 32768) == 0) {
            this.prizeReceiveDescription = null;
        } else {
            this.prizeReceiveDescription = prizeReceiveDescription;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckInEventV12)) {
            return false;
        }
        CheckInEventV12 other = (CheckInEventV12) o;
        // Fields are checked in declaration order, references with k_2.a and primitives and the
        // enum with !=, returning at the first difference; all 16 fields take part, the same set
        // hashCode uses.
        if (!k_2.a(this.beginAt, other.beginAt)) {
            return false;
        }
        if (this.checkInEventId != other.checkInEventId) {
            return false;
        }
        if (!k_2.a(this.checkInEventInfo, other.checkInEventInfo)) {
            return false;
        }
        if (!k_2.a(this.checkInEventTitle, other.checkInEventTitle)) {
            return false;
        }
        if (this.checkInLimit != other.checkInLimit) {
            return false;
        }
        if (!k_2.a(this.checkInPoints, other.checkInPoints)) {
            return false;
        }
        if (this.checkedInCount != other.checkedInCount) {
            return false;
        }
        if (this.displayPeriod != other.displayPeriod) {
            return false;
        }
        if (this.displayProgress != other.displayProgress) {
            return false;
        }
        if (!k_2.a(this.endAt, other.endAt)) {
            return false;
        }
        if (this.hasMoreCheckInPoints != other.hasMoreCheckInPoints) {
            return false;
        }
        if (this.isReachedCheckInDailyLimit != other.isReachedCheckInDailyLimit) {
            return false;
        }
        // Identity comparison is enough for prizeType because each enum constant is a single
        // instance.
        if (this.prizeType != other.prizeType) {
            return false;
        }
        if (!k_2.a(this.thumbnailUrl, other.thumbnailUrl)) {
            return false;
        }
        if (!k_2.a(this.digitalPrizeUrl, other.digitalPrizeUrl)) {
            return false;
        }
        if (!k_2.a(this.prizeReceiveDescription, other.prizeReceiveDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all 16 fields as result * 31 + fieldHash, in the order equals checks them, with
        // booleans adding 1 or 0. For example, if beginAt hashes to 5 and checkInEventId is 7,
        // result is 5 * 31 + 7 = 162 before checkInEventInfo is added; int overflow simply wraps.
        int result = this.beginAt.hashCode();
        result = result * 31 + this.checkInEventId;
        result = result * 31 + this.checkInEventInfo.hashCode();
        result = result * 31 + this.checkInEventTitle.hashCode();
        result = result * 31 + this.checkInLimit;
        result = result * 31 + this.checkInPoints.hashCode();
        result = result * 31 + this.checkedInCount;
        result = result * 31 + (this.displayPeriod ? 1 : 0);
        result = result * 31 + (this.displayProgress ? 1 : 0);
        result = result * 31 + this.endAt.hashCode();
        result = result * 31 + (this.hasMoreCheckInPoints ? 1 : 0);
        result = result * 31 + (this.isReachedCheckInDailyLimit ? 1 : 0);
        result = result * 31 + this.prizeType.hashCode();
        result = result * 31 + this.thumbnailUrl.hashCode();
        // Only the two optional fields may be null here, so a null one contributes 0 instead of a
        // hashCode call.
        String str = this.digitalPrizeUrl;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        String str2 = this.prizeReceiveDescription;
        result = result * 31 + (str2 != null ? str2.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Names all 16 fields; optional fields that are null print as the text null.
        return "CheckInEventV12(beginAt=" + this.beginAt + ", checkInEventId=" + this.checkInEventId + ", checkInEventInfo=" + this.checkInEventInfo + ", checkInEventTitle=" + this.checkInEventTitle + ", checkInLimit=" + this.checkInLimit + ", checkInPoints=" + this.checkInPoints + ", checkedInCount=" + this.checkedInCount + ", displayPeriod=" + this.displayPeriod + ", displayProgress=" + this.displayProgress + ", endAt=" + this.endAt + ", hasMoreCheckInPoints=" + this.hasMoreCheckInPoints + ", isReachedCheckInDailyLimit=" + this.isReachedCheckInDailyLimit + ", prizeType=" + this.prizeType + ", thumbnailUrl=" + this.thumbnailUrl + ", digitalPrizeUrl=" + this.digitalPrizeUrl + ", prizeReceiveDescription=" + this.prizeReceiveDescription + ')';
    }

    public static final class Companion {
        public final KSerializer<CheckInEventV12> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Holds no per-call state, because serialize and deserialize keep everything in locals, so the
     * one INSTANCE can be shared.
     */
    public static final class $serializer implements b0_2<CheckInEventV12> {
        /**
         * Declared before the static block, so INSTANCE is already assigned when the block passes
         * it to the descriptor constructor.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Built once with 16 elements; the order of the calls below fixes the indexes 0–15
            // used by every switch case and seen bit. The second argument is true only for the two
            // fields the constructor treats as optional.
            x0_2 serialClassDesc = new x0_2("jp.co.jaldavan.entry.client.entry.mypage.model.CheckInEventV12", INSTANCE, 16);
            serialClassDesc.l("beginAt", false);
            serialClassDesc.l("checkInEventId", false);
            serialClassDesc.l("checkInEventInfo", false);
            serialClassDesc.l("checkInEventTitle", false);
            serialClassDesc.l("checkInLimit", false);
            serialClassDesc.l("checkInPoints", false);
            serialClassDesc.l("checkedInCount", false);
            serialClassDesc.l("displayPeriod", false);
            serialClassDesc.l("displayProgress", false);
            serialClassDesc.l("endAt", false);
            serialClassDesc.l("hasMoreCheckInPoints", false);
            serialClassDesc.l("isReachedCheckInDailyLimit", false);
            serialClassDesc.l("prizeType", false);
            serialClassDesc.l("thumbnailUrl", false);
            serialClassDesc.l("digitalPrizeUrl", true);
            serialClassDesc.l("prizeReceiveDescription", true);
            descriptor = serialClassDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return g_2.f;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per descriptor index, in descriptor order; the string, int and
            // boolean serializer objects are reused across the slots of their type.
            KSerializer[] $childSerializers = new KSerializer[16];
            j1_2 stringSerializer = j1_2.a;
            $childSerializers[0] = stringSerializer;
            g0_2 intSerializer = g0_2.a;
            $childSerializers[1] = intSerializer;
            $childSerializers[2] = CheckInEventInfo.$serializer.INSTANCE;
            $childSerializers[3] = stringSerializer;
            $childSerializers[4] = intSerializer;
            // Index 5 wraps CheckInPoint's serializer in e_2 for the list, as serialize and
            // deserialize also do with a fresh e_2 on each call.
            $childSerializers[5] = new e_2(CheckInPoint.$serializer.INSTANCE);
            $childSerializers[6] = intSerializer;
            h_2 booleanSerializer = h_2.a;
            $childSerializers[7] = booleanSerializer;
            $childSerializers[8] = booleanSerializer;
            $childSerializers[9] = stringSerializer;
            $childSerializers[10] = booleanSerializer;
            $childSerializers[11] = booleanSerializer;
            $childSerializers[12] = PrizeType.Companion.serializer();
            $childSerializers[13] = stringSerializer;
            // Only the optional slots 14 and 15 pass the string serializer through L, matching the
            // F writes and W reads used for those indexes.
            $childSerializers[14] = androidx.compose.ui.platform.g0_2.L(stringSerializer);
            $childSerializers[15] = androidx.compose.ui.platform.g0_2.L(stringSerializer);
            return $childSerializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, CheckInEventV12 obj) {
            k_2.f(encoder, "encoder");
            k_2.f(obj, "value");
            SerialDescriptor serialDesc = descriptor;
            b_2 output = encoder.c(serialDesc);
            Companion companion = CheckInEventV12.Companion;
            k_2.f(output, "output");
            k_2.f(serialDesc, "serialDesc");
            // Indexes 0–13 are written unconditionally and in order; each call names its index, so
            // the index must agree with the descriptor.
            output.E(serialDesc, 0, obj.beginAt);
            output.q(1, obj.checkInEventId, serialDesc);
            output.z(serialDesc, 2, CheckInEventInfo.$serializer.INSTANCE, obj.checkInEventInfo);
            output.E(serialDesc, 3, obj.checkInEventTitle);
            output.q(4, obj.checkInLimit, serialDesc);
            output.z(serialDesc, 5, new e_2(CheckInPoint.$serializer.INSTANCE), obj.checkInPoints);
            output.q(6, obj.checkedInCount, serialDesc);
            output.D(serialDesc, 7, obj.displayPeriod);
            output.D(serialDesc, 8, obj.displayProgress);
            output.E(serialDesc, 9, obj.endAt);
            output.D(serialDesc, 10, obj.hasMoreCheckInPoints);
            output.D(serialDesc, 11, obj.isReachedCheckInDailyLimit);
            output.z(serialDesc, 12, PrizeType.Companion.serializer(), obj.prizeType);
            output.E(serialDesc, 13, obj.thumbnailUrl);
            // An optional element is written when it is non-null, or when output.k0(serialDesc)
            // returns true even for null. Otherwise it is left out, deserialize leaves bit 16384
            // unset, and the field comes back as null.
            if (output.k0(serialDesc) || obj.digitalPrizeUrl != null) {
                output.F(serialDesc, 14, j1_2.a, obj.digitalPrizeUrl);
            }
            if (output.k0(serialDesc) || obj.prizeReceiveDescription != null) {
                output.F(serialDesc, 15, j1_2.a, obj.prizeReceiveDescription);
            }
            // Runs once after every element write, pairing with encoder.c at the start.
            output.b(serialDesc);
        }

        @Override
        public CheckInEventV12 deserialize(Decoder decoder) {
            k_2.f(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            a_2 input = decoder.c_5(serialDesc);
            input.O();
            // Locals start at null, 0 or false, and such a default only survives for an unread
            // element; the constructor rejects any missing required index, so defaults can only
            // reach the two optional fields.
            String beginAt = null;
            int seen = 0;
            Object checkInEventInfo = null;
            Object prizeReceiveDescription = null;
            Object digitalPrizeUrl = null;
            int checkedInCount = 0;
            int checkInEventId = 0;
            boolean isReachedCheckInDailyLimit = false;
            int checkInLimit = 0;
            boolean displayPeriod = false;
            String endAt = null;
            boolean displayProgress = false;
            boolean hasMoreCheckInPoints = false;
            String thumbnailUrl = null;
            Object checkInPoints = null;
            Object prizeType = null;
            String checkInEventTitle = null;
            boolean reading = true;
            while (reading) {
                // Indexes arrive from input.N in whatever order the input supplies them, and -1
                // means no more. A repeated index overwrites the earlier value, and its bit is
                // already set.
                int decodeElementIndex = input.N(serialDesc);
                switch (decodeElementIndex) {
                    // break leaves only the switch, so setting reading to false is what ends the
                    // while loop; the other cases continue straight to the next index.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Each case sets bit 1 << index, e.g. index 0 sets 1 and index 13 sets
                        // 8192, which builds the mask the constructor checks.
                        beginAt = input.K(serialDesc, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        checkInEventId = input.u(serialDesc, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        // Reference-typed reads pass the value read so far as their last argument,
                        // which is why these locals are typed Object.
                        checkInEventInfo = input.j(serialDesc, 2, CheckInEventInfo.$serializer.INSTANCE, checkInEventInfo);
                        seen |= 4;
                        continue;
                    case 3:
                        checkInEventTitle = input.K(serialDesc, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        checkInLimit = input.u(serialDesc, 4);
                        seen |= 16;
                        continue;
                    case 5:
                        checkInPoints = input.j(serialDesc, 5, new e_2(CheckInPoint.$serializer.INSTANCE), checkInPoints);
                        seen |= 32;
                        continue;
                    case 6:
                        checkedInCount = input.u(serialDesc, 6);
                        seen |= 64;
                        continue;
                    case 7:
                        displayPeriod = input.J(serialDesc, 7);
                        seen |= 128;
                        continue;
                    case 8:
                        displayProgress = input.J(serialDesc, 8);
                        seen |= 256;
                        continue;
                    case 9:
                        endAt = input.K(serialDesc, 9);
                        seen |= 512;
                        continue;
                    case 10:
                        hasMoreCheckInPoints = input.J(serialDesc, 10);
                        seen |= 1024;
                        continue;
                    case 11:
                        isReachedCheckInDailyLimit = input.J(serialDesc, 11);
                        seen |= 2048;
                        continue;
                    case 12:
                        prizeType = input.j(serialDesc, 12, PrizeType.Companion.serializer(), prizeType);
                        seen |= 4096;
                        continue;
                    case 13:
                        thumbnailUrl = input.K(serialDesc, 13);
                        seen |= 8192;
                        continue;
                    case 14:
                        // Optional indexes are read with W and the string serializer; their bits
                        // 16384 and 32768 lie outside the required mask 16383.
                        digitalPrizeUrl = input.W(serialDesc, 14, j1_2.a, digitalPrizeUrl);
                        seen |= 16384;
                        continue;
                    case 15:
                        prizeReceiveDescription = input.W(serialDesc, 15, j1_2.a, prizeReceiveDescription);
                        seen |= 32768;
                        continue;
                    default:
                        // An index outside 0–15 throws p_2 carrying that index instead of being
                        // skipped.
                        throw new p_2(decodeElementIndex);
                }
            }
            input.b(serialDesc);
            // Values held as Object are cast to their field types here; the constructor then
            // checks seen and applies the null defaults for absent optional fields.
            return new CheckInEventV12(seen, beginAt, checkInEventId, (CheckInEventInfo) checkInEventInfo, checkInEventTitle, checkInLimit, (List) checkInPoints, checkedInCount, displayPeriod, displayProgress, endAt, hasMoreCheckInPoints, isReachedCheckInDailyLimit, (PrizeType) prizeType, thumbnailUrl, (String) digitalPrizeUrl, (String) prizeReceiveDescription);
        }
    }
}
