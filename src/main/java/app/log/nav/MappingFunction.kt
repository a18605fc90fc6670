/*
 * Applies one of eight conversions to stream values, chosen by the integer kind given at
 * construction. The companion holds one shared instance per kind. Each branch casts the untyped
 * input, so a mismatched type throws ClassCastException. The branches cover several jobs:
 * splitting a food list into an Observable, defaulting a product's SKU quantity, keeping one meal
 * per parent id, and turning course errors or unavailable courses into empty holders. Others map
 * entity or JSON lists to model lists, with sales orders returned wrapped in a Single.
 */
package app.log.nav

import com.calnolix.codegen.models.SalesOrder
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.mealEntry.MealEntryEntity
import com.calnolix.calnolix.models.mealEntry.MealEntryMapper
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolMapper
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.productSku.ProductSkuModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderMapper
import app.api.ValueHolder
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable

/**
 * Mapping function whose behaviour is selected by [kind].
 */
class MappingFunction(@JvmField val kind: Int) : Function<Any, Any> {
    companion object {
        @JvmField val FOOD_ARRAY = MappingFunction(0)
        @JvmField val PRODUCT_QUANTITY = MappingFunction(1)
        @JvmField val MEAL_PARENT_DEDUPE = MappingFunction(2)
        @JvmField val COURSE_ERROR_EMPTY = MappingFunction(3)
        @JvmField val COURSE_FILTER = MappingFunction(4)
        @JvmField val MEAL_ENTRY_MODELS = MappingFunction(5)
        @JvmField val NUTRITION_PROTOCOL_MODELS = MappingFunction(6)
        @JvmField val SALES_ORDER_MODELS = MappingFunction(7)
    }

    /**
     * Kind 7 and any number above it or outside 0 to 6 fall to the SALES_ORDER_MODELS branch.
     */
    override fun apply(input: Any): Any = when (kind) {
            0 -> {  //FOOD_ARRAY
                val foodEntries = input as List<FoodEntryModel>
                // Each entry is emitted in list order; an empty list gives an Observable that
                // completes without emitting.
                Observable.fromArray(*foodEntries.toTypedArray())
            }
            1 -> {  //PRODUCT_QUANTITY
                val product = input as ProductModel
                val selectedSku: ProductSkuModel? = product.selectedSku

                // A missing quantity becomes 1.0 on the product's own SKU, while a set quantity
                // such as 2.5 is written back unchanged. The same product instance is returned,
                // mutated in place.
                if (selectedSku != null) {
                    val sku = product.selectedSku
                    val quantity = sku?.quantity ?: 1.0
                    selectedSku.quantity = quantity
                }
                product
            }
            2 -> {  //MEAL_PARENT_DEDUPE
                val meals = input as List<MealEntryModel>
                val seen = HashSet<Any?>()
                // HashSet.add returns false for an id already seen, so only the first meal per
                // parentMealId survives. For example, ids A, B, A, null, null keep the first A, B
                // and the first null, because null is a single key.
                meals.filterTo(ArrayList()) { seen.add(it.parentMealId) }
            }
            3 -> {  //COURSE_ERROR_EMPTY
                input as Throwable
                // Any error becomes an empty course holder, so downstream sees "no course" rather
                // than a failure.
                ValueHolder<CourseModel>(null)
            }
            4 -> {  //COURSE_FILTER
                val courseHolder = input as ValueHolder<CourseModel>
                val minAndroidVersion = courseHolder.value?.minAndroidVersion
                if (minAndroidVersion != null) {
                    // Keep only available courses whose minimum version is at most 70
                    if (70 >= minAndroidVersion && courseHolder.value?.isAvailable == true) {
                        courseHolder
                    } else {
                        ValueHolder<CourseModel>(null)
                    }
                } else {
                    // Without a minimum version, availability alone decides; an empty holder has
                    // null availability and stays empty.
                    if (courseHolder.value?.isAvailable == true) {
                        courseHolder
                    } else {
                        ValueHolder<CourseModel>(null)
                    }
                }
            }
            5 -> {  //MEAL_ENTRY_MODELS
                val mealEntries = input as List<MealEntryEntity>
                mealEntries.mapNotNull { MealEntryMapper.mapFromEntityToModel(it) }
            }
            6 -> {  //NUTRITION_PROTOCOL_MODELS
                val protocols = input as List<NutritionProtocolEntity>
                protocols.mapNotNull { NutritionProtocolMapper.mapFromEntityToModel(it) }
            }
            else -> {  //SALES_ORDER_MODELS
                val orders = input as List<SalesOrder>
                // Unlike the other branches, this one returns a Single that emits the mapped list,
                // with JSON items the mapper rejects dropped.
                SingleJust(orders.mapNotNull { SalesOrderMapper.mapFromJsonToModel(it) })
            }
        }
}
