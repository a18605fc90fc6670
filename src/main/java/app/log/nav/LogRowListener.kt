/*
 * Routes taps and long presses on log rows to the fragment and its presenter. A tap on any of
 * seven row types asks the presenter to edit that row's item. A long press on food, meal-holder,
 * meal-entry or exercise rows asks for delete confirmation; on prompt, extra or course rows it
 * asks for dismiss confirmation.
 */
package app.log.nav

import android.view.View
import app.log.rows.CourseRowItem
import app.log.rows.ExerciseEntryRowItem
import app.log.rows.ExtraRowItem
import app.log.rows.FoodEntryItem
import app.log.rows.MealEntryItem
import app.log.rows.MealViewHolder
import app.log.rows.PromptRow
import com.calnolix.calnolix.modules.log.LogFragment
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener

class LogRowListener(val fragment: LogFragment) : OnItemClickListener, OnItemLongClickListener {

  override fun onItemClick(row: Item<*>, view: View) {

    // Row types not listed are ignored. If the presenter is null, a tap does nothing.
    when (row) {
      is FoodEntryItem -> fragment.presenter?.onEditEntry(row.item)
      is MealViewHolder -> fragment.presenter?.onEditEntry(row.item)
      is MealEntryItem -> fragment.presenter?.onEditEntry(row.item)
      is ExerciseEntryRowItem -> fragment.presenter?.onEditEntry(row.item)
      is PromptRow -> fragment.presenter?.onEditEntry(row.item)
      is ExtraRowItem -> fragment.presenter?.onEditEntry(row.item)
      is CourseRowItem -> fragment.presenter?.onEditEntry(row.item)
    }
  }

  override fun onItemLongClick(row: Item<*>, view: View): Boolean {

    // True is returned even for row types not listed here, so a long press on them is consumed
    // with no action taken.
    when (row) {
      is FoodEntryItem -> fragment.confirmDeleteItem(row.item)
      is MealViewHolder -> fragment.confirmDeleteItem(row.item)
      is MealEntryItem -> fragment.confirmDeleteItem(row.item)
      is ExerciseEntryRowItem -> fragment.confirmDeleteItem(row.item)
      is PromptRow -> fragment.confirmDismissItem(row.item)
      is ExtraRowItem -> fragment.confirmDismissItem(row.item)
      is CourseRowItem -> fragment.confirmDismissItem(row.item)
    }

    // return value should be true if the listener consumed the click, false if it should propagate
    return true
  }
}
