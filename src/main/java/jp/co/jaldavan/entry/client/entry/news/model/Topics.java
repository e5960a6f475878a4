/*
 * Holds one news topic as ten immutable fields and carries a nested kotlinx.serialization
 * serializer for it. The nested $serializer builds a ten-element descriptor once in its static
 * block. deserialize reads the elements either in one fixed pass or in an index-driven loop that
 * records each element it saw in a bit mask, then hands that mask to the masked constructor. That
 * constructor rejects a missing field among the first nine and leaves softTags null when it is
 * absent. serialize writes the nine strings in descriptor order and writes softTags only
 * conditionally, while equals, hashCode and toString cover all ten fields in declaration order.
 */
package jp.co.jaldavan.entry.client.entry.news.model;

import b.a.a.a.b.a.CommonUtils;

import b0.s.c.f;
import b0.s.c.j;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import t.b.b_2;
import t.b.h;
import t.b.m;
import t.b.o.c;
import t.b.p.d1;
import t.b.p.e;
import t.b.p.q0;
import t.b.p.r0;
import t.b.p.w_2;

import y.b.a.a.a;

/**
 * トピックのデータクラス
 *
 * @property id ID
 * @property itemCode アイテムコード
 * @property largeCategory カテゴリ(大)
 * @property largeThumbnailUrl サムネイル画像のURL
 * @property mediumCategory カテゴリ（中）
 * @property publicationDate 配信日時
 * @property smallThumbnailUrl サムネイル画像のURL
 * @property title トピックのタイトル
 * @property topicUrl トピックのURL
 * @property softTags ソフトタグの情報
 */
@h
public final class Topics {

    /**
     * Shared entry point whose serializer() method hands out the single $serializer instance.
     */
    public static final Companion Companion = new Companion(null);

    public final String id;
    public final String itemCode;
    public final String largeCategory;
    public final String largeThumbnailUrl;
    public final String mediumCategory;
    public final String publicationDate;
    public final String smallThumbnailUrl;
    public final String title;
    public final String topicUrl;
    /**
     * The only field the masked constructor lets be absent; it is null when the decoded input
     * carried no softTags element.
     */
    public final List<SoftTag> softTags;

    public static final class Companion {
        /**
         * The f marker is ignored; the static Companion field above passes null for it.
         */
        public Companion(f marker) {
        }

        public Companion() {
        }

