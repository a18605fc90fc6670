/*
 * Defines the navigation arguments that configure the meal detail screen as a Serializable sealed
 * class with seven cases, so they can travel in a Bundle. Every case carries a targetLogSection,
 * and two getters read from each case. logSection returns that target, and config maps the case to
 * a MealDetailStateModel.Config. Both getters are exhaustive when expressions over the sealed
 * class, so adding a case fails to compile until both are extended. For example, NewMeal(meal,
 * section).config gives CREATING_SEARCH_ENTRY, the same as SearchResult and NewMealEntry.
 */
package com.calnolix.calnolix.modules.mealDetail

import androidx.annotation.Keep

import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel

import java.io.Serializable

/** Contracts for the [MealDetailFragment] */
class MealDetailContracts {

    /** Group of args used to configure [MealDetailFragment] */
    @Keep
    sealed class Argument : Serializable {
        /** The [LogSectionModel] the meal will be placed into */
        val logSection: LogSectionModel
            get() =
                when (this) {
                    is SearchResult -> this.targetLogSection
                    is NewMealEntry -> this.targetLogSection
                    is NewMeal -> this.targetLogSection
                    is EditSearchEntry -> this.targetLogSection
                    is EditMealEntry -> this.targetLogSection
                    is EditMeal -> this.targetLogSection
                    is GenerateMeal -> this.targetLogSection
                }

        /** The [MealDetailStateModel.Config] configuration derived from the [Argument] */
        val config: MealDetailStateModel.Config
            get() =
                when (this) {
                    is SearchResult,
                    is NewMeal,
                    is NewMealEntry -> MealDetailStateModel.Config.CREATING_SEARCH_ENTRY
                    is EditSearchEntry -> MealDetailStateModel.Config.EDITING_SEARCH_ENTRY
                    is EditMealEntry -> MealDetailStateModel.Config.EDITING_MEAL_ENTRY
                    is EditMeal -> MealDetailStateModel.Config.EDITING_MEAL
                    is GenerateMeal -> MealDetailStateModel.Config.GENERATING_MEAL
                }

        /**
         * Opens the screen from a search result, mapped to CREATING_SEARCH_ENTRY.
         */
        class SearchResult(
            val mealSearchResult: MealSearchResultModel, val targetLogSection: LogSectionModel
        ) : Argument()
        /**
         * Starts from an existing meal entry but still maps to CREATING_SEARCH_ENTRY, not to
         * EDITING_MEAL_ENTRY.
         */
        class NewMealEntry(
            val mealEntry: MealEntryModel, val targetLogSection: LogSectionModel
        ) : Argument()
        /**
         * Starts from a meal model, also mapped to CREATING_SEARCH_ENTRY.
         */
        class NewMeal(val meal: MealModel, val targetLogSection: LogSectionModel) : Argument()
        /**
         * Reopens a saved search entry, mapped to EDITING_SEARCH_ENTRY.
         */
        class EditSearchEntry(
            val mealSearchEntry: MealSearchEntryModel, val targetLogSection: LogSectionModel
        ) : Argument()
        /**
         * Reopens a logged meal entry, mapped to EDITING_MEAL_ENTRY.
         */
        class EditMealEntry(val mealEntry: MealEntryModel, val targetLogSection: LogSectionModel) : Argument()
        /**
         * Reopens a meal, mapped to EDITING_MEAL.
         */
        class EditMeal(val meal: MealModel, val targetLogSection: LogSectionModel) : Argument()
        /**
         * Carries no meal payload, only the section the generated meal will go into; maps to
         * GENERATING_MEAL.
         */
        class GenerateMeal(val targetLogSection: LogSectionModel) : Argument()
    }
}
