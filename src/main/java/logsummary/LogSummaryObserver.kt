/*
 * Observes one log summary LiveData stream, chosen by type, and applies each value to the
 * fragment. Type 0 carries the loading flag, 1 the header buttons, 2 the section list and any
 * other the tab selection. For sections it builds one expandable group per section and maps each
 * item to its row model. It then posts the adapter update to the recycler view, so the update runs
 * on a later pass of the view's message queue.
 */
package logsummary

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.logsummary.LogSummaryTab
import app.logsummary.SummaryListItem
import app.logsummary.SummarySection
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.logSummary.LogSummaryFragment
import app.groupie.ExpandableGroup
import logsummary2.MacronutrientRowModel
import logsummary2.FenraNexRowModel
import logsummary2.NutrientRowModel
import logsummary2.SummaryRowModel
import app.sections.SectionTitleItem

class LogSummaryObserver(val fragment: LogSummaryFragment, val type: Int): Observer<Any?> {
    override fun onChanged(state: Any?) {
      when(type) {
        // The value is cast to a non-null Boolean, so a null emission throws.
        0 -> (state as Boolean).apply { fragment.setLoading(this) }
        1 -> fragment.applyHeaderState(state as ComponentModels.TitledButtonPair?)
        2 -> {
          @Suppress("UNCHECKED_CAST")
          val sections = state as List<SummarySection>
          // Build one group per section, with a header only for sections that have one
          val groups = sections.map { section ->
            val group = ExpandableGroup()
            // Groups for any other kind of section hold rows only, with no header item.
            if (section is SummarySection.MEAL_SECTION) {
              group.setHeader(SectionTitleItem(section))
            }
            // The when is used as a value with no else branch, so it covers every SummaryListItem
            // subtype; a new subtype needs a row model here.
            group.update(section.items.map { item ->
              when (item) {
                is SummaryListItem.SUMMARY -> SummaryRowModel(item)
                is SummaryListItem.MACRONUTRIENT -> MacronutrientRowModel(item)
                is SummaryListItem.NUTRIENT -> NutrientRowModel(item)
                is SummaryListItem.MEAL_SECTION -> FenraNexRowModel(item)
              }
            })
            group
          }
          (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).post { fragment.adapter.update(groups) }
        }
        else -> fragment.tabLayout?.setState(state as ComponentModels.SelectionModel<LogSummaryTab>?)
      }
    }
}
