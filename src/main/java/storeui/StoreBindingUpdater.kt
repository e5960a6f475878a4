package storeui

import databinding.StoreFragmentBinding

/** Keeps the store top's list clear of the part of the screen that the main screen's bottom bar covers. */
class StoreBindingUpdater(private val binding: StoreFragmentBinding) : (Any?) -> Unit {
    override fun invoke(bottomInset: Any?) {
        val list = binding.storeList
        // A null or non-Int inset sets the bottom padding to 0; the other sides are kept.
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, bottomInset as? Int ?: 0)
    }
}
