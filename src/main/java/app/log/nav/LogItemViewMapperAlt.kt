package app.log.nav

import app.actionsheet.ExpandableItem
import app.diary.items.MealLogAction.CopyDayPicker
import app.diary.items.MealLogAction.CopyFrom
import app.diary.items.MealLogAction.CopyFromPicker
import app.diary.items.MealLogAction.CopyTo
import app.diary.items.MealLogAction.CopyToPicker
import app.diary.items.MealLogAction.CreateMeal
import app.diary.items.MealLogAction.CreateMealPlan
import app.diary.items.MealLogAction.GenerateMeal
import app.diary.items.MealLogAction.LogFood
import app.diary.items.MealLogAction.LogWeight
import app.diary.items.MealLogAction.FenraNex2
import app.diary.items.MealLogAction.UpdateProtocol
import app.log.actionsheet.DateMealPickerRow
import app.log.actionsheet.DatePickerRow
import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.log.LogFragment

// Same mapping as LogItemViewMapper, but without a plain copy-day row.
class LogItemViewMapperAlt(val fragment: LogFragment) : (@ParameterName("model") ComponentModels.SheetItem) -> Any? {

  /**
   * Any model not matched here maps to null. That includes a CopyDay model, which
   * LogItemViewMapper turns into an ExpandableItem.
   */
  override operator fun invoke(model: ComponentModels.SheetItem): Any? {

    // Pickers map to picker rows that keep the fragment. Every other listed action becomes
    // ExpandableItem with its state.
    return when (model) {
      is LogFood -> ExpandableItem(model, model.state)
      is LogWeight -> ExpandableItem(model, model.state)
      is UpdateProtocol -> ExpandableItem(model, model.state)
      is FenraNex2 -> ExpandableItem(model, model.state)
      is CreateMeal -> ExpandableItem(model, model.state)
      is CreateMealPlan -> ExpandableItem(model, model.state)
      is GenerateMeal -> ExpandableItem(model, model.state)
      is CopyFrom -> ExpandableItem(model, model.state)
      is CopyTo -> ExpandableItem(model, model.state)
      is CopyFromPicker -> DateMealPickerRow(model.state, model, fragment)
      is CopyToPicker -> DateMealPickerRow(model.state, model, fragment)
      is CopyDayPicker -> DatePickerRow(model.state, model, fragment)
      else -> null
    }
  }
}
