/*
 * Base class for Realm-backed types that injects each listed subclass during construction. It does
 * so through a lazily built ComponentInjectorImpl configured with the constructor's realm type,
 * which defaults to USER.
 */
package app.injection

import app.auth.RealmAuthManager
import app.data.repository.RealmLogRepository
import app.di2.RealmConfig
import app.exercise.legacy.LegacyExerciseRepository
import app.food.data.FoodLocalDataSource
import app.foodlog.FoodLogRepositoryImpl
import app.injection2.ComponentInjector
import app.injection2.ComponentInjectorImpl
import app.location3.RealmLocationRepository
import app.meal.MealSearchEntryUpdaterImpl
import app.store2.RealmStoreCartRepository
import com.calnolix.calnolix.realm.RealmStore
import data.nutrition.NutritionProtocolRepository
import app.progress.ProgressRepository
import user.repository.UserRepositoryImpl
import weightlog.data.RealmWeightEntryRepository

abstract class RealmInjectable(private val realmType: RealmStore.RealmType = RealmStore.RealmType.USER) {

    /**
     * Stays unset until assigned, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var realmStore: RealmStore
    /**
     * Created at most once, on the first read of injector, and held as the ComponentInjector
     * interface.
     */
    private val injectorLazy = lazy { ComponentInjectorImpl(RealmConfig(realmType)) as ComponentInjector }
    private val injector: ComponentInjector
        get() = injectorLazy.value

    /**
     * Only the first matching branch injects, and it does so during the base constructor, before
     * subclass initializers run. An unlisted subclass is left uninjected and no injector is
     * created.
     */
    init {
        when (this) {
            is RealmAuthManager -> injector.inject(this)
            is ProgressRepository -> injector.inject(this)
            is LegacyExerciseRepository -> injector.inject(this)
            is FoodLogRepositoryImpl -> injector.inject(this)
            is RealmLogRepository -> injector.inject(this)
            is RealmLocationRepository -> injector.inject(this)
            is MealSearchEntryUpdaterImpl -> injector.inject(this)
            is NutritionProtocolRepository -> injector.inject(this)
            is FoodLocalDataSource -> injector.inject(this)
            is RealmStoreCartRepository -> injector.inject(this)
            is UserRepositoryImpl -> injector.inject(this)
            is RealmWeightEntryRepository -> injector.inject(this)
        }

    }
}
