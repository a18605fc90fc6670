package app.actions

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsValue
import app.analytics.AttributeName
import app.analytics.DoubleValue
import app.analytics.UserProperty
import app.analytics.ofDate
import app.analytics.ofList
import app.analytics.ofString
import app.api.ValueHolder
import com.calnolix.calnolix.models.exchangeRateResponse.ExchangeRateResponseModel
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.vendor.VendorModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.Date
import mappers.toMealTypeName
import mappers.toStatusName

private typealias Props = Map<AttributeName, AnalyticsValue?>

/** A Branch event of a standard type carrying the given content items, priced in the cart's currency. */
private fun branchEvent(type: BRANCH_STANDARD_EVENT, items: List<qr.a_2>, cart: ShoppingCartModel?): ValueHolder<sr.a_2> =
    ValueHolder(sr.a_2(type.ordinal).apply {
        f.addAll(items)
        b(CartCurrency(cart).invoke())
    })

/** The Branch event of a new account. */
object AccountCreatedBuoSource : SingleOnSubscribe<Any> {
    val INSTANCE get() = this
    override fun subscribe(emitter: SingleEmitter<Any>) = emitter.onSuccess(ValueHolder(sr.a_2(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION.ordinal)))
}

/** The Branch event of a log-in. */
object LoginBuoSource : SingleOnSubscribe<Any> {
    val INSTANCE get() = this
    override fun subscribe(emitter: SingleEmitter<Any>) = emitter.onSuccess(ValueHolder(sr.a_2(BRANCH_STANDARD_EVENT.LOGIN.ordinal)))
}

/** Cart screen: the cart's items as a view-cart event. */
object CartScreenBuoMapper : Function<Pair<List<qr.a_2>, ShoppingCartModel?>, Any> {
    val INSTANCE get() = this
    override fun apply(t: Pair<List<qr.a_2>, ShoppingCartModel?>): Any = branchEvent(BRANCH_STANDARD_EVENT.VIEW_CART, t.first, t.second)
}

/** Checkout screen: the cart's items as an initiate-purchase event. */
object CheckoutScreenBuoMapper : Function<Pair<List<qr.a_2>, ShoppingCartModel?>, Any> {
    val INSTANCE get() = this
    override fun apply(t: Pair<List<qr.a_2>, ShoppingCartModel?>): Any = branchEvent(BRANCH_STANDARD_EVENT.INITIATE_PURCHASE, t.first, t.second)
}

/** Kind 0: the subscription offer was seen (input: the cart's items); kind 1: its checkout began (input: the offer's item). */
class CartEventBuoMapper(private val event: AnalyticsEvent, private val kind: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when (kind) {
        0 -> (t as Pair<List<qr.a_2>, ShoppingCartModel?>).let { branchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEMS, it.first, it.second) }
        else -> ValueHolder(sr.a_2(BRANCH_STANDARD_EVENT.INITIATE_PURCHASE.ordinal).apply {
            f.add(t as qr.a_2)
            a("description", event.name)
        })
    }
}

/** A failed exchange-rate fetch gives no rates. */
object ExchangeRateErrorFallback : Function<Throwable, ValueHolder<ExchangeRateResponseModel>> {
    val INSTANCE get() = this
    override fun apply(t: Throwable): ValueHolder<ExchangeRateResponseModel> = ValueHolder.empty()
}

/**
 * The properties of one event, built from what the tracker fetched for it and the user properties
 * it moves. Each constructor fixes the kind of event and what apply receives.
 */
