/*
 * Declares the screen's operations: taking navigation arguments, exposing the state model,
 * refreshing the list, registering an item callback, and handling tab, category and nutrient
 * changes. It also presents action sheets.
 */
package zenvodex

import app.actionsheet.ActionSheetPresenter
import app.zenvodex.reducer.ActionItem
import app.zenvodex.reducer.EntryItem
import app.zenvodex.reducer.UnitButton
import app.mvp.BaseView
import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.zenvoDex.state.ZenvoDexStateModel

interface ZenvoDexScreen : BaseView, ActionSheetPresenter<ComponentModels.ActionSheet> {
    fun applyArguments(args: ZenvoDexFragmentArgs)

    val state: ZenvoDexStateModel

    fun refreshList()

    fun setItemCallback(callback: ZenvoDexItemView?)

    fun selectTab(item: ActionItem)
    fun selectCategory(item: UnitButton)

    fun removeNutrient(item: EntryItem)
    /**
     * The new text may be null, while the field model and the edited entry are required.
     */
    fun updateNutrient(model: ComponentModels.TextFieldModel, text: String?, item: EntryItem)
}
