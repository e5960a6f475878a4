/*
 * Holds four optional lists of strings, read from or written to a kotlinx.serialization format
 * under the keys topics_web_view, app_browser, web_view and id_token, and compares them by value.
 * $serializer.deserialize reads elements by index and records each one it sees as a bit in a mask.
 * It then hands the mask to the five-argument constructor, which sets every unseen field to null.
 * $serializer.serialize writes the lists in index order 0 to 3 and leaves out a null list unless
 * the format asks for defaults. The shared fieldSerializers array picks the element serializer for
 * each index, so it must stay in step with the descriptor's key order.
 */
package jp.co.jaldavan.entry.client.s3.model;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class WhiteListResponse {
    public static final Companion Companion = new Companion();
    /**
     * Holds one list-of-string serializer for each element index 0 to 3, in descriptor order;
     * deserialize and serialize index into it, and childSerializers wraps each entry as nullable.
     */
    public static final KSerializer<Object>[] fieldSerializers;
    /**
     * Each of the four lists is null when its key was absent on decode or the no-argument
     * constructor was used; equals, hashCode and toString all accept null.
     */
    public final List<String> topicsWebView;
    public final List<String> appBrowser;
    public final List<String> webView;
    public final List<String> idToken;

    static {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The four entries have the same shape but are separate objects, so changing one element's
        // type means replacing only the entry at its index here.
        fieldSerializers = new KSerializer[]{new ArrayListSerializer<>(stringSerializer), new ArrayListSerializer<>(stringSerializer),
                new ArrayListSerializer<>(stringSerializer), new ArrayListSerializer<>(stringSerializer)};
    }

    /**
     * Gives every list null, the same state as decoding an empty object.
     */
    public WhiteListResponse() {
        this.topicsWebView = null;
        this.appBrowser = null;
        this.webView = null;
        this.idToken = null;
    }

    /**
     * Called from deserialize: bits 1, 2, 4 and 8 of seen0 mark topicsWebView, appBrowser, webView
     * and idToken as present. For example, seen0 = 5 keeps topicsWebView and webView and sets the
     * other two to null, whatever was passed for them.
     */
    public WhiteListResponse(int seen0, List topicsWebView, List appBrowser, List webView, List idToken) {
        // Every field is optional, so no bit of the mask is required.
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen0 & 1) == 0) {
            this.topicsWebView = null;
        } else {
            this.topicsWebView = topicsWebView;
        }

        if ((seen0 & 2) == 0) {
            this.appBrowser = null;
        } else {
            this.appBrowser = appBrowser;
        }

        if ((seen0 & 4) == 0) {
            this.webView = null;
        } else {
            this.webView = webView;
        }

        if ((seen0 & 8) == 0) {
            this.idToken = null;
        } else {
            this.idToken = idToken;
        }

    }

    @Override
    public final boolean equals(Object other) {
        // Compares the four lists in field order with null-tolerant equality and stops at the
        // first mismatch, so two instances whose lists are all null are equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof WhiteListResponse)) {
            return false;
        } else {
            WhiteListResponse response = (WhiteListResponse) other;
            if (!Intrinsics.areEqual(this.topicsWebView, response.topicsWebView)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appBrowser, response.appBrowser)) {
                return false;
            } else if (!Intrinsics.areEqual(this.webView, response.webView)) {
                return false;
            } else if (!Intrinsics.areEqual(this.idToken, response.idToken)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        List<String> list = this.topicsWebView;
        int last = 0;
        // Folds the hashes as ((h0 * 31 + h1) * 31 + h2) * 31 + h3, counting a null list as 0;
        // with all four lists null the result is 0, which keeps it consistent with equals.
        int result = (list == null ? 0 : list.hashCode()) * 31;
        list = this.appBrowser;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        list = this.webView;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        list = this.idToken;
        if (list != null) {
            last = list.hashCode();
        }

        return result + last;
    }

    @Override
    public final String toString() {
        // Prints each list after its field name, and a null list as the text null, e.g.
        // WhiteListResponse(topicsWebView=[a], appBrowser=null, webView=null, idToken=null) for a
        // single-item list.
        StringBuilder builder = new StringBuilder();
        builder.append("WhiteListResponse(topicsWebView=");
        builder.append(this.topicsWebView);
        builder.append(", appBrowser=");
        builder.append(this.appBrowser);
        builder.append(", webView=");
        builder.append(this.webView);
        builder.append(", idToken=");
        return builder.append(this.idToken).append(')').toString();
    }

    /**
     * Singleton reached through Companion.serializer(). Its descriptor lists the four keys, all
     * optional, in the same index order that the decode switch and the encode steps use.
     */
    public static final class $serializer implements GeneratedSerializer<WhiteListResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Each list serializer is offered in its nullable form, matching fields that may hold
            // null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(WhiteListResponse.fieldSerializers[0]), BuiltinSerializersKt.getNullable(WhiteListResponse.fieldSerializers[1]), BuiltinSerializersKt.getNullable(WhiteListResponse.fieldSerializers[2]), BuiltinSerializersKt.getNullable(WhiteListResponse.fieldSerializers[3])};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public WhiteListResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            // beginStructure opens the object; endStructure must be called after the loop to close
            // it.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = WhiteListResponse.fieldSerializers;
            // The result is not used; elements are always read by index below.
            input.decodeSequentially();
            boolean reading = true;
            Object topicsWebView = null;
            int mask = 0;
            Object appBrowser = null;
            Object webView = null;
            Object idToken = null;

            // Loops until decodeElementIndex returns -1; any index outside 0 to 3 throws
            // UnknownFieldException. A repeated key is decoded again with the earlier value passed
            // in, and it sets the same bit again.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        topicsWebView = input.decodeNullableSerializableElement(descriptor, 0, serializers[0], topicsWebView);
                        mask |= 1;
                        break;
                    case 1:
                        appBrowser = input.decodeNullableSerializableElement(descriptor, 1, serializers[1], appBrowser);
                        mask |= 2;
                        break;
                    case 2:
                        webView = input.decodeNullableSerializableElement(descriptor, 2, serializers[2], webView);
                        mask |= 4;
                        break;
                    case 3:
                        idToken = input.decodeNullableSerializableElement(descriptor, 3, serializers[3], idToken);
                        mask |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // The mask tells the constructor which keys were present, so absent keys become null
            // fields.
            return new WhiteListResponse(mask, (List) topicsWebView, (List) appBrowser, (List) webView, (List) idToken);

        }

        @Override
        public void serialize(Encoder encoder, WhiteListResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            WhiteListResponse.Companion companion = WhiteListResponse.Companion;
            KSerializer<Object> serializer = WhiteListResponse.fieldSerializers[0];
            boolean shouldEncode = true;
            // A field is written only when shouldEncodeElementDefault returns true for it or the value is
            // non-null, so a null list is otherwise left out of the output. The same rule repeats
            // for the three fields below.
            if (!output.shouldEncodeElementDefault(descriptor, 0) && value.topicsWebView == null) {
                shouldEncode = false;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(descriptor, 0, serializer, value.topicsWebView);
            }

            // From index 1 on, the flag starts as the format's shouldEncodeElementDefault answer
            // and is then forced true if the list is non-null.
            shouldEncode = output.shouldEncodeElementDefault(descriptor, 1);
            serializer = WhiteListResponse.fieldSerializers[1];
            if (!shouldEncode && value.appBrowser == null) {
                shouldEncode = false;
            } else {
                shouldEncode = true;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(descriptor, 1, serializer, value.appBrowser);
            }

            shouldEncode = output.shouldEncodeElementDefault(descriptor, 2);
            serializer = WhiteListResponse.fieldSerializers[2];
            if (!shouldEncode && value.webView == null) {
                shouldEncode = false;
            } else {
                shouldEncode = true;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(descriptor, 2, serializer, value.webView);
            }

            shouldEncode = output.shouldEncodeElementDefault(descriptor, 3);
            serializer = WhiteListResponse.fieldSerializers[3];
            if (!shouldEncode && value.idToken == null) {
                shouldEncode = false;
            } else {
                shouldEncode = true;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(descriptor, 3, serializer, value.idToken);
            }

            // Closes the object opened by beginStructure once all four elements have been
            // considered.
            output.endStructure(descriptor);
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The serial name is the fully qualified class name, with four elements. The true
            // passed to each addElement marks that key optional, and its position sets the index
            // used in deserialize and serialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("jp.co.jaldavan.entry.client.s3.model.WhiteListResponse", instance, 4);
            generatedDescriptor.addElement("topics_web_view", true);
            generatedDescriptor.addElement("app_browser", true);
            generatedDescriptor.addElement("web_view", true);
            generatedDescriptor.addElement("id_token", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, for callers that need a KSerializer for this type.
         */
        public final KSerializer<WhiteListResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
