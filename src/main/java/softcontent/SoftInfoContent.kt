package softcontent

import jp.co.jaldavan.entry.client.entry.model.SoftTagInfoResponseBody
import softinfocontent.SoftInfoDetails

/** A loaded software-info page: the software's official page [softInfo] and the rows [details]. */
class SoftInfoContent(
    @JvmField val softInfo: SoftInfo,
    val details: SoftInfoDetails,
    val title: String,
    val broadcastDate: String?,
    val hasTrial: Boolean,
)

/**
 * link is never null here, but its url is null when the tag or its website is missing.
 */
class SoftInfo(@JvmField val link: WebLink?)

class WebLink(@JvmField val url: String?)

/** The page of the tag as the backend serves it. */
fun SoftTagInfoResponseBody.toContent(): SoftInfoContent = SoftInfoContent(
    SoftInfo(WebLink(softTag?.officialWebsiteUrl)),
    SoftInfoDetails.from(this),
    softTag?.tagName.orEmpty(),
    softInfo?.broadcastDate,
    softInfo?.hasTrial == true,
)
