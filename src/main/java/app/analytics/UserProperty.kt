/*
 * Defines a closed set of analytics user properties, each pairing a typed AnalyticsValue with the
 * fixed label it is reported under. Every subclass converts its constructor input inside the
 * superclass call. Strings go through ofString and numbers into IntValue or DoubleValue. Dates go
 * through ofDate, lists are converted element by element and then passed to ofList, and enum-like
 * inputs go through a when expression. Inputs handled with ?. turn a null into a null value
 * instead of a missing property. Equality and hashing depend only on the runtime class and the
 * value, so extra fields kept by some subclasses never tell instances apart.
 */
package app.analytics

import app.model.tier.Tier
import app.model.unit.HeightUnitOption
import app.model.unit.WeightUnit
import app.model.value.TaggedValue
import app.place.PlaceKind
import priority.Priority
import java.io.Serializable
import java.util.Date
import java.util.Objects

/**
 * value is what gets reported and label is the name it is reported under; both are nullable, and
 * the placeholder subclasses set both to null.
 */
sealed class UserProperty(val value: AnalyticsValue?, val label: String?): Serializable {

    /**
     * Two properties are equal only when they have the same runtime class and equal values; label
     * is not compared, since each subclass passes its own fixed label. Example: Email("a") equals
     * Email("a"), but Email("a") never equals UserId("a"), even though both wrap the same string.
     */
    override fun equals(other: Any?): Boolean = if (this === other) true else when {
        other?.javaClass != javaClass -> false
        other !is UserProperty -> super.equals(other)
        else -> value == other.value
    }

    /**
     * Hashes only value, matching equals; different subclasses with the same value share a hash
     * but still compare unequal.
     */
    override fun hashCode(): Int = Objects.hash(value)

    /**
     * There is no null path here: the value is whatever the tier's label holds.
     */
    class AccountType(value: SubscriptionTier): UserProperty(value.label, "Account Type")

    /**
     * The raw campaign string is kept as a field besides the converted value, but only the value
     * takes part in equality.
     */
    class AppCampaigns(val campaign: String?): UserProperty(campaign?.ofString(), "App Campaigns")

    /**
     * First-touch and last-touch pairs share the same conversion and differ only in class and
     * label, so a first-touch and a last-touch property with the same text are unequal.
     */
    class FirstTouchCampaign(value: String?): UserProperty(value?.ofString(), "utm_campaign [first touch]")
    class LastTouchCampaign(value: String?): UserProperty(value?.ofString(), "utm_campaign [last touch]")

    class FirstTouchSource(value: String?): UserProperty(value?.ofString(), "utm_source [first touch]")
    class LastTouchSource(value: String?): UserProperty(value?.ofString(), "utm_source [last touch]")

    class FirstTouchMedium(value: String?): UserProperty(value?.ofString(), "utm_medium [first touch]")
    class LastTouchMedium(value: String?): UserProperty(value?.ofString(), "utm_medium [last touch]")

    /**
     * The backslash keeps the dollar sign literal instead of starting a string template; the other
     * dollar-prefixed labels below use the same escaping.
     */
    class Email(value: String?): UserProperty(value?.ofString(), "\$email")

    class UserId(value: String?): UserProperty(value?.ofString(), "User ID")

    /**
     * value?.run turns a null tier into a null value. Otherwise the when is used as an expression
     * without else, so it must cover every Tier case, and adding a case to Tier stops compilation
     * here until it is mapped.
     */
    class ActivityLevel(value: Tier?): UserProperty(value?.run {
        when(this) {
            Tier.TierOne -> ""
            Tier.TierTwo -> ""
            Tier.TierThree -> ""
            Tier.TierFour -> ""
        }.ofString()
    }, "Activity Level")

    /**
     * Same pattern as ActivityLevel, over the six cases of app.tier.Tier.
     */
    class BodyType(value: app.tier.Tier?): UserProperty(value?.run {
        when(this) {
            app.tier.Tier.TierOne -> ""
            app.tier.Tier.TierTwo -> ""
            app.tier.Tier.TierThree -> ""
            app.tier.Tier.TierFour -> ""
            app.tier.Tier.TierFive -> ""
            app.tier.Tier.TierSix -> ""
        }.ofString()
    }, "Body Type")

    /**
     * A null number gives a null value; otherwise the Int is wrapped in IntValue unchanged.
     */
    class DietLengthWeeks(value: Int?): UserProperty(value?.let { IntValue(it) }, "Diet Length (Weeks)")

    /**
     * Exhaustive when over the three Priority cases, with null mapped to a null value.
     */
    class DietGoal(value: Priority?): UserProperty(value?.run {
        when(this) {
            Priority.Low -> ""
            Priority.Medium -> ""
            Priority.High -> ""
        }.ofString()
    }, "Diet Goal")

