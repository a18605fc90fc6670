/*
 * Wraps each action sheet unit item in a BottomDividerItem with its view model and returns null
 * for every other item type.
 */
package zenvodex

import app.actionsheet.BottomDividerItem
import app.zenvodex.reducer.ZenvoDexItem
import app.mvp.ComponentModels

object ZenvoDexItemMapper : Function1<ComponentModels.SheetItem, BottomDividerItem?> {
    override fun invoke(item: ComponentModels.SheetItem): BottomDividerItem? {
        return if (item is ZenvoDexItem.UnitItem) BottomDividerItem(item, item.viewModel) else null
    }
}
