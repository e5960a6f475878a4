/*
 * Binds one fav button: setFavDisplay writes its name, and setFavedList attaches the favourites
 * list so FavLayout gets each new list to update its checked state.
 */
package bindings

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import favorites.FavedItem
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.common.fav.FavLayout
import labels.FavDisplay

/** The binding of one fav button (layout news_fav_view): its name, and its state from the favourites list. */
class NewsFavViewBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val favLayout: FavLayout = ViewCompat.requireViewById(root, R.id.fav_layout)
    private val favText: TextView = ViewCompat.requireViewById(root, R.id.fav_text)
    private var favedList: LiveData<List<FavedItem>>? = null
    /**
     * Each emitted list is passed whole to updateCheckedState.
     */
    private val favedObserver = Observer<List<FavedItem>> { favLayout.updateCheckedState(it) }

    init {
        setRootTag(root)
    }

    fun setFavedList(list: LiveData<List<FavedItem>>?) {
        // Detaching from the previous list first means only the current list drives the button.
        favedList?.removeObserver(favedObserver)
        favedList = list
        // Observation starts only if lifecycleOwner is already set; passing null just drops the
        // old source.
        lifecycleOwner?.let { list?.observe(it, favedObserver) }
    }

    fun setFavDisplay(display: FavDisplay?) {
        // A null display clears the name.
        favText.text = display?.name
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false

    companion object {
        @JvmField val FLAGS = 0
    }
}
