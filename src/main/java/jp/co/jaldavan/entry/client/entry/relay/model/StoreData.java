/*
 * Holds one string, x3, and serializes it with kotlinx.serialization through a hand-written
 * $serializer singleton that the Companion hands out. Decoding collects x3 together with a bit
 * mask of the fields it saw, then passes both to the (int, String) constructor, which refuses to
 * build the object unless bit 0 is set. Encoding writes x3 as element 0 and closes the structure.
 */
package jp.co.jaldavan.entry.client.entry.relay.model;

import b0.s.c.f;
import b0.s.c.j;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import t.b.b_2;
import t.b.h;
import t.b.m;
import t.b.o.c;
import t.b.p.d1;
import t.b.p.q0;
import t.b.p.r0;
import t.b.p.w_2;

import y.b.a.a.a;

@h
public final class StoreData {
    /**
     * Created once at class load; serializer() is the way callers reach the shared $serializer
     * instance.
     */
    public static final Companion Companion = new Companion(null);
    public final String x3;

    public static final class Companion {
        public Companion(f marker) {
        }

        public final KSerializer<StoreData> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion() {
        }
    }

    /**
     * i is a presence mask and only bit 0, for x3, is checked, so any odd value such as 1 or
     * Integer.MAX_VALUE builds the object while 0 throws b_2 naming x3; str is stored as given,
     * even when null.
     */
    public StoreData(int i, String str) {
        if ((i & 1) != 0) {
            this.x3 = str;
        } else {
            throw new b_2("x3");
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true; otherwise obj must be a StoreData whose x3
        // passes j.a against this one.
        if (this != obj) {
            return (obj instanceof StoreData) && j.a(this.x3, ((StoreData) obj).x3);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.x3;
        // A null x3 hashes to 0.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder t = a.t("StoreData(x3=");
        return a.p(t, this.x3, ")");
    }

    public static final class $serializer implements w_2<StoreData> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        static {
            // The instance is created before the descriptor because the descriptor takes it as an
            // argument; both are fixed once the class loads, so every caller shares one
            // descriptor.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Named after the full class name and sized for one element, which "x3" then fills at
            // index 0.
            q0 descriptor = new q0("jp.co.jaldavan.entry.client.entry.relay.model.StoreData", $serializer, 1);
            descriptor.h("x3", false);
            $$serialDesc = descriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One child serializer, matching the single element.
            return new KSerializer[]{d1.b};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return r0.a;
        }

        @Override
        public StoreData deserialize(Decoder decoder) {
            String str;
            j.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            t.b.o.b_2 input = decoder.b(serialDescriptor);
            int i = 0;
            // When input.q() is true, x3 is read straight from index 0 and the mask becomes
            // Integer.MAX_VALUE, whose bit 0 is set, so the constructor accepts it.
            if (input.q()) {
                str = input.j(serialDescriptor, 0);
                i = Integer.MAX_VALUE;
            } else {
                String value = null;
                boolean reading = true;
                int seen = 0;
                // Indices are read until -1: index 0 reads x3 and sets bit 0, and a repeated index
                // 0 overwrites the earlier value, while any other index throws m; if the input
                // ends without index 0, seen stays 0 and the constructor throws.
                while (reading) {
                    int index = input.p(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        value = input.j(serialDescriptor, 0);
                        seen |= 1;
                    } else {
                        throw new m(index);
                    }
                }
                str = value;
                i = seen;
            }
            // The structure is closed before the object is built, so a missing x3 is reported only
            // after the input has been consumed.
            input.c(serialDescriptor);
            return new StoreData(i, str);
        }

        @Override
        public void serialize(Encoder encoder, StoreData storeData) {
            j.e(encoder, "encoder");
            j.e(storeData, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            c output = encoder.b(serialDescriptor);
            j.e(storeData, "self");
            j.e(output, "output");
            j.e(serialDescriptor, "serialDesc");
            // x3 goes out at index 0, the index deserialize reads it from, and output.c then
            // closes the structure.
            output.C(serialDescriptor, 0, storeData.x3);
            output.c(serialDescriptor);
        }
    }
}
