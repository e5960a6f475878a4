/*
 * Checks the client's JSON models against hand-written backend bodies. Each test decodes a sample
 * through a model's generated serializer with the default Json settings and asserts on its fields,
 * including that keys left out of the sample come back null. The TAG, TOPICS and PRODUCT fragments
 * are spliced into several bodies, so changing one changes every test that embeds it. Request
 * bodies are encoded and compared as exact strings, so key order and number formatting matter.
 */
package jp.co.jaldavan.entry.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldavan.entry.client.entry.model.*;
import jp.co.jaldavan.entry.client.entry.mypage.model.CheckInExecuteRequest;
import jp.co.jaldavan.entry.client.entry.mypage.model.PointResponse;
import jp.co.jaldavan.entry.client.entry.news.model.NewsResponseBodyV12;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/** Decodes hand-written backend JSON through each family's serializer and encodes the request bodies. */
public class ClientBodiesTest {
    /**
     * Tag with id 7 and name Kart; tests read these two values back wherever the fragment is
     * spliced in.
     */
    static final String TAG = "{\"tagId\":7,\"tagName\":\"Kart\"}";
    /**
     * Topic fragment with no softTags key, so decoded topics built from it keep that list null.
     */
    static final String TOPICS = "{\"id\":\"t1\",\"itemCode\":\"i\",\"largeCategory\":\"l\",\"largeThumbnailUrl\":\"lt\","
            + "\"mediumCategory\":\"m\",\"publicationDate\":\"d\",\"smallThumbnailUrl\":\"st\",\"title\":\"Topic\",\"topicUrl\":\"u\"}";
    /**
     * Product whose detail carries one screenshot and one video with id v; keys it leaves out,
     * such as discountRate and releaseDate, are asserted null below.
     */
    static final String PRODUCT = "{\"heroBanner\":\"h\",\"imageUrl\":\"i\",\"isInStock\":true,\"isLowestPrice\":false,"
            + "\"isPlatinumPoint\":true,\"name\":\"Game\",\"parentProductId\":\"pp\",\"productId\":\"p1\",\"storeUrl\":\"s\","
            + "\"detail\":{\"hasTrial\":true,\"screenshots\":[{\"imageUrl\":\"sc\"}],\"videos\":[{\"videoId\":\"v\",\"thumbnailUrl\":\"vt\"}]},"
            + "\"value\":980}";

    /**
     * Json.Default rejects keys a model does not declare, so every key in these samples must exist
     * on the model it is decoded into.
     */
    static <T> T decode(DeserializationStrategy<T> s, String json) {
        return Json.Default.decodeFromString(s, json);
    }

    /**
     * Json.Default writes compact output with no spaces, which the exact-string comparisons rely
     * on.
     */
    static <T> String encode(SerializationStrategy<T> s, T value) {
        return Json.Default.encodeToString(s, value);
    }

    @Test
    public void newsArticles() {
        // One article of each kind (appNews, topics, direct), each setting only its own key, with
        // the page number after the list.
        NewsResponseBodyV12 body = decode(NewsResponseBodyV12.Companion.serializer(), "{\"articles\":["
                + "{\"id\":\"a1\",\"appNews\":{\"components\":[{\"headline\":{}},{\"video\":{\"thumbnailUrl\":\"th\",\"videoId\":\"v9\"}}],"
                + "\"id\":\"n1\",\"largeCategory\":\"l\",\"mediumCategory\":\"m\",\"publicationBeginAt\":\"p\",\"softTags\":[" + TAG + "],"
                + "\"thumbnailUrl\":\"t\",\"title\":\"News\"}},"
                + "{\"topics\":" + TOPICS + "},"
                + "{\"direct\":{\"broadcastBeginAt\":\"b\",\"changedVideoAt\":\"c\",\"description\":\"d\",\"id\":\"d1\",\"layoutType\":2,"
                + "\"liveStatus\":\"live\",\"publicationBeginAt\":\"p\",\"thumbnailUrl\":\"t\",\"title\":\"Direct\",\"videoId\":\"yv\"}}],"
                + "\"page\":3}");
        assertEquals(3, body.page);
        // The body has no pinnedArticle key, so the field must decode as null.
        assertNull(body.pinnedArticle);
        NewsAppNews appNews = body.articles.get(0).appNews;
        assertEquals("a1", body.articles.get(0).id);
        // An empty headline object still decodes to a non-null headline.
        assertTrue(appNews.components.get(0).headline != null);
        assertEquals("v9", appNews.components.get(1).video.videoId);
        assertEquals("Kart", appNews.softTags.get(0).tagName);
        assertNull(appNews.storeUrl);
        assertEquals("Topic", body.articles.get(1).topics.title);
        // TOPICS has no softTags key, so the list stays null rather than empty.
        assertNull(body.articles.get(1).topics.softTags);
        DirectV11 direct = body.articles.get(2).direct;
        assertEquals(2, direct.layoutType);
        assertEquals("yv", direct.videoId);
        assertNull(direct.linkUrl);
    }

