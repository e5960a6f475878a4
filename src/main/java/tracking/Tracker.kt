package tracking

/** The check-in record screen's tracker; the screen holds one and calls no member of it. */
interface Tracker

/**
 * Empty: it only fills the Tracker the screen holds.
 */
class TrackerImpl : Tracker
