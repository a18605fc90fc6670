/*
 * Feeds observed changes for the entry fragment into its UI. The id chosen at construction decides
 * how each value is read: 0 updates the header, 1 rebuilds the list sections, and any other id
 * shows an action sheet. Each value is cast to the type its id expects, so an observer attached to
 * the wrong source fails with a ClassCastException.
 */
package app.tellelia

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryFragment
import app.dispatch.DispatchRunnable
import com.xwray.groupie.Section
import app.ixsavio.entry.EntryList
import app.ixsavio.entry.EntryState
import app.ixsavio.rows.DateButtonRow
import app.ixsavio.rows.EntryEditTextRow
import app.mvp.ComponentModels
import app.zenvodex.rows.TitleHeaderRow

class FragmentObserver(private val fragment: IxsaVioEntryFragment, val id: Int) :
        Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(id) {
            0 -> updateHeader(t as ComponentModels.TitledButtonPair)
            1 -> updateSections(t as List<EntryList>)
            else -> showActionSheet(t as ComponentModels.ActionSheet)
        }
    }

    private fun updateHeader(summary: ComponentModels.TitledButtonPair) {
        fragment.applyHeaderState(summary)
    }

    private fun updateSections(entries: List<EntryList>) {
        // Builds one Section per EntryList, headed by that entry. Text states become edit rows
        // whose watcher forwards edits to the presenter, and date states become button rows whose
        // action calls presenter onRetry. The finished sections are then posted to the
        // RecyclerView through DispatchRunnable, so they are applied on a later pass of the main
        // thread rather than inside this callback.
        val sections = entries.map { entry ->
            Section().apply {
                setHeader(TitleHeaderRow(entry))
                update(entry.items.map {
                    when(it) {
                        is EntryState.EntryStateEntry -> EntryEditTextRow(it, IxsaVioEntryFragment.ItemTextWatcher(it, fragment.presenter))
                        is EntryState.EntryStateDate -> DateButtonRow(it, RetryAction(fragment))
                    }
                })
            }
        }

        (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).post(DispatchRunnable(fragment, sections))
    }

    private fun showActionSheet(sheet: ComponentModels.ActionSheet) {
        // ItemMapper turns the sheet's date items into picker rows. When the fragment has no
        // actionSheet, nothing is shown.
        fragment.actionSheet?.show(sheet, fragment.presenter, BaseActionSheet.SheetMode.MODAL, ItemMapper(fragment))
    }
}
