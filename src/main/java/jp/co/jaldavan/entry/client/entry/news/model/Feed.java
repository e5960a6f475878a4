/*
 * Holds one feed entry of eleven required string or tag-list values plus an optional list of
 * activity tags, and carries the serializer that reads and writes it through
 * kotlinx.serialization. Serialization runs through $serializer.serialize, which hands the open
 * output to write$Self, and write$Self emits elements in descriptor index order 0 to 11.
 * Deserialization loops over element indices and records each read in a bit mask, where element k
 * sets bit 1 << k. It then passes that mask to the mask-taking constructor, which rejects the
 * object if any of elements 0 to 10 never arrived. Equality, hashing and the text form cover all
 * twelve fields in declaration order.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import common.text.builder.outline.StringBuilders;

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

public final class Feed {
    /**
     * Shared instance built through the marker-taking constructor with null; it only hands out the
     * serializer singleton.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Element index 0 in the descriptor. The fields below through topicUrl take indices 1 to 10 in
     * declaration order, and activityTags, declared last, is index 11.
     */
    public final List<SoftTag> favedSoftTags;
    public final String id;
    public final String itemCode;
    public final String largeCategory;
    public final String largeThumbnailUrl;
    public final String mediumCategory;
    public final String publicationBeginAt;
    public final String publicationDate;
    public final String smallThumbnailUrl;
    public final String title;
    public final String topicUrl;
    /**
     * The only field the constructor allows to be absent; it stays null when bit 2048 of the mask
     * is clear.
     */
    public final List<ActivityTag> activityTags;

    /**
     * Stateless serializer singleton. The descriptor built in the static block fixes the element
     * names and indices that childSerializers, write$Self, deserialize and the mask constructor
     * all rely on.
     */
    public static final class $serializer implements o<Feed> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // Element names are registered in index order, so reordering these calls shifts every
            // index used elsewhere. The second argument is true only for activityTags, the one
            // element the mask constructor accepts as missing.
            n0 classDescriptor = new n0("jp.co.jaldavan.entry.client.entry.news.model.Feed", INSTANCE);
            classDescriptor.a("favedSoftTags", false);
            classDescriptor.a("id", false);
            classDescriptor.a("itemCode", false);
            classDescriptor.a("largeCategory", false);
            classDescriptor.a("largeThumbnailUrl", false);
            classDescriptor.a("mediumCategory", false);
            classDescriptor.a("publicationBeginAt", false);
            classDescriptor.a("publicationDate", false);
            classDescriptor.a("smallThumbnailUrl", false);
            classDescriptor.a("title", false);
            classDescriptor.a("topicUrl", false);
            classDescriptor.a("activityTags", true);
            $$serialDesc = classDescriptor;
        }

        @Override
        public Feed patch(Decoder decoder, Feed feed) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            }
            if (feed == null) {
                i.a("old");
                throw null;
            }
            // Patching is not supported; this call always throws.
            e0.o.a.a(this, decoder);
            throw null;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            r0 stringSerializer = r0.b;
            return new KSerializer[]{new d<>(SoftTag.$serializer.INSTANCE), stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, e0.o.a.c(new d(ActivityTag.$serializer.INSTANCE))};
        }

        @Override
        public void serialize(Encoder encoder, Feed feed) {
            if (encoder == null) {
                i.a("encoder");
                throw null;
            }
            if (feed == null) {
                i.a("obj");
                throw null;
            }
            SerialDescriptor serialDescriptor = $$serialDesc;
            // The same object receives every element write from write$Self and, once that returns,
            // is given the descriptor once more.
            c output = encoder.a(serialDescriptor, new KSerializer[0]);
            Feed.write$Self(feed, output, serialDescriptor);
            output.a(serialDescriptor);
        }

        @Override
        public Feed deserialize(Decoder decoder) {
            if (decoder == null) {
                i.a("decoder");
                throw null;
            }
            SerialDescriptor serialDescriptor = $$serialDesc;
            // Every element read goes through this per-object reader, as does the final call in
            // the -1 case.
            b input = decoder.a(serialDescriptor);
            List favedSoftTags = null;
            List activityTags = null;
            String id = null;
            String itemCode = null;
            String largeCategory = null;
            String largeThumbnailUrl = null;
            String mediumCategory = null;
            String publicationBeginAt = null;
            String publicationDate = null;
            String smallThumbnailUrl = null;
            String title = null;
            String topicUrl = null;
            // Bit mask of the elements that have been read.
            int seenFields = 0;
            // Set when the decoder asks for all elements in order (index -2).
            boolean readAll = false;
            while (true) {
                // Each call yields the next element index. A value of -1 ends the object, -2 makes
                // the switch fall through every case in order, and any other value outside 0 to 11
                // throws v with that index.
                int index = input.b(serialDescriptor);
                // Cases 1 to 4 leave with break and the others with continue, and both simply
                // return to the top of the loop. Only when readAll is set does control fall
                // through to the next case, so one pass reads elements 0 to 11 and reaches the -1
                // case, which returns.
                switch (index) {
                    case -2:
                        readAll = true;
                    case 0:
                        {
                            d softTagsSerializer = new d<>(SoftTag.$serializer.INSTANCE);
                            // When bit 1 is already set the element is being read a second time,
                            // so the earlier list is passed in with the serializer; otherwise a
                            // fresh read is made. Element 11 below follows the same rule with bit
                            // 2048.
                            favedSoftTags = (List) ((seenFields & 1) != 0 ? input.a(serialDescriptor, 0, softTagsSerializer, favedSoftTags) : input.b(serialDescriptor, 0, softTagsSerializer));
                            seenFields |= 1;
                            if (!readAll) {
                                continue;
                            }
                        }
                    case 1:
                        // Plain string elements are read directly, so a repeated index just
                        // overwrites the earlier value.
                        id = input.b(serialDescriptor, 1);
                        seenFields |= 2;
                        if (!readAll) {
                            break;
                        }
                    case 2:
                        itemCode = input.b(serialDescriptor, 2);
                        seenFields |= 4;
                        if (!readAll) {
                            break;
                        }
                    case 3:
                        largeCategory = input.b(serialDescriptor, 3);
                        seenFields |= 8;
                        if (!readAll) {
                            break;
                        }
                    case 4:
                        largeThumbnailUrl = input.b(serialDescriptor, 4);
                        seenFields |= 16;
                        if (!readAll) {
                            break;
                        }
                    case 5:
                        mediumCategory = input.b(serialDescriptor, 5);
                        seenFields |= 32;
                        if (!readAll) {
                            continue;
                        }
                    case 6:
                        publicationBeginAt = input.b(serialDescriptor, 6);
                        seenFields |= 64;
                        if (!readAll) {
                            continue;
                        }
                    case 7:
                        publicationDate = input.b(serialDescriptor, 7);
                        seenFields |= 128;
                        if (!readAll) {
                            continue;
                        }
                    case 8:
                        smallThumbnailUrl = input.b(serialDescriptor, 8);
                        seenFields |= 256;
                        if (!readAll) {
                            continue;
                        }
                    case 9:
                        title = input.b(serialDescriptor, 9);
                        seenFields |= 512;
                        if (!readAll) {
                            continue;
                        }
                    case 10:
                        topicUrl = input.b(serialDescriptor, 10);
                        seenFields |= 1024;
                        if (!readAll) {
                            continue;
                        }
                    case 11:
                        {
                            d activityTagsSerializer = new d<>(ActivityTag.$serializer.INSTANCE);
                            activityTags = (List) ((seenFields & 2048) != 0 ? input.b(serialDescriptor, 11, activityTagsSerializer, activityTags) : input.a(serialDescriptor, 11, activityTagsSerializer));
                            seenFields |= 2048;
                            if (!readAll) {
                                continue;
                            }
                        }
                    case -1:
                        // The descriptor is handed back before construction, and the constructor
                        // then checks the mask. For example, a mask of 2045 (every required bit
                        // except 2) throws for id.
                        input.a(serialDescriptor);
                        return new Feed(seenFields, favedSoftTags, id, itemCode, largeCategory, largeThumbnailUrl, mediumCategory, publicationBeginAt, publicationDate, smallThumbnailUrl, title, topicUrl, activityTags);
                    default:
                        throw new v(index);
                }
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }

    /**
     * Static access point for the serializer singleton; the marker-taking constructor only
     * delegates to the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(f marker) {
            this();
        }

        public final KSerializer<Feed> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Writes elements 0 to 10 unconditionally, in index order and under the same indices
     * deserialize expects, so a null required field is still passed to the output as it is.
     */
    public static final void write$Self(Feed feed, c output, SerialDescriptor serialDescriptor) {
        if (feed == null) {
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
        // Element 0 needs its own list serializer, while elements 1 to 10 are plain strings
        // written with their index.
        output.a(serialDescriptor, 0, new d(SoftTag.$serializer.INSTANCE), feed.favedSoftTags);
        output.a(serialDescriptor, 1, feed.id);
        output.a(serialDescriptor, 2, feed.itemCode);
        output.a(serialDescriptor, 3, feed.largeCategory);
        output.a(serialDescriptor, 4, feed.largeThumbnailUrl);
        output.a(serialDescriptor, 5, feed.mediumCategory);
        output.a(serialDescriptor, 6, feed.publicationBeginAt);
        output.a(serialDescriptor, 7, feed.publicationDate);
        output.a(serialDescriptor, 8, feed.smallThumbnailUrl);
        output.a(serialDescriptor, 9, feed.title);
        output.a(serialDescriptor, 10, feed.topicUrl);
        // The optional element is written only when set or when defaults are encoded.
        if (!i.a(feed.activityTags, null) || output.a(serialDescriptor, 11)) {
            output.b(serialDescriptor, 11, new d<>(ActivityTag.$serializer.INSTANCE), feed.activityTags);
        }
    }

    /**
     * Checks bits 0 to 10 in field order and throws with the first missing element name, so the
     * lowest-indexed absent element is the one reported. A complete required set needs all bits of
     * 2047 set.
     */
    public Feed(int seenFields, List<SoftTag> favedSoftTags, String id, String itemCode, String largeCategory, String largeThumbnailUrl, String mediumCategory, String publicationBeginAt, String publicationDate, String smallThumbnailUrl, String title, String topicUrl, List<ActivityTag> activityTags) {
        List<ActivityTag> assignedActivityTags;
        if ((seenFields & 1) == 0) {
            throw new h("favedSoftTags");
        }
        this.favedSoftTags = favedSoftTags;
        if ((seenFields & 2) == 0) {
            throw new h("id");
        }
        this.id = id;
        if ((seenFields & 4) == 0) {
            throw new h("itemCode");
        }
        this.itemCode = itemCode;
        if ((seenFields & 8) == 0) {
            throw new h("largeCategory");
        }
        this.largeCategory = largeCategory;
        if ((seenFields & 16) == 0) {
            throw new h("largeThumbnailUrl");
        }
        this.largeThumbnailUrl = largeThumbnailUrl;
        if ((seenFields & 32) == 0) {
            throw new h("mediumCategory");
        }
        this.mediumCategory = mediumCategory;
        if ((seenFields & 64) == 0) {
            throw new h("publicationBeginAt");
        }
        this.publicationBeginAt = publicationBeginAt;
        if ((seenFields & 128) == 0) {
            throw new h("publicationDate");
        }
        this.publicationDate = publicationDate;
        if ((seenFields & 256) == 0) {
            throw new h("smallThumbnailUrl");
        }
        this.smallThumbnailUrl = smallThumbnailUrl;
        if ((seenFields & 512) == 0) {
            throw new h("title");
        }
        this.title = title;
        if ((seenFields & 1024) == 0) {
            throw new h("topicUrl");
        }
        this.topicUrl = topicUrl;
        // A value passed for activityTags is ignored unless its bit is set, so deserialize must
        // set bit 2048 whenever it reads element 11.
        if ((seenFields & 2048) != 0) {
            assignedActivityTags = activityTags;
        } else {
            assignedActivityTags = null;
        }
        this.activityTags = assignedActivityTags;
    }

    public final List<ActivityTag> getActivityTags() {
        return this.activityTags;
    }

    public final List<SoftTag> getFavedSoftTags() {
        return this.favedSoftTags;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLargeThumbnailUrl() {
        return this.largeThumbnailUrl;
    }

    public final String getPublicationBeginAt() {
        return this.publicationBeginAt;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the other object must be a Feed and all twelve
        // fields must match pairwise in declaration order, with the first mismatch returning
        // false.
        if (this != obj) {
            if (!(obj instanceof Feed)) {
                return false;
            }
            Feed feed = (Feed) obj;
            if (!i.a(this.favedSoftTags, feed.favedSoftTags) || !i.a(this.id, feed.id) || !i.a(this.itemCode, feed.itemCode) || !i.a(this.largeCategory, feed.largeCategory) || !i.a(this.largeThumbnailUrl, feed.largeThumbnailUrl) || !i.a(this.mediumCategory, feed.mediumCategory) || !i.a(this.publicationBeginAt, feed.publicationBeginAt) || !i.a(this.publicationDate, feed.publicationDate) || !i.a(this.smallThumbnailUrl, feed.smallThumbnailUrl) || !i.a(this.title, feed.title) || !i.a(this.topicUrl, feed.topicUrl) || !i.a(this.activityTags, feed.activityTags)) {
                return false;
            }
        }
        return true;
    }

    public final String getPublicationDate() {
        return this.publicationDate;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTopicUrl() {
        return this.topicUrl;
    }

    @Override
    public int hashCode() {
        int activityTagsHash;
        List<SoftTag> favedSoftTags = this.favedSoftTags;
        int afterFavedSoftTags = (favedSoftTags != null ? favedSoftTags.hashCode() : 0) * 31;
        String id = this.id;
        int afterId = (afterFavedSoftTags + (id != null ? id.hashCode() : 0)) * 31;
        String itemCode = this.itemCode;
        int afterItemCode = (afterId + (itemCode != null ? itemCode.hashCode() : 0)) * 31;
        String largeCategory = this.largeCategory;
        int afterLargeCategory = (afterItemCode + (largeCategory != null ? largeCategory.hashCode() : 0)) * 31;
        String largeThumbnailUrl = this.largeThumbnailUrl;
        int afterLargeThumbnailUrl = (afterLargeCategory + (largeThumbnailUrl != null ? largeThumbnailUrl.hashCode() : 0)) * 31;
        String mediumCategory = this.mediumCategory;
        int afterMediumCategory = (afterLargeThumbnailUrl + (mediumCategory != null ? mediumCategory.hashCode() : 0)) * 31;
        String publicationBeginAt = this.publicationBeginAt;
        int afterPublicationBeginAt = (afterMediumCategory + (publicationBeginAt != null ? publicationBeginAt.hashCode() : 0)) * 31;
        String publicationDate = this.publicationDate;
        int afterPublicationDate = (afterPublicationBeginAt + (publicationDate != null ? publicationDate.hashCode() : 0)) * 31;
        String smallThumbnailUrl = this.smallThumbnailUrl;
        int afterSmallThumbnailUrl = (afterPublicationDate + (smallThumbnailUrl != null ? smallThumbnailUrl.hashCode() : 0)) * 31;
        String title = this.title;
        int afterTitle = (afterSmallThumbnailUrl + (title != null ? title.hashCode() : 0)) * 31;
        String topicUrl = this.topicUrl;
        int afterTopicUrl = (afterTitle + (topicUrl != null ? topicUrl.hashCode() : 0)) * 31;
        List<ActivityTag> activityTags = this.activityTags;
        if (activityTags != null) {
            activityTagsHash = activityTags.hashCode();
        } else {
            activityTagsHash = 0;
        }
        return afterTopicUrl + activityTagsHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("Feed(favedSoftTags=");
        builder.append(this.favedSoftTags);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", itemCode=");
        builder.append(this.itemCode);
        builder.append(", largeCategory=");
        builder.append(this.largeCategory);
        builder.append(", largeThumbnailUrl=");
        builder.append(this.largeThumbnailUrl);
        builder.append(", mediumCategory=");
        builder.append(this.mediumCategory);
        builder.append(", publicationBeginAt=");
        builder.append(this.publicationBeginAt);
        builder.append(", publicationDate=");
        builder.append(this.publicationDate);
        builder.append(", smallThumbnailUrl=");
        builder.append(this.smallThumbnailUrl);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", topicUrl=");
        builder.append(this.topicUrl);
        builder.append(", activityTags=");
        return StringBuilders.appendObjectAndBuild(builder, this.activityTags, ")");
    }
}
