/*
 * Adds user identity and profile properties to the interactor-facing logger. Implementers must
 * supply trackEvent and recordError, while logError and the analytics track helper reach those by
 * default. A single tracker object can therefore be handed to view models, interactors and
 * identity code alike.
 */
package app.actions

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsValue
import app.analytics.AttributeName
import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel

/**
 * Sends the app's events and the user's properties to the analytics services.
 */
interface AnalyticsTracker : EventLogger {
    fun identifyUser(user: UserModel)
    fun loadVendor(store: StoreModel?)
    /**
     * Redeclared here so every tracker must still implement it; the inherited track default with
     * an empty map ends up in this method.
     */
    override fun trackEvent(event: AnalyticsEvent, additionalProperties: Map<AttributeName, AnalyticsValue?>)
    fun setDeliveryLocation(location: LocationModel)
    fun setPickupLocation(location: PickupLocationModel)
    fun setNutritionConfig(protocolConfig: NutritionProtocolConfigModel)
    fun setCourseProgress(course: CourseModel, enrollment: UserCourseModel?)
    fun aliasUser(user: UserModel, authResponse: AuthResponseModel)
    fun setCartProperties(cart: ShoppingCartModel?)
    fun setUserProperties(user: UserModel)
    fun setPushEnabled(enabled: Boolean)
    fun setFitnessProfile(fitnessProfile: FitnessProfileModel)
    fun recordError(error: Throwable)

    /**
     * By default, every error an interactor logs through the EventLogger side goes to recordError,
     * so both paths report errors the same way.
     */
    override fun logError(error: Throwable) = recordError(error)
}
