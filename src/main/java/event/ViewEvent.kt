package event

/** Marks the one-shot events a view model sends to its screen. */
interface ViewEvent
