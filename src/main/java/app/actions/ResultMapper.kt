/*
 * Defines top-level RxJava Function constants that convert reactive results: fallbacks to empty
 * lists, a cart-to-transaction converter, a lesson unwrapper, and mappers from entities or JSON to
 * models. Mappers built on mapNotNull drop items their mapper returns null for, and the log
 * section mapper alone wraps its list in an already successful Single.
 */
package app.actions

import io.branch.referral.util.CurrencyType
import app.analytics.Currency
import app.api.ValueHolder
import app.common.CommonUtils
import com.calnolix.codegen.models.NutritionProtocol
import com.calnolix.calnolix.models.logSection.LogSectionEntity
import com.calnolix.calnolix.models.logSection.LogSectionMapper
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealEntity
import com.calnolix.calnolix.models.meal.MealMapper
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolMapper
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartMapper
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleJust

val CART_CONVERTER = Function<Pair<List<Any>, ShoppingCartModel>, ValueHolder<sr.a_2>> { (products, cart) ->
    val currency = CommonUtils.runSafely { Currency.valueOf(cart.currencyCode!!.code) }
    val transaction = sr.a_2(4).apply {
        // Only products of type qr.a_2 are added; other list elements are skipped.
        f.addAll(products.filterIsInstance<qr.a_2>())
        b(CurrencyType.valueOf((currency ?: Currency.USD).name))
    }
    ValueHolder(transaction, null)
}

val ON_ERROR_EMPTY_LIST = Function<Throwable, List<Any>> { emptyList() }
val ON_ERROR_EMPTY_SINGLE = Function<Throwable, Single<List<Any>>> { Single.just(emptyList<Any>()) }
/**
 * Both branches give a Single: one that succeeds with the lesson, or one that fails with a
 * Throwable when the holder is empty.
 */
val LESSON_TO_RESULT = Function<ValueHolder<UserCourseLessonModel>, Any> { userLesson ->
    val lesson = userLesson.value
    if (lesson != null) {
        SingleJust(lesson)
    } else {
        Single.error(Throwable("UserLesson is null"))
    }
}

/**
 * Holders without a value are dropped, so [1.0, null, 2.5] becomes [1.0, 2.5].
 */
val PRESENT_VALUES = Function<List<ValueHolder<Double>>, List<Double>> { holders ->
    holders.mapNotNull { it.value }
}

val LOG_SECTION_ENTITIES_MAPPER = Function<List<LogSectionEntity>, Single<List<LogSectionModel>>> { entities ->
    SingleJust(entities.mapNotNull { LogSectionMapper.mapFromEntityToModel(it) })
}

val MEAL_ENTITIES_MAPPER = Function<List<MealEntity>, List<MealModel>> { entities ->
    entities.mapNotNull { MealMapper.mapFromEntityToModel(it) }
}

val PROTOCOL_ENTITIES_MAPPER = Function<List<NutritionProtocolEntity>, List<NutritionProtocolModel>> { entities ->
    entities.mapNotNull { NutritionProtocolMapper.mapFromEntityToModel(it) }
}

val SHOPPING_CART_MAPPER = Function<ValueHolder<ShoppingCartEntity?>, ValueHolder<ShoppingCartModel?>> { t ->
    val result = ShoppingCartMapper.mapFromEntityToModel(t.value)
    // A null mapping result becomes an empty holder; otherwise the model goes in with null as the
    // second argument.
    if (result == null) ValueHolder(null) else ValueHolder(result, null)
}

val PROTOCOL_JSON_MAPPER = Function<List<NutritionProtocol>, List<NutritionProtocolModel>> { entities ->
    entities.mapNotNull { NutritionProtocolMapper.mapFromJsonToModel(it) }
}

val PAIR_BOOLEAN_CHECK = Function<Pair<Boolean, Boolean>, Boolean> { (first, second) ->
    first || second
}
