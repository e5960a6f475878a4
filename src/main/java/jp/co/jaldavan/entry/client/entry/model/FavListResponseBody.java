/*
 * Wraps one required list of Fav for kotlinx.serialization, described as the element favList at
 * index 0. The nested serializer reads and writes that list through the ArrayListSerializer in the
 * static serializers array, built from the serializer that Fav's companion returns. Decoding marks
 * the element's arrival in bit 1, and the constructor throws the missing-field exception when that
 * bit is clear.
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

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class FavListResponseBody {
    public static final Companion Companion = new Companion();
    public final List<Fav> favList;
    /**
     * Index-aligned with the descriptor. Slot 0 is the one list serializer used by
     * childSerializers, deserialize and serialize alike, so changing how Fav items are handled
     * means changing this single entry.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{new ArrayListSerializer<>(Fav.Companion.serializer())};

    public static final class $serializer implements GeneratedSerializer<FavListResponseBody> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The element count 1 must equal the number of addElement calls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.FavListResponseBody", $serializer, 1);
            // Required: an empty list satisfies it, but an absent element does not.
            serialDescriptor.addElement("favList", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] result = new KSerializer[]{FavListResponseBody.serializers[0]};
            return result;
        }

        @Override
        public FavListResponseBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder cd = decoder.beginStructure(getDescriptor());
            KSerializer<Object>[] fieldSerializers = FavListResponseBody.serializers;
            boolean updateNeeded = true;
            cd.decodeSequentially();
            int seen = 0;
            Object favList = null;
            while (updateNeeded) {
                // The decoder may report elements in any order; -1 ends the loop and any index
                // other than 0 throws UnknownFieldException.
                int index = cd.decodeElementIndex(getDescriptor());
                if (index == -1) {
                    updateNeeded = false;
                } else if (index == 0) {
                    favList = cd.decodeSerializableElement(getDescriptor(), 0, fieldSerializers[0], favList);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            cd.endStructure(getDescriptor());
            // The raw decoded value is cast to List; its element type follows from the Fav
            // serializer in slot 0.
            List<Fav> list = (List) favList;
            return new FavListResponseBody(seen, list);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, FavListResponseBody value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            CompositeEncoder cd = encoder.beginStructure(getDescriptor());
            // The list is always written; there is no default to skip.
            cd.encodeSerializableElement(getDescriptor(), 0, FavListResponseBody.serializers[0], value.favList);
            cd.endStructure(getDescriptor());
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<FavListResponseBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavListResponseBody)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favList, ((FavListResponseBody) other).favList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the list's hashCode, dereferencing favList without a null check. Equality
        // likewise compares list contents in order.
        return this.favList.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("FavListResponseBody(favList=").append(this.favList).append(')').toString();
    }

    /**
     * Keeps the list only when bit 1 of seen is set. Otherwise throwMissingFieldException raises
     * the error, and the throw null merely ends the branch for the compiler.
     */
    public FavListResponseBody(int seen, List<Fav> list) {
        if (1 == (seen & 1)) {
            this.favList = list;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, FavListResponseBody.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
