package account

/** Whether the account is signed in and linked for play records and points. */
enum class AccountStatus { NOT_LOGGED_IN, LINKED }
