/*
 * Editor states and events as a sealed hierarchy, so a when over EditorState can cover every case.
 * Loaded carries the config, weekly and per-weekday targets and user that buildRows consumes.
 * ItemEdited, ItemSelected and ToggleChanged carry an edited item, a chosen tab header or a toggle
 * value.
 */
package app.dorratix

import app.weekday.Weekday
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel

sealed class EditorState {
    object Initial : EditorState()
    object Loading : EditorState()
    class Loaded(
        val config: NutritionProtocolConfigModel,
        val target: NutritionTargetModel?,
        val dailyTargets: Map<Weekday, NutritionTargetModel>,
        val enabled: Boolean,
        val user: UserModel?
    ) : EditorState()
    object Empty : EditorState()
    class ItemEdited(val id: String?, val item: NutritionListItem) : EditorState()
    class ItemSelected(val selectedItem: PlanHeader) : EditorState()
    class ToggleChanged(val checked: Boolean, item: NutritionListItem) : EditorState()
    object  Dismissed : EditorState()
    object  Closed : EditorState()
}
