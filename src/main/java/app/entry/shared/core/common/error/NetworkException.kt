package app.entry.shared.core.common.error

/** The network could not be reached. */
class NetworkException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
