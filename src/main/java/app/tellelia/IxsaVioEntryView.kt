/*
 * Contract for the entry screen. It combines the base view and action-sheet display with calls
 * that show details, a summary or options, report item edits and retries, dismiss the screen, and
 * read its current state.
 */
package app.tellelia

import app.actionsheet.ActionSheetPresenter
import app.ixsavio.entry.DatePickerItem
import app.ixsavio.entry.EntryState
import app.ixsavio.entry.WeightLogViewState
import app.mvp.BaseView
import app.mvp.ComponentModels

interface IxsaVioEntryView : BaseView, ActionSheetPresenter<ComponentModels.ActionSheet> {
    fun showDetails(args: IxsaVioEntryArgs)

    fun onItemChanged(args: String?, typr: EntryState)
    fun onRetry()

    fun showOptions(listener: SimpleListener)

    fun dismiss()
    fun showSummary(args: DatePickerItem)
    val state: WeightLogViewState
}
