package backpress

import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.store.StoreFragment

/** Back on the store top goes to the Home tab; on Home (or without tabs) the activity handles it. */
class BackPressCallback(private val fragment: StoreFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val activity = fragment.requireActivity()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        if (tabs != null && tabs.selectedItemId != R.id.homeFragment) {
            tabs.selectedItemId = R.id.homeFragment
        } else {
            // Disabled first so that the dispatcher skips this callback instead of calling it
            // again. It stays disabled afterwards.
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
