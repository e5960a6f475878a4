/*
 * Holds a scheduled event made of three required strings and four optional nested objects, and
 * converts it to and from kotlinx.serialization formats. $serializer.deserialize reads elements by
 * index, sets bit 1 << index in seenFields for each one, and hands the values to the bitmask
 * constructor. The constructor rejects input missing any of the three strings and leaves each
 * absent nested object null. $serializer.serialize always writes the strings and writes each
 * nested object only when it is non-null or the format encodes defaults. Each nested object is
 * encoded and decoded by its own class's $serializer instance, wrapped to allow null.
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
public final class ScheduledEvent {
    public static final Companion Companion = new Companion();

    public final String dateTime;

    public final String dateTimeDisplayType;

    public final String scheduledEventType;

    /**
     * appNews, direct, softInfo and topics are optional. Each is null when its element was missing
     * or explicitly null in the input.
     */
    public final NewsAppNews appNews;

    public final DirectV11 direct;

    public final ProductV12 softInfo;

    public final Topics topics;

    /**
     * Bits 0 to 2 (mask 7) are the required strings, and bits 3 to 6 (8, 16, 32 and 64) are
     * appNews, direct, softInfo and topics. For example, input with the three strings and direct
     * gives 1|2|4|16 = 23. Then 23 & 7 = 7 passes the check, direct is kept, and the other three
     * become null.
     */
    public ScheduledEvent(int seenFields, String dateTime, String dateTimeDisplayType, String scheduledEventType, NewsAppNews newsAppNews, DirectV11 directV11, ProductV12 productV12, Topics topics) {
        // the first three fields are required
        if (7 != (seenFields & 7)) {
            // Reports which required elements are missing. For example, seenFields 5 (no
            // dateTimeDisplayType) fails because 5 & 7 = 5. This call does not return normally, so
            // the throw null only ends the branch for Java's flow analysis.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.dateTime = dateTime;
        this.dateTimeDisplayType = dateTimeDisplayType;
        this.scheduledEventType = scheduledEventType;
        // Each optional field takes its argument only when its bit is set; otherwise it is null
        // whatever was passed.
        if ((seenFields & 8) == 0) {
            this.appNews = null;
        } else {
            this.appNews = newsAppNews;
        }
        if ((seenFields & 16) == 0) {
            this.direct = null;
        } else {
            this.direct = directV11;
        }
        if ((seenFields & 32) == 0) {
            this.softInfo = null;
        } else {
            this.softInfo = productV12;
        }
        if ((seenFields & 64) == 0) {
            this.topics = null;
        } else {
            this.topics = topics;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduledEvent)) {
            return false;
        }
        ScheduledEvent scheduledEvent = (ScheduledEvent) other;
        // Compares the strings and delegates to the nested classes' own equals for the four
        // objects, treating two nulls as equal.
        return Intrinsics.areEqual(this.dateTime, scheduledEvent.dateTime) && Intrinsics.areEqual(this.dateTimeDisplayType, scheduledEvent.dateTimeDisplayType) && Intrinsics.areEqual(this.scheduledEventType, scheduledEvent.scheduledEventType) && Intrinsics.areEqual(this.appNews, scheduledEvent.appNews) && Intrinsics.areEqual(this.direct, scheduledEvent.direct) && Intrinsics.areEqual(this.softInfo, scheduledEvent.softInfo) && Intrinsics.areEqual(this.topics, scheduledEvent.topics);
    }

    public final int hashCode() {
        // Combines the three required strings without null checks, relying on the constructor's
        // mask check. After that, each null nested object adds 0 before the next multiplication by
        // 31.
        int typeHash = ((this.dateTime.hashCode() * 31 + this.dateTimeDisplayType.hashCode()) * 31 + this.scheduledEventType.hashCode()) * 31;
        NewsAppNews newsAppNews = this.appNews;
        int appNewsHash = (typeHash + (newsAppNews == null ? 0 : newsAppNews.hashCode())) * 31;
        DirectV11 directV11 = this.direct;
        int directHash = (appNewsHash + (directV11 == null ? 0 : directV11.hashCode())) * 31;
        ProductV12 productV12 = this.softInfo;
        int softInfoHash = (directHash + (productV12 == null ? 0 : productV12.hashCode())) * 31;
        Topics topics = this.topics;
        return softInfoHash + (topics != null ? topics.hashCode() : 0);
    }

    public final String toString() {
        // Prints nested objects through their own toString, showing "null" for an absent one.
        return "ScheduledEvent(dateTime=" + this.dateTime + ", dateTimeDisplayType=" + this.dateTimeDisplayType + ", scheduledEventType=" + this.scheduledEventType + ", appNews=" + this.appNews + ", direct=" + this.direct + ", softInfo=" + this.softInfo + ", topics=" + this.topics + ')';
    }

    /**
     * Singleton serializer for this class. The element order in its descriptor defines the indices
     * used by deserialize and serialize and the bits checked by the constructor, so all of these
     * must change together.
     */
    public static final class $serializer implements GeneratedSerializer<ScheduledEvent> {

        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares seven elements in this order. The three strings are required and the four
            // nested objects are optional, matching the constructor's masks.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.model.ScheduledEvent", INSTANCE, 7);
            pluginGeneratedSerialDescriptor.addElement("dateTime", false);
            pluginGeneratedSerialDescriptor.addElement("dateTimeDisplayType", false);
            pluginGeneratedSerialDescriptor.addElement("scheduledEventType", false);
            pluginGeneratedSerialDescriptor.addElement("appNews", true);
            pluginGeneratedSerialDescriptor.addElement("direct", true);
            pluginGeneratedSerialDescriptor.addElement("softInfo", true);
            pluginGeneratedSerialDescriptor.addElement("topics", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Wraps each nested object's serializer with getNullable so an explicit null in the
            // input decodes instead of failing.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(NewsAppNews.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(DirectV11.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(ProductV12.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(Topics.$serializer.INSTANCE)};
        }

        @Override
        public ScheduledEvent deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            boolean decoding = true;
            int seenFields = 0;
            NewsAppNews newsAppNews = null;
            DirectV11 directV11 = null;
            ProductV12 productV12 = null;
            String dateTime = null;
            String dateTimeDisplayType = null;
            String scheduledEventType = null;
            Topics topics = null;
            // Reads elements in any order until decodeElementIndex returns -1, setting bit 1 <<
            // index for each one read. A repeated element overwrites the earlier value, and an
            // index outside 0 to 6 throws UnknownFieldException.
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        dateTime = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        dateTimeDisplayType = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        scheduledEventType = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        // Passes the value decoded so far as the previous value. An explicit null
                        // is stored and still sets the bit, so the constructor keeps null.
                        newsAppNews = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, NewsAppNews.$serializer.INSTANCE, newsAppNews);
                        seenFields |= 8;
                        break;
                    case 4:
                        directV11 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, DirectV11.$serializer.INSTANCE, directV11);
                        seenFields |= 16;
                        break;
                    case 5:
                        productV12 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, ProductV12.$serializer.INSTANCE, productV12);
                        seenFields |= 32;
                        break;
                    case 6:
                        topics = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, Topics.$serializer.INSTANCE, topics);
                        seenFields |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened by beginStructure. Only after that does the constructor
            // enforce the required-string mask.
            compositeDecoder.endStructure(serialDescriptor);
            return new ScheduledEvent(seenFields, dateTime, dateTimeDisplayType, scheduledEventType, newsAppNews, directV11, productV12, topics);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ScheduledEvent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.dateTime);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.dateTimeDisplayType);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, value.scheduledEventType);
            // A null nested object is written only when shouldEncodeElementDefault says the format
            // wants defaults; otherwise the key is left out. On decoding, its bit then stays clear
            // and the constructor restores null, so the round trip compares equal. The same rule
            // repeats for indices 4, 5 and 6 below.
            boolean encodeDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3);
            NewsAppNews newsAppNews = value.appNews;
            if (encodeDefault || newsAppNews != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, NewsAppNews.$serializer.INSTANCE, newsAppNews);
            }
            boolean encodeDefault2 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4);
            DirectV11 directV11 = value.direct;
            if (encodeDefault2 || directV11 != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, DirectV11.$serializer.INSTANCE, directV11);
            }
            boolean encodeDefault3 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5);
            ProductV12 productV12 = value.softInfo;
            if (encodeDefault3 || productV12 != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, ProductV12.$serializer.INSTANCE, productV12);
            }
            boolean encodeDefault4 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6);
            Topics topics = value.topics;
            if (encodeDefault4 || topics != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, Topics.$serializer.INSTANCE, topics);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so this returns the library's empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the singleton serializer so callers need not refer to $serializer directly.
         */
        public final KSerializer<ScheduledEvent> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
