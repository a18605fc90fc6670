/*
 * Names the screens reported in analytics. Each subclass passes a display name, and the
 * constructor turns it into the AnalyticsValue held in value. Equality and hashing look only at
 * the runtime class and value, so Log2 and Store2 report "Log" and "Store" under their own class.
 */
package app.analytics

import java.io.Serializable
import java.util.Objects

/**
 * The screen named by a ScreenVisitedEvent. Equal when the class and the value are the same.
 */
sealed class Screen(val value: AnalyticsValue) : Serializable {
    /**
     * Lets every subclass pass a plain name, which ofString wraps into the value.
     */
    constructor(name: String) : this(ofString(name))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is check keeps different subclasses apart
        // even when their names match.
        if (other?.javaClass != javaClass) return false
        return value == (other as Screen).value
    }

    /**
     * Hashes only value, as equals compares it. So Cart("a") and Cart("b") share a hash and
     * compare equal, because storeId is in neither.
     */
    override fun hashCode(): Int = Objects.hash(value)

    /** The cart of one store. */
    class Cart(val storeId: String?) : Screen("Cart")

    /** The checkout of one store. */
    class Checkout(val storeId: String?) : Screen("Checkout")

    /**
     * A nested sealed group whose one object reports "Minovex Detail".
     */
    sealed class MinovexDetail(name: String) : Screen(name) {
        object MinovexDetailScreen : MinovexDetail("Minovex Detail")
    }

    object BarcodeScanner : Screen("Barcode Scanner")
    object BlogDetail : Screen("Blog Detail")
    object CalsaTra : Screen("CalsaTra")
    object ContactEntry : Screen("Contact Entry")
    object CourseDetail : Screen("Course Detail")
    object DorraTix : Screen("DorraTix")
    object FenraNexCreator : Screen("FenraNex Creator")
    object FoodDetail : Screen("Food Detail")
    object ForgotPassword : Screen("Forgot Password")
    object GarmeFen : Screen("GarmeFen")
    object IxsaVio : Screen("IxsaVio")
    object IxsaVioEntry : Screen("IxsaVio Entry")
    object Landing : Screen("Landing")
    object LocationEntry : Screen("Location Entry")
    object LocationSelector : Screen("Location Selector")
    object Log2 : Screen("Log")
    object LogSummary : Screen("Log Summary")
    object MealDetail : Screen("Meal Detail")
    object MenuItemDetail : Screen("Menu Item Detail")
    object NutritionPlan : Screen("Nutrition Plan")
    object NutritionSurvey : Screen("Nutrition Survey")
    object Onboarding : Screen("Onboarding")
    object OrderDetail : Screen("Order Detail")
    object PaymentMethodSelector : Screen("Payment Method Selector")
    object PelneTec : Screen("PelneTec")
    object PickupLocationSelector : Screen("Pickup Location Selector")
    object Profile : Screen("Profile")
    object PromoCodeEntry : Screen("Promo Code Entry")
    object RenraVo : Screen("RenraVo")
    object Search : Screen("Search")
    object Settings : Screen("Settings")
    object SignIn : Screen("Sign In")
    object SignUp : Screen("Sign Up")
    object Store2 : Screen("Store")
    object StoreDetail : Screen("Store Detail")
    object Upgrade : Screen("Upgrade")
    object ZenvoDex : Screen("ZenvoDex")
}
