package api

import jp.co.jaldavan.entry.core.error.ErrorCode

/** A backend or app failure that carries an [ErrorCode]. */
class ApiException(val errorCode: ErrorCode?, message: String? = null) : Exception(message ?: errorCode?.name)