    /**
     * Exhaustive when over the six Level cases of app.tier2.Tier; a new case must be added here
     * before the code compiles.
     */
    class DietaryPreference(value: app.tier2.Tier?): UserProperty(value?.run {
        when(this) {
            app.tier2.Tier.Level1 -> ""
            app.tier2.Tier.Level2 -> ""
            app.tier2.Tier.Level3 -> ""
            app.tier2.Tier.Level4 -> ""
            app.tier2.Tier.Level5 -> ""
            app.tier2.Tier.Level6 -> ""
        }.ofString()
    }, "Dietary Preference")

    /**
     * Doubles are wrapped in DoubleValue with no conversion, so the unit named in the label is not
     * enforced here and callers must pass values already in that unit.
     */
    class EstimatedBodyFat(value: Double?): UserProperty(value?.let { DoubleValue(it) }, "Estimated Body Fat (%)")

    class GoalWeight(value: Double?): UserProperty(value?.let { DoubleValue(it) }, "Goal Weight (lbs)")

    class Height(value: Double?): UserProperty(value?.let { DoubleValue(it) }, "Height (in)")

    /**
     * Only the unit choice is reported here, not a measurement; Height carries the number.
     */
    class HeightUnits(value: HeightUnitOption?): UserProperty(value?.run {
        when(this) {
            HeightUnitOption.Imperial -> ""
            HeightUnitOption.Metric -> ""
        }.ofString()
    }, "Height Units")

    /**
     * Only PrimaryValue and SecondaryValue produce a value; any other TaggedValue case falls to
     * else and yields a null value, the same as a null input. Because this when has an else, new
     * TaggedValue cases compile without being mapped.
     */
    class TaggedValueProperty(value: TaggedValue?): UserProperty(value?.run {
        when(this) {
            is TaggedValue.PrimaryValue -> "".ofString()
            is TaggedValue.SecondaryValue -> "".ofString()
            else -> null
        }
    }, "")

    class StartingWeight(value: Double?): UserProperty(value?.let { DoubleValue(it) }, "Starting Weight (lbs)")

    /**
     * Two-case exhaustive mapping; the weight properties still take plain doubles regardless of
     * the unit reported here.
     */
    class WeightUnits(value: WeightUnit?): UserProperty(value?.run {
        when(this) {
            WeightUnit.Pounds -> ""
            WeightUnit.Kilograms -> ""
        }.ofString()
    }, "Weight Units")

    class CurrentWeight(value: Double?): UserProperty(value?.let { DoubleValue(it) }, "Current Weight (lbs)")

    /**
     * The toggle's state is used directly as the value, and a null toggle gives a null value.
     */
    class BraleNiaStatus(value: Toggle?): UserProperty(value?.state, "Weekly Update Status")

    class CurrentCourseId(value: String?) : UserProperty(value?.ofString(), "Current Course ID")

    class CurrentLessonId(value: String?) : UserProperty(value?.ofString(), "Current Lesson ID")

    class CurrentCourseTitle(value: String?) : UserProperty(value?.ofString(), "Current Course Title")

    class CurrentLessonTitle(value: String?) : UserProperty(value?.ofString(), "Current Lesson Title")

    class CurrentCourseStatus(value: String?) : UserProperty(value?.ofString(), "Current Course Status")

    class CurrentLessonStatus(value: String?) : UserProperty(value?.ofString(), "Current Lesson Status")

    class CartStoreId(value: String?): UserProperty(value?.ofString(), "Cart Store ID")

    class DeliveryLocationCity(value: String?): UserProperty(value?.ofString(), "Delivery Location City")

    class DeliveryLocationLatitude(value: Double?): UserProperty(value?.let { DoubleValue(it) }, "Delivery Location Latitude")

    class DeliveryLocationLongitude(value: Double?): UserProperty(value?.let { DoubleValue(it) }, "Delivery Location Longitude")

    class DeliveryLocationState(value: String?): UserProperty(value?.ofString(), "Delivery Location State")

    /**
     * Each fixed place kind converts a constant string, while CustomPlace reports its own type
     * text, so two custom places with different types compare unequal. The is check smart-casts
     * this, which makes type readable.
     */
    class DeliveryLocationType(value: PlaceKind?): UserProperty(value?.run {
        when(this) {
            PlaceKind.HomePlace -> "".ofString()
            PlaceKind.WorkPlace -> "".ofString()
            PlaceKind.CurrentLocation -> "".ofString()
            PlaceKind.ApproxLocation -> "".ofString()
            PlaceKind.ExplorePlace -> "".ofString()
            PlaceKind.PickupPlace -> "".ofString()
            is PlaceKind.CustomPlace -> type.ofString()
        }
    }, "Delivery Location Type")

