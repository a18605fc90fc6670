package app.injection

import app.apierror.ApiErrorEnum
import app.apierror.ApiErrorModel
import app.billing2.SubscriptionServiceImpl
import app.course.CourseRepository2
import app.data.repository.RealmPromptRepository
import app.di2.RealmConfig
import app.di2.RootAppHolder
import app.exchange.CachedExchangeRateSource
import app.food.data.SearchRemoteSource
import app.foodlog.FoodLookupRepositoryImpl
import app.injection2.ApiComponent
import app.injection2.RepositoryInjector
import app.location3.GoogleLocationService
import app.login.FacebookGatewayImpl
import app.meal.MealRepositoryImpl
import app.mealplan.generator.MealGeneratorImpl
import app.orders.PaymentRepository
import app.store2.RemoteStoreRepository
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.dagger.modules.RetrofitModule
import com.calnolix.calnolix.realm.RealmStore
import com.calnolix.calnolix.repositories.auth.AuthService
import com.squareup.moshi.p_2
import data.nutrition.NutritionSource
import session.SessionRemoteSource
import nutrition.NutritionProtocolRepositoryImpl
import qt.y_2
import schedulers.SchedulerProvider
import user.repository.UserRemoteSourceImpl

/**
 * Base class whose init injects the subclass from an ApiComponent built on RootApp.shared, a realm
 * of realmType and a Moshi-enabled RetrofitModule.
 */
abstract class ApiInjectable(private val realmType: RealmStore.RealmType = RealmStore.RealmType.USER) {

    internal lateinit var scheduler: SchedulerProvider
    internal lateinit var moshi: p_2
    /**
     * Lazy, so the component is built only when a branch below matches or an outside caller reads
     * apiComponent. For listed subclasses that happens during their construction, so
     * RootApp.shared must already be available then.
     */
    private val apiComponentLazy = lazy {
        val realmConfig = RealmConfig(
            realmType = this.realmType
        )
        ApiComponent(
            application = RootAppHolder(RootApp.shared),  // RootAppHolder wraps the RootApp context
            realmConfig,
            RetrofitModule(moshiEnabled = true)
        )
    }
    val apiComponent: RepositoryInjector
        get() = apiComponentLazy.value

    init {
        // Runs before subclass property initializers, which can overwrite injected fields. The
        // first matching type wins, so a class matching two entries gets only the earlier
        // injection. A subclass not listed here is not injected.
        when (this) {
            is AuthService -> apiComponent.injectAuthService(this)
            is SessionRemoteSource -> apiComponent.injectSessionRemoteSource(this)
            is CourseRepository2 -> apiComponent.injectCourseRepository(this)
            is CachedExchangeRateSource -> apiComponent.injectCurrencySource(this)
            is FacebookGatewayImpl -> apiComponent.injectFacebookGatewayImpl(this)
            is FoodLookupRepositoryImpl -> apiComponent.injectFoodLookupRepositoryImpl(this)
            is GoogleLocationService -> apiComponent.injectGoogleLocationService(this)
            is RealmPromptRepository -> apiComponent.injectMealPlanRepository(this)
            is MealRepositoryImpl -> apiComponent.injectMealRepositoryImpl(this)
            is MealGeneratorImpl -> apiComponent.injectMealRepository(this)
            is NutritionSource -> apiComponent.injectNutritionSource(this)
            is PaymentRepository -> apiComponent.injectPaymentRepository(this)
            is SearchRemoteSource -> apiComponent.injectCalnoLixSearchService(this)
            is RemoteStoreRepository -> apiComponent.injectStoreProductRepository(this)
            is SubscriptionServiceImpl -> apiComponent.injectSubscriptionService(this)
            is NutritionProtocolRepositoryImpl -> apiComponent.injectNutritionProtocolRepository(this)
            is UserRemoteSourceImpl -> apiComponent.injectUserRemoteSource(this)
        }
    }

    /**
     * Wraps ApiErrorEnum.UNKNOWN around a fixed model in a y_2<T>; T is unconstrained, so any
     * caller's result type fits.
     */
    fun <T> unknownErrorObservable(): y_2<T> {
        // Same code, message, details and reason on every call, whatever the actual response was.
        val apiErrorModel = ApiErrorModel(code = "INVALID_JSON", message = "Invalid/malformed JSON", details = "There was a problem processing this request", reason = "Request Error")
        return eu.f_2<T>(wt.a_2.u_2(ApiErrorEnum.UNKNOWN(apiErrorModel)))
    }
}
