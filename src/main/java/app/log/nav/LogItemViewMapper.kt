/*
 * Turns log sheet models into action sheet rows, and is used as a function from SheetItem to a
 * nullable ActionSheetItem. Ten MealLogAction types become an ExpandableItem built from the model
 * and its state. The three picker types become rows that are also handed the LogFragment. Any
 * other model yields null.
 */
package app.log.nav

import app.actionsheet.ActionSheetItem
import app.actionsheet.ExpandableItem
import app.diary.items.MealLogAction.COPY_DAY
import app.diary.items.MealLogAction.COPY_DAY_PICKER
import app.diary.items.MealLogAction.COPY_FROM
import app.diary.items.MealLogAction.COPY_FROM_PICKER
import app.diary.items.MealLogAction.COPY_TO
import app.diary.items.MealLogAction.COPY_TO_PICKER
import app.diary.items.MealLogAction.CREATE_MEAL
import app.diary.items.MealLogAction.CREATE_MEAL_PLAN
import app.diary.items.MealLogAction.GENERATE_MEAL
import app.diary.items.MealLogAction.LOG_FOOD
import app.diary.items.MealLogAction.LOG_WEIGHT
import app.diary.items.MealLogAction.MEAL_SECTION
import app.diary.items.MealLogAction.UPDATE_PROTOCOL
import app.log.actionsheet.DateMealPickerRow
import app.log.actionsheet.DatePickerRow
import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.log.LogFragment

/**
 * The fragment is kept only so it can be passed to the picker rows; ExpandableItem is built
 * without it.
 */
class LogItemViewMapper(val fragment: LogFragment) : (@ParameterName("model") ComponentModels.SheetItem) -> ActionSheetItem? {

  /**
   * Each branch is a type check, and the first match wins. Thirteen types are listed; else turns
   * any other SheetItem into null instead of throwing. ExpandableItem takes the model first, while
   * the picker rows take the state first. A new MealLogAction type shows nothing until a branch is
   * added here.
   */
  override operator fun invoke(model: ComponentModels.SheetItem): ActionSheetItem? {

    // COPY_FROM_PICKER and COPY_TO_PICKER share DateMealPickerRow. COPY_DAY_PICKER gets DatePickerRow,
    // which picks a date only.
    return when (model) {
      is LOG_FOOD -> ExpandableItem(model, model.state)
      is LOG_WEIGHT -> ExpandableItem(model, model.state)
      is UPDATE_PROTOCOL -> ExpandableItem(model, model.state)
      is MEAL_SECTION -> ExpandableItem(model, model.state)
      is CREATE_MEAL -> ExpandableItem(model, model.state)
      is CREATE_MEAL_PLAN -> ExpandableItem(model, model.state)
      is GENERATE_MEAL -> ExpandableItem(model, model.state)
      is COPY_FROM -> ExpandableItem(model, model.state)
      is COPY_TO -> ExpandableItem(model, model.state)
      is COPY_DAY -> ExpandableItem(model, model.state)
      is COPY_FROM_PICKER -> DateMealPickerRow(model.state, model, fragment)
      is COPY_TO_PICKER -> DateMealPickerRow(model.state, model, fragment)
      is COPY_DAY_PICKER -> DatePickerRow(model.state, model, fragment)
      else -> null
    }
  }
}
