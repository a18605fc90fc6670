/*
 * Packs twelve data conversions used in reactive chains into one RxJava Function, with the
 * conversion chosen by an integer id fixed at construction. The companion exposes one shared
 * instance per id, so callers pick a conversion by constant name. The input must be the type its
 * branch casts to, or a ClassCastException is thrown. Some branches return plain values, while
 * others return an Observable or a Single for use with flatMap-style operators.
 */
package app.tellelia

import app.api.ValueHolder
import apierror.mapApiError
import com.calnolix.codegen.models.FoodSearchResponse
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultMapper
import com.calnolix.calnolix.models.graphResponseData.GraphResponseDataModel
import com.calnolix.calnolix.models.mealEntry.MealEntryEntity
import com.calnolix.calnolix.models.mealEntry.MealEntryMapper
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolMapper
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryEntity
import com.calnolix.calnolix.models.weightEntry.WeightEntryMapper
import java.util.Date
import app.nutrition.Nutrient
import app.profile.SalesOrderDateComparator
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.util2.addAmounts
import io.reactivex.rxjava3.internal.operators.single.SingleJust

class ResponseMapper(val id: Int) : Function<Any, Any> {

    override fun apply(input: Any): Any {
        return when(id) {
            // A null user or a missing fitness profile gives a holder with null units, not an
            // error.
            0 -> ValueHolder((input as ValueHolder<UserModel>).value?.fitnessProfile?.weightUnits)
            // Emits the entries one at a time, so a downstream operator can handle each one
            // separately.
            1 -> Observable.fromArray(*(input as List<FoodEntryModel>).toTypedArray())
            // Returns a new list ordered by SalesOrderDateComparator and leaves the input list
            // unchanged.
            2 -> (input as List<SalesOrderModel>).sortedWith(SalesOrderDateComparator<SalesOrderModel>())
            // Ignores the input and always yields a Single of an empty list.
            3 -> Single.just(listOf<Any>())
            // Starts from an empty map and passes each entry's nutrients with the running map to
            // addAmounts, whose result becomes the next accumulator; an empty list yields the
            // empty map.
            4 -> (input as List<FoodEntryModel>).fold(mapOf<Nutrient, Double>()) { acc: Map<Nutrient, Double>, foodEntry: FoodEntryModel ->
                foodEntry.nutrients.addAmounts(acc)
            }
            // A null id yields a holder with null; otherwise the id is placed into a profile
            // picture URL that requests the large image.
            5 -> (input as GraphResponseDataModel).id.let { profileId ->
                if (profileId == null) {
                    SingleJust(ValueHolder<String>(null))
                } else {
                    SingleJust(ValueHolder("https://graph.facebook.com/$profileId/picture?type=large&return_ssl_resources=1"))
                }
            }
            // mapNotNull drops any entity for which the mapper returns null.
            6 -> (input as List<MealEntryEntity>).mapNotNull { entity -> MealEntryMapper.mapFromEntityToModel(entity) }
            // Takes the last entry in list order, not the latest by time; an empty list gives a
            // holder with null.
            7 -> ValueHolder((input as List<FoodEntryModel>).lastOrNull()?.loggedAt)
            8 -> (input as List<NutritionProtocolEntity>).mapNotNull { protocol ->
                NutritionProtocolMapper.mapFromEntityToModel(protocol)
            }
            // Results are mapped before the error check, but any error from mapApiError fails the
            // Single. When the response has no results, the success value is an empty list.
            9 -> (input as FoodSearchResponse).let { response ->
                val error = mapApiError(response.error)
                val results = response.results
                        ?.mapNotNull { result -> FoodSearchResultMapper.mapFromJsonToModel(result) }
                        ?: listOf()
                if (error != null) {
                    Single.error(error)
                } else {
                    Single.just(results)
                }
            }
            // This is true only when an expiry date exists and lies after the current time; a
            // missing user, config or date gives false.
            10 -> (input as ValueHolder<UserModel>).value?.accountConfig?.freeTrialExpDate?.let {
                val now = Date()
                now < it
            } ?: false
            else -> (input as List<WeightEntryEntity>).mapNotNull { entity ->
                        WeightEntryMapper.mapFromEntityToModel(entity)
                    }
        }
    }

    /**
     * Each constant's argument is the id its branch in apply matches, and WEIGHT_ENTRIES_TO_MODELS
     * reaches the else branch.
     */
    companion object {
        @JvmField val USER_WEIGHT_UNITS = ResponseMapper(0)
        @JvmField val FOOD_ENTRIES_TO_ARRAY = ResponseMapper(1)
        @JvmField val SORT_MENU_ITEMS = ResponseMapper(2)
        @JvmField val EMPTY_COLLECTION = ResponseMapper(3)
        @JvmField val SUM_NUTRIENTS = ResponseMapper(4)
        @JvmField val PROFILE_PICTURE_URL = ResponseMapper(5)
        @JvmField val MEAL_ENTRIES_TO_MODELS = ResponseMapper(6)
        @JvmField val LAST_LOGGED_DATE = ResponseMapper(7)
        @JvmField val PROTOCOLS_TO_MODELS = ResponseMapper(8)
        @JvmField val FOOD_SEARCH_RESULTS = ResponseMapper(9)
        @JvmField val FREE_TRIAL_ACTIVE = ResponseMapper(10)
        @JvmField val WEIGHT_ENTRIES_TO_MODELS = ResponseMapper(11)
    }
}