    @Test
    public void feedAndDirects() {
        // The feed's topics shape differs from TOPICS: it has favedSoftTags and
        // publicationBeginAt, and the tag inside is TAG, giving id 7.
        FeedResponseBodyV11 feed = decode(FeedResponseBodyV11.Companion.serializer(), "{\"page\":1,\"articles\":[{\"topics\":{"
                + "\"favedSoftTags\":[" + TAG + "],\"id\":\"f1\",\"itemCode\":\"i\",\"largeCategory\":\"l\",\"largeThumbnailUrl\":\"lt\","
                + "\"mediumCategory\":\"m\",\"publicationBeginAt\":\"p\",\"publicationDate\":\"d\",\"smallThumbnailUrl\":\"st\","
                + "\"title\":\"Feed\",\"topicUrl\":\"u\"}}]}");
        assertEquals("Feed", feed.articles.get(0).topics.title);
        assertEquals(7, feed.articles.get(0).topics.favedSoftTags.get(0).tagId);
        // An article that sets only topics has no appNews.
        assertNull(feed.articles.get(0).appNews);

        // A direct that embeds a topics list and a linkText but no videoId, which is asserted null
        // below.
        DirectResponseBodyV11 directs = decode(DirectResponseBodyV11.Companion.serializer(), "{\"page\":4,\"directs\":[{"
                + "\"broadcastBeginAt\":\"b\",\"changedVideoAt\":\"c\",\"description\":\"d\",\"id\":\"d1\",\"layoutType\":1,"
                + "\"liveStatus\":\"archive\",\"thumbnailUrl\":\"t\",\"title\":\"Direct\",\"topics\":[" + TOPICS + "],\"linkText\":\"more\"}]}");
        assertEquals(4, directs.page);
        DirectWithTopicsV11 direct = directs.directs.get(0);
        assertEquals("Topic", direct.topics.get(0).title);
        assertEquals("more", direct.linkText);
        assertNull(direct.videoId);
    }

    @Test
    public void favouritesAndSoftTags() {
        // Here softTagId arrives as a string, yet the request below writes it as a number.
        assertEquals(2, decode(FavListResponseBody.Companion.serializer(), "{\"favList\":[{\"softTagId\":\"7\"},{\"softTagId\":\"8\"}]}").favList.size());
        // Tag 7 with status 1 and tag 8 with status 0, in that order, give the two list entries of
        // the expected string.
        ArrayList<SoftTagsFavOperator> ops = new ArrayList<>(List.of(new SoftTagsFavOperator(7, 1), new SoftTagsFavOperator(8, 0)));
        assertEquals("{\"favList\":[{\"softTagId\":7,\"status\":1},{\"softTagId\":8,\"status\":0}]}",
                encode(SoftTagsFavRequestBody.Companion.serializer(), new SoftTagsFavRequestBody(ops)));
        assertEquals("Kart", decode(SoftTagListResponseBody.Companion.serializer(), "{\"softTagList\":[" + TAG + "]}").softTagList.get(0).tagName);

        SoftTagInfoResponseBody info = decode(SoftTagInfoResponseBody.Companion.serializer(), "{\"articles\":[],\"hasMoreArticles\":true,"
                + "\"softTag\":{\"tagId\":5,\"tagName\":\"Kart\",\"tagType\":\"switch-physical\"},"
                + "\"softInfo\":{\"hasTrial\":false,\"imageUrl\":\"i\",\"screenshots\":[{\"imageUrl\":\"s\"}],\"videos\":[]}}");
        assertTrue(info.hasMoreArticles);
        // Asserts that the text switch-physical decodes to the constant SWITCH_MINUS_PHYSICAL.
        assertEquals(SoftTagInfo.TagType.SWITCH_MINUS_PHYSICAL, info.softTag.tagType);
        assertNull(info.softTag.url);
        assertEquals("s", info.softInfo.screenshots.get(0).getImageUrl());
        // softInfo has no broadcastDate key, so it is null.
        assertNull(info.softInfo.broadcastDate);
        TopicsTagsResponseBodyV11 tags = decode(TopicsTagsResponseBodyV11.Companion.serializer(), "{\"softTags\":[" + TAG + "]}");
        assertEquals(1, tags.softTags.size());
        assertNull(tags.storeUrl);
    }

