/*
 * Holds six string values for a shelf record and converts them through the nested $serializer,
 * which Companion.serializer() returns. serialize gets an output from the encoder, lets writeSelf
 * write all six elements in index order, then calls output.a. deserialize collects elements into
 * locals, sets one bit per index in seenFields, and passes the mask to the int-taking constructor.
 * That constructor throws h with the serial name of the first element whose bit is clear, so an
 * object is built only when every element was read. Indices 0 to 5 must line up across the
 * descriptor, writeSelf, childSerializers, the switch and the bit values 1 to 32.
 */
package jp.co.jaldavan.entry.client.s3.model;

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

public final class StoreShelfData {
    public static final Companion Companion = new Companion(null);
    public final String listPageUrl;
    public final String logId;
    public final String previewType;
    public final String query;
    public final String storeEnv;
    public final String title;

    /**
     * Writes all six elements with no condition, so none is left out. title, previewType, storeEnv
     * and query go through output.a with the bare value, while listPageUrl and logId go through
     * output.b with r0.b.
     */
    public static final void writeSelf(StoreShelfData self, c output, SerialDescriptor serialDesc) {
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
        output.a(serialDesc, 0, self.title);
        output.a(serialDesc, 1, self.previewType);
        output.b(serialDesc, 2, r0.b, self.listPageUrl);
        output.a(serialDesc, 3, self.storeEnv);
        output.a(serialDesc, 4, self.query);
        output.b(serialDesc, 5, r0.b, self.logId);
    }

    /**
     * Checks bits 1, 2 and 4 one after another, then bits 8, 16 and 32 as nested blocks, and
     * throws at the first clear bit. For example, seenFields 47 (1 + 2 + 4 + 8 + 32) passes the
     * first four checks and throws h("query"). Only 63, with all six bits set, reaches the return.
     */
    public StoreShelfData(int seenFields, String title, String previewType, String listPageUrl, String storeEnv, String query, String logId) {
        if ((seenFields & 1) == 0) {
            throw new h("title");
        }
        this.title = title;
        if ((seenFields & 2) == 0) {
            throw new h("preview_type");
        }
        this.previewType = previewType;
        if ((seenFields & 4) == 0) {
            throw new h("list_page_url");
        }
        this.listPageUrl = listPageUrl;
        if ((seenFields & 8) != 0) {
            this.storeEnv = storeEnv;
            if ((seenFields & 16) != 0) {
                this.query = query;
                if ((seenFields & 32) != 0) {
                    this.logId = logId;
                    return;
                }
                throw new h("log_id");
            }
            throw new h("query");
        }
        throw new h("store_env");
    }

    public final String getListPageUrl() {
        return this.listPageUrl;
    }

    public final String getLogId() {
        return this.logId;
    }

    public final String getPreviewType() {
        return this.previewType;
    }

    public final String getQuery() {
        return this.query;
    }

    public final String getStoreEnv() {
        return this.storeEnv;
    }

    /**
     * Compares all six fields with i.a in the order title, previewType, listPageUrl, storeEnv,
     * query, logId, and stops at the first failing pair. The result is false when obj is null or
     * another type.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StoreShelfData) {
                StoreShelfData storeShelfData = (StoreShelfData) obj;
                if (i.a(this.title, storeShelfData.title) && i.a(this.previewType, storeShelfData.previewType) && i.a(this.listPageUrl, storeShelfData.listPageUrl) && i.a(this.storeEnv, storeShelfData.storeEnv) && i.a(this.query, storeShelfData.query) && i.a(this.logId, storeShelfData.logId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Uses the same fold as over six fields: add a field's hash (0 for null), then multiply by 31,
     * with logId's hash added last and not multiplied. So all six null gives 0.
     */
    public int hashCode() {
        String title = this.title;
        int logIdHash = 0;
        int titleHash = (title != null ? title.hashCode() : 0) * 31;
        String previewType = this.previewType;
        int previewTypeHash = (titleHash + (previewType != null ? previewType.hashCode() : 0)) * 31;
        String listPageUrl = this.listPageUrl;
        int listPageUrlHash = (previewTypeHash + (listPageUrl != null ? listPageUrl.hashCode() : 0)) * 31;
        String storeEnv = this.storeEnv;
        int storeEnvHash = (listPageUrlHash + (storeEnv != null ? storeEnv.hashCode() : 0)) * 31;
        String query = this.query;
        int queryHash = (storeEnvHash + (query != null ? query.hashCode() : 0)) * 31;
        String logId = this.logId;
        if (logId != null) {
            logIdHash = logId.hashCode();
        }
        return queryHash + logIdHash;
    }

    /**
     * Prints fields in the order of the constructor's parameters, which differs from the order the
     * fields are declared in.
     */
    public String toString() {
        StringBuilder builder = a.a("StoreShelfData(title=");
        builder.append(this.title);
        builder.append(", previewType=");
        builder.append(this.previewType);
        builder.append(", listPageUrl=");
        builder.append(this.listPageUrl);
        builder.append(", storeEnv=");
        builder.append(this.storeEnv);
        builder.append(", query=");
        builder.append(this.query);
        builder.append(", logId=");
        builder.append(this.logId);
        builder.append(")");
        return builder.toString();
    }

