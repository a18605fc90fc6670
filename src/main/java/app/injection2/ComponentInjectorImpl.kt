/*
 * Each inject overload routes its repository through fill, which sets the target's realmStore
 * field from a single memoized provider built on the given config. The store is created lazily on
 * the first inject, and every later repository injected here gets that same instance.
 */
package app.injection2

import app.auth.RealmAuthManager
import app.data.repository.RealmLogRepository
import app.di2.RealmConfig
import app.di2.SingletonProvider
import app.exercise.legacy.LegacyExerciseRepository
import app.food.data.FoodLocalDataSource
import app.foodlog.FoodLogRepositoryImpl
import app.injection.RealmInjectable
import app.location3.RealmLocationRepository
import app.meal.MealSearchEntryUpdaterImpl
import app.progress.ProgressRepository
import app.store2.RealmStoreCartRepository
import dagger.internal.DoubleCheck
import data.nutrition.NutritionProtocolRepository
import user.repository.UserRepositoryImpl
import weightlog.data.RealmWeightEntryRepository

/**
 * Gives each Realm-backed repository the RealmStore of the configured realm; one store per injector.
 */
class ComponentInjectorImpl(realmConfig: RealmConfig) : ComponentInjector {
    /**
     * DoubleCheck makes concurrent first calls still build only one store.
     */
    private val realmStore = DoubleCheck.provider(SingletonProvider(realmConfig))

    /**
     * Assigns unconditionally, replacing any store the repository already had; a repository
     * injected twice gets the same store again.
     */
    private fun fill(target: RealmInjectable) {
        target.realmStore = realmStore.get()
    }

    override fun inject(impl: RealmWeightEntryRepository) = fill(impl)
    override fun inject(impl: RealmStoreCartRepository) = fill(impl)
    override fun inject(impl: FoodLogRepositoryImpl) = fill(impl)
    override fun inject(impl: NutritionProtocolRepository) = fill(impl)
    override fun inject(impl: RealmLogRepository) = fill(impl)
    override fun inject(impl: MealSearchEntryUpdaterImpl) = fill(impl)
    override fun inject(impl: LegacyExerciseRepository) = fill(impl)
    override fun inject(impl: FoodLocalDataSource) = fill(impl)
    override fun inject(impl: RealmAuthManager) = fill(impl)
    override fun inject(impl: RealmLocationRepository) = fill(impl)
    override fun inject(impl: ProgressRepository) = fill(impl)
    override fun inject(impl: UserRepositoryImpl) = fill(impl)
}
