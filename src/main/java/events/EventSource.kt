package events

/** A view model that sends one-shot events to its screen. */
interface EventSource