    @Test
    public void checkIn() {
        // Shared event info with a type and URL but no articleId, which is asserted null below.
        String info = "{\"articleType\":\"web\",\"articleUrl\":\"https://example.test/a\"}";
        // One current event with a single check-in point, and one upcoming event of a smaller
        // shape with displayEndAt and no points.
        CheckInEventsResponseV12 events = decode(CheckInEventsResponseV12.Companion.serializer(), "{\"checkInEvents\":[{"
                + "\"beginAt\":\"b\",\"checkInEventId\":11,\"checkInEventInfo\":" + info + ",\"checkInEventTitle\":\"Rally\","
                + "\"checkInLimit\":3,\"checkInPoints\":[{\"checkInIsCompleted\":true,\"checkInPointId\":5,\"checkInPointName\":\"Gate\","
                + "\"latitude\":35.5,\"longitude\":139.25,\"possibleRadius\":100}],\"checkedInCount\":1,\"displayPeriod\":true,"
                + "\"displayProgress\":false,\"endAt\":\"e\",\"hasMoreCheckInPoints\":false,\"isReachedCheckInDailyLimit\":false,"
                + "\"prizeType\":\"DIGITAL\",\"thumbnailUrl\":\"t\",\"digitalPrizeUrl\":\"https://example.test/p\"}],"
                + "\"upcomingCheckInEvents\":[{\"beginAt\":\"b\",\"checkInEventId\":12,\"checkInEventInfo\":" + info + ","
                + "\"checkInEventTitle\":\"Next\",\"displayEndAt\":true,\"endAt\":\"e\",\"thumbnailUrl\":\"t\"}]}");
        CheckInEventV12 event = events.checkInEvents.get(0);
        assertEquals(CheckInEventV12.PrizeType.DIGITAL, event.prizeType);
        // A delta of 0 demands an exact match; 139.25 is 139 plus a quarter, exactly representable
        // in binary, so it holds.
        assertEquals(139.25, event.checkInPoints.get(0).longitude, 0);
        assertNull(event.checkInEventInfo.articleId);
        assertNull(event.prizeReceiveDescription);
        assertEquals(12, events.upcomingCheckInEvents.get(0).checkInEventId);
        // Round trip: encoding the decoded event and decoding it again must give an equal event,
        // so no field may be lost or changed on the way.
        assertEquals(event, decode(CheckInEventV12.Companion.serializer(), encode(CheckInEventV12.Companion.serializer(), event)));

        // Latitude comes before longitude, and 35.5 and 139.25 print without trailing zeros.
        assertEquals("{\"latitude\":35.5,\"longitude\":139.25}",
                encode(CheckInExecuteRequest.Companion.serializer(), new CheckInExecuteRequest(35.5, 139.25)));
        // The result has no digitalPrizeUrl key, which is asserted null below.
        CheckInExecuteResponseV11 done = decode(CheckInExecuteResponseV11.Companion.serializer(), "{\"checkInDateTime\":\"now\","
                + "\"checkInPointId\":5,\"checkedInCount\":2,\"eventId\":11,\"isReachedCheckInDailyLimit\":true,\"prizeType\":\"NONE\"}");
        assertEquals(CheckInExecuteResponseV11.PrizeType.NONE, done.prizeType);
        assertNull(done.digitalPrizeUrl);
        // The status decodes from the exact constant name OUT_OF_PERIOD.
        assertEquals(CheckInReceivePrizeResponse.Status.OUT_OF_PERIOD, decode(CheckInReceivePrizeResponse.Companion.serializer(),
                "{\"eventId\":11,\"status\":\"OUT_OF_PERIOD\"}").status);
    }

