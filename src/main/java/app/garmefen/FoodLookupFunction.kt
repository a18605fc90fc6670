/*
 * Holds two Rx functions in one class, chosen by the private _instance tag that each constructor
 * sets. Tag 0 resolves a food from a ValueHolder and falls back to interactor.imageCache on the io
 * scheduler when the holder is empty. Tag 1 takes an updated MealModel, finds the log section
 * whose id equals foodId, and flat-maps that section to a Completable.
 */
package app.garmefen

import app.api.ValueHolder
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.modules.garmeFen.GarmeFenInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class FoodLookupFunction private constructor(
    private val _instance: Int,
    private val interactor: GarmeFenInteractor,
    private val foodId: String?
) : io.reactivex.rxjava3.functions.Function<Any?,Any?> {
    constructor(interactor: GarmeFenInteractor, foodId: String) : this(0, interactor, foodId)

    constructor(foodId: String?, interactor: GarmeFenInteractor) : this(1, interactor, foodId)

    override fun apply(model1: Any?): Any? {
        return when (_instance) {
            // uses the cached food, else loads it from the food service
            0 -> {
                // Constructor 0 only accepts a non-null foodId, so the !! below holds on this
                // branch.
                val food = (model1 as ValueHolder<*>).value as FoodModel?
                if (food == null) {
                    interactor.imageCache.getFood(foodId!!).subscribeOn(interactor.scheduler.io())
                } else {
                    Single.just(food)
                }
            }
            else -> {
                val updatedMeal = model1 as MealModel
                // A null id completes at once without touching the log cache. Otherwise, first
                // fails the stream with NoSuchElementException when no section has that id.
                if (foodId == null) {
                    Completable.complete()
                } else {
                    interactor.logCache.observeLogSections().map { sections -> sections.first { it.logSectionId == foodId } }.flatMapCompletable(
                        com.contentful.java.cda.c_2(
                            updatedMeal,
                            interactor
                        )
                    )
                }

            }
        }
    }
}
