package md

import android.net.Uri

/** A login begun: the account service's authorization page to open, with the state and PKCE verifier it was opened with. */
class LoginRequest(val state: String, val codeVerifier: String, val authorizationUri: Uri)
