/*
 * Holds three values, userId, param and exp, and converts them to and from kotlinx.serialization
 * form through the nested $serializer, which Companion.serializer() returns. serialize gets an
 * output from the encoder, lets writeSelf write the fields, then calls output.a. deserialize loops
 * over element indices, sets one bit in seenFields for each element it reads, and passes that mask
 * to the int-taking constructor, which stores null for any element that did not appear. Element
 * indices 0, 1 and 2 must stay aligned across the descriptor, writeSelf, the decoding switch and
 * the constructor bits 1, 2 and 4.
 */
package jp.co.jaldavan.entry.client.entry.relay.model;

import a0.b.a.a.a;

import e0.r.c.f;
import e0.r.c.i;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialDescriptor;

import t.b.b;
import t.b.c;
import t.b.v;
import t.b.y.n0;
import t.b.y.o;
import t.b.y.r0;
import t.b.y.u;

public final class EntryQrcodeParam {
    public static final Companion Companion = new Companion(null);
    public final String param;
    public final Integer exp;
    public final String userId;

    /**
     * Gives the same field values as the bitmask constructor called with seenFields 0.
     */
    public EntryQrcodeParam() {
        this.userId = null;
        this.param = null;
        this.exp = null;
    }

    /**
     * Each field is written at its element index only when it is non-null or output.a(serialDesc,
     * index) returns true; otherwise it is left out. A null argument goes to i.a and then to throw
     * null, which raises a NullPointerException if i.a returns.
     */
    public static final void writeSelf(EntryQrcodeParam self, c output, SerialDescriptor serialDesc) {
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
        if (!i.a(self.userId, null) || output.a(serialDesc, 0)) {
            output.b(serialDesc, 0, r0.b, self.userId);
        }
        if (!i.a(self.param, null) || output.a(serialDesc, 1)) {
            output.b(serialDesc, 1, r0.b, self.param);
        }
        if (!i.a(self.exp, null) || output.a(serialDesc, 2)) {
            output.b(serialDesc, 2, u.b, self.exp);
        }
    }

    /**
     * A clear bit stores null and ignores the argument. For example, seenFields 5 (bits 1 and 4)
     * with arguments "u", "p" and 9 keeps userId "u" and exp 9 but sets param to null.
     */
    public EntryQrcodeParam(int seenFields, String userId, String param, Integer exp) {
        if ((seenFields & 1) != 0) {
            this.userId = userId;
        } else {
            this.userId = null;
        }
        if ((seenFields & 2) != 0) {
            this.param = param;
        } else {
            this.param = null;
        }
        if ((seenFields & 4) != 0) {
            this.exp = exp;
        } else {
            this.exp = null;
        }
    }

    /**
     * Fields are checked with i.a in the order userId, param, exp, and the result is false as soon
     * as one check fails. It is also false when obj is null or another type.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EntryQrcodeParam) {
                EntryQrcodeParam entryQrcodeParam = (EntryQrcodeParam) obj;
                if (i.a(this.userId, entryQrcodeParam.userId) && i.a(this.param, entryQrcodeParam.param) && i.a(this.exp, entryQrcodeParam.exp)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes (h(userId) * 31 + h(param)) * 31 + h(exp), using 0 for each null. With userId and
     * param null and exp 7, this is (0 * 31 + 0) * 31 + 7 = 7.
     */
    public int hashCode() {
        String userId = this.userId;
        int expHash = 0;
        int userIdHash = (userId != null ? userId.hashCode() : 0) * 31;
        String param = this.param;
        int paramHash = (userIdHash + (param != null ? param.hashCode() : 0)) * 31;
        Integer exp = this.exp;
        if (exp != null) {
            expHash = exp.hashCode();
        }
        return paramHash + expHash;
    }

    /**
     * For the no-argument instance this gives "EntryQrcodeParam(userId=null, param=null,
     * exp=null)", because StringBuilder.append writes a null value as the text null.
     */
    public String toString() {
        StringBuilder builder = a.a("EntryQrcodeParam(userId=");
        builder.append(this.userId);
        builder.append(", param=");
        builder.append(this.param);
        builder.append(", exp=");
        builder.append(this.exp);
        builder.append(")");
        return builder.toString();
    }

    public static final class $serializer implements o<EntryQrcodeParam> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // The order of registration fixes indices 0, 1 and 2. Reordering these lines would
            // shift the indices that writeSelf and the decoding switch rely on.
            n0 descriptor = new n0("jp.co.jaldavan.entry.client.entry.relay.model.EntryQrcodeParam", INSTANCE);
            descriptor.a("userId", true);
            descriptor.a("param", true);
            descriptor.a("exp", true);
            $$serialDesc = descriptor;
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{e0.o.a.c(r0.b), e0.o.a.c(r0.b), e0.o.a.c(u.b)};
        }

        public EntryQrcodeParam deserialize(Decoder decoder) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            }
            SerialDescriptor serialDescriptor = $$serialDesc;
            b input = decoder.a(serialDescriptor);
            boolean readAll = false;
            boolean reading = true;
            String userId = null;
            String param = null;
            Integer exp = null;
            int seenFields = 0;
            // Each pass asks input.b for the next index. -1 ends the loop, and any index other
            // than -2 to 2 throws v. A repeated index takes the branch that also passes the value
            // read earlier.
            while (reading) {
                int index = input.b(serialDescriptor);
                switch (index) {
                    case -2:
                        // all elements follow in declaration order
                        readAll = true;
                    case 0:
                        if ((seenFields & 1) != 0) {
                            userId = (String) input.b(serialDescriptor, 0, r0.b, userId);
                        } else {
                            userId = (String) input.a(serialDescriptor, 0, r0.b);
                        }
                        seenFields |= 1;
                        if (!readAll) {
                            break;
                        }
                    case 1:
                        if ((seenFields & 2) != 0) {
                            param = (String) input.b(serialDescriptor, 1, r0.b, param);
                        } else {
                            param = (String) input.a(serialDescriptor, 1, r0.b);
                        }
                        seenFields |= 2;
                        if (!readAll) {
                            break;
                        }
                    case 2:
                        if ((seenFields & 4) != 0) {
                            exp = (Integer) input.b(serialDescriptor, 2, u.b, exp);
                        } else {
                            exp = (Integer) input.a(serialDescriptor, 2, u.b);
                        }
                        seenFields |= 4;
                        // exp is the last element, so the single fall-through pass stops here. In
                        // indexed mode the loop keeps running until input.b returns -1.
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
            // The mask, not the locals, decides what is kept. For example, reading only userId and
            // param gives seenFields 3, so exp becomes null.
            return new EntryQrcodeParam(seenFields, userId, param, exp);
        }

        /**
         * A null encoder or null object is rejected before anything is written. Otherwise
         * writeSelf runs between encoder.a and output.a, both using the same descriptor.
         */
        public void serialize(Encoder encoder, EntryQrcodeParam entryQrcodeParam) {
            if (encoder == null) {
                i.a("encoder");
                throw null;
            } else if (entryQrcodeParam != null) {
                SerialDescriptor serialDescriptor = $$serialDesc;
                c output = encoder.a(serialDescriptor, new KSerializer[0]);
                EntryQrcodeParam.writeSelf(entryQrcodeParam, output, serialDescriptor);
                output.a(serialDescriptor);
            } else {
                i.a("obj");
                throw null;
            }
        }

        public EntryQrcodeParam patch(Decoder decoder, EntryQrcodeParam entryQrcodeParam) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            } else if (entryQrcodeParam != null) {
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

        public final KSerializer<EntryQrcodeParam> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
