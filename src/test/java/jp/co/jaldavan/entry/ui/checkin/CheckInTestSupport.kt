/*
 * Puts the check-in tests into the state they start from and reaches into the main activity's
 * nested navigation. The activity's nav host holds each tab's root as its primary fragment, and
 * that root holds a second nav host with the same id. tabHost walks both levels, so navController
 * and currentFragment only point at my-page after openMyPage has selected that tab and waited for
 * it. scan posts a code to the backend and returns the HTTP status.
 */
package jp.co.jaldavan.entry.ui.checkin

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.navigation.fragment.NavHostFragment
import java.net.HttpURLConnection
import java.net.URL
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.ui.main.mypage.MyPageRootFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

// The check-in tests start from the main activity with a registered, signed-in user, as after the boot.

val app get() = RuntimeEnvironment.getApplication() as EntryApplication

fun startSignedIn(): MainActivity {
    // commit() writes synchronously, so the id is stored before the activity is built below.
    app.getSharedPreferences("entry", Context.MODE_PRIVATE).edit().putString("user_id", "user-0001").commit()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    app.nasRepository.setUser(NaUserV2(nickname = "Mario"), null)
    return activity
}

private fun MainActivity.tabHost(): NavHostFragment {
    // The outer host's primary fragment is the selected tab's root; the !! fails the test at once
    // if there is none.
    val root = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
    return root.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}

/** The my-page tab's own stack, where the check-in screens open. */
fun MainActivity.navController(): NavController = tabHost().navController

/** Opens the my-page tab. */
fun MainActivity.openMyPage(): NavController {
    // Selecting the bottom bar item switches tabs. The wait holds until the outer host really
    // shows the my-page root, so the returned NavController belongs to that tab.
    requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.myPageRootFragment
    idleUntil { (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment is MyPageRootFragment }
    return navController()
}

/**
 * The displayed screen is the tab host's primary navigation fragment.
 */
fun MainActivity.currentFragment(): Fragment = tabHost().childFragmentManager.primaryNavigationFragment!!

fun MainActivity.click(id: Int) = currentFragment().requireView().requireViewById<View>(id).performClick()

/** What a check-in reader does: sends the code it read to the backend. */
fun scan(baseUrl: String, value: String): Int {
    // The path is appended directly, so baseUrl has to end with a slash.
    val connection = URL(baseUrl + "v1/checkin/qr").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    // This must be set before the output stream can be written to send the POST body.
    connection.doOutput = true
    connection.outputStream.use { it.write("""{"value":"$value"}""".toByteArray()) }
    // Reading responseCode completes the exchange; the connection is closed after that.
    return connection.responseCode.also { connection.disconnect() }
}
