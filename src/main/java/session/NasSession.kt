package session

/** A signed-in session with the account service: its token and the user it belongs to. */
class NasSession(val token: String, val userId: String)
