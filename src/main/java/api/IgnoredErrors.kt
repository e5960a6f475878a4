package api

import jp.co.jaldavan.entry.core.error.ErrorCode

// Error codes that a screen reports without showing them to the user.

/** The user's own cancel. */
fun isIgnoredCode(code: ErrorCode) = code == ErrorCode.CANCELED

/** The app's own (client) errors are bugs to report, not messages for the user. */
fun isIgnoredCategory(code: ErrorCode) = code.status == 0 && code != ErrorCode.UNDEFINED_APP_CONFIG

/** An expired sign-in is answered by the login sequence, not a dialog. */
fun isIgnoredStatus(code: ErrorCode) = code.status == 401

/** Not found: the item is gone, the screen shows it as empty. */
val ignoredDigits = setOf(404)

/** The server is down for maintenance; the maintenance screen tells the user. */
val ignoredServerDigits = setOf(503)

/** A malformed request is the app's fault. */
val ignoredClientDigits = setOf(400)
