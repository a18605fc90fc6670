package app.analytics

import com.calnolix.calnolix.common.utils.events.enums.AnalyticsProvider
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mediumBlogPost.MediumBlogPostModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.storeSection.StoreSectionModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import com.revenuecat.purchases.Package
import java.io.Serializable

/**
 * This class represents an analytics event
 */
sealed class AnalyticsEvent (
    /**
     * The name of this analytics event
     */
    val name: String,

    /**
     * The categories of this analytics event
     *
     * By default, this is set to all of the available [AnalyticsProvider]. This should be override if
     * this analytics event should only be associated with one or a few of the [AnalyticsProvider]
     */
    val categories: List<AnalyticsProvider> = listOf(*AnalyticsProvider.values())
): Serializable {

    /**
     * Triggered when a user successfully creates an account
     */
    class AccountCreatedEvent : AnalyticsEvent("Account Created") {
        /**
         * AccountCreatedEvent carries no fields, so one shared instance serves every use.
         * AnalyticsEvent does not override equals, so equality is by reference. Another
         * AccountCreatedEvent built with the public constructor, or one read back through Java
         * serialization, is not equal to this instance. It keeps the default categories, so it
         * goes to every AnalyticsProvider.
         */
        companion object {

            /**
             * The singleton instance of [AccountCreatedEvent]
             */
            val instance = AccountCreatedEvent()
        }
    }

    /**
     * Triggered when an article is opened within the app
     */
    class BlogPostReadEvent(
        /**
         * The [MediumBlogPostModel] instance being read
         */
        val blog: MediumBlogPostModel,

        /**
         * The number of seconds the user spent reading this article
         */
        val readSeconds: Double
    ) : AnalyticsEvent("Blog Post Read")

    /**
     * Triggered when a user starts a course
     */
    class CourseBeganEvent(
        /**
         * The [CourseModel] instance being started
         */
        val course: CourseModel
    ) : AnalyticsEvent("Course Began")

    /**
     * Triggered when a user completes a course
     */
    class CourseCompletedEvent(
        /**
         * The [CourseModel] instance being completed
         */
        val course: CourseModel
    ) : AnalyticsEvent("Course Completed")

    /**
     * Triggered when a user logs an [ExerciseEntryModel]
     */
    class ExerciseEntryLoggedEvent(
        /**
         * The [ExerciseEntryModel] instance being logged
         */
        val exerciseEntry: ExerciseEntryModel
    ) : AnalyticsEvent("Exercise Entry Logged")

    /**
     * Triggered when a user deletes an [ExerciseEntryModel]
     */
    class ExerciseEntryDeletedEvent(
        /**
         * The [ExerciseEntryModel] instance being deleted
         */
        val exerciseEntry: ExerciseEntryModel
    ) : AnalyticsEvent("Exercise Entry Deleted")

    /**
     * Triggered when a user creates a food
     */
    class FoodCreatedEvent(
        /**
         * The [FoodModel] instance being created
         */
        val food: FoodModel
    ) : AnalyticsEvent("Food Created")

    /**
     * Triggered when a user edits a food
     */
    class FoodEditedEvent(
        /**
         * The [FoodModel] instance being edited
         */
        val food: FoodModel
    ) : AnalyticsEvent("Food Edited")

    /**
     * Triggered when a user deletes a food entry
     */
    class FoodEntryDeletedEvent(
        /**
         * The [FoodEntryModel] instance being deleted
         */
        val foodEntry: FoodEntryModel
    ) : AnalyticsEvent("Food Entry Deleted")

    /**
     * Triggered when a user logs a food
     */
    class FoodEntryLoggedEvent(
        /**
         * The [FoodEntryModel] instance being logged
         */
        val foodEntry: FoodEntryModel
    ) : AnalyticsEvent("Food Entry Logged")

    /**
     * Triggered when a user quick logs a food
     */
    class FoodQuickAddedEvent(
        /**
         * The [FoodModel] instance being quick logged
         */
        val food: FoodModel
    ) : AnalyticsEvent("Food Quick Added")

    /**
     * Triggered when a user views a food
     */
    class FoodViewedEvent(
        /**
         * The [FoodModel] instance being viewed
         */
        val food: FoodModel
    ) : AnalyticsEvent("Food Viewed")

    /**
     * Triggered when the user successfully logs in
     */
    class LoginEvent (
        /**
         * The method used to log in
         */
        val method: ChannelAttribute
    ): AnalyticsEvent("Login")

    /**
     * Triggered when a [PromptModel] pops up
     */
    class PromptShownEvent(
        /**
         * The [PromptModel] instance shown
         */
        val prompt: PromptModel
    ): AnalyticsEvent("Prompt Shown")

    /**
     * Triggered when a [PromptModel] is tapped
     */
    class PromptTappedEvent(
        /**
         * The [PromptModel] instance tapped
         */
        val prompt: PromptModel
    ): AnalyticsEvent("Prompt Tapped")

    /**
     * Triggered when a user updates their macro numbers
     */
    class MacrosUpdatedEvent(
        /**
         * The [NutritionProtocolModel] instance updated
         */
        val protocol: NutritionProtocolModel?
    ) : AnalyticsEvent("Macros Updated")

    /**
     * Triggered when a [MealModel] is created
     */
    class MealCreatedEvent(
        /**
         * The [MealModel] instance created
         */
        val meal: MealModel
    ) : AnalyticsEvent("Meal Created")

    /**
     * Triggered when a [MealEntryModel] is deleted
     */
    class MealEntryDeletedEvent(
        /**
         * The [MealEntryModel] instance deleted
         */
        val mealEntry: MealEntryModel
    ) : AnalyticsEvent("Meal Entry Deleted")

    /**
     * Triggered when a [MealModel] is logged
     */
    class MealEntryLoggedEvent(
        /**
         * The [MealEntryModel] instance logged
         */
        val mealEntry: MealEntryModel
    ) : AnalyticsEvent("Meal Entry Logged")

    /**
     * Triggered when a [MealModel] is generated
     */
    class MealGeneratedEvent(
        /**
         * The generated [MealModel] instance
         */
        val meal: MealModel
    ) : AnalyticsEvent("Meal Generated")

    /**
     * Triggered when a user generates a meal plan
     */
    class MealPlanGeneratedEvent(
        /**
         * The nested list of [MealModel] comprising the generated
         *  meal plan
         */
        val meals: List<List<MealModel>>
    ) : AnalyticsEvent("Meal Plan Generated")

    /**
     * Triggered when a user views a [MealModel]
     */
    class MealViewedEvent(
        /**
         * The [MealModel] instance being viewed
         */
        val meal: MealModel
    ) : AnalyticsEvent("Meal Viewed")

    /**
     * Triggered when a user creates a new NutritionProtocol/nutrition plan
     */
    class NutritionPlanCreatedEvent(
        /**
         * The [NutritionProtocolModel] instance created
         */
        val protocol: NutritionProtocolModel?
    ) : AnalyticsEvent("Nutrition Plan Created")

    /**
     * Triggered when a user chooses an option in the Nutrition Plan flow
     */
    class NutritionPlanOptionChosenEvent(
        /**
         * The [ActionTarget] instance chosen by the user
         */
        val option: ActionTarget
    ) : AnalyticsEvent("Nutrition Plan Option Chosen")

    /**
     * Triggered when a user adds a product to their cart
     */
    class ProductAddedToCartEvent(
        /**
         * The [ProductModel] instance that was added to the cart
         */
        val product: ProductModel,

        /**
         * The numeric value of the price of a product */
        val price: Double?
    ) : AnalyticsEvent("Product Added To Cart")

    /**
     * Triggered when a user removes a product from their cart
     */
    class ProductRemovedFromCartEvent(
        /**
         * The [ProductModel] instance that was removed from the cart
         */
        val product: ProductModel,

        /**
         * The numeric value of the price of a product */
        val price: Double?
    ) : AnalyticsEvent("Product Removed From Cart")

    /**
     * Triggered when a user views a product
     */
    class ProductViewedEvent(
        /**
         * The [ProductModel] instance that was viewed
         */
        val product: ProductModel,

        /**
         * The numeric value of the price of a product
         */
        val price: Double?
    ) : AnalyticsEvent("Product Viewed")

    /**
     * Triggered when a user chooses an option in the onboarding flow
     */
    class OnboardingOptionChosenEvent (
        /**
         * The [ActionEvent] instance that describes the option chosen
         */
        val option: ActionEvent
    ): AnalyticsEvent("Onboarding Option Chosen")

    /**
     * Triggered when a user visits a screen
     */
    class ScreenVisitedEvent(
        /**
         * The [Screen] value that describes the screen name visited
         */
        val screenName: Screen
    ): AnalyticsEvent("Screen Visited")

    /**
     * Triggered when a user opens a section of the store
     */
    class StoreSectionViewedEvent (
        /** The [StoreSectionModel] instance of the store section viewed */
        val storeSection: StoreSectionModel
    ): AnalyticsEvent("Store Section Viewed")

    /**
     * Triggered when a user views a subscription package
     */
    class SubscriptionViewedEvent(
        /**
         * The subscription package displayed
         */
        val packageOption: Package
    ): AnalyticsEvent("Subscription Viewed")

    /**
     * Triggered when a user makes a successful subscription purchase
     */
    class SubscriptionPurchasedEvent(
        /**
         * The subscription package purchased
         */
        val packageOption: Package
    ): AnalyticsEvent(
        name = "Subscription Purchased",
        categories = listOf(AnalyticsProvider.BRANCH)
    )

    /**
     * Triggered when the user makes a purchase within the app
     */
    class PurchaseCompletedEvent(
        /**
         * The [ShoppingCartModel] instance of the cart that was purchased
         */
        val cart: ShoppingCartModel,

        /**
         * The [SalesOrderModel] instance of the order that was purchased
         */
        val salesOrder: SalesOrderModel
    ): AnalyticsEvent(
        name = "Purchase Completed",
        categories = listOf(AnalyticsProvider.BRANCH)
    )

    /**
     * Triggered when a user logs their weight
     */
    class WeightEntryLoggedEvent(
        /**
         * The [WeightEntryModel] instance being logged
         */
        val weightEntry: WeightEntryModel
    ) : AnalyticsEvent("Weight Entry Logged")

    /**
     * Triggered when a user deletes a weight entry from their history
     */
    class WeightEntryDeletedEvent(
        /**
         * The [WeightEntryModel] instance being deleted
         */
        val weightEntry: WeightEntryModel
    ) : AnalyticsEvent("Weight Entry Deleted")

    /** Triggered when a food entry is created. */
    class FoodEntryCreatedEvent : AnalyticsEvent("Food Entry Created")

    /** Triggered when the user starts creating a meal. */
    class MealCreationStartedEvent : AnalyticsEvent("Meal Creation Started")

    /** Triggered when a meal entry is created. */
    class MealEntryCreatedEvent : AnalyticsEvent("Meal Entry Created")

    /** Triggered when the user marks a meal as a favorite. */
    class MealFavoritedEvent : AnalyticsEvent("Meal Favorited")

    /** Triggered when the user turns the nutrition plan off. */
    class NutritionPlanDisabledEvent : AnalyticsEvent("Nutrition Plan Disabled")

    /** Triggered when the user turns the nutrition plan on. */
    class NutritionPlanEnabledEvent : AnalyticsEvent("Nutrition Plan Enabled")

    /** Triggered when the user edits the nutrition plan. */
    class NutritionPlanEditedEvent(val protocol: NutritionProtocolModel?) : AnalyticsEvent("Nutrition Plan Edited")

    /** Triggered when the user marks a product as a favorite. */
    class ProductFavoritedEvent : AnalyticsEvent("Product Favorited")

    /** Triggered when the user starts the checkout of a subscription package. */
    class SubscriptionCheckoutStartedEvent(val packageOption: Package) : AnalyticsEvent(
        name = "Subscription Checkout Started",
        categories = listOf(AnalyticsProvider.BRANCH)
    )
}
