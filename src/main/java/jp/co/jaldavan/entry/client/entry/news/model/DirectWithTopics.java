/*
 * Models one item: a broadcast flag, several text fields, a layout number, a list of Topics and an
 * optional videoId. It provides field-by-field equality, hashing and a string form. The nested
 * $serializer maps the nine fields to element indexes 0 to 8 in declaration order, and write,
 * deserialize, childSerializers and the static descriptor must all keep that same order. Decoding
 * reads elements into locals, sets one bit per element in a mask, and hands the mask to the
 * constructor. The constructor throws for any missing field except videoId, which becomes null.
 * DirectResponseBody's serializer reaches this one through a list of these items.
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
import t.b.y.r0;
import t.b.y.u;

public final class DirectWithTopics
{
	public final boolean broadcast;

	public final String broadcastBeginAt;

	public final String description;

	public final String id;

	public final int layoutType;

	public final String thumbnailUrl;

	public final String title;

	public final List<Topics> topics;

	public final String videoId;

	public final boolean getBroadcast() {
		return this.broadcast;
	}

	public final String getBroadcastBeginAt() {
		return this.broadcastBeginAt;
	}

	public final String getDescription() {
		return this.description;
	}

	public final String getId() {
		return this.id;
	}

	public final String getThumbnailUrl() {
		return this.thumbnailUrl;
	}

	public final String getTitle() {
		return this.title;
	}

	public final List<Topics> getTopics() {
		return this.topics;
	}

	public final String getVideoId() {
		return this.videoId;
	}

	@Override
	public boolean equals(java.lang.Object other) {
		if (this != other) {
			if (other instanceof DirectWithTopics) {
				DirectWithTopics directWithTopics = (DirectWithTopics)other;
				// Compares broadcast first, then every other field in declaration order. The first
				// mismatch returns false.
				if (this.broadcast == directWithTopics.broadcast)
				{ if (i.a((Object)this.broadcastBeginAt, (Object)directWithTopics.broadcastBeginAt) && i.a((Object)this.description, (Object)directWithTopics.description) && i.a((Object)this.id, (Object)directWithTopics.id) && this.layoutType == directWithTopics.layoutType && i.a((Object)this.thumbnailUrl, (Object)directWithTopics.thumbnailUrl) && i.a((Object)this.title, (Object)directWithTopics.title) && i.a(this.topics, directWithTopics.topics) && i.a((Object)this.videoId, (Object)directWithTopics.videoId)) { return true; } else { return false; }
				 } else { return false; }
			 } else {
				return false;
			} 
		} else {
			return true;
		} 
	}

	@Override
	public int hashCode() {
		boolean broadcast = this.broadcast;
		// Starts at 1 for true or 0 for false, then folds in each field as running * 31 +
		// fieldHash, with null fields counting 0 and int overflow wrapping. Example: broadcast
		// false, every reference field null and layoutType 1 give 31, 961, 29791, then 923521 as
		// the result.
		int result = broadcast ? 1 : 0;
		String beginAt = this.broadcastBeginAt;
		int i = 0;
		if ((beginAt != null)) { i = beginAt.hashCode(); }
		int j = (result * 31 + i) * 31;
		String value = this.description;
		i = 0;
		if ((value != null)) { i = value.hashCode(); }
		j = (j + i) * 31;
		value = this.id;
		i = 0;
		if ((value != null)) { i = value.hashCode(); }
		result = ((j + i) * 31 + this.layoutType) * 31;
		value = this.thumbnailUrl;
		i = 0;
		if ((value != null)) { i = value.hashCode(); }
		j = (result + i) * 31;
		value = this.title;
		i = 0;
		if ((value != null)) { i = value.hashCode(); }
		result = (j + i) * 31;
		List<Topics> list = this.topics;
		j = 0;
		if ((list != null)) { j = list.hashCode(); }
		i = (result + j) * 31;
		String video = this.videoId;
		j = 0;
		if ((video != null)) { j = video.hashCode(); }
		return i + j;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		StringBuilder builder = stringBuilder.append("DirectWithTopics(broadcast=");
		builder = builder.append(this.broadcast);
		builder = builder.append(", broadcastBeginAt=");
		builder = builder.append(this.broadcastBeginAt);
		builder = builder.append(", description=");
		builder = builder.append(this.description);
		builder = builder.append(", id=");
		builder = builder.append(this.id);
		builder = builder.append(", layoutType=");
		builder = builder.append(this.layoutType);
		builder = builder.append(", thumbnailUrl=");
		builder = builder.append(this.thumbnailUrl);
		builder = builder.append(", title=");
		builder = builder.append(this.title);
		builder = builder.append(", topics=");
		builder = builder.append(this.topics);
		builder = builder.append(", videoId=");
		builder = builder.append(this.videoId);
		builder = builder.append(")");
		return builder.toString();
	}

	/**
	 * seen0 bits follow element indexes, from 0x1 for broadcast up to 0x80 for topics. Each of
	 * those is required, and a missing one throws h with that field name. Bit 0x100 for videoId is
	 * the only one allowed to be absent, so a mask of 0xFF builds an item whose videoId is null.
	 */
	public DirectWithTopics(int seen0, boolean broadcast, String broadcastBeginAt, String description, String id, int layoutType, String thumbnailUrl, String title, List<Topics> topics, String videoId) {
		if ((seen0 & 0x1) != 0) { this.broadcast = broadcast; } else {
			throw new h("broadcast");
		} 
		if ((seen0 & 0x2) != 0) { this.broadcastBeginAt = broadcastBeginAt; } else {
			throw new h("broadcastBeginAt");
		} 
		if ((seen0 & 0x4) != 0) { this.description = description; } else {
			throw new h("description");
		} 
		if ((seen0 & 0x8) != 0) { this.id = id; } else {
			throw new h("id");
		} 
		if ((seen0 & 0x10) != 0) { this.layoutType = layoutType; } else {
			throw new h("layoutType");
		} 
		if ((seen0 & 0x20) != 0) { this.thumbnailUrl = thumbnailUrl; } else {
			throw new h("thumbnailUrl");
		} 
		if ((seen0 & 0x40) != 0) { this.title = title; } else {
			throw new h("title");
		} 
		if ((seen0 & 0x80) != 0) { this.topics = topics; } else {
			throw new h("topics");
		} 
		if ((seen0 & 0x100) != 0) { this.videoId = videoId; } else {
			this.videoId = null;
		} 
	}

	/**
	 * Each null argument goes to i.a with its name and then throws before anything is written.
	 */
	public static final void write(DirectWithTopics self, c output, SerialDescriptor serialDesc) {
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
		// Elements 0 through 7 are always written, in index order. Only videoId depends on its
		// value.
		output.a(serialDesc, 0, self.broadcast);
		output.a(serialDesc, 1, self.broadcastBeginAt);
		output.a(serialDesc, 2, self.description);
		output.a(serialDesc, 3, self.id);
		output.a(serialDesc, 4, self.layoutType);
		output.a(serialDesc, 5, self.thumbnailUrl);
		output.a(serialDesc, 6, self.title);
		output.a(serialDesc, 7, new d(Topics.$serializer.INSTANCE), self.topics);
		// videoId is optional: a null value is only written when the output asks for it
		if (!i.a((Object)self.videoId, (Object)null) || output.a(serialDesc, 8)) { output.b(serialDesc, 8, r0.b, self.videoId); }
	}

	public static final class $serializer implements o<DirectWithTopics> {
		public static final $serializer INSTANCE = new $serializer();

		public static final SerialDescriptor $$serialDesc;

		@Override
		public SerialDescriptor getDescriptor() {
			return $$serialDesc;
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			// There are nine slots in element order. videoId, the one field the constructor lets
			// be null, is the only slot whose r0.b is wrapped by e0.o.a.c. The other string fields
			// use plain r0.b.
			KSerializer<?>[] arrayOfKSerializer = new KSerializer[9];
			arrayOfKSerializer[0] = t.b.y.f.b;
			arrayOfKSerializer[1] = r0.b;
			arrayOfKSerializer[2] = r0.b;
			arrayOfKSerializer[3] = r0.b;
			arrayOfKSerializer[4] = u.b;
			arrayOfKSerializer[5] = r0.b;
			arrayOfKSerializer[6] = r0.b;
			arrayOfKSerializer[7] = new d(Topics.$serializer.INSTANCE);
			arrayOfKSerializer[8] = e0.o.a.c(r0.b);
			return arrayOfKSerializer;
		}

		@Override
		public DirectWithTopics patch(Decoder decoder, DirectWithTopics old) {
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
		public DirectWithTopics deserialize(Decoder decoder) {
			if (decoder == null) {
				i.a("decoder");
				throw null;
			}
			SerialDescriptor desc = $$serialDesc;
			b bInput = decoder.a(desc);
			// When the input reports -2, seenIndex is set and the switch falls through all nine
			// cases in order. Otherwise it handles one index per pass and loops back.
			boolean seenIndex = false;
			int bitMask0 = 0;
			// Each local holds a default until its element is read. The mask, not these defaults,
			// decides whether a field counts as present.
			boolean broadcast = false;
			String broadcastBeginAt = null, description = null, id = null, thumbnailUrl = null, title = null;
			int layoutType = 0;
			Object topics = null, videoId = null;
			// -2 reads every element in order, -1 ends the object
			done: do { int index = bInput.b(desc);
				switch (index) {
					case -2:
						seenIndex = true;

					case 0:
						broadcast = bInput.a(desc, 0);
						bitMask0 |= 0x1;
						if (!seenIndex)
							continue;

					case 1:
						broadcastBeginAt = bInput.b(desc, 1);
						bitMask0 |= 0x2;
						if (!seenIndex)
							continue;

					case 2:
						description = bInput.b(desc, 2);
						bitMask0 |= 0x4;
						if (!seenIndex)
							continue;

					case 3:
						id = bInput.b(desc, 3);
						bitMask0 |= 0x8;
						if (!seenIndex)
							continue;

					case 4:
						layoutType = bInput.c(desc, 4);
						bitMask0 |= 0x10;
						if (!seenIndex)
							continue;

					case 5:
						thumbnailUrl = bInput.b(desc, 5);
						bitMask0 |= 0x20;
						if (!seenIndex)
							continue;

					case 6:
						title = bInput.b(desc, 6);
						bitMask0 |= 0x40;
						if (!seenIndex)
							continue;

					case 7:
						// Once bit 0x80 is set, a repeated topics element goes through bInput.a
						// with the earlier list. The first one uses bInput.b.
						topics = (bitMask0 & 0x80) != 0 ? bInput
							.a(desc, 7, new d(Topics.$serializer.INSTANCE), topics) : bInput
							.b(desc, 7, new d(Topics.$serializer.INSTANCE));
						bitMask0 |= 0x80;
						if (!seenIndex)
							continue;

					case 8:
						// Here the two calls are the other way round from topics: a repeated
						// videoId uses bInput.b with the earlier value, and the first one uses
						// bInput.a.
						videoId = (bitMask0 & 0x100) != 0 ? bInput
							.b(desc, 8, r0.b, videoId) : bInput
							.a(desc, 8, r0.b);
						bitMask0 |= 0x100;
						if (!seenIndex)
							continue;
						// In the sequential path started by -2, reading videoId as the last
						// element finishes the object.
						break done;

					case -1:
						break done;
				}
				// Only an index outside -2, -1 and 0 to 8 reaches this throw.
				throw new v(index);
			}
			while (true);

			// Ends the structure read before the constructor checks the mask.
			bInput.a(desc);
			// The casts restore the types of the Object locals. If the mask is missing any bit
			// from 0x1 to 0x80, the constructor throws.
			return new DirectWithTopics(bitMask0, broadcast, broadcastBeginAt, description, id, layoutType, thumbnailUrl, title, (List)topics, (String)videoId);
		}

		static  {
			// Names are registered in element-index order. videoId alone is passed true, and it is
			// also the only field the constructor lets be missing.
			n0 classDesc = new n0("jp.co.jaldavan.entry.client.entry.news.model.DirectWithTopics", INSTANCE);
			classDesc.a("broadcast", false);
			classDesc.a("broadcastBeginAt", false);
			classDesc.a("description", false);
			classDesc.a("id", false);
			classDesc.a("layoutType", false);
			classDesc.a("thumbnailUrl", false);
			classDesc.a("title", false);
			classDesc.a("topics", false);
			classDesc.a("videoId", true);
			$$serialDesc = classDesc;
		}

		@Override
		public void serialize(Encoder encoder, DirectWithTopics obj) {
			if (encoder == null) {
				i.a("encoder");
				throw null;
			}
			if (obj == null) {
				i.a("obj");
				throw null;
			}
			SerialDescriptor desc = $$serialDesc;
			// Opens the structure, write fills elements 0 to 8, and bOutput.a closes it.
			c bOutput = encoder.a(desc, new KSerializer[0]);
			DirectWithTopics.write(obj, bOutput, desc);
			bOutput.a(desc);
		}
	}

	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		public Companion(f marker) {}

		public Companion() {}

		/**
		 * Returns the shared instance, so every caller uses the one descriptor built in its static
		 * block.
		 */
		public final KSerializer<DirectWithTopics> serializer() {
			return DirectWithTopics.$serializer.INSTANCE;
		}
	}
}
