/*
 * Keeps an action sheet model's open or closed state in step with sheet events and republishes the
 * same model through an optional LiveData. Hide, dismiss and expand return early when the sheet is
 * already in that state, so observers see no repeated value.
 */
package app.actionsheet

import androidx.lifecycle.MutableLiveData
import app.mvp.ComponentModels
import app.mvp.ComponentModels.ActionSheet.SheetVisibility

interface ActionSheetPresenter<S : ComponentModels.ActionSheet> {

    fun onSheetHidden(sheet: S) {
        if (sheet.config == SheetVisibility.CLOSED)
            return
        sheet.config = SheetVisibility.CLOSED
        sheetStateLiveData?.value = sheet
    }

    fun onSheetAction(item: ComponentModels.SheetItem)
    val sheetStateLiveData: MutableLiveData<S>?

    fun onSheetShown(sheet: S) {
        // Toggles instead of setting: OPEN becomes CLOSED, anything else becomes OPEN, and the
        // model is always published.
        sheet.config = if (sheet.config == SheetVisibility.OPEN) SheetVisibility.CLOSED else SheetVisibility.OPEN
        sheetStateLiveData?.value = sheet
    }

    fun onSheetDismissed(sheet: S) {
        onSheetDismissRequested(sheet)
    }

    fun onSheetDismissRequested(sheet: S) {
        if (sheet.config == SheetVisibility.CLOSED) return
        sheet.config = SheetVisibility.CLOSED
        sheetStateLiveData?.value = sheet
    }

    fun onSheetExpanded(sheet: S) {
        if (sheet.config == SheetVisibility.OPEN) return
        sheet.config = SheetVisibility.OPEN
        sheetStateLiveData?.value = sheet
    }

}
