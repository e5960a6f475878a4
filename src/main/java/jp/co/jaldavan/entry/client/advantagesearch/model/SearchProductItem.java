/*
 * Holds one product entry of five string fields, each of which may be null, and converts it to and
 * from kotlinx.serialization encoders and decoders. Companion.serializer returns the single
 * $serializer instance. The static block of $serializer registers five element names in index
 * order, with "id" at index 0 standing for productId. Decoding gathers values and a bit mask in
 * deserialize, then the constructor that takes the mask keeps only the elements seen and rejects
 * input without element 0. Encoding opens a structure, runs write$Self, then calls output.a on the
 * same descriptor.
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
import t.b.y.r0;

public final class SearchProductItem {
    public static final Companion Companion = new Companion(null);
    /**
     * Every field except productId is null when its element was not seen during decoding.
     * productId cannot be unset, because the constructor throws before any instance exists without
     * it.
     */
    public final String iurl;
    public final String nsuid;
    public final String productId;
    public final String sform;
    public final String title;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The static Companion field calls this with null, and the argument is never read.
         */
        public Companion(f marker) {
            this();
        }

        public final KSerializer<SearchProductItem> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements o<SearchProductItem> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and shared by getDescriptor, serialize, deserialize and
         * write$Self. The element indices registered here are also the bit positions of the decode
         * mask.
         */
        public static final SerialDescriptor $$serialDesc;

        static {
            n0 classDescriptor = new n0("jp.co.jaldavan.entry.client.advantagesearch.model.SearchProductItem", INSTANCE);
            // The descriptor carries the name "id" for productId, so renaming the field does not
            // change this name. Index 0 is the only element registered with false, and bit 0 is
            // the only bit the constructor requires.
            classDescriptor.a("id", false);
            classDescriptor.a("title", true);
            classDescriptor.a("nsuid", true);
            classDescriptor.a("iurl", true);
            classDescriptor.a("sform", true);
            $$serialDesc = classDescriptor;
        }

        @Override
        public SearchProductItem patch(Decoder decoder, SearchProductItem searchProductItem) {
            // Every branch ends in a throw, so this method never returns an instance. The null
            // checks only decide which call comes before the throw.
            if (decoder == null) {
                i.a("decoder");
                throw null;
            } else if (searchProductItem != null) {
                e0.o.a.a(this, decoder);
                throw null;
            } else {
                i.a("old");
                throw null;
            }
        }

        @Override
        public void serialize(Encoder encoder, SearchProductItem searchProductItem) {
            if (encoder == null) {
                i.a("encoder");
                throw null;
            } else if (searchProductItem != null) {
                // The structure is opened with an empty child-serializer array. The order open,
                // write$Self, then output.a(descriptor) uses the same descriptor throughout.
                KSerializer<?>[] childSerializers = new KSerializer[0];
                SerialDescriptor descriptor = $$serialDesc;
                c output = encoder.a(descriptor, childSerializers);
                SearchProductItem.write$Self(searchProductItem, output, descriptor);
                output.a(descriptor);
            } else {
                i.a("obj");
                throw null;
            }
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Holds one entry per descriptor index, in the same order. Index 0 uses r0.b directly,
            // while indices 1 to 4 pass it through e0.o.a.c, matching the false/true split in the
            // static block.
            return new KSerializer[]{r0.b, e0.o.a.c(r0.b), e0.o.a.c(r0.b), e0.o.a.c(r0.b), e0.o.a.c(r0.b)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public SearchProductItem deserialize(Decoder decoder) {
            if (decoder != null) {
                SerialDescriptor descriptor = $$serialDesc;
                b input = decoder.a(descriptor);
                boolean readAll = false;
                String productId = null;
                String title = null;
                String nsuid = null;
                String iurl = null;
                String sform = null;
                int mask = 0;
                while (true) {
                    int index = input.b(descriptor);
                    // -2: all elements follow in order, -1: end of the structure
                    switch (index) {
                        case -2:
                            // From here control falls through cases 0 to 4, reading every element
                            // once in order, and the break after case 4 leaves the switch.
                            readAll = true;
                            // fall through
                        case 0:
                            // productId is read with the two-argument call and no element
                            // serializer, so a repeated id simply overwrites the earlier value.
                            productId = input.b(descriptor, 0);
                            mask |= 1;
                            if (!readAll) {
                                continue;
                            }
                            // fall through
                        case 1:
                            // If title was seen before (bit 2 set), the four-argument call also
                            // receives the earlier value; otherwise the three-argument call is
                            // used. Indices 2 to 4 repeat this pattern with bits 4, 8 and 16.
                            title = (mask & 2) != 0 ? (String) input.b(descriptor, 1, r0.b, title) : (String) input.a(descriptor, 1, r0.b);
                            mask |= 2;
                            if (!readAll) {
                                continue;
                            }
                            // fall through
                        case 2:
                            nsuid = (mask & 4) != 0 ? (String) input.b(descriptor, 2, r0.b, nsuid) : (String) input.a(descriptor, 2, r0.b);
                            mask |= 4;
                            if (!readAll) {
                                continue;
                            }
                            // fall through
                        case 3:
                            iurl = (mask & 8) != 0 ? (String) input.b(descriptor, 3, r0.b, iurl) : (String) input.a(descriptor, 3, r0.b);
                            mask |= 8;
                            if (!readAll) {
                                continue;
                            }
                            // fall through
                        case 4:
                            sform = (mask & 16) != 0 ? (String) input.b(descriptor, 4, r0.b, sform) : (String) input.a(descriptor, 4, r0.b);
                            mask |= 16;
                            if (!readAll) {
                                continue;
                            }
                            break;
                        case -1:
                            break;
                        default:
                            // Any index other than -2, -1 or 0 to 4 stops decoding with v carrying
                            // that index, before the structure is ended.
                            throw new v(index);
                    }
                    // Reached on the -1 marker or after the sequential pass. The structure is
                    // ended before the object is built, so a constructor failure comes after this
                    // call.
                    input.a(descriptor);
                    return new SearchProductItem(mask, productId, title, nsuid, iurl, sform);
                }
            } else {
                i.a("decoder");
                throw null;
            }
        }
    }

    // Bit n of seenFields is set when element n was present in the input.
    public SearchProductItem(int seenFields, String productId, String title, String nsuid, String iurl, String sform) {
        // If bit 0 is clear, this throws h("id") before assigning any field. Each other field
        // takes its argument only when its bit is set and is null otherwise, even when a non-null
        // argument was passed. For example, seenFields 17 (bits 1 and 16) keeps productId and
        // sform and sets title, nsuid and iurl to null.
        if ((seenFields & 1) != 0) {
            this.productId = productId;
            if ((seenFields & 2) != 0) {
                this.title = title;
            } else {
                this.title = null;
            }
            if ((seenFields & 4) != 0) {
                this.nsuid = nsuid;
            } else {
                this.nsuid = null;
            }
            if ((seenFields & 8) != 0) {
                this.iurl = iurl;
            } else {
                this.iurl = null;
            }
            if ((seenFields & 16) != 0) {
                this.sform = sform;
            } else {
                this.sform = null;
            }
        } else {
            throw new h("id");
        }
    }

    public static final void write$Self(SearchProductItem self, c output, SerialDescriptor serialDesc) {
        // All three arguments are checked in turn, and a null one ends in throw null after its
        // parameter name is passed to i.a.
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
        // Element 0 is written with no condition, so productId reaches the output even when it is
        // null.
        output.a(serialDesc, 0, self.productId);
        // Elements 1 to 4 are each written only when i.a on the field and null returns false, or
        // when output.a for that index returns true. A null field is therefore still written
        // whenever output.a returns true.
        if ((!i.a(self.title, null)) || output.a(serialDesc, 1)) {
            output.b(serialDesc, 1, r0.b, self.title);
        }
        if ((!i.a(self.nsuid, null)) || output.a(serialDesc, 2)) {
            output.b(serialDesc, 2, r0.b, self.nsuid);
        }
        if ((!i.a(self.iurl, null)) || output.a(serialDesc, 3)) {
            output.b(serialDesc, 3, r0.b, self.iurl);
        }
        if ((!i.a(self.sform, null)) || output.a(serialDesc, 4)) {
            output.b(serialDesc, 4, r0.b, self.sform);
        }
    }

    public final String getProductId() {
        return this.productId;
    }

    /**
     * sform has no getter and can be read only through its public final field.
     */
    public final String getIurl() {
        return this.iurl;
    }

    public final String getNsuid() {
        return this.nsuid;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true for the same reference and false for any other type. Otherwise it returns
        // true only when i.a passes for all five field pairs, in the order productId, title,
        // nsuid, iurl, sform.
        if (this != obj) {
            if (obj instanceof SearchProductItem) {
                SearchProductItem searchProductItem = (SearchProductItem) obj;
                if (i.a(this.productId, searchProductItem.productId) && i.a(this.title, searchProductItem.title)
                        && i.a(this.nsuid, searchProductItem.nsuid) && i.a(this.iurl, searchProductItem.iurl)
                        && i.a(this.sform, searchProductItem.sform)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five fields in order with multiplier 31, counting null as 0. For example,
        // productId "a" (hash 97) with all other fields null gives 97·31⁴ = 89,581,537, and all
        // fields null give 0.
        String productId = this.productId;
        int sformHash = 0;
        int idPart = (productId != null ? productId.hashCode() : 0) * 31;
        String title = this.title;
        int titlePart = (idPart + (title != null ? title.hashCode() : 0)) * 31;
        String nsuid = this.nsuid;
        int nsuidPart = (titlePart + (nsuid != null ? nsuid.hashCode() : 0)) * 31;
        String iurl = this.iurl;
        int iurlPart = (nsuidPart + (iurl != null ? iurl.hashCode() : 0)) * 31;
        String sform = this.sform;
        if (sform != null) {
            sformHash = sform.hashCode();
        }
        return iurlPart + sformHash;
    }

    @Override
    public String toString() {
        // Labels productId as "id", matching the descriptor name rather than the field name.
        StringBuilder builder = a.a("SearchProductItem(id=");
        builder.append(this.productId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", nsuid=");
        builder.append(this.nsuid);
        builder.append(", iurl=");
        builder.append(this.iurl);
        builder.append(", sform=");
        return a.a(builder, this.sform, ")");
    }
}
