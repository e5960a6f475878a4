/*
 * Models a prize as one of three cases: Digital, which carries an optional prize URL, or the
 * field-less singletons None and Physical. The parent Companion returns a polymorphic serializer
 * that PrizeTypeDescriptorProvider builds lazily and that dispatches on the three cases. Digital
 * has its own structured $serializer, while None and Physical each cache an object serializer
 * built by their own provider. Digital's decoder records the fields it has seen in a bit mask and
 * passes the mask to a separate constructor, which rejects input that left out prizeUrl.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public abstract class PrizeType {
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode lets several threads run the provider at the same time, but every caller
     * receives the first value stored. The serializer is therefore built without locking.
     */
    public static final Lazy<KSerializer<Object>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PrizeTypeDescriptorProvider.INSTANCE);

    public static final class Companion {
        public final KSerializer<PrizeType> serializer() {
            return (KSerializer) PrizeType.lazySerializer.getValue();
        }
    }

    public PrizeType() {
    }

    /**
     * The int argument is ignored; this overload gives Digital's mask constructor a parent
     * constructor to call.
     */
    public PrizeType(int i) {
    }

    @Serializable
    public static final class Digital extends PrizeType {
        public static final Companion Companion = new Companion();
        /**
         * May be null: the child serializer is wrapped with getNullable, and hashCode maps null to
         * 0.
         */
        public final String prizeUrl;

        public static final class $serializer implements GeneratedSerializer<Digital> {
            public static final $serializer INSTANCE;
            private static final PluginGeneratedSerialDescriptor descriptor;

            private $serializer() {
            }

            static {
                $serializer instance = new $serializer();
                INSTANCE = instance;
                // The element count 1 passed here must match the single addElement call that
                // follows.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.checkin.gps.model.PrizeType.Digital", instance, 1);
                // false marks prizeUrl as required, so the key must appear in the input even when
                // its value is null.
                pluginGeneratedSerialDescriptor.addElement("prizeUrl", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            }

            @Override // kotlinx.serialization.DeserializationStrategy
            public Digital deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
                // the result is not used; elements are always read by index
                beginStructure.decodeSequentially();
                boolean reading = true;
                int i = 0;
                String str = null;
                while (reading) {
                    // Each pass asks for the next element index. -1 ends the object, 0 is
                    // prizeUrl, and any other index aborts with UnknownFieldException.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                        // Bit 1 is set even when the value read is null, so an explicit null still
                        // counts as present.
                        i |= 1;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                beginStructure.endStructure(serialDescriptor);
                // Example: {"prizeUrl":null} gives mask 1 and a Digital with a null URL. {} leaves
                // the mask at 0, and the constructor throws.
                return new Digital(i, str);
            }

            @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override // kotlinx.serialization.SerializationStrategy
            public void serialize(Encoder encoder, Digital value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                Companion companion = Digital.Companion;
                // prizeUrl is written even when it is null, which keeps the output readable by
                // deserialize, where the field is required.
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.prizeUrl);
                beginStructure.endStructure(serialDescriptor);
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        public static final class Companion {
            public final KSerializer<Digital> serializer() {
                return $serializer.INSTANCE;
            }
        }

        public Digital(String str) {
            this.prizeUrl = str;
        }

        /**
         * Called from deserialize. Bit 1 of i shows that prizeUrl was read; if that bit is clear,
         * throwMissingFieldException reports the field as missing against this descriptor.
         */
        public Digital(int i, String str) {
            super(0);
            if ((i & 1) != 0) {
                this.prizeUrl = str;
            } else {
                PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
                // not reached: the call above always throws
                throw null;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Digital)) {
                return false;
            }
            // Null-tolerant comparison, so two Digital prizes without a URL are equal.
            return Intrinsics.areEqual(this.prizeUrl, ((Digital) obj).prizeUrl);
        }

        @Override
        public final int hashCode() {
            String str = this.prizeUrl;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public final String toString() {
            return "Digital(prizeUrl=" + this.prizeUrl + ')';
        }
    }

    @Serializable
    public static final class None extends PrizeType {
        /**
         * equals is not overridden, so None relies on identity; the object serializer returns this
         * same instance on decode, which keeps == comparisons valid.
         */
        public static final None INSTANCE = new None();
        /**
         * Holds the serializer built by NoneDescriptorProvider on the first call to serializer().
         */
        public static final Lazy<KSerializer<Object>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, NoneDescriptorProvider.INSTANCE);

        public final KSerializer<None> serializer() {
            return (KSerializer) $cachedSerializer$delegate.getValue();
        }
    }

    @Serializable
    public static final class Physical extends PrizeType {
        /**
         * As with None, Physical uses identity equality, and decoding returns this same instance.
         */
        public static final Physical INSTANCE = new Physical();
        /**
         * Built by PhysicalDescriptorProvider the first time serializer() is called, then reused.
         */
        public static final Lazy<KSerializer<Object>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PhysicalDescriptorProvider.INSTANCE);

        public final KSerializer<Physical> serializer() {
            return (KSerializer) $cachedSerializer$delegate.getValue();
        }
    }
}
