package app.actions

import app.api.ValueHolder
import app.data.repository.RealmLogRepository
import app.injection.RealmInjectable
import app.meal.kind.MealType
import app.store2.RealmStoreCartRepository
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryMapper
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date
import java.util.UUID

/**
 * Log steps that take the day's latest loggedAt: kind 0 logs a meal as a new meal entry of the
 * given meal type and hands the saved entry on; kind 1 saves a food entry, under a new id, into a log section.
 * Cart steps that take the store's stored cart (a holder, empty when there is none): kind 2 puts
 * an item in the cart in place of any item of the same SKU; kind 3 refreshes the cart's items from
 * the fetched products, drops items whose SKU is gone, and hands on the cart and whether it changed.
 */
class ActionMapper private constructor(
    private val kind: Int, private val model: Any, private val target: Any, private val repository: RealmInjectable
) : Function<Any?, Any?> {

    constructor(meal: MealModel, mealType: MealType, repository: RealmLogRepository) : this(0, meal, mealType, repository)
    constructor(logSection: LogSectionModel, foodEntry: FoodEntryModel, repository: RealmLogRepository) : this(1, foodEntry, logSection, repository)
    constructor(repository: RealmStoreCartRepository, item: ShoppingCartItemModel, storeId: String) : this(2, item, storeId, repository)
    constructor(repository: RealmStoreCartRepository, storeId: String, products: List<ProductModel>) : this(3, products, storeId, repository)

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? = when (kind) {
        0 -> {
            val entry = MealEntryMapper.mapFromBaseToModel(model as MealModel)!!
                .copy(loggedAt = t as Date, mealType = target as MealType)
            repository.realmStore.saveModel(entry).andThen(Single.just(entry))
        }
        1 -> repository.realmStore.saveModel(
            (model as FoodEntryModel).copy(foodEntryId = UUID.randomUUID().toString(), loggedAt = t as Date, mealType = (target as LogSectionModel).mealType)
        )
        2 -> {
            val item = model as ShoppingCartItemModel
            val cart = cartOf(t)
            cart.items = cart.items.orEmpty().filter { it.skuId != item.skuId } + item
            cart.totalPrice = cart.items.orEmpty().sumOf { (it.price ?: 0.0) * (it.quantity ?: 0.0) }
            repository.realmStore.saveModel(cart.apply { updatedAt = Date() })
        }
        else -> {
            val cart = cartOf(t)
            val products = model as List<ProductModel>
            val items = cart.items.orEmpty().mapNotNull { item ->
                val product = products.firstOrNull { p -> p.skus?.any { it.id == item.skuId } == true } ?: return@mapNotNull null
                val sku = product.skus?.first { it.id == item.skuId }
                item.copy(
                    name = product.name ?: item.name, price = sku?.price ?: item.price,
                    availabilityStartDate = product.availabilityStartDate, availabilityEndDate = product.availabilityEndDate
                )
            }
            val changed = items != cart.items.orEmpty()
            cart.items = items
            cart.totalPrice = items.sumOf { (it.price ?: 0.0) * (it.quantity ?: 0.0) }
            repository.realmStore.saveModel(cart).andThen(Single.just(Pair(ValueHolder(cart, null), changed)))
        }
    }

    /** The stored cart, or a new one for the store. */
    @Suppress("UNCHECKED_CAST")
    private fun cartOf(t: Any?) = (t as ValueHolder<ShoppingCartModel>).value
        ?: ShoppingCartModel(createdAt = Date(), storeId = target as String, items = emptyList())
}
