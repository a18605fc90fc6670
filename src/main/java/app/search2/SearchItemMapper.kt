/*
 * Maps sheet items to expandable rows. Only the CREATE_FOOD and CREATE_MEAL actions become an
 * ExpandableItem built from the item and its state, and every other item maps to null.
 */
package app.search2

import app.actionsheet.ExpandableItem
import app.food.list.CreateFlowAction
import app.mvp.ComponentModels

object SearchItemMapper : Function1<ComponentModels.SheetItem, ExpandableItem?> {
    override fun invoke(item: ComponentModels.SheetItem): ExpandableItem? {
        // Each branch smart-casts item to its own type before it reads state.
        return when (item) {
            is CreateFlowAction.CREATE_FOOD -> ExpandableItem(item, item.state)
            is CreateFlowAction.CREATE_MEAL -> ExpandableItem(item, item.state)
            else -> null
        }
    }
}
