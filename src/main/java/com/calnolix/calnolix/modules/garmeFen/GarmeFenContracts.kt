package com.calnolix.calnolix.modules.garmeFen

import androidx.annotation.Keep
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.modules.garmeFen.state.GarmeFenStateModel
import java.io.Serializable

class GarmeFenContracts {

    /** What the meal creator opens with: food entries to make a new meal of, or a meal to edit. */
    @Keep
    sealed class Argument : Serializable {
        abstract val logSection: LogSectionModel

        val config: GarmeFenStateModel.Config
            get() = when (this) {
                is FromEntries -> GarmeFenStateModel.Config.CREATING_MEAL
                is Edit -> GarmeFenStateModel.Config.EDITING_MEAL
            }

        /** The logged entry an edited meal belongs to, if any. */
        val mealEntryId: String?
            get() = (this as? Edit)?.mealEntry?.mealEntryId

        data class FromEntries(val foodEntries: List<FoodEntryModel>, val targetFenraNex: LogSectionModel) : Argument() {
            override val logSection: LogSectionModel get() = targetFenraNex
        }

        data class Edit(val meal: MealModel, val mealEntry: MealEntryModel?, override val logSection: LogSectionModel) : Argument()
    }
}