        public final KSerializer<Topics> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Returns true for the same reference and false for anything that is not a Topics; otherwise
     * j.a must hold for all ten field pairs, so two topics that differ only in softTags are
     * unequal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Topics) {
                Topics topics = (Topics) obj;
                if (j.a(this.id, topics.id) && j.a(this.itemCode, topics.itemCode) && j.a(this.largeCategory, topics.largeCategory) && j.a(this.largeThumbnailUrl, topics.largeThumbnailUrl) && j.a(this.mediumCategory, topics.mediumCategory) && j.a(this.publicationDate, topics.publicationDate) && j.a(this.smallThumbnailUrl, topics.smallThumbnailUrl) && j.a(this.title, topics.title) && j.a(this.topicUrl, topics.topicUrl) && j.a(this.softTags, topics.softTags)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as hash = (hash + fieldHash) * 31, with a null field
     * adding 0 and softTags added last without a final multiply; for example, if every field is
     * null the result is 0. Any change to the fields compared in equals must be mirrored here to
     * keep equal objects hashing alike.
     */
    public int hashCode() {
        String id = this.id;
        int i = 0;
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String itemCode = this.itemCode;
        int itemCodeHash = (idHash + (itemCode != null ? itemCode.hashCode() : 0)) * 31;
        String largeCategory = this.largeCategory;
        int largeCategoryHash = (itemCodeHash + (largeCategory != null ? largeCategory.hashCode() : 0)) * 31;
        String largeThumbnailUrl = this.largeThumbnailUrl;
        int largeThumbnailUrlHash = (largeCategoryHash + (largeThumbnailUrl != null ? largeThumbnailUrl.hashCode() : 0)) * 31;
        String mediumCategory = this.mediumCategory;
        int mediumCategoryHash = (largeThumbnailUrlHash + (mediumCategory != null ? mediumCategory.hashCode() : 0)) * 31;
        String publicationDate = this.publicationDate;
        int publicationDateHash = (mediumCategoryHash + (publicationDate != null ? publicationDate.hashCode() : 0)) * 31;
        String smallThumbnailUrl = this.smallThumbnailUrl;
        int smallThumbnailUrlHash = (publicationDateHash + (smallThumbnailUrl != null ? smallThumbnailUrl.hashCode() : 0)) * 31;
        String title = this.title;
        int titleHash = (smallThumbnailUrlHash + (title != null ? title.hashCode() : 0)) * 31;
        String topicUrl = this.topicUrl;
        int topicUrlHash = (titleHash + (topicUrl != null ? topicUrl.hashCode() : 0)) * 31;
        List<SoftTag> softTags = this.softTags;
        if (softTags != null) {
            i = softTags.hashCode();
        }
        return topicUrlHash + i;
    }

    /**
     * Produces text beginning "Topics(id=" followed by each field as name=value in declaration
     * order; the softTags value and the closing ")" are handed to a.q together with the builder.
     */
    public String toString() {
        StringBuilder sb = a.t("Topics(id=");
        sb.append(this.id);
        sb.append(", itemCode=");
        sb.append(this.itemCode);
        sb.append(", largeCategory=");
        sb.append(this.largeCategory);
        sb.append(", largeThumbnailUrl=");
        sb.append(this.largeThumbnailUrl);
        sb.append(", mediumCategory=");
        sb.append(this.mediumCategory);
        sb.append(", publicationDate=");
        sb.append(this.publicationDate);
        sb.append(", smallThumbnailUrl=");
        sb.append(this.smallThumbnailUrl);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", topicUrl=");
        sb.append(this.topicUrl);
        sb.append(", softTags=");
        return a.q(sb, this.softTags, ")");
    }

    /**
     * Stateless serializer reached through Companion.serializer(); descriptor element indices 0 to
     * 9 are what deserialize, serialize and childSerializers all index by.
     */
    public static final class $serializer implements w_2<Topics> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The element count of 10 must match the h calls below and the cases in deserialize,
            // and the order of the h calls fixes each field's index.
            q0 serialDesc = new q0("jp.co.jaldavan.entry.client.entry.news.model.Topics", instance, 10);
            serialDesc.h("id", false);
            serialDesc.h("itemCode", false);
            serialDesc.h("largeCategory", false);
            serialDesc.h("largeThumbnailUrl", false);
            serialDesc.h("mediumCategory", false);
            serialDesc.h("publicationDate", false);
            serialDesc.h("smallThumbnailUrl", false);
            serialDesc.h("title", false);
            serialDesc.h("topicUrl", false);
            // Only softTags is registered with true, matching the one element the constructor
            // tolerates being missing.
            serialDesc.h("softTags", true);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return r0.a;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Topics deserialize(Decoder decoder) {
            int i;
            String id;
            String itemCode;
            String largeCategory;
            String largeThumbnailUrl;
            String mediumCategory;
            String publicationDate;
            String smallThumbnailUrl;
            String title;
            String topicUrl;
            List softTags;
            j.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            t.b.o.b_2 input = decoder.b(descriptor);
            // When input.q() is true, all ten elements are read in index order without a loop, and
            // the mask is set to Integer.MAX_VALUE so every presence bit passes the constructor's
            // checks.
            if (input.q()) {
                id = input.j(descriptor, 0);
                itemCode = input.j(descriptor, 1);
                largeCategory = input.j(descriptor, 2);
                largeThumbnailUrl = input.j(descriptor, 3);
                mediumCategory = input.j(descriptor, 4);
                publicationDate = input.j(descriptor, 5);
                smallThumbnailUrl = input.j(descriptor, 6);
                title = input.j(descriptor, 7);
                topicUrl = input.j(descriptor, 8);
                softTags = input.x(descriptor, 9, new e<>(SoftTag.$serializer.INSTANCE));
                i = Integer.MAX_VALUE;
            } else {
                // Every field starts null, so an element never seen stays null; its cleared mask
                // bit then makes the constructor either throw or, for softTags, store null.
                id = null;
                softTags = null;
                title = null;
                smallThumbnailUrl = null;
                publicationDate = null;
                largeThumbnailUrl = null;
                topicUrl = null;
                mediumCategory = null;
                largeCategory = null;
                itemCode = null;
                // bit mask of the elements read so far
                i = 0;
                boolean reading = true;
                // Each element index k sets bit 1 << k, so after the loop bit k is set only if
                // element k was read; input.p returning -1 ends the loop, and any index above 9
                // throws m.
                while (reading) {
                    int index = input.p(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = input.j(descriptor, 0);
                            i |= 1;
                            break;
                        case 1:
                            itemCode = input.j(descriptor, 1);
                            i |= 2;
                            break;
                        case 2:
                            largeCategory = input.j(descriptor, 2);
                            i |= 4;
                            break;
                        case 3:
                            largeThumbnailUrl = input.j(descriptor, 3);
                            i |= 8;
                            break;
                        case 4:
                            mediumCategory = input.j(descriptor, 4);
                            i |= 16;
                            break;
                        case 5:
                            publicationDate = input.j(descriptor, 5);
                            i |= 32;
                            break;
                        case 6:
                            smallThumbnailUrl = input.j(descriptor, 6);
                            i |= 64;
                            break;
                        case 7:
                            title = input.j(descriptor, 7);
                            i |= 128;
                            break;
                        case 8:
                            topicUrl = input.j(descriptor, 8);
                            i |= 256;
                            break;
                        case 9:
                            // Unlike the string cases, the current softTags value is passed back
                            // in, so a repeated softTags element is decoded with the earlier value
                            // supplied.
                            softTags = input.l(descriptor, 9, new e<>(SoftTag.$serializer.INSTANCE), softTags);
                            i |= 512;
                            break;
                        default:
                            throw new m(index);
                    }
                }
            }
            // Runs before the constructor, so a missing-field b_2 is thrown only after this call
            // completes.
            input.c(descriptor);
            // For example, input lacking only topicUrl leaves the mask at 1023 - 256 = 767, and
            // (767 & 256) == 0 makes the constructor throw b_2("topicUrl"); input lacking only
            // softTags gives 511, which is accepted with softTags null.
            return new Topics(i, id, itemCode, largeCategory, largeThumbnailUrl, mediumCategory, publicationDate, smallThumbnailUrl, title, topicUrl, softTags);
        }

        public void serialize(Encoder encoder, Topics topics) {
            j.e(encoder, "encoder");
            j.e(topics, "value");
            SerialDescriptor descriptor = getDescriptor();
            c output = encoder.b(descriptor);
            j.e(topics, "self");
            j.e(output, "output");
            j.e(descriptor, "serialDesc");
            // The nine strings are written unconditionally in index order 0 to 8.
            output.C(descriptor, 0, topics.id);
            output.C(descriptor, 1, topics.itemCode);
            output.C(descriptor, 2, topics.largeCategory);
            output.C(descriptor, 3, topics.largeThumbnailUrl);
            output.C(descriptor, 4, topics.mediumCategory);
            output.C(descriptor, 5, topics.publicationDate);
            output.C(descriptor, 6, topics.smallThumbnailUrl);
            output.C(descriptor, 7, topics.title);
            output.C(descriptor, 8, topics.topicUrl);
            // softTags is written only when j.a(softTags, null) is false or output.o returns true
            // for element 9; otherwise the element is left out, which decoding accepts as absent.
            if (!j.a(topics.softTags, null) || output.o(descriptor, 9)) {
                output.l(descriptor, 9, new e<>(SoftTag.$serializer.INSTANCE), topics.softTags);
            }
            output.c(descriptor);
        }

        public KSerializer<?>[] childSerializers() {
            d1 stringSerializer = d1.b;
            // Entries follow descriptor order: d1.b for indices 0 to 8, then the SoftTag list
            // serializer for index 9, the only entry wrapped in CommonUtils.h0.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, CommonUtils.h0(new e(SoftTag.$serializer.INSTANCE))};
        }
    }

