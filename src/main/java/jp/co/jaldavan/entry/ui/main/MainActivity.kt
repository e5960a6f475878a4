package jp.co.jaldavan.entry.ui.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.jaldavan.entry.R

/** The main screen: the bottom tabs, each with its own back stack. */
class MainActivity : BaseActivity() {
    private val viewModel: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val bottomNavigation = requireViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigation.setOnItemSelectedListener { item ->
            // Switching tabs saves the tab left and restores the one chosen.
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(navController.graph.startDestinationId, inclusive = false, saveState = true)
                .build()
            navController.navigate(item.itemId, null, options)
            true
        }
        bottomNavigation.setOnItemReselectedListener { viewModel.tab.send(MainActivityViewModel.TabEvent.ScrollToTop) }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }
    }
}
