package dorratix

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchRunnable
import app.groupie.ExpandableGroup
import app.sections.SectionTitleItem
import app.dorratix.NutritionListItem
import app.dorratix.PlanHeader
import app.dorratix.TargetSection
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.dorraTix.DorraTixFragment
import norleno.DorraTixEntryRow
import norleno.SwitchRow

/**
 * Shared observer for the fragment's live data; [kind] selects the handled value:
 * 0 header, 1 target sections, 2 loading flag, otherwise the selection model.
 */
class DorraTixObserver(private val fragment: DorraTixFragment, private val kind: Int) : Observer<Any?> {
  /**
   * Each cast must match kind; a value of another type throws ClassCastException.
   */
  override fun onChanged(value: Any?) {
    when (kind) {
      0 -> fragment.applyHeaderState(value as ComponentModels.TitledButtonPair?)
      // Each TargetSection becomes an ExpandableGroup headed by its title with one row per item; the
      // groups are built now but handed over through post, so the list receives them on a later
      // pass of its message queue.
      1 -> {
        val groups = (value as List<*>).map { element ->
          val section = element as TargetSection
          val group = ExpandableGroup()
          group.setHeader(SectionTitleItem(section))
          val rows = section.items.map { item ->
            when (item) {
              is NutritionListItem.SwitchItem -> SwitchRow(item, DorraTixItemListener(fragment))
              is NutritionListItem.TargetEntry -> DorraTixEntryRow(
                item,
                DorraTixFragment.ItemTextWatcher(item, fragment.viewModel),
                DorraTixEntryListener(fragment)
              )
            }
          }
          group.addAll(rows)
          group
        }
        (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).post(DispatchRunnable(fragment, groups))
      }
      2 -> fragment.setLoading(value as Boolean)
      else -> fragment.tabLayout?.setState(value as ComponentModels.SelectionModel<PlanHeader>?)
    }
  }
}