    /**
     * Checks the presence mask bit by bit in index order and throws b_2 naming the first missing
     * field among id through topicUrl; bit 512 alone decides whether softTags is kept or set to
     * null. A caller must pass a mask with bits 1 through 256 set, for example 511 to omit
     * softTags.
     */
    public Topics(int i, String id, String itemCode, String largeCategory, String largeThumbnailUrl, String mediumCategory, String publicationDate, String smallThumbnailUrl, String title, String topicUrl, List softTags) {
        if ((i & 1) == 0) {
            throw new b_2("id");
        } else if ((i & 2) == 0) {
            throw new b_2("itemCode");
        } else if ((i & 4) == 0) {
            throw new b_2("largeCategory");
        } else if ((i & 8) == 0) {
            throw new b_2("largeThumbnailUrl");
        } else if ((i & 16) == 0) {
            throw new b_2("mediumCategory");
        } else if ((i & 32) == 0) {
            throw new b_2("publicationDate");
        } else if ((i & 64) == 0) {
            throw new b_2("smallThumbnailUrl");
        } else if ((i & 128) == 0) {
            throw new b_2("title");
        } else if ((i & 256) != 0) {
            this.id = id;
            this.itemCode = itemCode;
            this.largeCategory = largeCategory;
            this.largeThumbnailUrl = largeThumbnailUrl;
            this.mediumCategory = mediumCategory;
            this.publicationDate = publicationDate;
            this.smallThumbnailUrl = smallThumbnailUrl;
            this.title = title;
            this.topicUrl = topicUrl;
            if ((i & 512) != 0) {
                this.softTags = softTags;
            } else {
                this.softTags = null;
            }
        } else {
            throw new b_2("topicUrl");
        }
    }
}
