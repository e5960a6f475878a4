/*
 * Looks up the screen's views once, at construction, and binds them by hand, so the
 * ViewDataBinding overrides below do nothing. Setting softInfoViewModel does the wiring: it
 * observes promotionState to fill the title and description, observes appNewsState to cut or
 * expand the description, and makes the expand link toggle the view model. The lifecycleOwner must
 * be set before that. Nothing in this class reads favViewModel, fav or favInfo.
 */
package fj

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import a6.FavBalloonInfo
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.common.fav.FavLayout
import jp.co.jaldavan.entry.ui.common.fav.FavViewModel
import jp.co.jaldavan.entry.ui.softinfo.SoftInfoDisplayState
import jp.co.jaldavan.entry.ui.softinfo.SoftInfoViewModel
import qi.FavMapper
import softcontent.SoftInfoContent

/**
 * Binding of soft_info_fragment: the software's name and description (shown whole or cut to one
 * line by the view model's display state, toggled by the "more" link), the favourite (a FavLayout), the rows' list and the favourite balloon.
 */
class SoftInfoFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val titleView: TextView = root.requireViewById(R.id.soft_info_title)
    val descriptionView: TextView = root.requireViewById(R.id.soft_info_description)
    val expandView: TextView = root.requireViewById(R.id.soft_info_expand)
    val screenshotRecyclerView: RecyclerView = root.requireViewById(R.id.screenshot_recycler_view)
    val favBalloonCardView: CardView = root.requireViewById(R.id.fav_balloon_card_view)
    private val favBalloonText: TextView = root.requireViewById(R.id.fav_balloon_text)
    val toggleFavListener: FavLayout = root.requireViewById(R.id.fav_layout)

    var softInfoViewModel: SoftInfoViewModel? = null
        set(value) {
            // Assigning null returns before anything is stored, so the previous view model stays
            // in place and its observers keep running.
            field = value ?: return
            // Throws IllegalArgumentException if no lifecycleOwner has been set yet.
            val owner = requireNotNull(lifecycleOwner)
            // A value that is not SoftInfoContent, null included, reaches showContent as null and
            // clears the title and description.
            value.promotionState.observe(owner) { content -> showContent(content as? SoftInfoContent) }
            value.appNewsState.observe(owner) { state ->
                descriptionView.maxLines = if (state == SoftInfoDisplayState.Expanded) Int.MAX_VALUE else 1
                expandView.setText(if (state == SoftInfoDisplayState.Expanded) R.string.soft_info_less else R.string.soft_info_more)
            }
            expandView.setOnClickListener { value.toggleExpanded() }
        }

    var favViewModel: FavViewModel? = null
    var fav: String? = null

    var favBalloonInfo: FavBalloonInfo? = null
        set(value) {
            field = value
            // A null info clears the balloon text.
            favBalloonText.text = value?.message
        }

    var favInfo: FavMapper.FavInfo? = null

    private fun showContent(content: SoftInfoContent?) {
        titleView.text = content?.title
        descriptionView.text = content?.let {
            val trial = root.context.getString(if (it.hasTrial) R.string.soft_info_trial else R.string.soft_info_no_trial)
            // If broadcastDate is null, the first format argument is an empty string; the second
            // is the trial text chosen by hasTrial.
            root.context.getString(R.string.soft_info_description, it.broadcastDate.orEmpty(), trial)
        }
    }

    init {
        setRootTag(root)
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
