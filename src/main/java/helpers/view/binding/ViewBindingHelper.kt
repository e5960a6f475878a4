package helpers.view.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import event.EventChannel

/** Helpers the screens share for their bindings, navigation and events. */
object ViewBindingHelper {
    /** Inflates [layoutId] with data binding, bound to the fragment's view lifecycle; [init] fills the binding. */
    @JvmStatic
    fun <B : ViewDataBinding> inflate(fragment: Fragment, layoutId: Int, container: ViewGroup?, init: (B) -> Unit): View {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(fragment.requireContext()), layoutId, container, false)
        // The view's lifecycle stops the observers when the view is destroyed, even if the
        // fragment lives on. It is set before init, so init can already observe.
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        init(binding)
        return binding.root
    }

    /** Follows [directions] unless the current destination has no such action (a second tap while leaving). */
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) {
        // With no current destination there is nothing to navigate from.
        val current = navController.currentDestination ?: return
        // The action is looked up on the current destination and then among the graph's global
        // actions. If neither has it, the call is ignored, e.g. on a second tap after the first
        // already navigated.
        if (current.getAction(directions.actionId) == null && navController.graph.getAction(directions.actionId) == null) return
        navController.navigate(directions)
    }

    /** A view model's event stream to its screen. */
    @JvmStatic
    fun <T> createEvents(viewModel: ViewModel): EventChannel<T> = EventChannel(viewModel.viewModelScope)
}
