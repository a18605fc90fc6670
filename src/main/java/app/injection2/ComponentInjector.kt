/*
 * Lists member-injection entry points for persistence-side classes, one inject overload per
 * concrete class. The overload is chosen from the argument's compile-time type, so an instance
 * typed as anything other than a listed class matches none and fails to compile. A new class that
 * needs injection needs its own line here.
 */
package app.injection2

import app.data.repository.RealmLogRepository
import app.exercise.legacy.LegacyExerciseRepository
import app.food.data.FoodLocalDataSource
import app.foodlog.FoodLogRepositoryImpl
import app.location3.RealmLocationRepository
import app.meal.MealSearchEntryUpdaterImpl
import app.auth.RealmAuthManager
import app.progress.ProgressRepository
import app.store2.RealmStoreCartRepository
import data.nutrition.NutritionProtocolRepository
import user.repository.UserRepositoryImpl
import weightlog.data.RealmWeightEntryRepository

interface ComponentInjector {
    fun inject(impl: RealmWeightEntryRepository)
    fun inject(impl: RealmStoreCartRepository)
    fun inject(impl: FoodLogRepositoryImpl)
    fun inject(impl: NutritionProtocolRepository)
    fun inject(impl: RealmLogRepository)
    fun inject(impl: MealSearchEntryUpdaterImpl)
    fun inject(impl: LegacyExerciseRepository)
    fun inject(impl: FoodLocalDataSource)
    fun inject(impl: RealmAuthManager)
    fun inject(impl: RealmLocationRepository)
    fun inject(impl: ProgressRepository)
    fun inject(impl: UserRepositoryImpl)
}