class EventPropsMapper<T, R> private constructor(
    private val kind: Int, private val tracker: MixpanelAnalyticsTracker, private val event: AnalyticsEvent, private val subject: Any?
) : Function<T, R> {
    /** Weight entries; apply receives the newest stored entry. */
    constructor(tracker: MixpanelAnalyticsTracker, event: AnalyticsEvent, entry: WeightEntryModel) : this(0, tracker, event, entry)

    /** Food entries; apply receives the entry's food. */
    constructor(event: AnalyticsEvent, tracker: MixpanelAnalyticsTracker, entry: FoodEntryModel) : this(1, tracker, event, entry)

    /** Meal entries; apply receives the properties of each of the meal's items. */
    constructor(entry: MealEntryModel?, event: AnalyticsEvent, tracker: MixpanelAnalyticsTracker) : this(2, tracker, event, entry)

    /** Nutrition plans; apply receives the plan's configuration. */
    constructor(tracker: MixpanelAnalyticsTracker, event: AnalyticsEvent, protocol: NutritionProtocolModel?) : this(3, tracker, event, protocol)

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = props(t as Any?) as R

    private fun count(logged: Boolean) = if (event.name.contains("Deleted", ignoreCase = true)) -1 else if (logged) 1 else 0

    @Suppress("UNCHECKED_CAST")
    private fun props(input: Any?): Props = when (kind) {
        0 -> {
            val entry = subject as WeightEntryModel
            val current = (input as ValueHolder<WeightEntryModel>?)?.value
            tracker.syncSuperProperty(UserProperty.LifetimeWeightEntries(count(true)))
            if (count(true) > 0) {
                tracker.syncSuperProperty(UserProperty.LastWeightEntryDate(entry.loggedAt ?: Date()))
                tracker.syncSuperProperty(UserProperty.FirstWeightEntryDate(entry.loggedAt ?: Date()))
            }
            mapOf(
                AttributeName.WeightLbs to (entry.weight ?: current?.weight)?.let(::DoubleValue),
                AttributeName.LogDate to entry.loggedAt?.let(::ofDate)
            )
        }
        1 -> {
            val entry = subject as FoodEntryModel
            val food = (input as? ValueHolder<*>)?.value as? FoodModel ?: input as? FoodModel
            tracker.syncSuperProperty(UserProperty.LifetimeFoodEntries(count(true)))
            if (count(true) > 0) tracker.syncSuperProperty(UserProperty.LastFoodEntryDate(Date()))
            mapOf(
                AttributeName.FoodName to (food?.foodName ?: entry.foodEntryName)?.let(::ofString),
                AttributeName.FoodBrandName to food?.brandName?.let(::ofString),
                AttributeName.FoodType to food?.foodType?.let(::toStatusName),
                AttributeName.LogDate to entry.loggedAt?.let(::ofDate),
                AttributeName.LoggedQuantity to entry.quantity?.let(::DoubleValue),
                AttributeName.MealType to entry.mealType?.let(::toMealTypeName)
            )
        }
        2 -> {
            val entry = subject as MealEntryModel?
            val items = input as List<Props>
            tracker.syncSuperProperty(UserProperty.LifetimeMealEntries(count(true)))
            mealProps(entry?.mealName, entry?.mealType?.let(::toMealTypeName), items) +
                (AttributeName.LogDate to entry?.loggedAt?.let(::ofDate))
        }
        else -> (input as NutritionProtocolConfigModel?)?.let { config ->
            tracker.setNutritionConfig(config)
            mapOf(
                AttributeName.NutritionPlanSchedule to config.type.javaClass.simpleName.ofString(),
                AttributeName.NutritionPlanOption to ((subject as NutritionProtocolModel?)?.nutritionProtocolId)?.let(::ofString)
            )
        } ?: emptyMap()
    }
}

/** A meal's properties from the properties of its items: the food names and brands listed once each. */
internal fun mealProps(name: String?, type: AnalyticsValue?, items: List<Props>): Props {
    fun collect(key: AttributeName) = items.mapNotNull { it[key] }.distinct().takeIf { it.isNotEmpty() }?.let(::ofList)
    return mapOf(
        AttributeName.MealName to name?.let(::ofString),
        AttributeName.MealType to type,
        AttributeName.FoodName to collect(AttributeName.FoodName),
        AttributeName.FoodBrandNames to collect(AttributeName.FoodBrandName)
    )
}

/** The properties of one meal item, given its food (kind 0 for a meal, 1 for a meal entry). */
class MealItemPropsMapper(private val tracker: MixpanelAnalyticsTracker, private val item: MealItemModel, private val kind: Int) : Function<Any, Single<Map<AttributeName, AnalyticsValue?>>> {
    override fun apply(t: Any): Single<Map<AttributeName, AnalyticsValue?>> {
        val food = (t as? ValueHolder<*>)?.value as? FoodModel ?: t as? FoodModel
        val props: Props = mapOf(
            AttributeName.FoodName to (food?.foodName ?: item.foodName)?.let(::ofString),
            AttributeName.FoodBrandName to (food?.brandName ?: item.brandName)?.let(::ofString),
            AttributeName.FoodType to food?.foodType?.let(::toStatusName)
        )
        return Single.just(props)
    }
}

/** A meal's properties from its items' properties. */
class MealPropsMapper<T, R>(private val meal: MealModel?, private val kind: Int) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = mealProps(meal?.mealName, meal?.mealType?.let(::toMealTypeName), t as List<Props>) as R
}

/** Once the OneSignal email is set, the user's id becomes the external id. */
class OneSignalEmailHandler(private val userId: String, private val authHash: String, private val tracker: MixpanelAnalyticsTracker) : com.onesignal.g3_2.a_3 {
    override fun a(result: Any?) = com.onesignal.g3_2.W(userId, authHash, null)
    override fun b(error: Any?) {
        if (error is Throwable) tracker.recordError(error)
    }
}

/** Kinds 0, 1 and 3 record an error of the tracker's work; kind 2 takes in a loaded vendor. */
class TrackerConsumer<T>(private val tracker: MixpanelAnalyticsTracker, private val kind: Int) : Consumer<T> {
    override fun accept(t: T) {
        when (kind) {
            2 -> (t as? VendorModel)?.let {
                tracker.syncSuperProperty(UserProperty.SelectedVendorId(it.id))
                tracker.syncSuperProperty(UserProperty.SelectedVendorName(it.name))
            }
            else -> (t as? Throwable)?.let { tracker.recordError(it) }
        }
    }
}
