/*
 * Represents the state of the user's location lookup. Located carries latitude and longitude; the
 * singleton cases cover denied, disabled, searching and unavailable states. The parent Companion
 * lazily gets a polymorphic serializer from UserLocationStatusDescriptorProvider, and Located has
 * its own structured $serializer whose decoder tracks the fields it has seen in a two-bit mask.
 * The mask constructor accepts the decoded pair only when both coordinates were present. equals
 * and hashCode compare the doubles through Double.compare and Double.hashCode.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public abstract class UserLocationStatus {
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode may run the provider on several threads at once, but every caller gets the
     * first stored serializer.
     */
    public static final Lazy<KSerializer<Object>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, UserLocationStatusDescriptorProvider.INSTANCE);

    public static final class Companion {
        public final KSerializer<UserLocationStatus> serializer() {
            return (KSerializer) UserLocationStatus.lazySerializer.getValue();
        }
    }

    /**
     * The int is ignored; this overload exists so that Located's mask constructor has a parent
     * constructor to call.
     */
    public UserLocationStatus(int i) {
    }

    /**
     * Field-less singleton with no serializer of its own; the parent's polymorphic serializer does
     * not list it.
     */
    public static final class DeniedLocationStatus extends UserLocationStatus {
        public static final DeniedLocationStatus INSTANCE = new DeniedLocationStatus();
    }

    /**
     * Field-less singleton, compared by identity; it has no serializer of its own.
     */
    public static final class DisabledLocationStatus extends UserLocationStatus {
        public static final DisabledLocationStatus INSTANCE = new DisabledLocationStatus();
    }

    @Serializable
    public static final class Located extends UserLocationStatus {
        public static final Companion Companion = new Companion();
        public final double latitude;
        public final double longitude;

        public static final class $serializer implements GeneratedSerializer<Located> {
            public static final $serializer INSTANCE;
            private static final PluginGeneratedSerialDescriptor descriptor;

            private $serializer() {
            }

            static {
                $serializer instance = new $serializer();
                INSTANCE = instance;
                // Declares 2 elements, and both are added as required below, so a missing
                // coordinate fails decoding.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus.Located", instance, 2);
                pluginGeneratedSerialDescriptor.addElement("latitude", false);
                pluginGeneratedSerialDescriptor.addElement("longitude", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
            }

            @Override // kotlinx.serialization.DeserializationStrategy
            public Located deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
                // the result is not used; elements are always read by index
                beginStructure.decodeSequentially();
                int i = 0;
                boolean reading = true;
                double latitude = 0.0d;
                double longitude = 0.0d;
                while (reading) {
                    // -1 ends the object, 0 is latitude, 1 is longitude, and any other index
                    // throws UnknownFieldException.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        latitude = beginStructure.decodeDoubleElement(serialDescriptor, 0);
                        // Bit 1 records that latitude was read.
                        i |= 1;
                    } else if (decodeElementIndex == 1) {
                        longitude = beginStructure.decodeDoubleElement(serialDescriptor, 1);
                        // Bit 2 records that longitude was read; with both read, the mask reaches
                        // 3.
                        i |= 2;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                beginStructure.endStructure(serialDescriptor);
                // Example: {"latitude":35.6,"longitude":139.7} gives mask 3 and a Located. Input
                // with only latitude gives mask 1, and the constructor throws.
                return new Located(i, latitude, longitude);
            }

            @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override // kotlinx.serialization.SerializationStrategy
            public void serialize(Encoder encoder, Located value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                // Coordinates are written in descriptor order, index 0 then 1, which matches the
                // indices deserialize expects.
                beginStructure.encodeDoubleElement(serialDescriptor, 0, value.latitude);
                beginStructure.encodeDoubleElement(serialDescriptor, 1, value.longitude);
                beginStructure.endStructure(serialDescriptor);
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        public static final class Companion {
            public final KSerializer<Located> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Stores whatever doubles it is given, with no range check.
         */
        public Located(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public Located(int i, double latitude, double longitude) {
            super(0);
            // i & 3 keeps the two field bits. For i = 1 (latitude only), 1 is not 3, so the
            // missing longitude is reported.
            if (3 != (i & 3)) {
                PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
                // not reached: the call above always throws
                throw null;
            }
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Located)) {
                return false;
            }
            Located located = (Located) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so
            // equality follows the stored bit values.
            if (Double.compare(this.latitude, located.latitude) != 0 || Double.compare(this.longitude, located.longitude) != 0) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Computed as 31 × hash(latitude) + hash(longitude). Double.hashCode and
            // Double.compare agree on which values are the same, so equal instances hash alike.
            return (Double.hashCode(this.latitude) * 31) + Double.hashCode(this.longitude);
        }

        @Override
        public final String toString() {
            return "Located(latitude=" + this.latitude + ", longitude=" + this.longitude + ')';
        }
    }

    /**
     * Field-less singleton for the searching state; it is compared by identity.
     */
    public static final class SearchingLocationStatus extends UserLocationStatus {
        public static final SearchingLocationStatus INSTANCE = new SearchingLocationStatus();
    }

    /**
     * Field-less singleton for the unavailable state; the polymorphic serializer does not list it.
     */
    public static final class UnavailableLocationStatus extends UserLocationStatus {
        public static final UnavailableLocationStatus INSTANCE = new UnavailableLocationStatus();
    }

    /**
     * No-argument constructor reached by the singleton subclasses and by Located(double, double).
     */
    public UserLocationStatus() {
    }
}
