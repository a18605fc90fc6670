/*
 * Declares a sealed set of actions, so a when over them can be exhaustive. Classes carry payloads:
 * the loaded food with its config, a flag, selected or picked items and a tab change. Objects
 * stand for payload-free events.
 */
package app.zenvodex.reducer

import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.modules.zenvoDex.state.ZenvoDexStateModel

sealed class ZenvoDexAction {
    class FoodLoaded(val config: ZenvoDexStateModel.Config, val food: FoodModel?) : ZenvoDexAction()

    class ToggleFlag(val value: Boolean) : ZenvoDexAction()

    object Dismiss : ZenvoDexAction()

    class ItemSelected(val key: String?, val item: EntryItem) : ZenvoDexAction()

    object Back : ZenvoDexAction()

    class ItemPicked(val item: ZenvoDexItem) : ZenvoDexAction()

    class SelectionChanged(val selectedItem: ActionItem) : ZenvoDexAction()

    object Reset : ZenvoDexAction()

    object Save : ZenvoDexAction()

    object Cancel : ZenvoDexAction()
}
