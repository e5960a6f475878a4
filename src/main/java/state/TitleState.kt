package state

/** Whether a title in the play-record edit is shown or hidden. */
enum class TitleState { SHOWN, HIDDEN }
