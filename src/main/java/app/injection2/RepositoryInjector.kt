/*
 * Lists injection entry points for remote, cached and repository implementations. All but one are
 * inject overloads resolved by the argument's compile-time type. The auth service has its own
 * method name, so callers must invoke injectAuthService explicitly.
 */
package app.injection2

import app.course.ContentfulCourseRepository
import app.data.repository.RealmPromptRepository
import app.exchange.CachedExchangeRateSource
import app.foodlog.FoodLookupRepositoryImpl
import app.food.data.SearchRemoteSource
import app.location3.GoogleLocationService
import app.login.FacebookGatewayImpl
import app.mealplan.generator.MealGeneratorImpl
import app.meal.MealRepositoryImpl
import app.billing2.SubscriptionServiceImpl
import app.orders.PaymentRepository
import app.progress.ProgressRepositoryImpl
import app.store2.RemoteStoreRepository
import com.calnolix.calnolix.repositories.auth.AuthService
import app.blog.BlogRepository
import data.nutrition.NutritionDataSource
import nutrition.NutritionProtocolRepositoryImpl
import user.repository.UserRemoteSourceImpl

interface RepositoryInjector {
    fun inject(service: FoodLookupRepositoryImpl)
    fun inject(service: GoogleLocationService)
    fun inject(service: MealGeneratorImpl)
    fun inject(repository: RealmPromptRepository)
    /**
     * This is a distinct name rather than an overload, so no inject overload in this interface
     * accepts an AuthService.
     */
    fun injectAuthService(service: AuthService)
    fun inject(service: MealRepositoryImpl)
    fun inject(service: SearchRemoteSource)
    fun inject(service: CachedExchangeRateSource)
    fun inject(service: RemoteStoreRepository)
    fun inject(service: PaymentRepository)
    fun inject(service: UserRemoteSourceImpl)
    /**
     * This NutritionProtocolRepositoryImpl and the NutritionProtocolRepository in
     * ComponentInjector are separate classes in different packages, each with its own entry point.
     */
    fun inject(service: NutritionProtocolRepositoryImpl)
    fun inject(service: FacebookGatewayImpl)
    fun inject(service: SubscriptionServiceImpl)
    fun inject(service: ProgressRepositoryImpl)
    fun inject(service: NutritionDataSource)
    fun inject(service: ContentfulCourseRepository)
    fun inject(service: BlogRepository)
}