    @Test
    public void pointsAndStoreShelves() {
        // Platinum 3000000000 is above Int's maximum of 2147483647, so the field must hold a Long;
        // the long literal below checks it.
        PointResponse points = decode(PointResponse.Companion.serializer(),
                "{\"points\":{\"gold\":1200,\"platinum\":3000000000},\"expirationPoints\":{\"gold\":0,\"platinum\":5}}");
        assertEquals(3000000000L, points.points.platinum);
        assertEquals(5L, points.expirationPoints.platinum);
        PointGoodsShelfResponse goods = decode(PointGoodsShelfResponse.Companion.serializer(),
                "{\"pointGoodsShelf\":{\"rankingShelf\":true,\"shelfId\":\"g1\",\"title\":\"Goods\"},\"products\":[" + PRODUCT + "]}");
        assertTrue(goods.pointGoodsShelf.rankingShelf);
        assertNull(goods.pointGoodsShelf.listPageUrl);
        // The value arrives boxed, so the expected 980 from PRODUCT is boxed too for assertEquals.
        assertEquals(Integer.valueOf(980), goods.products.get(0).value);

        ShelfResponseBodyV12 shelf = decode(ShelfResponseBodyV12.Companion.serializer(), "{\"products\":[" + PRODUCT + "],"
                + "\"featuredShelf\":{\"hasNextPage\":true,\"rankingShelf\":false,\"shelfId\":\"s1\",\"title\":\"New\"}}");
        // The body carries only featuredShelf, so pickupShelf is null.
        assertNull(shelf.pickupShelf);
        assertEquals("s1", shelf.featuredShelf.shelfId);
        ProductV12 product = shelf.products.get(0);
        assertNull(product.discountRate);
        // The video id v and the null releaseDate both come from PRODUCT's detail.
        assertEquals("v", product.detail.videos.get(0).getVideoId());
        assertNull(product.detail.releaseDate);
        // A pickup shelf with an empty product list still decodes.
        PickupShelfResponseBodyV12 pickup = decode(PickupShelfResponseBodyV12.Companion.serializer(), "{\"pickupShelf\":{"
                + "\"hasNextPage\":false,\"shelfId\":\"p1\",\"thumbnailUrl\":\"t\",\"title\":\"Pick\"},\"products\":[]}");
        assertFalse(pickup.pickupShelf.hasNextPage);
    }

    @Test
    public void playRecords() {
        // Empty objects decode, which holds only while every history field has a default.
        PlayHistoriesResponse histories = decode(PlayHistoriesResponse.Companion.serializer(),
                "{\"playHistories\":[{},{}],\"hiddenTitleList\":[],\"recentPlayHistories\":[{}],\"lastUpdatedAt\":\"u\"}");
        assertEquals(2, histories.playHistories.size());
        assertEquals("u", histories.lastUpdatedAt);
        PlayedDaysResponse days = decode(PlayedDaysResponse.Companion.serializer(), "{\"titleId\":\"t\",\"firstPlayedAt\":\"f\","
                + "\"lastPlayedAt\":\"l\",\"totalPlayedDays\":12,\"totalPlayedMinutes\":5000000000,\"titleName\":\"Game\","
                + "\"imageUrl\":\"i\",\"deviceType\":\"console\",\"lastUpdatedAt\":\"u\",\"playedDaysOffset\":3,\"playedDays\":[{}]}");
        assertEquals(12, days.totalPlayedDays);
        // 5000000000 minutes is above Int's range, so totalPlayedMinutes must be a Long.
        assertEquals(5000000000L, days.totalPlayedMinutes);
        assertEquals(1, days.playedDays.size());
    }
}
