/*
 * Applies one LiveData stream to the fragment, picked by the fixed position: 0 sets the tab bar
 * state, 1 sets the header, and 2 receives a loading flag that is ignored. Position 3 rebuilds the
 * list sections, and any other position shows an action sheet modally with the presenter and
 * ZenvoDexItemMapper.
 */
package zenvodex

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.zenvodex.reducer.EntrySection
import app.zenvodex.rows2.ZenvoDexRow
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexFragment
import miratec.ZenvoDexSectionHeader
import com.xwray.groupie.Section
import app.dispatch.DispatchRunnable

class ZenvoDexObserver(
    private val fragment: ZenvoDexFragment,
    private val position: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (position) {
            0 -> fragment.tabLayout?.setState(value as ComponentModels.SelectionModel<app.zenvodex.reducer.ActionItem>?)
            1 -> fragment.applyHeaderState(value as ComponentModels.TitledButtonPair?)
            // The loading flag is not used on this screen.
            2 -> value as Boolean
            // The new groups reach the RecyclerView through post, so DispatchRunnable runs on a
            // later main-thread pass rather than inside this callback.
            3 -> {
                val sections = value as List<EntrySection>
                // Each EntrySection becomes a Groupie Section with a header made from it and one
                // row per entry. Each row gets its own ItemTextWatcher bound to that entry and the
                // presenter. For example, two sections of three entries give two groups and six
                // rows.
                val groups = sections.map { section ->
                    val group = Section()
                    group.setHeader(ZenvoDexSectionHeader(section))
                    group.update(section.items.map { entry ->
                        ZenvoDexRow(entry, fragment, ZenvoDexFragment.ItemTextWatcher(entry, fragment.presenter))
                    })
                    group
                }
                (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).post(DispatchRunnable(fragment, groups))
            }
            else -> fragment.actionSheet.show(
                value as ComponentModels.ActionSheet,
                fragment.presenter,
                BaseActionSheet.SheetMode.MODAL,
                ZenvoDexItemMapper
            )
        }
    }
}
