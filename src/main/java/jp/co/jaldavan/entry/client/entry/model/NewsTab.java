/*
 * Models a news tab with three required string elements: name, tabId and type, at descriptor
 * indexes 0, 1 and 2. The nested $serializer writes them in that order. It reads them either in
 * fixed order or by index until -1, building a bitmask in which index i sets bit 1 << i. The
 * mask-taking constructor then throws MissingFieldException for the first absent element.
 * Companion.serializer() returns the shared serializer singleton, and equals and hashCode both
 * cover all three fields.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;


@Serializable
public final class NewsTab {
    public static final Companion Companion = new Companion(null);
    public final String name;
    public final String tabId;
    public final String type;

    // Each bit of seen marks a field that was present in the decoded input.
    public NewsTab(int seen, String name, String tabId, String type) {
        // Checks run in the order name, tabId, type, so seen = 0x5 fails on tabId; the
        // descriptor's serial name is passed into the exception.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("name", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.name = name;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("tabId", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.tabId = tabId;
        if ((seen & 4) == 0) {
            throw new MissingFieldException("type", $serializer.INSTANCE.getDescriptor().getSerialName());
        }
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NewsTab) {
                NewsTab newsTab = (NewsTab) obj;
                // All three fields must match under null-aware comparison; the same reference
                // returns true before any field is read.
                if (Intrinsics.areEqual(this.name, newsTab.name) && Intrinsics.areEqual(this.tabId, newsTab.tabId) && Intrinsics.areEqual(this.type, newsTab.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int typeHash = 0;
        // Computes (h(name) * 31 + h(tabId)) * 31 + h(type), with null counting as 0. For example,
        // name "a" with tabId and type null gives 97 * 31 = 3007, then 3007 * 31 = 93217, plus 0 =
        // 93217.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String tabId = this.tabId;
        result = (result + (tabId != null ? tabId.hashCode() : 0)) * 31;
        String type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }
        return result + typeHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NewsTab(name=");
        builder.append(this.name);
        builder.append(", tabId=");
        builder.append(this.tabId);
        builder.append(", type=");
        return builder.append(this.type).append(")").toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<NewsTab> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<NewsTab> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        static {
            // The element count 3 and the addElement order fix the indexes and seen bits used in
            // serialize and deserialize. All three elements are marked required.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.entry.news.model.NewsTab", INSTANCE, 3);
            descriptorBuilder.addElement("name", false);
            descriptorBuilder.addElement("tabId", false);
            descriptorBuilder.addElement("type", false);
            $$serialDesc = descriptorBuilder;
        }

        @Override
        public void serialize(Encoder encoder, NewsTab value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Each field is written without any default check, since none of them is optional.
            output.encodeStringElement(descriptor, 0, value.name);
            output.encodeStringElement(descriptor, 1, value.tabId);
            output.encodeStringElement(descriptor, 2, value.type);
            output.endStructure(descriptor);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One StringSerializer instance fills all three slots in index order.
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            return serializers;
        }

        @Override
        public NewsTab deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String name;
            String tabId;
            String type;
            int seen;
            if (!input.decodeSequentially()) {
                name = null;
                tabId = null;
                type = null;
                seen = 0;
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    // Index -1 ends the loop. Indexes 2, 1 and 0 are matched by the nested tests,
                    // and any other index throws UnknownFieldException. A repeated key overwrites
                    // the earlier value.
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            type = input.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        tabId = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    // Index 0 falls through to here, reads name, and then the loop asks for the
                    // next index.
                    name = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            } else {
                // Sequential decoding reads every field in order, so all fields count as present.
                name = input.decodeStringElement(descriptor, 0);
                tabId = input.decodeStringElement(descriptor, 1);
                type = input.decodeStringElement(descriptor, 2);
                // Integer.MAX_VALUE sets every bit, so none of the constructor checks can fail on
                // this path.
                seen = Integer.MAX_VALUE;
            }
            input.endStructure(descriptor);
            // Missing elements are reported by the constructor. For example, input holding only
            // name yields seen = 1 and fails on tabId.
            return new NewsTab(seen, name, tabId, type);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because NewsTab has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
