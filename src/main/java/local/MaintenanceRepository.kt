package local

import jp.co.jaldavan.entry.core.error.ErrorCode

/** The maintenance the app met: the error code the service answered with while down for maintenance. */
class MaintenanceRepository {
    /**
     * Volatile, so a code set on one thread is seen on others.
     */
    @Volatile
    var errorCode: ErrorCode? = null
}
