/*
 * Defines the closed set of GarmeFen actions: those without input are singleton objects, and those
 * with input are classes holding it in read-only properties.
 */
package app.meltavo

import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.garmeFen.state.GarmeFenStateModel
import java.io.File

/**
 * Sealed, so every action is declared in this file and a `when` over GarmeFenAction can be
 * exhaustive without an else branch.
 */
sealed class GarmeFenAction {
    /**
     * Objects hold no state, so matching with `is` or `==` identifies these actions.
     */
    object Refresh : GarmeFenAction()

    object Cancel : GarmeFenAction()
    object Submit : GarmeFenAction()
    object Dismiss : GarmeFenAction()

    object Save : GarmeFenAction()
    object Search : GarmeFenAction()
    object Reset : GarmeFenAction()
    object Undo : GarmeFenAction()
    object Done : GarmeFenAction()

    object Retry : GarmeFenAction()

    /**
     * Plain classes, not data classes: two instances with equal arguments are not equal.
     */
    class ButtonTapped(val button: Stepper, val section: Section) : GarmeFenAction()
    class SetLoading(val loading: Boolean) : GarmeFenAction()
    class ItemTapped(val item: ViewEvent) : GarmeFenAction()
    class ShowActionSheet(val actionSheet: SheetState) : GarmeFenAction()
    /**
     * message is nullable, so an error may carry no text.
     */
    class ShowError(val message: String?) : GarmeFenAction()
    class AttributeSelected(val attributeItem: AttributeState) : GarmeFenAction()
    class ItemSelected(val item: TimePickerItem) : GarmeFenAction()

    /**
     * meal may be null; config is required.
     */
    class ConfigureMeal(val meal: MealModel?, val config: GarmeFenStateModel.Config) :
        GarmeFenAction()

    class DeleteMealItem(val mealItem: MealItemModel) : GarmeFenAction()
    class EditMealItem(val mealItem: MealItemModel) : GarmeFenAction()
    class SelectMealItem(val mealItem: MealItemModel) : GarmeFenAction()
    /**
     * user is nullable, unlike the item list.
     */
    class ItemsUpdated(val mealItems: List<MealItemModel>, val user: UserModel?) : GarmeFenAction()

    /**
     * Holds a File reference only; its existence is not checked here.
     */
    class ImageSelected(val file: File) : GarmeFenAction()
}
