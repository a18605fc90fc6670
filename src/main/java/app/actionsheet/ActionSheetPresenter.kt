package app.actionsheet

import androidx.lifecycle.MutableLiveData
import app.mvp.ComponentModels
import app.mvp.ComponentModels.ActionSheet.SheetVisibility

interface ActionSheetPresenter<S : ComponentModels.ActionSheet> {

    /**
     * Returning early when already closed keeps observers from receiving a repeated CLOSED
     * emission.
     */
    fun onSheetHidden(sheet: S) {
        if (sheet.visibility == SheetVisibility.CLOSED)
            return
        sheet.visibility = SheetVisibility.CLOSED
        sheetStateLiveData?.value = sheet
    }

    fun onSheetAction(item: ComponentModels.SheetItem)
    /**
     * When this is null, state changes still apply to the sheet but are not published.
     */
    val sheetStateLiveData: MutableLiveData<S>?

    fun onSheetShown(sheet: S) {
        // This toggles: calling it on an open sheet closes it, and it publishes on every call.
        sheet.visibility = if (sheet.visibility == SheetVisibility.OPEN) SheetVisibility.CLOSED else SheetVisibility.OPEN
        sheetStateLiveData?.value = sheet
    }

    fun onSheetDismissed(sheet: S) {
        onSheetDismissRequested(sheet)
    }

    fun onSheetDismissRequested(sheet: S) {
        if (sheet.visibility == SheetVisibility.CLOSED) return
        sheet.visibility = SheetVisibility.CLOSED
        sheetStateLiveData?.value = sheet
    }

    fun onSheetExpanded(sheet: S) {
        if (sheet.visibility == SheetVisibility.OPEN) return
        sheet.visibility = SheetVisibility.OPEN
        sheetStateLiveData?.value = sheet
    }

}
