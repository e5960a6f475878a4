/*
 * Models a pickup detail that carries either full shelf data (Data) or only a shelf id (Id), and
 * getId gives the id in both cases. Each subclass has its own serializer with a single required
 * element, which is checked through a one-bit mask in its mask constructor. The base class's
 * serializer is the sealed-class serializer built by SerializersProvider. It is created lazily on
 * the first Companion.serializer call and reused after that.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.Lazy;

@kotlinx.serialization.Serializable
public abstract class StorePickupDetail implements Serializable {
    /**
     * In PUBLICATION mode, concurrent first calls may each run the provider, but only the first
     * result is kept, so every caller gets the same serializer object.
     */
    public static final Lazy<KSerializer<Object>> serializersLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializersProvider.INSTANCE);
    public static final Companion Companion = new Companion();

    public StorePickupDetail() {}

    /**
     * Receives the mask from the subclass mask constructors and ignores it, because the base class
     * holds no serialized fields.
     */
    public StorePickupDetail(int seenFields) {}

    /**
     * Data returns the id of its shelf, and Id returns its stored shelfId.
     */
    public abstract String getId();

    public static final class Companion {
        public final KSerializer<StorePickupDetail> serializer() {
            // Casts through the raw KSerializer type because the lazy holder is typed for Object;
            // the value it holds is the sealed serializer built for StorePickupDetail.
            return (KSerializer<StorePickupDetail>) (KSerializer) StorePickupDetail.serializersLazy.getValue();
        }
    }

    /**
     * A detail carrying the full shelf object; equality, hash and toString all delegate to
     * storeShelfData.
     */
    @kotlinx.serialization.Serializable
    public static final class Data extends StorePickupDetail {
        public static final Companion Companion = new Companion();
        public final StorePickupShelf storeShelfData;

        public static final class Companion {
            public final KSerializer<Data> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Called by the Data serializer after decoding. Bit 1 means storeShelfData was read; an
         * empty object gives seenFields 0, 0 & 1 is 0, and a MissingFieldException is thrown.
         */
        public Data(int seenFields, StorePickupShelf storePickupShelf) {
            super(0);
            if (1 != (seenFields & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.storeShelfData = storePickupShelf;
        }

        public Data(StorePickupShelf storePickupShelf) {
            // Rejects null and uses the property name storeShelfData in the message.
            Intrinsics.checkNotNullParameter(storePickupShelf, "storeShelfData");
            this.storeShelfData = storePickupShelf;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Data) && Intrinsics.areEqual(this.storeShelfData, ((Data) obj).storeShelfData);
        }

        @Override
        public final String getId() {
            // Reads the shelf's id field, so it needs storeShelfData to be non-null.
            return this.storeShelfData.id;
        }

        @Override
        public final int hashCode() {
            return this.storeShelfData.hashCode();
        }

        @Override
        public final String toString() {
            return "Data(storeShelfData=" + this.storeShelfData + ")";
        }

        public static final class $serializer implements GeneratedSerializer<Data> {
            public static final $serializer INSTANCE = new $serializer();
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupDetail.Data",
                        INSTANCE, 1);
                serialDescriptor.addElement("storeShelfData", false);
                descriptor = serialDescriptor;
            }

            private $serializer() {}

            @Override
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{StorePickupShelf.$serializer.INSTANCE};
            }

            @Override
            public Data deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                composite.decodeSequentially();
                int reading = 1;
                StorePickupShelf storeShelfData = null;
                int seenFields = 0;
                // Reads until decodeElementIndex returns -1. Index 0 decodes the shelf with
                // StorePickupShelf's serializer, passing any earlier value back in, and sets bit
                // 1. Any other index throws UnknownFieldException.
                while (reading != 0) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        storeShelfData = composite.decodeSerializableElement(descriptor, 0, StorePickupShelf.$serializer.INSTANCE, storeShelfData);
                        seenFields |= 1;
                        continue;
                    }
                    reading = 0;
                }
                composite.endStructure(descriptor);
                return new Data(seenFields, storeShelfData);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public void serialize(Encoder encoder, Data value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(descriptor);
                // Writes only the shelf element; the sealed serializer adds the subclass type
                // information itself.
                composite.encodeSerializableElement(descriptor, 0, StorePickupShelf.$serializer.INSTANCE, value.storeShelfData);
                composite.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }
    }

    /**
     * A detail carrying only the shelf id string; equality and hash use shelfId alone.
     */
    @kotlinx.serialization.Serializable
    public static final class Id extends StorePickupDetail {
        public static final Companion Companion = new Companion();
        public final String shelfId;

        public static final class Companion {
            public final KSerializer<Id> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Rejects a null shelfId, which getId and hashCode both read.
         */
        public Id(String shelfId) {
            Intrinsics.checkNotNullParameter(shelfId, "shelfId");
            this.shelfId = shelfId;
        }

        /**
         * Mask constructor used by the Id serializer; if bit 1 is not set, decoding fails with a
         * MissingFieldException.
         */
        public Id(int seenFields, String shelfId) {
            super(0);
            if (1 != (seenFields & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.shelfId = shelfId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Id) && Intrinsics.areEqual(this.shelfId, ((Id) obj).shelfId);
        }

        @Override
        public final String getId() {
            return this.shelfId;
        }

        @Override
        public final int hashCode() {
            return this.shelfId.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("Id(shelfId=").append(this.shelfId).append(')').toString();
        }

        public static final class $serializer implements GeneratedSerializer<Id> {
            public static final $serializer INSTANCE = new $serializer();
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupDetail.Id",
                        INSTANCE, 1);
                serialDescriptor.addElement("shelfId", false);
                descriptor = serialDescriptor;
            }

            private $serializer() {}

            @Override
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE};
            }

            @Override
            public Id deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                composite.decodeSequentially();
                int reading = 1;
                String shelfId = null;
                int seenFields = 0;
                // Same loop shape as in Data: -1 ends reading, index 0 reads shelfId as a string
                // and sets bit 1, and any other index throws. A repeated shelfId keeps the last
                // value.
                while (reading != 0) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        shelfId = composite.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        continue;
                    }
                    reading = 0;
                }
                composite.endStructure(descriptor);
                return new Id(seenFields, shelfId);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public void serialize(Encoder encoder, Id value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(descriptor);
                // Writes shelfId as the only element.
                composite.encodeStringElement(descriptor, 0, value.shelfId);
                composite.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }
    }
}
