/*
 * Base class that injects its own subclass's dependencies while that subclass is being
 * constructed. The init block matches the runtime type against a fixed list and calls the matching
 * inject method on a component. That component is built lazily from RootApp.shared, a RealmConfig
 * for the chosen realm type, and RetrofitModule(true). Subclasses also get a ready-made failing
 * Single to return for unknown errors.
 */
package app.injection

import app.apierror.ApiErrorFailure
import app.apierror.ApiErrorModel
import app.billing2.SubscriptionServiceImpl
import app.course.ContentfulCourseRepository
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
import com.squareup.moshi.Moshi
import data.nutrition.NutritionDataSource
import app.progress.ProgressRepositoryImpl
import app.blog.BlogRepository
import nutrition.NutritionProtocolRepositoryImpl
import io.reactivex.rxjava3.core.Single
import schedulers.SchedulerProvider
import user.repository.UserRemoteSourceImpl

abstract class ApiInjectable(private val realmType: RealmStore.RealmType = RealmStore.RealmType.USER) {

    /**
     * Both lateinit fields stay unset until something assigns them, and reading either one before
     * that throws UninitializedPropertyAccessException.
     */
    internal lateinit var scheduler: SchedulerProvider
    internal lateinit var moshi: Moshi
    /**
     * Built at most once, on the first read of apiComponent. For the listed subclasses that first
     * read happens in the init block, so the component is created during the subclass's
     * constructor.
     */
    private val apiComponentLazy = lazy {
        val realmConfig = RealmConfig(
            realmType = this.realmType
        )
        ApiComponent(
            RootAppHolder(RootApp.shared),  // RootAppHolder wraps the RootApp context
            realmConfig,
            RetrofitModule(true)
        )
    }
    /**
     * Every read returns the same component instance once it has been built.
     */
    val apiComponent: RepositoryInjector
        get() = apiComponentLazy.value

    /**
     * Runs inside the base constructor, before any subclass property initializer or init block, so
     * those run after injection. Branches are tried in order and only the first match injects. A
     * subclass that matches none gets no injection, and the component is not built here.
     */
    init {
        when (this) {
            is AuthService -> apiComponent.injectAuthService(this)
            is ProgressRepositoryImpl -> apiComponent.inject(this)
            is ContentfulCourseRepository -> apiComponent.inject(this)
            is CachedExchangeRateSource -> apiComponent.inject(this)
            is FacebookGatewayImpl -> apiComponent.inject(this)
            is FoodLookupRepositoryImpl -> apiComponent.inject(this)
            is GoogleLocationService -> apiComponent.inject(this)
            is RealmPromptRepository -> apiComponent.inject(this)
            is MealRepositoryImpl -> apiComponent.inject(this)
            is MealGeneratorImpl -> apiComponent.inject(this)
            is NutritionDataSource -> apiComponent.inject(this)
            is PaymentRepository -> apiComponent.inject(this)
            is SearchRemoteSource -> apiComponent.inject(this)
            is RemoteStoreRepository -> apiComponent.inject(this)
            is SubscriptionServiceImpl -> apiComponent.inject(this)
            is NutritionProtocolRepositoryImpl -> apiComponent.inject(this)
            is UserRemoteSourceImpl -> apiComponent.inject(this)
            is BlogRepository -> apiComponent.inject(this)
        }
    }

    /**
     * Wraps ApiErrorFailure.UnknownFailure around a fixed model in a Single<T>; T is unconstrained, so any
     * caller's result type fits.
     */
    fun <T> unknownErrorObservable(): Single<T> {
        // Same code, message, description and title on every call, whatever the actual response was.
        val apiErrorModel = ApiErrorModel(code = "INVALID_JSON", message = "Invalid/malformed JSON", debugDescription = "There was a problem processing this request", title = "Request Error")
        return Single.error<T>(ApiErrorFailure.UnknownFailure(apiErrorModel))
    }
}
