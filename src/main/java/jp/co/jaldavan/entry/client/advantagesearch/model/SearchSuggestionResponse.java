/*
 * Carries an integer status and an optional list of suggestion strings, and converts them with
 * kotlinx.serialization through the nested $serializer. The descriptor registers "status" at index
 * 0 and "suggestion" at index 1. deserialize gathers both into locals with a bit mask and passes
 * them to the mask constructor, which rejects data without status. serialize opens a structure,
 * runs write$Self, and ends with output.a on the same descriptor. equals, hashCode and toString
 * use both fields.
 */
package jp.co.jaldavan.entry.client.advantagesearch.model;

import a0.b.a.a.a;

import e0.r.c.f;
import e0.r.c.i;

import java.util.List;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;

import t.b.b;
import t.b.c;
import t.b.h;
import t.b.v;
import t.b.y.d;
import t.b.y.n0;
import t.b.y.o;
import t.b.y.r0;
import t.b.y.u;

public final class SearchSuggestionResponse {
    public static final Companion Companion = new Companion(null);
    public final int status;
    /**
     * Null when the suggestion element was absent from decoded input.
     */
    public final List<String> suggestion;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The static Companion field calls this with null, and the argument is unused.
         */
        public Companion(f marker) {
            this();
        }

        public final KSerializer<SearchSuggestionResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements o<SearchSuggestionResponse> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Indices 0 (status) and 1 (suggestion) are also bits 1 and 2 in the decode mask.
         */
        public static final SerialDescriptor $$serialDesc;

        static {
            n0 classDescriptor = new n0("jp.co.jaldavan.entry.client.advantagesearch.model.SearchSuggestionResponse", INSTANCE);
            classDescriptor.a("status", false);
            classDescriptor.a("suggestion", true);
            $$serialDesc = classDescriptor;
        }

        @Override
        public SearchSuggestionResponse patch(Decoder decoder, SearchSuggestionResponse searchSuggestionResponse) {
            // All three branches end in a throw, so this method never returns a value.
            if (decoder == null) {
                i.a("decoder");
                throw null;
            } else if (searchSuggestionResponse != null) {
                e0.o.a.a(this, decoder);
                throw null;
            } else {
                i.a("old");
                throw null;
            }
        }

        @Override
        public void serialize(Encoder encoder, SearchSuggestionResponse searchSuggestionResponse) {
            if (encoder == null) {
                i.a("encoder");
                throw null;
            } else if (searchSuggestionResponse != null) {
                // write$Self has to run between opening the structure and the closing
                // output.a(descriptor) call.
                KSerializer<?>[] childSerializers = new KSerializer[0];
                SerialDescriptor descriptor = $$serialDesc;
                c output = encoder.a(descriptor, childSerializers);
                SearchSuggestionResponse.write$Self(searchSuggestionResponse, output, descriptor);
                output.a(descriptor);
            } else {
                i.a("obj");
                throw null;
            }
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 0 uses u.b, and index 1 wraps a d over r0.b in e0.o.a.c, following the static
            // block's order.
            return new KSerializer[]{u.b, e0.o.a.c(new d(r0.b))};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public SearchSuggestionResponse deserialize(Decoder decoder) {
            if (decoder != null) {
                SerialDescriptor descriptor = $$serialDesc;
                b input = decoder.a(descriptor);
                List suggestion = null;
                boolean readAll = false;
                int mask = 0;
                // Starts at 0, but a decode that never reads index 0 leaves bit 1 clear, so the
                // constructor throws instead of producing status 0.
                int status = 0;
                while (true) {
                    int index = input.b(descriptor);
                    // -2: all elements follow in order, -1: end of the structure
                    switch (index) {
                        case -2:
                            readAll = true;
                            // fall through
                        case 0:
                            // A repeated status element simply replaces the earlier value.
                            status = input.c(descriptor, 0);
                            mask |= 1;
                            if (!readAll) {
                                continue;
                            }
                            // fall through
                        case 1:
                            // A new d over r0.b is built on each pass through this case.
                            d listSerializer = new d(r0.b);
                            // A repeat (bit 2 already set) passes the earlier list to the
                            // four-argument call; a first occurrence uses the three-argument call.
                            suggestion = (mask & 2) != 0 ? (List) input.b(descriptor, 1, listSerializer, suggestion) : (List) input.a(descriptor, 1, listSerializer);
                            mask |= 2;
                            if (!readAll) {
                                continue;
                            }
                            break;
                        case -1:
                            break;
                        default:
                            // Any index other than -2, -1, 0 or 1 stops decoding with v holding
                            // that index.
                            throw new v(index);
                    }
                    input.a(descriptor);
                    return new SearchSuggestionResponse(mask, status, suggestion);
                }
            } else {
                i.a("decoder");
                throw null;
            }
        }
    }

    // Bit n of seenFields is set when element n was present in the input.
    public SearchSuggestionResponse(int seenFields, int status, List<String> suggestion) {
        // Throws h("status") if bit 0 is clear. The suggestion list is kept only when bit 2 is
        // set. For example, seenFields 3 keeps both values and seenFields 1 gives a null
        // suggestion.
        if ((seenFields & 1) != 0) {
            this.status = status;
            if ((seenFields & 2) != 0) {
                this.suggestion = suggestion;
            } else {
                this.suggestion = null;
            }
        } else {
            throw new h("status");
        }
    }

    public static final void write$Self(SearchSuggestionResponse self, c output, SerialDescriptor serialDesc) {
        if (self == null) {
            i.a("self");
            throw null;
        }
        if (output == null) {
            i.a("output");
            throw null;
        }
        if (serialDesc == null) {
            i.a("serialDesc");
            throw null;
        }
        // status is written with no condition. suggestion is written only when i.a on it and null
        // returns false, or output.a for index 1 returns true.
        output.a(serialDesc, 0, self.status);
        if ((!i.a(self.suggestion, null)) || output.a(serialDesc, 1)) {
            output.b(serialDesc, 1, new d(r0.b), self.suggestion);
        }
    }

    public final int getStatus() {
        return this.status;
    }

    public final List<String> getSuggestion() {
        return this.suggestion;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchSuggestionResponse) {
                SearchSuggestionResponse searchSuggestionResponse = (SearchSuggestionResponse) obj;
                if (this.status == searchSuggestionResponse.status && i.a(this.suggestion, searchSuggestionResponse.suggestion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For status 0 with an empty suggestion list: 0·31 + 1 = 1. With a null list the result is
        // 0.
        int hashCode = Integer.hashCode(this.status) * 31;
        List<String> list = this.suggestion;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = a.a("SearchSuggestionResponse(status=");
        builder.append(this.status);
        builder.append(", suggestion=");
        return a.a(builder, this.suggestion, ")");
    }
}