    class DeliveryLocationZip(value: String?): UserProperty(value?.ofString(), "Delivery Location Zip")

    class PrimaryPickupLatitude(value: Double?): UserProperty(value?.let { DoubleValue(it) }, "Primary Pickup Location Latitude")

    class PrimaryPickupLongitude(value: Double?): UserProperty(value?.let { DoubleValue(it) }, "Primary Pickup Location Longitude")

    class PrimaryPickupName(value: String?): UserProperty(value?.ofString(), "Primary Pickup Location Name")

    class PrimaryPickupId(value: String?): UserProperty(value?.ofString(), "Primary Pickup Location ID")

    /**
     * Takes a non-null Date, so ofDate always receives a real date here.
     */
    class FirstAppOpenDate(value: Date): UserProperty(value.ofDate(), "\$ae_first_app_open_date")

    class FirstName(value: String?): UserProperty(value?.ofString(), "\$first_name")

    /**
     * ofDate is called on the nullable date without ?., so a null date is passed into ofDate and
     * its result decides the value. Classes using date?.ofDate() get a null value directly
     * instead.
     */
    class FirstExerciseEntryDate(date: Date?): UserProperty(date.ofDate(), "First Exercise Entry Date")

    class FirstFoodEntryDate(date: Date?): UserProperty(date.ofDate(), "First Food Entry Date")

    class FirstMacrosUpdateDate(date: Date?): UserProperty(date.ofDate(), "First Macros Update Date")

    class FirstMealEntryDate(date: Date?): UserProperty(date.ofDate(), "First Meal Entry Date")

    /**
     * Uses date?.ofDate(), so a null date yields a null value without calling ofDate.
     */
    class FirstNutritionPlanUpdateDate(date: Date?): UserProperty(date?.ofDate(), "First Nutrition Plan Update Date")

    class FirstWeightEntryDate(date: Date?): UserProperty(date.ofDate(), "First Weight Entry Date")

    class LastExerciseEntryDate(date: Date?): UserProperty(date.ofDate(), "Last Exercise Entry Date")

    class LastFoodEntryDate(date: Date?): UserProperty(date.ofDate(), "Last Food Entry Date")

    class LastMacrosUpdateDate(date: Date?): UserProperty(date.ofDate(), "Last Macros Update Date")

    class LastMealEntryDate(date: Date?): UserProperty(date.ofDate(), "Last Meal Entry Date")

    /**
     * Same short-circuit as FirstNutritionPlanUpdateDate.
     */
    class LastNutritionPlanUpdateDate(date: Date?): UserProperty(date?.ofDate(), "Last Nutrition Plan Update Date")

    class LastWeightEntryDate(date: Date?): UserProperty(date.ofDate(), "Last Weight Entry Date")

    class Unlabeled(value: String?): UserProperty(value?.ofString(), "")

    /**
     * Each brand becomes a string value, and ofList is called even for an empty list. hasFlag is
     * stored but not passed to the superclass, so it does not affect equals or hashCode.
     */
    class LifetimeFoodBrands(val brands: List<String>, val hasFlag: Boolean): UserProperty(
        brands.map { it.ofString() }.ofList(), "Lifetime Food Brands Logged")

    class LifetimeFoodCategories(val categories: List<String>, val hasFlag: Boolean): UserProperty(
        categories.map { it.ofString() }.ofList(), "Lifetime Food Categories Logged")

    /**
     * When created, value and label are both null, so two instances compare equal on class alone.
     * The protected constructor on a final class limits who can create one.
     */
    class Placeholder protected constructor(): UserProperty(null, null)

    /**
     * Counts are non-null, so each of these wraps an IntValue; zero or negative counts pass
     * through unchanged.
     */
    class LifetimeExerciseEntries(val count: Int): UserProperty(IntValue(count), "Lifetime # of Exercise Entries")

    class LifetimeFoodEntries(val count: Int): UserProperty(IntValue(count), "Lifetime # of Food Entries")

    class Placeholder2 protected constructor(): UserProperty(null, null)

    class LifetimeMealEntries(val count: Int): UserProperty(IntValue(count), "Lifetime # of Meal Entries")

    class LifetimeWeightEntries(val count: Int): UserProperty(IntValue(count), "Lifetime # of Weight Entries")

    class LifetimeNutritionPlanUpdateCount(val count: Int): UserProperty(IntValue(count), "Lifetime Nutrition Plan Update Count")

    class Placeholder3 protected constructor(): UserProperty(null, null)

