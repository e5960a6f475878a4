/*
 * Lets the user pick which titles are hidden, with one check box per record in the view model,
 * tagged with the record's id and added to the layout at view creation. The titles LiveData lists
 * the shown records, and a box is ticked when its record is not among them. While isEditing is
 * true, incoming titles leave the ticks as the user set them. Confirm and close go through the
 * view model's events; ConfirmHide saves the ids of the ticked boxes, clears editing and calls
 * onConfirm again.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord.edit

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import jp.co.jaldavan.entry.R
import kotlinx.coroutines.launch
import playrecord.PlayRecord

/** Choose which titles the play records hide: every title with a box ticked when hidden; confirm saves, close leaves. */
class PlayRecordEditFragment : BaseFragment(R.layout.play_record_edit_fragment) {
    private val viewModel: PlayRecordEditViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = view.requireViewById<LinearLayout>(R.id.play_record_edit_titles)
        val boxes = viewModel.records.map { record ->
            record as PlayRecord
            CheckBox(requireContext()).apply {
                text = record.name
                tag = record.id
                titles.addView(this)
            }
        }
        // Guards the ticking done from data below, so those isChecked changes are not taken as the
        // user starting to edit.
        var showing = false
        viewModel.titles.observe(viewLifecycleOwner) { shown ->
            val shownIds = (shown as List<*>).map { (it as PlayRecord).id }
            // What the user has ticked stays while editing.
            showing = true
            // Example: with records a, b and c and shown ids [a, c], only b's box ends up ticked.
            if (viewModel.isEditing.value != true) boxes.forEach { it.isChecked = it.tag !in shownIds }
            showing = false
            // Any titles value, used or not, hides the loading view.
            viewModel.isLoading.value = false
        }
        boxes.forEach { box -> box.setOnCheckedChangeListener { _, _ -> if (!showing) viewModel.isEditing.value = true } }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            view.requireViewById<View>(R.id.play_record_edit_loading).visibility = if (it) View.VISIBLE else View.GONE
        }
        view.requireViewById<View>(R.id.play_record_edit_confirm).setOnClickListener { viewModel.onConfirm() }
        view.requireViewById<View>(R.id.play_record_edit_close).setOnClickListener { viewModel.onClose() }
        viewModel.events.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is PlayRecordEditViewModel.Event.ConfirmHide -> viewModel.viewModelScope.launch {
                    viewModel.saveHiddenTitleListSequence.save(boxes.filter { it.isChecked }.map { it.tag as String })
                    // Editing is cleared after the save, so later titles values tick the boxes
                    // from data again.
                    viewModel.isEditing.value = false
                    viewModel.onConfirm()
                }
                is PlayRecordEditViewModel.Event.Close -> findNavController().navigateUp()
            }
        }
    }
}
