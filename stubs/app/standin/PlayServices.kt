// Stand-in for the Play-services availability check, a device service: it answers the result code
// that a test sets, 0 (success) unless set.
package standin

object PlayServices {
    const val SUCCESS = 0
    var availability = SUCCESS

    fun isAvailable(): Int = availability
}
