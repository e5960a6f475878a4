// Stand-in for the account service's sign-in SDK, which can't be had here: sign-in succeeds for the
// configured test user; sign-out forgets the session.
package standin

import jp.co.jaldavan.entry.client.nas.model.NaUserV2

object AccountService {
    var testUser = NaUserV2(nickname = "Test User", id = "na-0001")
    var signedIn: NaUserV2? = null

    fun signIn(): NaUserV2 = testUser.also { signedIn = it }

    fun signOut() {
        signedIn = null
    }
}
