/*
 * Defines the arguments the food detail screen can be opened with, as a serializable sealed
 * hierarchy of five cases. Each case carries the target log section plus the single item it
 * creates from or edits. The three getters on the base class turn any case into a screen
 * configuration, a food id and a log section through exhaustive when expressions, so a new case
 * will not compile until each getter handles it.
 */
package com.calnolix.calnolix.modules.foodDetail

import androidx.annotation.Keep
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.modules.foodDetail.state.FoodDetailStateModel
import java.io.Serializable

class FoodDetailContracts {

    /**
     * Kept from shrinking and made Serializable so Java serialization can write it. Every property
     * type of every case must also be serializable, or writing an instance throws
     * NotSerializableException.
     */
    @Keep
    sealed class Argument : Serializable {

        /**
         * Both the search result and _foodId may be null, so this is the only case whose food id
         * can come from two places.
         */
        data class CreateSearchEntryFromResult(
            val targetLogSection: LogSectionModel,
            val foodSearchResult: FoodSearchResultModel?,
            val _foodId: String?
        ) : Argument() {
            /**
             * Each case overrides the data-class toString with an upper-case tag, so logs show
             * which case was passed.
             */
            override fun toString(): String =
                "CREATE_SEARCH_ENTRY_FROM_RESULT(targetLogSection=$targetLogSection, foodSearchResult=$foodSearchResult, _foodId=$_foodId)"
        }

        data class CreateSearchEntryFromEntry(
            val targetLogSection: LogSectionModel,
            val foodEntry: FoodEntryModel
        ) : Argument() {
            override fun toString(): String =
                "CREATE_SEARCH_ENTRY_FROM_ENTRY(targetLogSection=$targetLogSection, foodEntry=$foodEntry)"
        }

        data class EditSearchEntry(
            val targetLogSection: LogSectionModel,
            val foodSearchEntry: FoodSearchEntryModel
        ) : Argument() {
            override fun toString(): String =
                "EDIT_SEARCH_ENTRY(targetLogSection=$targetLogSection, foodSearchEntry=$foodSearchEntry)"
        }

        data class EditFoodEntry(
            val targetLogSection: LogSectionModel,
            val foodEntry: FoodEntryModel
        ) : Argument() {
            override fun toString(): String =
                "EDIT_FOOD_ENTRY(targetLogSection=$targetLogSection, foodEntry=$foodEntry)"
        }

        data class EditMealItem(
            val targetLogSection: LogSectionModel,
            val mealItem: MealItemModel
        ) : Argument() {
            override fun toString(): String =
                "EDIT_MEAL_ITEM(targetLogSection=$targetLogSection, mealItem=$mealItem)"
        }

        /**
         * Both creation cases map to CREATING_SEARCH_ENTRY, so the config alone cannot tell
         * whether creation started from a search result or from an existing entry.
         */
        val config: FoodDetailStateModel.Config
            get() = when (this) {
                is CreateSearchEntryFromResult, is CreateSearchEntryFromEntry -> FoodDetailStateModel.Config.CREATING_SEARCH_ENTRY
                is EditSearchEntry -> FoodDetailStateModel.Config.EDITING_SEARCH_ENTRY
                is EditFoodEntry -> FoodDetailStateModel.Config.EDITING_FOOD_ENTRY
                is EditMealItem -> FoodDetailStateModel.Config.EDITING_MEAL_ITEM
            }

        /**
         * For CreateSearchEntryFromResult the result's id wins, and _foodId is used when the
         * result is null or yields null. For example, result null and _foodId "a" gives "a".
         */
        val foodId: String?
            get() = when (this) {
                is CreateSearchEntryFromEntry -> this.foodEntry.foodId
                is CreateSearchEntryFromResult -> this.foodSearchResult?.foodId ?: this._foodId
                is EditFoodEntry -> this.foodEntry.foodId
                is EditSearchEntry -> this.foodSearchEntry.foodId
                is EditMealItem -> this.mealItem.foodId
            }

        /**
         * Every case holds a targetLogSection, but the sealed base cannot read it directly, so
         * each branch reads its own field.
         */
        val logSection: LogSectionModel
            get() = when (this) {
                is CreateSearchEntryFromResult -> this.targetLogSection
                is CreateSearchEntryFromEntry -> this.targetLogSection
                is EditSearchEntry -> this.targetLogSection
                is EditFoodEntry -> this.targetLogSection
                is EditMealItem -> this.targetLogSection
            }
    }
}
