/*
 * Runs one stage of a load chain, with the stage chosen by step; each stage takes the previous
 * result as an untyped value and returns a Single. Step 0 gates on premium status and drives the
 * rest itself. It builds seven days of totals, passes them to step 3 to create a protocol, and
 * step 3 passes that protocol to step 5 to save it. Steps 1, 2 and 4 resolve a location and then a
 * store, with step 4 as the IP fallback for step 1. All cache and location work goes through the
 * shared interactor.
 */
package app.bralenia

import app.api.ValueHolder
import app.nutrition.Nutrient
import app.dates.days
import app.dates.subtractOffset
import app.functions.DispatchFunction
import app.search.mapToOptionalSingle
import app.ui.content.PlaceholderContent
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.modules.braleNia.BraleNiaInteractor
import com.calnolix.calnolix.modules.braleNia.BraleNiaInteractor.BraleNiaTotals
import app.actions.PRESENT_VALUES
import app.exercise.ResultMapper
import app.location2.ResultMapper as LocationResultMapper
import app.location2.SelectorResultMapper
import app.log.nav.EntryMappingFunction
import app.log.nav.LogStreamMapper
import app.log.nav.MealMappingFunction
import app.tellelia.ResponseMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class BraleNiaStep (
    val interactor: BraleNiaInteractor,
    val step: Int
) : Function<Any?, Single<*>> {

    /**
     * The dates run from seven days ago to yesterday, oldest first, so today is left out.
     * Single.concat subscribes to each day's Single in turn, so every list keeps that date order.
     */
    private fun getTotals(): Single<BraleNiaTotals> {
        val day1 = subtractOffset(Date(), 7.days)
        val day2 = subtractOffset(Date(), 6.days)
        val day3 = subtractOffset(Date(), 5.days)
        val day4 = subtractOffset(Date(), 4.days)
        val day5 = subtractOffset(Date(), 3.days)
        val day6 = subtractOffset(Date(), 2.days)
        val day7 = subtractOffset(Date(), 1.days)

        val dates = listOf(day1, day2, day3, day4, day5, day6, day7)

        // For each day, the food and meal nutrient sums are merged by MapMerger into one map. The
        // seven maps are then reduced by ResultMapper.macroTotals.
        val nutritionList = Single.concat(dates.map { date ->
            val foodNutrition = interactor.logCache.observeFoodEntries(date).map(ResponseMapper.SUM_NUTRIENTS)
            val mealNutrition = interactor.logCache.observeMealEntries(date).map(MealMappingFunction.MEAL_NUTRIENTS_SUM)
            val nutrition = Single.zip(foodNutrition, mealNutrition, MapMerger<Any, Any, Map<Nutrient, Double>>())
            nutrition
        }).toList().map(ResultMapper.macroTotals)

        // A day with no settings entry or no weight yields ValueHolder(null). PRESENT_VALUES is
        // then applied to the whole list of seven holders.
        val weightList = Single.concat(dates.map { date ->
            interactor.settingsCache.fetchEntryForDay(date).map { ValueHolder(it.value?.weight) }
        }).toList().map(PRESENT_VALUES)

        val exerciseList = Single.concat(dates.map { date ->
            interactor.logCache.observeExerciseEntries(date).map(EntryMappingFunction.EXERCISE_CALORIES_SUM)
        }).toList().map(LogStreamMapper.VALID_PRICES)

        // The three lists are combined by WeeklyTotalsCombiner in the order nutrition, weight,
        // exercise, which matches the casts it performs.
        return Single.zip(nutritionList, weightList, exerciseList, WeeklyTotalsCombiner<Any?, Any?, Any?, Any?>())
    }


    /**
     * The type of value depends on step: Boolean for 0, ValueHolder for 1 and 2, BraleNiaTotals
     * for 3, and NutritionProtocolModel for any other step except 4. A mismatched type throws on
     * the cast.
     */
    override fun apply(value: Any?): Single<*> {
        return when (step) {
            0 -> {
                val isPremium = value as Boolean

                when (isPremium) {
                    // For a non-premium user the Single fails with PlaceholderContent.Placeholder
                    // rather than emitting a value.
                    false -> Single.error<Any>(PlaceholderContent.Placeholder)
                    // The totals go to step 3, which creates and saves the protocol, and the
                    // result is wrapped by DispatchFunction with the premium flag.
                    true -> getTotals().flatMap(BraleNiaStep(this.interactor, 3)).map(DispatchFunction(isPremium))
                }
            }
            1 -> {
                val optional = value as ValueHolder<*>
                when (optional.value) {
                    // An empty holder triggers a device location lookup on the io scheduler. If
                    // that fails, onErrorResumeNext hands the throwable to step 4, which ignores
                    // it and looks up the location by IP. A present value is passed through
                    // unchanged.
                    null -> interactor.locationService.getCurrentLocation().subscribeOn(interactor.scheduler.io()).map(LocationResultMapper.LOCATION_TO_OPTIONAL).onErrorResumeNext(BraleNiaStep(this.interactor, 4))
                    else -> Single.just(optional)
                }
            }

            2 -> {
                (value as ValueHolder<*>).value?.let {
                    // A present location is looked up as a store; an empty holder yields an empty
                    // holder without any call.
                    interactor.storeCache.fetchStoreByLocation(it as LocationModel).subscribeOn(interactor.scheduler.io()).mapToOptionalSingle(StoreCaster)
                } ?: Single.just(ValueHolder(null))
            }

            3 -> {
                val totals = value as BraleNiaTotals

                // The created protocol is passed to step 5, which saves it, and the result is then
                // mapped by protocolCopier.
                interactor.userCourseCache.createProtocolFromRatios(totals.nutrients, totals.weightEntryValues.toMutableList(), totals.exerciseEntryValues.toMutableList()).flatMap(BraleNiaStep(this.interactor, 5)).subscribeOn(interactor.scheduler.io()).map(SelectorResultMapper.protocolCopier)
            }

            4 -> {
                interactor.locationService.getLocationFromIp().subscribeOn(interactor.scheduler.io())
            }

            else -> {
                // Every step other than 0 to 4 lands here; this class uses 5.
                val protocol = value as NutritionProtocolModel

                interactor.nutritionProtocolCache.updateProtocol(protocol)
            }
        }
    }

}
