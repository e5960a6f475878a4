/*
 * Models a news entry whose four elements (a Direct, an id, a Topics and a type) may each be
 * absent, and carries its serializer. write$Self emits an element only under the check shown
 * there. deserialize reads whatever indices arrive, tracks them in a four-bit mask and passes it
 * to the mask-taking constructor, which fills every missing element with null instead of throwing.
 * As a result, an object read with no elements equals one made with the no-argument constructor.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import common.text.builder.outline.StringBuilders;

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

public final class News {
    public static final Companion Companion = new Companion(null);
    public final Direct direct;
    public final String id;
    public final Topics topics;
    public final String type;

    public static final class $serializer implements o<News> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            n0 classDescriptor = new n0("jp.co.jaldavan.entry.client.entry.news.model.News", INSTANCE);
            // The second argument is true for all four elements, matching a constructor that
            // accepts any of them as missing; the order of these calls fixes indices 0 to 3.
            classDescriptor.a("direct", true);
            classDescriptor.a("id", true);
            classDescriptor.a("topics", true);
            classDescriptor.a("type", true);
            $$serialDesc = classDescriptor;
        }

        @Override
        public News patch(Decoder decoder, News news) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            }
            if (news == null) {
                i.a("old");
                throw null;
            }
            // Patching is not supported; this call always throws.
            e0.o.a.a(this, decoder);
            throw null;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Every position is wrapped the same way as Feed's activityTags, since each element
            // here may be null; positions 1 and 3 share the string serializer.
            return new KSerializer[]{e0.o.a.c(Direct.$serializer.INSTANCE), e0.o.a.c(r0.b), e0.o.a.c(Topics.$serializer.INSTANCE), e0.o.a.c(r0.b)};
        }

        @Override
        public void serialize(Encoder encoder, News news) {
            if (encoder == null) {
                i.a("encoder");
                throw null;
            }
            if (news == null) {
                i.a("obj");
                throw null;
            }
            SerialDescriptor serialDescriptor = $$serialDesc;
            c output = encoder.a(serialDescriptor, new KSerializer[0]);
            News.write$Self(news, output, serialDescriptor);
            output.a(serialDescriptor);
        }

        @Override
        public News deserialize(Decoder decoder) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            }
            SerialDescriptor serialDescriptor = $$serialDesc;
            b input = decoder.a(serialDescriptor);
            Direct direct = null;
            String id = null;
            Topics topics = null;
            String type = null;
            // Bit mask of the elements that have been read.
            int seenFields = 0;
            // Set when the decoder asks for all elements in order (index -2).
            boolean readAll = false;
            while (true) {
                int index = input.b(serialDescriptor);
                // The nested labeled blocks act as a switch with fall-through. Index 0 or -2
                // enters at the Direct read, and breaking readId, readTopics or readType enters at
                // the id, topics or type read. Without readAll each read continues the loop; with
                // it, control runs through all four reads and then breaks out, as index -1 does
                // directly.
                readType: {
                    readTopics: {
                        readId: {
                            if (index != -2) {
                                if (index == -1) {
                                    break;
                                }
                                if (index != 0) {
                                    if (index != 1) {
                                        if (index != 2) {
                                            if (index != 3) {
                                                throw new v(index);
                                            }
                                            break readType;
                                        }
                                        break readTopics;
                                    }
                                    break readId;
                                }
                            } else {
                                readAll = true;
                            }
                            Direct.$serializer directSerializer = Direct.$serializer.INSTANCE;
                            // As in Feed, an element seen before is read with its earlier value
                            // passed in. The id, topics and type reads below use the same test on
                            // their own bits 2, 4 and 8.
                            direct = (Direct) ((seenFields & 1) != 0 ? input.b(serialDescriptor, 0, directSerializer, direct) : input.a(serialDescriptor, 0, directSerializer));
                            seenFields |= 1;
                            if (!readAll) {
                                continue;
                            }
                        }
                        r0 stringSerializer = r0.b;
                        id = (String) ((seenFields & 2) != 0 ? input.b(serialDescriptor, 1, stringSerializer, id) : input.a(serialDescriptor, 1, stringSerializer));
                        seenFields |= 2;
                        if (!readAll) {
                            continue;
                        }
                    }
                    Topics.$serializer topicsSerializer = Topics.$serializer.INSTANCE;
                    topics = (Topics) ((seenFields & 4) != 0 ? input.b(serialDescriptor, 2, topicsSerializer, topics) : input.a(serialDescriptor, 2, topicsSerializer));
                    seenFields |= 4;
                    if (!readAll) {
                        continue;
                    }
                }
                r0 stringSerializer = r0.b;
                type = (String) ((seenFields & 8) != 0 ? input.b(serialDescriptor, 3, stringSerializer, type) : input.a(serialDescriptor, 3, stringSerializer));
                seenFields |= 8;
                if (readAll) {
                    break;
                }
            }
            // The descriptor is handed back before construction, and missing elements are not an
            // error here.
            input.a(serialDescriptor);
            return new News(seenFields, direct, id, topics, type);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(f marker) {
            this();
        }

        public final KSerializer<News> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Elements go out in index order 0 to 3, each through its own serializer. None is written
     * unconditionally, so how many appear depends on the check before each one.
     */
    public static final void write$Self(News news, c output, SerialDescriptor serialDescriptor) {
        if (news == null) {
            i.a("self");
            throw null;
        }
        if (output == null) {
            i.a("output");
            throw null;
        }
        if (serialDescriptor == null) {
            i.a("serialDesc");
            throw null;
        }
        // Optional elements are written only when set or when defaults are encoded.
        if (!i.a(news.direct, null) || output.a(serialDescriptor, 0)) {
            output.b(serialDescriptor, 0, Direct.$serializer.INSTANCE, news.direct);
        }
        if (!i.a(news.id, null) || output.a(serialDescriptor, 1)) {
            output.b(serialDescriptor, 1, r0.b, news.id);
        }
        if (!i.a(news.topics, null) || output.a(serialDescriptor, 2)) {
            output.b(serialDescriptor, 2, Topics.$serializer.INSTANCE, news.topics);
        }
        if (!i.a(news.type, null) || output.a(serialDescriptor, 3)) {
            output.b(serialDescriptor, 3, r0.b, news.type);
        }
    }

    /**
     * All-null value; it equals any instance decoded with an empty mask.
     */
    public News() {
        this.direct = null;
        this.id = null;
        this.topics = null;
        this.type = null;
    }

    /**
     * Each field is taken only when its bit is set and is null otherwise, so values passed for
     * unset bits are discarded. For example, mask 5 keeps direct and topics and nulls id and type.
     */
    public News(int seenFields, Direct direct, String id, Topics topics, String type) {
        if ((seenFields & 1) != 0) {
            this.direct = direct;
        } else {
            this.direct = null;
        }
        if ((seenFields & 2) != 0) {
            this.id = id;
        } else {
            this.id = null;
        }
        if ((seenFields & 4) != 0) {
            this.topics = topics;
        } else {
            this.topics = null;
        }
        if ((seenFields & 8) != 0) {
            this.type = type;
        } else {
            this.type = null;
        }
    }

    public final Direct getDirect() {
        return this.direct;
    }

    public final Topics getTopics() {
        return this.topics;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof News)) {
                return false;
            }
            News news = (News) obj;
            if (!i.a(this.direct, news.direct) || !i.a(this.id, news.id) || !i.a(this.topics, news.topics) || !i.a(this.type, news.type)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int directHash;
        int idHash;
        int topicsHash;
        Direct direct = this.direct;
        int typeHash = 0;
        if (direct != null) {
            directHash = direct.hashCode();
        } else {
            directHash = 0;
        }
        int afterDirect = directHash * 31;
        String id = this.id;
        if (id != null) {
            idHash = id.hashCode();
        } else {
            idHash = 0;
        }
        int afterId = (afterDirect + idHash) * 31;
        Topics topics = this.topics;
        if (topics != null) {
            topicsHash = topics.hashCode();
        } else {
            topicsHash = 0;
        }
        int afterTopics = (afterId + topicsHash) * 31;
        String type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }
        return afterTopics + typeHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("News(direct=");
        builder.append(this.direct);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", topics=");
        builder.append(this.topics);
        builder.append(", type=");
        return StringBuilders.appendStringAndBuild(builder, this.type, ")");
    }
}
