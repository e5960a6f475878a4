package transition

/** The graph's place for transition requests handed to [jp.co.jaldavan.entry.ui.main.PushTransitionViewModel]; push requests reach the tabs through the main screen. */
class TransitionRequestHolder
