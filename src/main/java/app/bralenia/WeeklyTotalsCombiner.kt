package app.bralenia

import app.nutrition.Nutrient
import com.calnolix.calnolix.modules.braleNia.BraleNiaInteractor
import io.reactivex.rxjava3.functions.Function3

/**
 * Packs the weekly nutrition map, the weight list and the exercise list into BraleNiaTotals, with
 * the calorie and weight averages added. An average over an empty list is NaN and is stored as
 * null, and a missing CALORIES key also gives null. For example, weights [80.0, 81.0] average
 * 80.5.
 */
class WeeklyTotalsCombiner<T1, T2, T3, R> : Function3<Any?, Any?, Any?, BraleNiaInteractor.BraleNiaTotals> {
    override fun apply(t1: Any?, t2: Any?, t3: Any?): BraleNiaInteractor.BraleNiaTotals {
        return t1.let {
            val avgCalories = (it as Map<Nutrient, MutableList<Double>>)[Nutrient.CALORIES]?.average()?.let {
                if (it.isNaN()) null else it
            }

            val avgWeight = (t2 as List<Double>).average().let {
                if (it.isNaN()) null else it
            }

            BraleNiaInteractor.BraleNiaTotals(
                it,
                t2,
                t3 as List<Double>,
                avgCalories,
                avgWeight
            )
        }
    }
}
