package jp.co.jaldavan.entry.ui.loginsequence

/** How the login sequence was started: at boot, or as a dialog over a screen (telling it the result or not). */
enum class LoginSequenceType {
    /**
     * Stored by name in intent extras and arguments: renaming breaks saved ones.
     */
    BOOT,
    USE_DIALOG,
    USE_DIALOG_WITH_EVENT,
}
