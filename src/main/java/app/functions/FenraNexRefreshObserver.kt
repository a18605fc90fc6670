/*
 * Applies observed changes to the creator fragment, with the type code picking whether the value
 * is header state, a loading flag or the section list. For the list, each LogSectionList becomes a
 * groupie Section with a title header and one row per item. The built groups are then handed to
 * the recycler view inside a posted runnable, so they are applied on a later pass of the view's
 * message queue rather than during this callback.
 */
package app.functions

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchRunnable
import app.fenranex.rows.AddItemRow
import app.fenranex.rows.EntryItemRow
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorFragment
import com.xwray.groupie.Section
import app.sections.SectionTitleItem
import logsection.LogSectionItem
import logsection.LogSectionList

class FenraNexRefreshObserver(
    private val fragment: FenraNexCreatorFragment,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> fragment.applyHeaderState(value as ComponentModels.TitledButtonPair)
            1 -> fragment.setLoading(value as Boolean)
            else ->  fragment.apply {
                ((value as List<LogSectionList>).map { sl ->
                    Section().apply {
                        setHeader(SectionTitleItem(sl))
                        // Add items become AddItemRow. Entry items become EntryItemRow with a text
                        // watcher built from that item and the fragment's presenter.
                        update(sl.items.map { item ->
                            when (item) {
                                is LogSectionItem.ADD ->
                                    AddItemRow(item)
                                is LogSectionItem.ENTRY ->
                                    EntryItemRow(item, FenraNexCreatorFragment.ItemTextWatcher(item, presenter))
                            }
                        })
                    }
                }).let { group -> (requireView().findViewById<View>(R.id.recyclerView) as RecyclerView).post(
                    DispatchRunnable(fragment, group)
                ) }
            }
        }
    }
}
