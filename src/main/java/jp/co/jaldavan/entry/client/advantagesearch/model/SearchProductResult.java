/*
 * Holds an optional list of SearchProductItem and encodes or decodes it with
 * kotlinx.serialization, handling list elements through SearchProductItem's $serializer wrapped in
 * a d. Its descriptor has one element, "items". Unlike the sibling classes, its mask constructor
 * never throws, so a structure with no elements decodes to an instance whose items are null. The
 * no-argument constructor gives the same null-items state.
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
import t.b.v;
import t.b.y.d;
import t.b.y.n0;
import t.b.y.o;

public final class SearchProductResult {
    public static final Companion Companion = new Companion(null);
    /**
     * Null either when built with the no-argument constructor or when the items element was not
     * seen during decoding.
     */
    public final List<SearchProductItem> items;

    public static final class Companion {
        public Companion() {
        }

        public Companion(f marker) {
            this();
        }

        public final KSerializer<SearchProductResult> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements o<SearchProductResult> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            n0 classDescriptor = new n0("jp.co.jaldavan.entry.client.advantagesearch.model.SearchProductResult", INSTANCE);
            // The only element, registered with true. Index 0 corresponds to bit 1 of the decode
            // mask.
            classDescriptor.a("items", true);
            $$serialDesc = classDescriptor;
        }

        @Override
        public SearchProductResult patch(Decoder decoder, SearchProductResult searchProductResult) {
            // Each branch ends in a throw, so this method never returns.
            if (decoder == null) {
                i.a("decoder");
                throw null;
            } else if (searchProductResult != null) {
                e0.o.a.a(this, decoder);
                throw null;
            } else {
                i.a("old");
                throw null;
            }
        }

        @Override
        public void serialize(Encoder encoder, SearchProductResult searchProductResult) {
            if (encoder == null) {
                i.a("encoder");
                throw null;
            } else if (searchProductResult != null) {
                // The structure is opened with an empty child-serializer array. write$Self runs
                // before the closing output.a(descriptor) call.
                KSerializer<?>[] childSerializers = new KSerializer[0];
                SerialDescriptor descriptor = $$serialDesc;
                c output = encoder.a(descriptor, childSerializers);
                SearchProductResult.write$Self(searchProductResult, output, descriptor);
                output.a(descriptor);
            } else {
                i.a("obj");
                throw null;
            }
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // A fresh d around the item serializer is built on each call, wrapped by e0.o.a.c.
            return new KSerializer[]{e0.o.a.c(new d(SearchProductItem.$serializer.INSTANCE))};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public SearchProductResult deserialize(Decoder decoder) {
            // Reads until the -1 marker, or once in order after -2. Unknown indices throw v. The
            // collected list and mask then go to the mask constructor.
            if (decoder != null) {
                SerialDescriptor descriptor = $$serialDesc;
                b input = decoder.a(descriptor);
                boolean readAll = false;
                List list = null;
                int mask = 0;
                while (true) {
                    int index = input.b(descriptor);
                    // -2: all elements follow in order, -1: end of the structure
                    switch (index) {
                        case -2:
                            readAll = true;
                            // fall through
                        case 0:
                            // A new d is made on each pass through this case rather than being
                            // kept in a field.
                            d listSerializer = new d(SearchProductItem.$serializer.INSTANCE);
                            // When items appear a second time (bit 1 already set), the earlier
                            // list goes to the four-argument call; otherwise the three-argument
                            // call is used.
                            list = (mask & 1) != 0 ? (List) input.b(descriptor, 0, listSerializer, list) : (List) input.a(descriptor, 0, listSerializer);
                            mask |= 1;
                            if (!readAll) {
                                continue;
                            }
                            break;
                        case -1:
                            break;
                        default:
                            throw new v(index);
                    }
                    input.a(descriptor);
                    return new SearchProductResult(mask, list);
                }
            } else {
                i.a("decoder");
                throw null;
            }
        }
    }

    public SearchProductResult() {
        this.items = null;
    }

    // Bit 0 of seenFields is set when the items element was present in the input.
    public SearchProductResult(int seenFields, List<SearchProductItem> items) {
        // Keeps items only when bit 0 is set and uses null otherwise. Unlike the other models,
        // there is no required element, so mask 0 yields an instance instead of an exception.
        if ((seenFields & 1) != 0) {
            this.items = items;
        } else {
            this.items = null;
        }
    }

    public static final void write$Self(SearchProductResult self, c output, SerialDescriptor serialDesc) {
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
        // The single element is written only when i.a on items and null returns false, or output.a
        // for index 0 returns true.
        if ((!i.a(self.items, null)) || output.a(serialDesc, 0)) {
            output.b(serialDesc, 0, new d(SearchProductItem.$serializer.INSTANCE), self.items);
        }
    }

    public final List<SearchProductItem> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Returns true for the same reference; otherwise it requires the same type and a
            // passing i.a on both item lists.
            return (obj instanceof SearchProductResult) && i.a(this.items, ((SearchProductResult) obj).items);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<SearchProductItem> list = this.items;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = a.a("SearchProductResult(items=");
        return a.a(builder, this.items, ")");
    }
}
