/*
 * Carries product details and the serializer that reads and writes them: a trial flag, an image
 * location, lists of screenshots and videos, and an optional broadcast date.
 * $serializer.deserialize walks elements by index, sets one bit in flag per element seen and
 * passes the mask to the constructor. The constructor requires the first four elements and leaves
 * broadcastDate null when its bit is absent. serialize writes the elements in index order and
 * skips a null broadcastDate unless the encoder asks for defaults. The two list serializers are
 * built once in $childSerializers and shared by both directions.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Immutable value type whose equality, hash and text form cover all five fields.
 */
@Serializable
public final class SoftInfo {
    /**
     * Required element 0. The false default in deserialize never reaches an instance, because a
     * missing key fails the constructor check.
     */
    public final boolean hasTrial;
    /**
     * Required element 1, dereferenced by hashCode without a null check.
     */
    public final String imageUrl;
    /**
     * Required element 2, decoded through the list serializer in $childSerializers[2].
     */
    public final List<ProductScreenshot> screenshots;
    /**
     * Required element 3, decoded through the list serializer in $childSerializers[3].
     */
    public final List<ProductVideo> videos;
    /**
     * Optional element 4, null when the key is missing or explicitly null.
     */
    public final String broadcastDate;

    public static final Companion Companion = new Companion();

