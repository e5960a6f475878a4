package analyticsevent

/** The screens of my page and its settings, by the names analytics knows them under. */
@Suppress("EnumEntryName")
enum class MyPageScreen { mypage_set, mypage_set_notice, mypage_other_opinion, other_optout }
