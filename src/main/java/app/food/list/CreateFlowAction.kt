package app.food.list

import app.mvp.ComponentModels

/**
 * Sheet item for creating a meal or a food.
 */
internal sealed class CreateFlowAction(state: ComponentModels.ActionSheetRow) : ComponentModels.SheetItem() {
    /**
     * The title is the runtime subclass's JVM class name, so renaming or moving either subclass
     * changes the title. The `when` needs no else because the class is sealed.
     */
    override val title: String get() =
        when (val item = this) {
            is CREATE_MEAL -> item::class.java.name
            is CREATE_FOOD -> item::class.java.name
        }

    /**
     * Create a meal.
     */
    data class CREATE_MEAL(var state: ComponentModels.ActionSheetRow) : CreateFlowAction(state)

    /**
     * Create a food.
     */
    data class CREATE_FOOD(var state: ComponentModels.ActionSheetRow) : CreateFlowAction(state)
}
