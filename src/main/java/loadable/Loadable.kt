package loadable

/** A value with whether it is still being loaded. */
data class Loadable<T>(val isLoading: Boolean, val value: T?)
