/*
 * Wraps an integer status and an optional SearchProductResult, and converts them with
 * kotlinx.serialization. The nested $serializer registers "status" at index 0 and "result" at
 * index 1. It decodes into locals plus a bit mask and passes them to the mask constructor, which
 * rejects data without status. The result element is read and written through
 * SearchProductResult's own $serializer, so the two classes nest during both encoding and
 * decoding.
 */
package jp.co.jaldavan.entry.client.advantagesearch.model;

import a0.b.a.a.a;

import e0.r.c.f;
import e0.r.c.i;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;

import t.b.b;
import t.b.c;
import t.b.h;
import t.b.v;
import t.b.y.n0;
import t.b.y.o;
import t.b.y.u;

public final class SearchProductResponse {
    public static final Companion Companion = new Companion(null);
    /**
     * Null when the result element was absent from decoded input.
     */
    public final SearchProductResult result;
    public final int status;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The static Companion field calls this with null, and the argument is not read.
         */
        public Companion(f marker) {
            this();
        }

        public final KSerializer<SearchProductResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements o<SearchProductResponse> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Element indices 0 (status) and 1 (result) double as bits 1 and 2 of the decode mask.
         */
        public static final SerialDescriptor $$serialDesc;

        static {
            n0 classDescriptor = new n0("jp.co.jaldavan.entry.client.advantagesearch.model.SearchProductResponse", INSTANCE);
            classDescriptor.a("status", false);
            classDescriptor.a("result", true);
            $$serialDesc = classDescriptor;
        }

        @Override
        public SearchProductResponse patch(Decoder decoder, SearchProductResponse searchProductResponse) {
            // Every branch ends in a throw, so this method never yields an instance.
            if (decoder == null) {
                i.a("decoder");
                throw null;
            } else if (searchProductResponse != null) {
                e0.o.a.a(this, decoder);
                throw null;
            } else {
                i.a("old");
                throw null;
            }
        }

        @Override
        public void serialize(Encoder encoder, SearchProductResponse searchProductResponse) {
            if (encoder == null) {
                i.a("encoder");
                throw null;
            } else if (searchProductResponse != null) {
                // write$Self must run between opening the structure and the final
                // output.a(descriptor) call on the same descriptor.
                KSerializer<?>[] childSerializers = new KSerializer[0];
                SerialDescriptor descriptor = $$serialDesc;
                c output = encoder.a(descriptor, childSerializers);
                SearchProductResponse.write$Self(searchProductResponse, output, descriptor);
                output.a(descriptor);
            } else {
                i.a("obj");
                throw null;
            }
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 0 uses u.b, and index 1 wraps the result serializer in e0.o.a.c, in the order
            // registered in the static block.
            return new KSerializer[]{u.b, e0.o.a.c(SearchProductResult.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public SearchProductResponse deserialize(Decoder decoder) {
            if (decoder != null) {
                SerialDescriptor descriptor = $$serialDesc;
                b input = decoder.a(descriptor);
                boolean readAll = false;
                SearchProductResult result = null;
                int mask = 0;
                // status starts at 0, but that value never reaches an instance: if index 0 is
                // never read, bit 1 stays clear and the constructor throws.
                int status = 0;
                while (true) {
                    int index = input.b(descriptor);
                    // -2: all elements follow in order, -1: end of the structure
                    switch (index) {
                        case -2:
                            readAll = true;
                            // fall through
                        case 0:
                            // status is read with input.c, which takes no element serializer, so a
                            // repeated status overwrites the earlier value.
                            status = input.c(descriptor, 0);
                            mask |= 1;
                            if (!readAll) {
                                continue;
                            }
                            // fall through
                        case 1:
                            SearchProductResult.$serializer serializer = SearchProductResult.$serializer.INSTANCE;
                            // A repeated result element (bit 2 already set) passes the earlier
                            // result to the four-argument call; a first occurrence uses the
                            // three-argument call.
                            result = (mask & 2) != 0 ? (SearchProductResult) input.b(descriptor, 1, serializer, result) : (SearchProductResult) input.a(descriptor, 1, serializer);
                            mask |= 2;
                            if (!readAll) {
                                continue;
                            }
                            break;
                        case -1:
                            break;
                        default:
                            // Indices outside -2, -1, 0 and 1 stop decoding with v holding the
                            // index.
                            throw new v(index);
                    }
                    input.a(descriptor);
                    return new SearchProductResponse(mask, status, result);
                }
            } else {
                i.a("decoder");
                throw null;
            }
        }
    }

    // Bit n of seenFields is set when element n was present in the input.
    public SearchProductResponse(int seenFields, int status, SearchProductResult result) {
        // Throws h("status") when bit 0 is clear. Otherwise result keeps its argument only if bit
        // 2 of seenFields is set. For example, seenFields 1 gives the decoded status with a null
        // result.
        if ((seenFields & 1) != 0) {
            this.status = status;
            if ((seenFields & 2) != 0) {
                this.result = result;
            } else {
                this.result = null;
            }
        } else {
            throw new h("status");
        }
    }

    public static final void write$Self(SearchProductResponse self, c output, SerialDescriptor serialDesc) {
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
        // status is written with no condition. result is written through its serializer only when
        // i.a on it and null returns false, or output.a for index 1 returns true.
        output.a(serialDesc, 0, self.status);
        if ((!i.a(self.result, null)) || output.a(serialDesc, 1)) {
            output.b(serialDesc, 1, SearchProductResult.$serializer.INSTANCE, self.result);
        }
    }

    public final SearchProductResult getResult() {
        return this.result;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchProductResponse) {
                SearchProductResponse searchProductResponse = (SearchProductResponse) obj;
                if (this.status == searchProductResponse.status && i.a(this.result, searchProductResponse.result)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so status 200 with a null result gives 200·31 =
        // 6200.
        int hashCode = Integer.hashCode(this.status) * 31;
        SearchProductResult searchProductResult = this.result;
        return hashCode + (searchProductResult != null ? searchProductResult.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = a.a("SearchProductResponse(status=");
        builder.append(this.status);
        builder.append(", result=");
        builder.append(this.result);
        builder.append(")");
        return builder.toString();
    }
}
