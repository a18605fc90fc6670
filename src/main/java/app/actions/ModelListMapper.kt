/*
 * Collects RxJava Function constants for reactive chains: error fallbacks that swap any Throwable
 * for a null ValueHolder or an empty list, a course filter, and list mappers that turn stored
 * entities or Card JSON into models. Each list mapper runs its element mapper once per item and
 * drops null results, so the output keeps input order but can be shorter, and an empty input gives
 * an empty list.
 */
package app.actions

import app.api.ValueHolder
import app.course.CourseSortNumberAscComparator
import com.calnolix.codegen.models.Card
import com.calnolix.calnolix.models.card.CardMapper
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryEntity
import com.calnolix.calnolix.models.foodEntry.FoodEntryMapper
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolMapper
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity
import com.calnolix.calnolix.models.pickupLocation.PickupLocationMapper
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.prompt.PromptEntity
import com.calnolix.calnolix.models.prompt.PromptMapper
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.store.StoreModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleJust

object ModelListMapper {

val ON_ERROR_NULL_RESULT = Function<Throwable, ValueHolder<Any?>> { ValueHolder(null) }

val ON_ERROR_EMPTY_LIST_SINGLE = Function<Throwable, Single<List<Any>>> { Single.just(emptyList<Any>()) }

/**
 * The first slot of the pair is always null; only the store is carried through.
 */
val STORE_TO_PAIR: Function<StoreModel, Pair<Any?, StoreModel>> = Function {
    Pair(null, it)
}

val ON_ERROR_NULL_VALUE = Function<Throwable, ValueHolder<Any?>> { ValueHolder(null) }

// Sorts courses and keeps the available ones whose minimum version is not above 70.
val COURSE_FILTER = Function<List<CourseModel>, List<CourseModel>> {
    it.sortedWith(CourseSortNumberAscComparator()).filter { course ->
        val minAndroidVersion = course.minAndroidVersion
        // A null minimum version falls through to the availability check alone; a course with
        // minimum version 71 fails 70 >= 71 and is dropped even when available, while 70 passes.
        if (minAndroidVersion != null) {
            return@filter 70 >= minAndroidVersion && course.isAvailable
        }
        course.isAvailable
    }
}

/**
 * Unlike the holders above, this returns a Single that succeeds at once with the null holder.
 */
val ON_ERROR_WRAPPED_NULL = Function<Throwable, Single<ValueHolder<Any?>>> { SingleJust(ValueHolder<Any?>(null)) }

val FOOD_ENTRY_MAPPER = Function<List<FoodEntryEntity>, List<FoodEntryModel>> { entities ->
    entities.mapNotNull { FoodEntryMapper.mapFromEntityToModel(it) }
}

val PROMPT_MAPPER = Function<List<PromptEntity>, List<PromptModel>> { entities ->
    entities.mapNotNull { PromptMapper.mapFromEntityToModel(it) }
}

val NUTRITION_ENTITY_MAPPER = Function<List<NutritionProtocolEntity>, List<NutritionProtocolModel>> { entities ->
    entities.mapNotNull { NutritionProtocolMapper.mapFromEntityToModel(it) }
}

/**
 * Cards arrive as JSON rather than entities, so the JSON mapping call is used here.
 */
val CARD_JSON_MAPPER = Function<List<Card>, List<CardModel>> { cards ->
    cards.mapNotNull { CardMapper.mapFromJsonToModel(it) }
}

val PICKUP_LOCATION_MAPPER = Function<List<PickupLocationEntity>, List<PickupLocationModel>> { entities ->
    entities.mapNotNull { PickupLocationMapper.mapFromEntityToModel(it) }
}
}