    public static final class $serializer implements o<StoreShelfData> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // Registers the snake_case names in the order that fixes indices 0 to 5. The
            // constructor's h messages use the same names, so renaming one here means renaming it
            // there too.
            n0 descriptor = new n0("jp.co.jaldavan.entry.client.s3.model.StoreShelfData", INSTANCE);
            descriptor.a("title", false);
            descriptor.a("preview_type", false);
            descriptor.a("list_page_url", false);
            descriptor.a("store_env", false);
            descriptor.a("query", false);
            descriptor.a("log_id", false);
            $$serialDesc = descriptor;
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        /**
         * Only indices 2 and 5 (listPageUrl and logId) are wrapped by e0.o.a.c. These match the
         * two decoding cases that call input.a or input.b with r0.b.
         */
        public KSerializer<?>[] childSerializers() {
            r0 stringSerializer = r0.b;
            return new KSerializer[]{stringSerializer, stringSerializer, e0.o.a.c(stringSerializer), stringSerializer, stringSerializer, e0.o.a.c(stringSerializer)};
        }

        public StoreShelfData deserialize(Decoder decoder) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            }
            SerialDescriptor serialDescriptor = $$serialDesc;
            b input = decoder.a(serialDescriptor);
            boolean reading = true;
            boolean readAll = false;
            int seenFields = 0;
            String title = null;
            String previewType = null;
            String listPageUrl = null;
            String storeEnv = null;
            String query = null;
            String logId = null;
            // -1 ends reading, and -2 starts a single fall-through pass over cases 0 to 5. Any
            // index outside -2 to 5 throws v with that index.
            while (reading) {
                int index = input.b(serialDescriptor);
                switch (index) {
                    case -2:
                        // all elements follow in declaration order
                        readAll = true;
                    case 0:
                        // Indices 0, 1, 3 and 4 are read with input.b(descriptor, index), so a
                        // repeat simply overwrites the earlier value. Only indices 2 and 5 pass
                        // the earlier value along.
                        title = input.b(serialDescriptor, 0);
                        seenFields |= 1;
                        if (!readAll) {
                            break;
                        }
                    case 1:
                        previewType = input.b(serialDescriptor, 1);
                        seenFields |= 2;
                        if (!readAll) {
                            break;
                        }
                    case 2:
                        // A repeated index 2 takes this branch, which hands the earlier
                        // listPageUrl to input.b along with r0.b.
                        if ((seenFields & 4) != 0) {
                            listPageUrl = (String) input.b(serialDescriptor, 2, r0.b, listPageUrl);
                        } else {
                            listPageUrl = (String) input.a(serialDescriptor, 2, r0.b);
                        }
                        seenFields |= 4;
                        if (!readAll) {
                            break;
                        }
                    case 3:
                        storeEnv = input.b(serialDescriptor, 3);
                        seenFields |= 8;
                        if (!readAll) {
                            break;
                        }
                    case 4:
                        query = input.b(serialDescriptor, 4);
                        seenFields |= 16;
                        if (!readAll) {
                            break;
                        }
                    case 5:
                        if ((seenFields & 32) != 0) {
                            logId = (String) input.b(serialDescriptor, 5, r0.b, logId);
                        } else {
                            logId = (String) input.a(serialDescriptor, 5, r0.b);
                        }
                        seenFields |= 32;
                        // logId is the last element, so the fall-through pass ends here. In
                        // indexed mode the loop goes on until input.b returns -1.
                        if (readAll) {
                            reading = false;
                        }
                        break;
                    case -1:
                        reading = false;
                        break;
                    default:
                        throw new v(index);
                }
            }
            input.a(serialDescriptor);
            // A missing element is not caught in this loop; the constructor catches it. For
            // example, an input without query gives seenFields 47, and construction throws
            // h("query").
            return new StoreShelfData(seenFields, title, previewType, listPageUrl, storeEnv, query, logId);
        }

        /**
         * A null encoder or null object goes to i.a and throw null before any output is requested.
         */
        public void serialize(Encoder encoder, StoreShelfData storeShelfData) {
            if (encoder == null) {
                i.a("encoder");
                throw null;
            } else if (storeShelfData != null) {
                SerialDescriptor serialDescriptor = $$serialDesc;
                c output = encoder.a(serialDescriptor, new KSerializer[0]);
                StoreShelfData.writeSelf(storeShelfData, output, serialDescriptor);
                output.a(serialDescriptor);
            } else {
                i.a("obj");
                throw null;
            }
        }

        public StoreShelfData patch(Decoder decoder, StoreShelfData storeShelfData) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            } else if (storeShelfData != null) {
                e0.o.a.a(this, decoder);
                throw null;
            } else {
                i.a("old");
                throw null;
            }
        }
    }

    public static final class Companion {
        public Companion(f marker) {
        }

        public Companion() {
        }

        /**
         * Every call returns the same $serializer instance, so all callers share one descriptor.
         */
        public final KSerializer<StoreShelfData> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
