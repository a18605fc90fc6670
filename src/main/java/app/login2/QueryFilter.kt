/*
 * Serves as an RxJava Function that either tags a value with the stored string or filters a list.
 * In the filtering cases, only the items for which q_2.i accepts their name together with that
 * string are kept. LoginInteractorMapper uses case 0 with the email, so a registration response
 * becomes Pair(response, email). The list cases differ only in the element type and where the name
 * is read from.
 */
package app.login2

import androidx.appcompat.widget.q_2
import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import com.calnolix.calnolix.models.product.ProductModel
import io.reactivex.rxjava3.functions.Function

// caseIndex 0 pairs an auth response with the stored string; the others keep list items whose name matches the query.
class QueryFilter(
    private val query: String,
    private val caseIndex: Int,
) : Function<Any?, Any?> {
    override fun apply(v: Any?): Any? {
            when (this.caseIndex) {
                // The stored string always becomes the second element, whatever response comes in.
                0 ->  {
                    return Pair(
                        first = v as AuthResponseModel,
                        second = query
                    )
                }
                1 ->  {
                        // The fold adds matches to this fresh list and returns it. Input order is
                        // kept, duplicates stay duplicated, and an empty input gives an empty
                        // list.
                        val result = mutableListOf<FoodEntryModel>()
                        return (v as List<FoodEntryModel>).fold(result) { acc, foodEntryModel ->
                            foodEntryModel.foodEntryName?.let {
                                // An entry with a null name is dropped without calling q_2.i.
                                if (q_2.i(it, query)) {
                                    acc.add(foodEntryModel)
                                }
                            }
                            acc
                        }
                    }
                2 ->  {
                        val result = mutableListOf<ProductModel>()
                        return (v as List<ProductModel>).fold(result) { acc, productModel ->
                            productModel.selectedSku?.deliveredMeal?.mealName?.let {
                                // A null anywhere along selectedSku, deliveredMeal or mealName
                                // drops the product.
                                if (q_2.i(it, query)) {
                                    acc.add(productModel)
                                }
                            }
                            acc
                        }
                    }

                3 ->  {
                        val result = mutableListOf<MealEntryModel>()
                        // Same filtering, reading MealEntryModel.mealName.
                        return (v as List<MealEntryModel>).fold(result) { acc, mealEntryModel ->
                            mealEntryModel.mealName?.let {
                                if (q_2.i(it, query)) {
                                    acc.add(mealEntryModel)
                                }
                            }
                            acc
                        }
                    }

                4 ->  {
                        val result = mutableListOf<MealSearchResultModel>()
                        // Filters search results by mealName. The else branch below does the same
                        // for any caseIndex above 4.
                        return (v as List<MealSearchResultModel>).fold(result) { acc, mealEntryModel ->
                            mealEntryModel.mealName?.let {
                                if (q_2.i(it, query)) {
                                    acc.add(mealEntryModel)
                                }
                            }
                            acc
                        }
                    }

                else ->  {
                        val result = mutableListOf<MealSearchResultModel>()
                        // Fallback for unknown cases; a list of another element type fails only
                        // when an element's mealName is read.
                        return (v as List<MealSearchResultModel>).fold(result) { acc, mealEntryModel ->
                            mealEntryModel.mealName?.let {
                                if (q_2.i(it, query)) {
                                    acc.add(mealEntryModel)
                                }
                            }
                            acc
                        }
                    }
            }
        }
}
