package app.actions

import app.api.ValueHolder
import com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity
import com.calnolix.calnolix.models.pickupLocation.PickupLocationMapper
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps a looked-up value: as a flatMap step it gives the held value, failing with
 * NoSuchElementException when the lookup found nothing (e.g. a lesson missing from the content
 * service). Beside it, the stored primary pickup location as a model, and a cart's line items.
 */
object LessonCacheLookup : Function<ValueHolder<*>, Single<Nothing>> {

    /** Typed as Nothing so that a flatMap over a holder of any type takes it; the value is the held one. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(holder: ValueHolder<*>): Single<Nothing> =
        (holder.value?.let { Single.just(it) } ?: Single.error(NoSuchElementException())) as Single<Nothing>

    @JvmField
    val PICKUP_LOCATION_OPTIONAL = Function<ValueHolder<PickupLocationEntity>, ValueHolder<PickupLocationModel>> {
        ValueHolder(PickupLocationMapper.mapFromEntityToModel(it.value))
    }

    /** A missing cart has no line items. */
    @JvmField
    val instance = Function<ValueHolder<ShoppingCartModel>, List<ShoppingCartItemModel>> { it.value?.items.orEmpty() }
}
