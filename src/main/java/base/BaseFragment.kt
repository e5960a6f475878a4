package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import jp.co.jaldavan.entry.EntryApplication

/**
 * A fragment whose view models come from the app's object graph. Given a layout, its view is that
 * layout's data binding (read it with `viewbinding.viewBinding()`).
 */
abstract class BaseFragment : Fragment {
    @LayoutRes
    private val layoutId: Int

    constructor() : super() {
        layoutId = 0
    }

    constructor(@LayoutRes layoutId: Int) : super(layoutId) {
        this.layoutId = layoutId
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity().application as EntryApplication).viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutId == 0) super.onCreateView(inflater, container, savedInstanceState)
        else DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layoutId, container, false).root
}
