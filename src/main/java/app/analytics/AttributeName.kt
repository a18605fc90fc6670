/*
 * Defines the closed set of attribute names as a sealed class: every member except
 * NutrientAttribute is a singleton object with a fixed label, and NutrientAttribute is built per
 * nutrient from its fullName. Equality and hashing rest only on the runtime class and the name
 * string, so instances work as map keys. Nothing here orders or groups the names; the label string
 * is the only payload each one carries.
 */
package app.analytics

import app.nutrition.Nutrient
import java.io.Serializable
import java.util.Objects

/**
 * Two subclasses sharing a label would still be unequal, since equals also demands the same
 * runtime class.
 */
sealed class AttributeName(val name: String) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // For a singleton object this leaves only the instance itself; for NutrientAttribute any
        // other NutrientAttribute passes and falls through to the name comparison.
        if (other?.javaClass != javaClass) return false

        return if (other is AttributeName) {
            // Example: two NutrientAttribute instances built from nutrients whose fullName is the
            // same string compare equal here, even if the nutrients themselves differ.
            name == other.name
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // Objects.hash with one argument gives 31 plus the name's hash, which agrees with equals
        // because equal instances share the name.
        return Objects.hash(name)
    }

    object WeightLbs : AttributeName("Weight (lbs)")
    object BlogAuthor : AttributeName("Blog Author")
    object BlogCompletionProgress : AttributeName("Blog Completion Progress")
    object BlogReadingTimeMin : AttributeName("Blog Reading Time Min")
    object BlogTitle : AttributeName("Blog Title")
    object BlogUrl : AttributeName("Blog Url")
    object BlogId : AttributeName("Blog ID")
    object CourseId : AttributeName("Course ID")
    object CourseTitle : AttributeName("Course Title")
    object FoodBrandName : AttributeName("Food Brand Name")
    object FoodBrandNames : AttributeName("Food Brand Names")
    object DietaryCategories : AttributeName("Dietary Categories")
    object FoodCategories : AttributeName("Food Categories")
    object FoodName : AttributeName("Food Name")
    object FoodType : AttributeName("Food Type")
    object ExerciseName : AttributeName("Exercise Name")
    object LogDate : AttributeName("Log Date")
    object LogEntrySource : AttributeName("Log Entry Source")
    object LoginMethod : AttributeName("Login Method")
    object LogPromptTitle : AttributeName("Log Prompt Title")
    object LogPromptId : AttributeName("Log Prompt Id")
    object LogPromptLinkUrl : AttributeName("Log Prompt Link Url")
    object LoggedQuantity : AttributeName("Logged Quantity")
    object MealName : AttributeName("Meal Name")
    object MealSource : AttributeName("Meal Source")
    object MealType : AttributeName("Meal Type")
    /**
     * Unlike the objects, a new instance is created on each construction, and the label is read
     * from nutrient.fullName once, then fixed in name.
     */
    class NutrientAttribute(nutrient: Nutrient) : AttributeName(nutrient.fullName)
    object NutritionPlanSchedule : AttributeName("Nutrition Plan Schedule")
    object NutritionPlanOption : AttributeName("Nutrition Plan Option")
    object ProductAvailabilityEndDate : AttributeName("Product Availability End Date")
    object ProductAvailabilityStartDate : AttributeName("Product Availability Start Date")
    object ProductCategories : AttributeName("Product Categories")
    object ProductId : AttributeName("Product ID")
    object ProductName : AttributeName("Product Name")
    object ProductTotalPriceUsd : AttributeName("Product Total Price (USD)")
    object ProductUnitPriceUsd : AttributeName("Product Unit Price (USD)")
    object ProductQuantity : AttributeName("Product Quantity")
    object ProductSize : AttributeName("Product Size")
    object ProductType : AttributeName("Product Type")
    object ProductVariantId : AttributeName("Product Variant ID")
    object ScreenName : AttributeName("Screen Name")
    object StoreSectionId : AttributeName("Store Section ID")
    object StoreSectionSubtitle : AttributeName("Store Section Subtitle")
    object StoreSectionTitle : AttributeName("Store Section Title")
    object StoreSectionType : AttributeName("Store Section Type")
    object SubscriptionId : AttributeName("Subscription ID")
    object SubscriptionPeriodWeeks : AttributeName("Subscription Period (Weeks)")
    object SubscriptionPriceUsd : AttributeName("Subscription Price (USD)")
    object SubscriptionType : AttributeName("Subscription Type")
    object SurveyQuestion : AttributeName("Survey Question")
    object UpgradeEntryPoint : AttributeName("Upgrade Entry Point")
    object VendorName : AttributeName("Vendor Name")
    object BlogDurationSeconds : AttributeName("Blog Duration (Seconds)")
    object CaloriesBurned : AttributeName("Calories Burned")
    object PurchaseChannel : AttributeName("Purchase Channel")
}
