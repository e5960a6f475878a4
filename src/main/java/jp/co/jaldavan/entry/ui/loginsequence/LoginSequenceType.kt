package jp.co.jaldavan.entry.ui.loginsequence

/**
 * Where a login sequence was started: at the first start, over the intro ([BOOT]), or from a login
 * dialog inside the app ([USE_DIALOG]; [USE_DIALOG_WITH_EVENT] when its screen waits for the login event).
 */
enum class LoginSequenceType {
    BOOT,
    USE_DIALOG,
    USE_DIALOG_WITH_EVENT
}
