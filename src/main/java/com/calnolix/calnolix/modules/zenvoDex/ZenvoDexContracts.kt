/*
 * Defines the Serializable argument for the zenvoDex screen as a sealed Argument. The getters
 * derive config, logSection and food from whichever subclass the argument is.
 */
package com.calnolix.calnolix.modules.zenvoDex

import androidx.annotation.Keep

import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.modules.zenvoDex.state.ZenvoDexStateModel

import java.io.Serializable

class ZenvoDexContracts {

    /**
     * Arguments the food creator is opened with: either creating a new food
     * or editing an existing one, always for a target log section.
     */
    @Keep sealed class Argument : Serializable {
        /**
         * Creating maps to CREATING and Editing maps to EDITING. The when needs no else branch
         * because the sealed class has exactly these two subclasses.
         */
        val config : ZenvoDexStateModel.Config
            get() = when (this) {
                is Creating -> ZenvoDexStateModel.Config.CREATING
                is Editing -> ZenvoDexStateModel.Config.EDITING
            }

        val logSection : LogSectionModel
            get() = when (this) {
                is Creating -> targetLogSection
                is Editing -> targetLogSection
            }

        /**
         * This is null for Creating, so callers must handle a null food whenever config is
         * CREATING.
         */
        val food : FoodModel?
            get() = when (this) {
                is Creating -> null
                is Editing -> foodToEdit
            }

        class Creating(val targetLogSection: LogSectionModel) : Argument()

        class Editing(val foodToEdit: FoodModel, val targetLogSection: LogSectionModel) : Argument()
    }
}
