/*
 * Forwards BottomSheetBehavior events to the action sheet. Slide offsets go straight to it,
 * EXPANDED calls the presenter's onSheetExpanded, and both COLLAPSED and HIDDEN call
 * onSheetHidden. Other states, such as dragging or settling, are ignored, and nothing is called
 * when the sheet has no viewModel or presenter.
 */
package app.actionsheet

import android.view.View
import app.mvp.ComponentModels
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetCallback<VM : ComponentModels.ActionSheet>(val actionSheet: BaseActionSheet<VM>) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        actionSheet.onSlide(bottomSheet, slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        actionSheet.apply {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    viewModel?.let { presenter?.onSheetExpanded(it) }
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    viewModel?.let { presenter?.onSheetHidden(it) }
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    viewModel?.let { presenter?.onSheetHidden(it) }
                }
            }
        }
    }
}