    /**
     * Uses ?., so a null date yields a null value.
     */
    class NextUnavailableCartItemDate(date: Date?): UserProperty(date?.ofDate(), "Next Unavailable Cart Item Date")

    class NextUnavailableCartItemId(value: String?): UserProperty(value?.ofString(), "Next Unavailable Cart Item ID")

    class NextUnavailableCartItemImageUrl(value: String?): UserProperty(value?.ofString(), "Next Unavailable Cart Item Image URL")

    class NextUnavailableCartItemName(value: String?): UserProperty(value?.ofString(), "Next Unavailable Cart Item Name")

    /**
     * map keeps the input order, so the reported list matches the order the names were given in.
     */
    class CartLineItemNames(val names: List<String>): UserProperty(
        names.map { it.ofString() }.ofList(), "Cart Line Item Names")

    class CartLineItemIds(val ids: List<String>): UserProperty(
        ids.map { it.ofString() }.ofList(), "Cart Line Item IDs")

    class CartLineItemImageUrls(val imageUrls: List<String>): UserProperty(
        imageUrls.map { it.ofString() }.ofList(), "Cart Line Item Image URLs")

    /**
     * Elements are non-null dates, so ofDate always receives a real date for each entry.
     */
    class CartLineItemAvailabilityEndDates(val dates: List<Date>): UserProperty(
        dates.map { it.ofDate() }.ofList(), "Cart Line Item Availability End Dates")

    class CartLineItemAvailabilityStartDates(val dates: List<Date>): UserProperty(
        dates.map { it.ofDate() }.ofList(), "Cart Line Item Availability Start Dates")

    class Phone(value: String?): UserProperty(value?.ofString(), "\$phone")

    class SelectedVendorName(value: String?) : UserProperty(value?.ofString(), "Selected Vendor Name")

    class SelectedVendorId(value: String?) : UserProperty(value?.ofString(), "Selected Vendor ID")

    class LastName(value: String?) : UserProperty(value?.ofString(), "\$last_name")

    /**
     * Wrapped as DoubleValue like the weights, with null giving a null value.
     */
    class DailyCalorieGoal(value: Double?) : UserProperty(value?.let { DoubleValue(it) }, "Daily Calorie Goal")

    class NutritionPlanEnabled(value: Toggle?) : UserProperty(value?.state, "Nutrition Plan Enabled")

    class PrimaryPickupState(value: String?) : UserProperty(value?.ofString(), "Primary Pickup Location State")

    class PrimaryPickupZip(value: String?) : UserProperty(value?.ofString(), "Primary Pickup Location Zip")

    /** Appended to the list of app versions the user has run. */
    class AppVersions(val item: String) : UserProperty(item.ofString(), "App Versions")

    /**
     * Same nullable-receiver ofDate call as the entry-date classes above.
     */
    class FirstCourseStartDate(date: Date?) : UserProperty(date.ofDate(), "First Course Start Date")

    class FirstMealPlanGeneratedDate(date: Date?) : UserProperty(date.ofDate(), "First Meal Plan Generated Date")

    class FirstMealViewedDate(date: Date?) : UserProperty(date.ofDate(), "First Meal Viewed Date")

    class LastMealGeneratedDate(date: Date?) : UserProperty(date.ofDate(), "Last Meal Generated Date")

    class LastMealPlanGeneratedDate(date: Date?) : UserProperty(date.ofDate(), "Last Meal Plan Generated Date")

    class LastMealViewedDate(date: Date?) : UserProperty(date.ofDate(), "Last Meal Viewed Date")

    /** Ids added to (isAdded) or removed from the list of completed courses. */
    class LifetimeCompletedCourseIds(val values: List<String>, val isAdded: Boolean) : UserProperty(
        values.map { it.ofString() }.ofList(), "Lifetime Completed Course IDs")

    /** Ids added to (isAdded) or removed from the list of completed lessons. */
    class LifetimeCompletedLessonIds(val values: List<String>, val isAdded: Boolean) : UserProperty(
        values.map { it.ofString() }.ofList(), "Lifetime Completed Lesson IDs")

    /**
     * The count is reported as given; nothing here accumulates or checks it.
     */
    class LifetimeCoursesCompleted(val count: Int) : UserProperty(IntValue(count), "Lifetime # of Courses Completed")

    class LifetimeFoodsCreated(val count: Int) : UserProperty(IntValue(count), "Lifetime # of Foods Created")

    class LifetimeMealsCreated(val count: Int) : UserProperty(IntValue(count), "Lifetime # of Meals Created")

    class LifetimeMealPlansGenerated(val count: Int) : UserProperty(IntValue(count), "Lifetime # of Meal Plans Generated")
}
