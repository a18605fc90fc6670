/*
 * Closed set of singleton entries, each wrapping one analytics string built with ofString. The
 * entries are Serializable and marked @Keep so code shrinking leaves them in place. Equality
 * compares runtime class and value instead of identity, and hashing uses value alone.
 */
package com.calnolix.calnolix.common.utils.events.enums

import androidx.annotation.Keep
import app.analytics.AnalyticsValue
import app.analytics.ofString
import java.io.Serializable
import java.util.Objects

@Keep
sealed class UpgradeEntryPointEnum(val value: AnalyticsValue) : Serializable {

    object SettingsEntry : UpgradeEntryPointEnum(ofString("Settings"))
    object FoodNutrientEntry : UpgradeEntryPointEnum(ofString("Food Nutrient"))
    object LogSummaryNutrientEntry : UpgradeEntryPointEnum(ofString("Log Summary Nutrient"))
    object QuickAddEntry : UpgradeEntryPointEnum(ofString("Quick Add"))
    object LogHeaderEntry : UpgradeEntryPointEnum(ofString("Log Header"))
    object GenerateMealEntry : UpgradeEntryPointEnum(ofString("Generate Meal"))
    object GenerateMealPlanEntry : UpgradeEntryPointEnum(ofString("Generate Meal Plan"))
    object SetWeeklyMacrosEntry : UpgradeEntryPointEnum(ofString("Set Weekly Macros"))
    object SetDailyMacrosEntry : UpgradeEntryPointEnum(ofString("Set Daily Macros"))
    object CustomMealSectionsEntry : UpgradeEntryPointEnum(ofString("Custom Meal Sections"))
    object NutritionSurveyEntry : UpgradeEntryPointEnum(ofString("Nutrition Survey"))
    object CreateMealEntry : UpgradeEntryPointEnum(ofString("Create Meal"))
    object MealLibraryEntry : UpgradeEntryPointEnum(ofString("Meal Library"))
    object DeepLinkEntry : UpgradeEntryPointEnum(ofString("Deep Link"))
    object BraleNiaEntry : UpgradeEntryPointEnum(ofString("Weekly Update"))

    /**
     * A deserialized entry is a new instance, so an identity check alone would fail. Matching
     * runtime class and value makes such a copy equal to its object, while two different entries
     * never match, even with equal values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return if (other is UpgradeEntryPointEnum) {
            value == other.value
        } else super.equals(other)
    }

    /**
     * Hashes only value, which stays consistent with equals because equal entries always share it.
     */
    override fun hashCode(): Int {
        return Objects.hash(value)
    }

    companion object
}
