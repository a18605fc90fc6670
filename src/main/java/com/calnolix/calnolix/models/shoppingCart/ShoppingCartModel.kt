/*
 * Shopping cart model that builds the Realm entity to be saved for itself. toEntitySingle maps the
 * cart through ShoppingCartMapper and converts each item with the item's own toEntitySingle. It
 * then sets those item entities on the cart entity and looks up any stored cart with the same
 * shoppingCartId. If one exists, its _id is copied over. Nothing is written here, and the returned
 * Single only emits the prepared entity.
 */
package com.calnolix.calnolix.models.shoppingCart

import app.api.ValueHolder
import app.currency.CurrencyCode
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.realm.RealmStore
import io.realm.RealmList
import java.io.Serializable
import java.util.Date
import io.reactivex.rxjava3.core.Single

data class ShoppingCartModel (
    var createdAt: Date? = null,
    var currencyCode: CurrencyCode? = null,
    var shoppingCartId: String? = null,
    var items: List<ShoppingCartItemModel>? = null,
    var storeId: String? = null,
    var totalPrice: Double? = null,
    var totalDiscount: Double? = null,
    var updatedAt: Date? = null
) : Serializable, EntityModel<ShoppingCartEntity> {
    override fun toEntitySingle(realmStore: RealmStore): Single<ShoppingCartEntity> {
        // The !! cannot throw, because the mapper returns null only for a null model.
        val entity = ShoppingCartMapper.mapFromModelToEntity(this)!!

        return (
            Single.concat(
                items?.map { it.toEntitySingle(realmStore) } ?: emptyList()
            )
        ).toList()
            .flatMap { subdocuments -> saveItemsAndQuery(entity, realmStore, subdocuments) }

    }

    private fun saveItemsAndQuery(
        entity: ShoppingCartEntity,
        realmStore: RealmStore,
        items: List<ShoppingCartItemEntity>
    ): Single<ShoppingCartEntity> {
        // This replaces the item list that the mapper built with the entities emitted by the item
        // singles.
        entity.items = RealmList(*(items.toTypedArray()))

        return realmStore
            .QueryBuilder(live = false, ShoppingCartEntity::class.java)
            .apply { addQuery { equalTo("shoppingCartId", shoppingCartId) } }
            .findFirst()
            .map { result -> attachExistingId(entity, result) }
    }

    // Reuses the id of an already stored cart so that saving replaces it.
    private fun attachExistingId(entity: ShoppingCartEntity, existingEntity: ValueHolder<ShoppingCartEntity>): ShoppingCartEntity {
        // When no stored cart matches, value is null and the entity keeps the fresh ObjectId it
        // got at construction.
        existingEntity.value?.let {
            if(it._id != null) {
                entity._id = it._id
            }
        }
        return entity
    }
}
