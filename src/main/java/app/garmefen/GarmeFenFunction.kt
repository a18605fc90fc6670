/*
 * Provides an Rx function whose branch number picks one of three steps: resolving a food entry to
 * its food, creating a meal, or updating a meal and then emitting it again. The meal service calls
 * are subscribed on the interactor's io scheduler.
 */
package app.garmefen

import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.modules.garmeFen.GarmeFenInteractor
import io.reactivex.rxjava3.core.Single

class GarmeFenFunction(private val interactor : GarmeFenInteractor, private val branch : Int) : io.reactivex.rxjava3.functions.Function<Any?,Any?> {
    override fun apply(entry: Any?) : Any? {
        return when(branch) {
            0 -> {
                (entry as FoodEntryModel).run {
                    // A null foodId is passed on as an empty string, so the cache lookup and
                    // FoodLookupFunction both receive a non-null id.
                    val foodId = this.foodId ?: ""
                    interactor.mealCache.getFoodById(foodId).flatMap<Any?>(
                        FoodLookupFunction(interactor, foodId) as io.reactivex.rxjava3.functions.Function<Any?, Single<Any?>>).map(
                        com.contentful.java.cda.b_2<Any?, Any>(this))
                }
            }
            1 -> (entry as MealModel).run {
                interactor.mealService.createMeal2(this@run).subscribeOn(interactor.scheduler.io())
            }
            else-> {
                (entry as MealModel).run {
                    // updateMeal2 completes without a value, so andThen emits the same meal
                    // afterwards. If the update fails, the meal is never emitted.
                    this@GarmeFenFunction.interactor.mealService.updateMeal2(this@run).subscribeOn(interactor.scheduler.io())
                        .andThen(Single.just(this@run))
                }

            }
        }

    }
}
