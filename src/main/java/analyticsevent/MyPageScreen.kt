package analyticsevent

/** The screens reported in screen views, by the names the analytics reports use. */
@Suppress("EnumEntryName")
enum class MyPageScreen {
    mypage_checkin_QR,
    mypage_checkin_QR_child,
    mypage_checkin_QR_child_list,
    checkin_gps_history,
}
