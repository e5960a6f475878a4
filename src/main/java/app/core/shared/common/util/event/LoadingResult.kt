package app.core.shared.common.util.event

/** The result of a piece of work a screen waits for. */
class LoadingResult<T>(val data: T?)
