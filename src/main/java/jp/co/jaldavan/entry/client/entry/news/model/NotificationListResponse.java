/*
 * Holds the list of Notification values read from a serialized structure with one required element
 * named notifications, and writes it back the same way. Companion.serializer hands out the single
 * shared $serializer, whose descriptor is built once in a static block. deserialize collects the
 * list plus a bitmask of the elements it read, then passes both to the two-argument constructor,
 * which throws when the element never appeared. equals, hashCode and toString work on the list
 * alone.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class NotificationListResponse {
    public static final Companion Companion = new Companion(null);
    /**
     * Set only by the two-argument constructor, and only when the presence bit for this element is
     * on.
     */
    public final List<Notification> notifications;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the same singleton every time, so all callers share one descriptor and one set
         * of child serializers.
         */
        public final KSerializer<NotificationListResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<NotificationListResponse> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        private $serializer() {
        }

        static {
            INSTANCE = new $serializer();
            // The serial name is the fully qualified class name and the count declares exactly one
            // element; the false on the next line marks it as not optional, matching the
            // constructor's throw when it is absent.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.news.model.NotificationListResponse", INSTANCE, 1);
            serialDesc.addElement("notifications", false);
            $$serialDesc = serialDesc;
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        /**
         * Child serializers follow descriptor order; index 0 is a list whose items go through the
         * Notification companion's serializer.
         */
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new ArrayListSerializer<>(Notification.Companion.serializer())};
        }

        public NotificationListResponse deserialize(Decoder decoder) {
            List<Notification> list;
            int i;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // When the decoder does not read sequentially, elements arrive by index in any order
            // until decodeElementIndex returns -1, and each element read sets its bit in seen.
            if (!input.decodeSequentially()) {
                int seen = 0;
                boolean reading = true;
                list = null;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The earlier list is passed as the old value so a repeated key goes
                        // through the decoder again; bit 0 is set either way.
                        list = (List) input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(Notification.Companion.serializer()), list);
                        seen |= 1;
                    } else {
                        // Any index other than 0 lies outside this one-element descriptor, so
                        // decoding fails instead of dropping data.
                        throw new UnknownFieldException(index);
                    }
                }
                i = seen;
            } else {
                list = (List) input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(Notification.Companion.serializer()), null);
                // Sequential reading always yields the element, so every bit is set;
                // Integer.MAX_VALUE has bit 0 on and passes the constructor's check.
                i = Integer.MAX_VALUE;
            }
            input.endStructure(descriptor);
            // Example: input containing notifications gives seen 1 and keeps the list; input
            // without it gives seen 0 and the constructor throws MissingFieldException.
            return new NotificationListResponse(i, list);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, NotificationListResponse notificationListResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(notificationListResponse, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(notificationListResponse, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // The list is written without any default-value check because the element is required.
            output.encodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(Notification.Companion.serializer()), notificationListResponse.notifications);
            output.endStructure(descriptor);
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NotificationListResponse) && Intrinsics.areEqual(this.notifications, ((NotificationListResponse) obj).notifications);
        }
        return true;
    }

    /**
     * Agrees with equals: equal lists give equal hashes, and a null list hashes to 0.
     */
    public int hashCode() {
        List<Notification> list = this.notifications;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NotificationListResponse(notifications=");
        sb.append(this.notifications);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bit 0 of i records whether notifications was read; deserialize supplies this mask.
     */
    public NotificationListResponse(int i, List list) {
        if ((i & 1) != 0) {
            this.notifications = list;
        } else {
            throw new MissingFieldException("notifications", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
    }
}
