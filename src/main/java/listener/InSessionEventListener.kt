/*
 * Receives an in-session event through its single callback method.
 */
package listener

import session.InSessionEvent

interface InSessionEventListener {
    fun onInSessionEvent(inSessionEvent: InSessionEvent)
}