    /**
     * Slots follow element indices, and only slots 2 and 3 hold serializers, built from each
     * element type's Companion.serializer(). The other slots stay null because the boolean, string
     * and nullable string elements are read and written with their own calls.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{
            null,
            null,
            new ArrayListSerializer<>(ProductScreenshot.Companion.serializer()),
            new ArrayListSerializer<>(ProductVideo.Companion.serializer()),
            null,
    };

    // seenFields holds one bit per field that was present in the decoded input
    public SoftInfo(int seenFields, boolean hasTrial, String imageUrl, List screenshots, List videos, String broadcastDate) {
        // Mask 15 covers bits 1, 2, 4 and 8, the four required elements. For example, seenFields
        // 11 (binary 1011) lacks bit 4, so 11 & 15 is 11, not 15, and decoding fails because
        // screenshots was never seen. seenFields 31 passes and keeps broadcastDate.
        if (15 != (seenFields & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hasTrial = hasTrial;
        this.imageUrl = imageUrl;
        this.screenshots = screenshots;
        this.videos = videos;
        // Bit 0x10 belongs to broadcastDate; without it the passed value is dropped in favour of
        // null.
        if ((seenFields & 0x10) == 0) {
            this.broadcastDate = null;
        } else {
            this.broadcastDate = broadcastDate;
        }
    }

    /**
     * Compares hasTrial by value first, then the reference fields with Intrinsics.areEqual, which
     * treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof SoftInfo))
            return false;
        SoftInfo other = (SoftInfo)obj;
        if (hasTrial != other.hasTrial)
            return false;
        if (!Intrinsics.areEqual(imageUrl, other.imageUrl))
            return false;
        if (!Intrinsics.areEqual(screenshots, other.screenshots))
            return false;
        if (!Intrinsics.areEqual(videos, other.videos))
            return false;
        if (!Intrinsics.areEqual(broadcastDate, other.broadcastDate))
            return false;
        return true;
    }

    /**
     * The seed is 1 for true and 0 for false, and each field is then folded in with the multiplier
     * 31; only broadcastDate is null-guarded. With hasTrial true and every other hash 0, the
     * result is 31 to the fourth power, 923521.
     */
    @Override
    public final int hashCode() {
        int result = hasTrial ? 1 : 0;
        result = result * 31 + imageUrl.hashCode();
        result = result * 31 + screenshots.hashCode();
        result = result * 31 + videos.hashCode();
        result = result * 31 + (broadcastDate == null ? 0 : broadcastDate.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "SoftInfo(" +
                "hasTrial=" + hasTrial + ", " +
                "imageUrl=" + imageUrl + ", " +
                "screenshots=" + screenshots + ", " +
                "videos=" + videos + ", " +
                "broadcastDate=" + broadcastDate +
                ")";
    }

    /**
     * Hands callers the single $serializer instance.
     */
    public static final class Companion {
        public final KSerializer<SoftInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton that converts SoftInfo to and from elements 0 to 4 in declaration order.
     */
    public static final class $serializer implements GeneratedSerializer<SoftInfo> {
        /**
         * Assigned before the static block runs, so the descriptor receives a non-null owner.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 5 must match the addElement calls. Only broadcastDate is marked
            // optional, matching the 0x10 bit that the constructor treats as optional.
            PluginGeneratedSerialDescriptor $this$apply = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.SoftInfo", INSTANCE, 5);
            $this$apply.addElement("hasTrial", false);
            $this$apply.addElement("imageUrl", false);
            $this$apply.addElement("screenshots", false);
            $this$apply.addElement("videos", false);
            $this$apply.addElement("broadcastDate", true);
            descriptor = $this$apply;
        }

        private $serializer() {}

        /**
         * Index order must match the descriptor. The string serializer for broadcastDate is
         * wrapped with getNullable so an explicit null is accepted.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{
                    BooleanSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    $childSerializers[2],
                    $childSerializers[3],
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SoftInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer<Object>[] $this$cachedChildSerializers = $childSerializers;
            int flag = 0;
            // These defaults reach the constructor only for elements never seen, and the
            // constructor rejects that case for every element except broadcastDate.
            boolean hasTrial = false;
            String imageUrl = null;
            Object screenshots = null;
            Object videos = null;
            Object broadcastDate = null;
            // Its result is not used; elements are always read through the index loop, in input
            // order.
            input.decodeSequentially();
            while (true) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        // no more elements in the input
                        break;
                    case 0:
                        // Primitive elements are decoded directly, without a previous value.
                        hasTrial = input.decodeBooleanElement(serialDesc, 0);
                        flag |= 0x1;
                        continue;
                    case 1:
                        imageUrl = input.decodeStringElement(serialDesc, 1);
                        flag |= 0x2;
                        continue;
                    case 2:
                        // The list decoded so far is passed back as the previous value; a repeated
                        // key sets the same bit again.
                        screenshots = input.decodeSerializableElement(serialDesc, 2, $this$cachedChildSerializers[2], screenshots);
                        flag |= 0x4;
                        continue;
                    case 3:
                        videos = input.decodeSerializableElement(serialDesc, 3, $this$cachedChildSerializers[3], videos);
                        flag |= 0x8;
                        continue;
                    case 4:
                        broadcastDate = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, broadcastDate);
                        flag |= 0x10;
                        continue;
                    default:
                        // Any index outside 0 to 4 aborts decoding.
                        throw new UnknownFieldException(index);
                }
                // Reached only from the -1 case, since the other cases continue or throw.
                break;
            }
            input.endStructure(serialDesc);
            // flag tells the constructor which arguments were actually decoded.
            return new SoftInfo(flag, hasTrial, imageUrl, (List)screenshots, (List)videos, (String)broadcastDate);
        }

        @Override
        public void serialize(Encoder encoder, SoftInfo value)
        {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Elements are written in index order 0 to 4, matching the descriptor; the first four
            // are always written.
            output.encodeBooleanElement(serialDesc, 0, value.hasTrial);
            output.encodeStringElement(serialDesc, 1, value.imageUrl);
            // Fetched only here because the boolean and string elements before it need no cached
            // serializer.
            KSerializer<Object>[] $this$cachedChildSerializers = $childSerializers;
            output.encodeSerializableElement(serialDesc, 2, $this$cachedChildSerializers[2], value.screenshots);
            output.encodeSerializableElement(serialDesc, 3, $this$cachedChildSerializers[3], value.videos);
            // broadcastDate is emitted when shouldEncodeElementDefault returns true for it or the
            // value is non-null. Otherwise the key is left out and decodes back as null.
            if (output.shouldEncodeElementDefault(serialDesc, 4) || value.broadcastDate != null)
                output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, value.broadcastDate);
            output.endStructure(serialDesc);
        }

        @Override
        public SerialDescriptor getDescriptor()
        {
            return descriptor;
        }
    }
}
