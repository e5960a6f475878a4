/*
 * Carries three required strings and an optional nullable Mii, converted by a nested
 * kotlinx.serialization serializer whose descriptor fixes the indices familyId 0, userId 1,
 * nickname 2 and mii 3. deserialize reads elements in any order, marks each arrival in a bitmask
 * and passes the mask to the constructor. The constructor throws unless bits 0 to 2 are set, and
 * it leaves mii null when bit 3 is clear. serialize always writes the three strings, and writes
 * mii only when it is non-null or the format asks for defaults.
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
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class EntryFamilyChild {
    public static final Companion Companion = new Companion();
    /**
     * Declared alphabetically; the descriptor order, not this one, sets the element indices.
     */
    public final String familyId;
    public final Mii mii;
    public final String nickname;
    public final String userId;

    public static final class $serializer implements GeneratedSerializer<EntryFamilyChild> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The instance exists before the descriptor, which takes it as its owner; the count 4
            // must match the number of addElement calls.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.EntryFamilyChild", $serializer, 4);
            serialDescriptor.addElement("familyId", false);
            serialDescriptor.addElement("userId", false);
            serialDescriptor.addElement("nickname", false);
            // Only mii is marked optional, which matches the required mask 7 in the constructor.
            serialDescriptor.addElement("mii", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One StringSerializer instance serves indices 0 to 2. The serializer from Mii's
            // companion is wrapped nullable, so index 3 can hold an explicit null.
            KSerializer[] result = new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(Mii.Companion.serializer())};
            return result;
        }

        @Override
        public EntryFamilyChild deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder cd = decoder.beginStructure(getDescriptor());
            cd.decodeSequentially();
            boolean updateNeeded = true;
            Object mii = null;
            int seen = 0;
            String familyId = null;
            String userId = null;
            String nickname = null;
            // Loops until the decoder returns -1, recording each element's bit in seen.
            while (updateNeeded) {
                int index = cd.decodeElementIndex(getDescriptor());
                if (index == -1) {
                    updateNeeded = false;
                } else if (index == 0) {
                    familyId = cd.decodeStringElement(getDescriptor(), 0);
                    seen |= 1;
                } else if (index == 1) {
                    userId = cd.decodeStringElement(getDescriptor(), 1);
                    seen |= 2;
                } else if (index == 2) {
                    nickname = cd.decodeStringElement(getDescriptor(), 2);
                    seen |= 4;
                } else if (index != 3) {
                    throw new UnknownFieldException(index);
                } else {
                    mii = cd.decodeNullableSerializableElement(getDescriptor(), 3, Mii.Companion.serializer(), mii);
                    seen |= 8;
                }
            }
            cd.endStructure(getDescriptor());
            // Construction runs after endStructure, so a missing required element is reported only
            // once the whole structure has been read.
            return new EntryFamilyChild(seen, familyId, userId, nickname, (Mii) mii);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, EntryFamilyChild value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            CompositeEncoder cd = encoder.beginStructure(getDescriptor());
            cd.encodeStringElement(getDescriptor(), 0, value.familyId);
            cd.encodeStringElement(getDescriptor(), 1, value.userId);
            cd.encodeStringElement(getDescriptor(), 2, value.nickname);
            // A null mii is normally omitted. Decoding its absence gives null again, so the object
            // round-trips unchanged.
            if (cd.shouldEncodeElementDefault(getDescriptor(), 3) || value.mii != null) {
                cd.encodeNullableSerializableElement(getDescriptor(), 3, Mii.Companion.serializer(), value.mii);
            }
            cd.endStructure(getDescriptor());
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<EntryFamilyChild> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EntryFamilyChild)) {
            return false;
        }
        EntryFamilyChild entryFamilyChild = (EntryFamilyChild) other;
        if (!Intrinsics.areEqual(this.familyId, entryFamilyChild.familyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, entryFamilyChild.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, entryFamilyChild.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mii, entryFamilyChild.mii)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // familyId, userId and nickname are dereferenced directly; only mii maps null to 0.
        int hash = this.familyId.hashCode() * 31;
        hash = (hash + this.userId.hashCode()) * 31;
        hash = (hash + this.nickname.hashCode()) * 31;
        Mii mii = this.mii;
        return hash + (mii == null ? 0 : mii.hashCode());
    }

    @Override
    public final String toString() {
        return "EntryFamilyChild(familyId=" + this.familyId + ", userId=" + this.userId + ", nickname=" + this.nickname + ", mii=" + this.mii + ")";
    }

    /**
     * Example: seen 7 builds the object with mii null, while seen 11 (1 | 2 | 8) lacks nickname's
     * bit 4 and throws. throwMissingFieldException never returns, and the throw null lets the
     * compiler accept the unassigned final fields.
     */
    public EntryFamilyChild(int seen, String familyId2, String userId2, String nickname2, Mii mii2) {
        if (7 == (seen & 7)) {
            this.familyId = familyId2;
            this.userId = userId2;
            this.nickname = nickname2;
            if ((seen & 8) == 0) {
                this.mii = null;
            } else {
                this.mii = mii2;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, EntryFamilyChild.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
