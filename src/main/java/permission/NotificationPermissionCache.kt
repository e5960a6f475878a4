package permission

/** Whether the notification permission was asked for in this run of the app. */
class NotificationPermissionCache {
    /**
     * Held in memory only, so a new process starts unasked.
     */
    var asked = false
}
