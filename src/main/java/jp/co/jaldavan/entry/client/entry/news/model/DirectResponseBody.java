/*
 * Holds one page of decoded items: a list of DirectWithTopics and a page number, with equality,
 * hashing and a readable string over those two fields. The nested $serializer reads and writes
 * them by element index, 0 for directs and 1 for page, and every path shares the one descriptor
 * built in its static block. Companion.serializer hands out that single instance. Decoding gathers
 * the fields into locals and sets one bit per field read in a mask. It passes the mask to the
 * constructor, which throws unless both bits are set.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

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
import t.b.y.u;

public final class DirectResponseBody
{
	public final List<DirectWithTopics> directs;

	public final int page;

	public final List<DirectWithTopics> getDirects() {
		return this.directs;
	}

	@Override
	public boolean equals(java.lang.Object other) {
		// The same instance is equal at once. Otherwise only another DirectResponseBody is equal,
		// and only when its directs pass i.a against this list and its page matches.
		if (this != other) {
			if (other instanceof DirectResponseBody) {
				DirectResponseBody directResponseBody = (DirectResponseBody)other;
				if (i.a(this.directs, directResponseBody.directs) && this.page == directResponseBody.page) { return true; }
			} else {
				return false;
			} 
		} else {
			return true;
		} 
		return false;
	}

	@Override
	public int hashCode() {
		List<DirectWithTopics> list = this.directs;
		// A null list counts as 0, so a body with null directs and page 3 hashes to 0 * 31 + 3 =
		// 3.
		int i = ((list != null) ? list.hashCode() : 0); return i * 31 + this.page;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		StringBuilder builder = stringBuilder.append("DirectResponseBody(directs=");
		builder = builder.append(this.directs);
		builder = builder.append(", page=");
		builder = builder.append(this.page);
		builder = builder.append(")");
		return builder.toString();
	}

	/**
	 * seen0 is the mask built by deserialize, with 0x1 for directs and 0x2 for page. Both fields
	 * are required, so a mask of 0x1 throws h naming page even though the page argument holds 0.
	 */
	public DirectResponseBody(int seen0, List<DirectWithTopics> directs, int page) {
		if ((seen0 & 0x1) != 0) { this.directs = directs; } else {
			throw new h("directs");
		} 
		if ((seen0 & 0x2) != 0) { this.page = page; } else {
			throw new h("page");
		} 
	}

	/**
	 * Element indexes here must match the order registered in the static descriptor. A null
	 * argument goes to i.a with its name and then throws.
	 */
	public static final void write(DirectResponseBody self, c output, SerialDescriptor serialDesc) {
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
		output.a(serialDesc, 0, new d(DirectWithTopics.$serializer.INSTANCE), self.directs);
		output.a(serialDesc, 1, self.page);
	}

	public static final class $serializer implements o<DirectResponseBody> {
		public static final $serializer INSTANCE = new $serializer();

		public static final SerialDescriptor $$serialDesc;

		@Override
		public SerialDescriptor getDescriptor() {
			return $$serialDesc;
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			// Slots follow element order: a list serializer over DirectWithTopics for directs,
			// then u.b for page.
			KSerializer<?>[] arrayOfKSerializer = new KSerializer[2];
			arrayOfKSerializer[0] = new d(DirectWithTopics.$serializer.INSTANCE);
			arrayOfKSerializer[1] = u.b;
			return arrayOfKSerializer;
		}

		@Override
		public DirectResponseBody patch(Decoder decoder, DirectResponseBody old) {
			if (decoder == null) {
				i.a("decoder");
				throw null;
			}
			if (old == null) {
				i.a("old");
				throw null;
			}
			// This method never returns a value: after the null checks it calls e0.o.a.a and then
			// throws.
			e0.o.a.a(this, decoder);
			throw null;
		}

		@Override
		public DirectResponseBody deserialize(Decoder decoder) {
			if (decoder == null) {
				i.a("decoder");
				throw null;
			}
			SerialDescriptor desc = $$serialDesc;
			b bInput = decoder.a(desc);
			// When the input reports -2, seenIndex is set. The switch then falls through every
			// case in order instead of looping back for a next index.
			boolean seenIndex = false;
			int bitMask0 = 0;
			Object directs = null;
			int page = 0;
			// -2 reads every element in order, -1 ends the object
			done: do { int index = bInput.b(desc);
				switch (index) {
					case -2:
						seenIndex = true;

					case 0:
						// Once bit 0x1 is set, a repeated directs element goes through bInput.a
						// with the earlier list. The first one uses bInput.b.
						directs = ((bitMask0 & 0x1) != 0) ? bInput
							.a(desc, 0, new d(DirectWithTopics.$serializer.INSTANCE), directs) : bInput
							.b(desc, 0, new d(DirectWithTopics.$serializer.INSTANCE));
						bitMask0 |= 0x1;
						if (!seenIndex)
							continue;

					case 1:
						page = bInput.c(desc, 1);
						bitMask0 |= 0x2;
						if (!seenIndex)
							continue;
						break done;

					case -1:
						break done;
				}
				// Only an index other than -2, -1, 0 or 1 reaches this throw, which carries the
				// unknown index.
				throw new v(index);
			}
			while (true);

			bInput.a(desc);
			return new DirectResponseBody(bitMask0, (List)directs, page);
		}

		static  {
			// Names must be added in index order, so directs is element 0 and page is element 1,
			// as in write and deserialize.
			n0 classDesc = new n0("jp.co.jaldavan.entry.client.entry.news.model.DirectResponseBody", INSTANCE);
			classDesc.a("directs", false);
			classDesc.a("page", false);
			$$serialDesc = classDesc;
		}

		@Override
		public void serialize(Encoder encoder, DirectResponseBody obj) {
			if (encoder == null) {
				i.a("encoder");
				throw null;
			}
			if (obj == null) {
				i.a("obj");
				throw null;
			}
			SerialDescriptor desc = $$serialDesc;
			// Opens a structure, lets write fill both elements, then closes it with bOutput.a.
			c bOutput = encoder.a(desc, new KSerializer[0]);
			DirectResponseBody.write(obj, bOutput, desc);
			bOutput.a(desc);
		}
	}

	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		public Companion(f marker) {}

		public Companion() {}

		public final KSerializer<DirectResponseBody> serializer() {
			return DirectResponseBody.$serializer.INSTANCE;
		}
	}
}
