/*
 * Holds stateless RxJava Function values that reshape stream results. They unwrap a starting
 * weight, fan a list out into an Observable, gather nutrient values, filter courses, turn a
 * barcode lookup into a success or error Single, and map entities or JSON to models. The
 * conversions drop items whose mapper returns null instead of failing the whole list.
 */
package app.exercise

import com.calnolix.codegen.models.Barcode
import com.calnolix.codegen.models.MealPlan
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.logSection.LogSectionEntity
import com.calnolix.calnolix.models.logSection.LogSectionMapper
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealEntity
import com.calnolix.calnolix.models.meal.MealMapper
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.user.UserModel
import app.api.ValueHolder
import app.barcode.BarcodeError
import app.barcode.BarcodeErrorInfo
import app.barcode.BarcodeErrorMapper
import app.course.CourseSortNumberComparator
import app.nutrition.Nutrient
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions

object ResultMapper {

    /**
     * A missing user, fitness profile or starting weight gives a holder built from null alone;
     * otherwise the weight goes in with a null second argument.
     */
    val userStartingWeight: Function<ValueHolder<UserModel>, ValueHolder<Double>> = Function { it ->
        val startingWeight = it.value?.fitnessProfile?.startingWeight
        if (startingWeight == null) ValueHolder<Double>(null) else ValueHolder(startingWeight, null)
    }

    /**
     * Emits each entry in list order, and an empty list completes without items.
     */
    val mealEntriesToArray: Function<List<MealEntryModel>, Observable<MealEntryModel>> = Function { it ->
        Observable.fromArray(*it.toTypedArray())
    }

    /**
     * Puts the throwable next to an empty list, so downstream receives both as a value instead of
     * an error signal.
     */
    val errorToEmptyPair: Function<Throwable, Pair<List<Any>, Throwable>> = Function { it ->
        Pair(emptyList(), it)
    }

    /**
     * Collects the values without summing them, skipping maps that lack the key: [{CALORIES:100,
     * PROTEIN:5}, {CALORIES:200}] gives CALORIES [100, 200], PROTEIN [5] and empty CARBOHYDRATE
     * and FAT lists.
     */
    val macroTotals: Function<List<Map<Nutrient, Double>>, Map<Nutrient, List<Double>>> = Function { list ->
        mapOf(
            Nutrient.CALORIES to list.map { nutritionData -> nutritionData[Nutrient.CALORIES] }.filterNotNull(),
            Nutrient.PROTEIN to list.map { nutritionData -> nutritionData[Nutrient.PROTEIN] }.filterNotNull(),
            Nutrient.CARBOHYDRATE to list.map { nutritionData -> nutritionData[Nutrient.CARBOHYDRATE] }.filterNotNull(),
            Nutrient.FAT to list.map { nutritionData -> nutritionData[Nutrient.FAT] }.filterNotNull()
        )
    }

    /**
     * Sorting runs before filtering, so kept courses stay in comparator order. Unavailable courses
     * are always dropped, and an available one with minAndroidVersion 71 is dropped while 70 or
     * null is kept.
     */
    val sortedCourses: Function<List<CourseModel>, List<CourseModel>> = Function { courses ->
        courses.sortedWith(CourseSortNumberComparator())
            .filter {
                // Courses with a minimum version above 70 are left out
                val minAndroidVersion = it.minAndroidVersion
                if (minAndroidVersion != null) {
                    70 >= minAndroidVersion && it.isAvailable
                } else {
                    it.isAvailable
                }
            }
    }

    /**
     * A mapped error wins over any food id, and a food id of "0" counts as missing, which fails
     * the Single with an Unknown error carrying code 999 through the supplier form of
     * Single.error.
     */
    val barcodeToResult: Function<Barcode, Single<Any>> = Function { barcode ->
        val error = BarcodeErrorMapper.map(barcode.error)
        val foodId = barcode.foodId
        if (error != null) {
            Single.error<Any>(error)
        } else if (foodId != null && foodId != "0") {
            SingleJust<Any>(foodId)
        } else {
            Single.error<Any>(
                Functions.justSupplier(
                    BarcodeError.Unknown(
                        BarcodeErrorInfo(
                            errorCode = 999, message = null
                        )
                    )
                )
            )
        }
    }

    /**
     * All converted entities are emitted once as a single list, and empty input emits an empty
     * list.
     */
    val logSectionsToModels: Function<List<LogSectionEntity>, Observable<List<LogSectionModel>>> = Function { entities ->
        Observable.just(
            entities.mapNotNull { logSectionEntity -> LogSectionMapper.mapFromEntityToModel(logSectionEntity) }
        )
    }

    val mealsToModels: Function<List<MealEntity>, List<MealModel>> = Function { it ->
        it.mapNotNull { entity -> MealMapper.mapFromEntityToModel(entity) }
    }

    /**
     * A plan with a null mealPlan is dropped entirely rather than kept as an empty list, and
     * unconvertible meals are dropped from the inner lists.
     */
    val mealPlansToModels: Function<List<MealPlan>, List<List<MealModel>>> = Function { mealPlans ->
        mealPlans.mapNotNull { mealPlan: MealPlan ->
            mealPlan.mealPlan?.mapNotNull { mealJson ->
                MealMapper.mapFromJsonToModel(mealJson)
            }
        }
    }

    val protocolIds: Function<List<NutritionProtocolEntity>, List<String>> = Function { it ->
        it.mapNotNull { entity -> entity.nutritionProtocolId }
    }

    /**
     * True when either flag is true: (true, false) gives true, and only (false, false) gives
     * false.
     */
    val allPairsTrue: Function<Pair<Boolean, Boolean>, Boolean> = Function { it ->
        it.first || it.second
    }
}
