package analyticsevent

/** The screens reported in screen views, by the names the analytics reports use. */
@Suppress("EnumEntryName")
enum class MyPageScreen {
    /**
     * Entry names are sent as they stand, so renaming one changes the name the reports show.
     */
    mypage_checkin_QR,
    mypage_checkin_QR_child,
    mypage_checkin_QR_child_list,
    checkin_gps_history,
    mypage_set,
    mypage_set_notice,
    mypage_other_opinion,
    other_optout,
    news_feed_favlist,
    appinfo_list,
}
