/*
 * Converts a store between the generated JSON type Store and the app's StoreModel in both
 * directions, and a null input gives a null output. Header and sections are handed to their own
 * mappers. The currency code and state go from strings to typed values on the way in and back to
 * strings on the way out. Both methods build the result by positional constructor calls, so the
 * argument order matters.
 */
package com.calnolix.calnolix.models.store

import app.browse.BrowseMode
import app.currency.CurrencyCode
import lookup.fromCode
import com.calnolix.codegen.models.Store
import com.calnolix.codegen.models.StoreHeader
import com.calnolix.codegen.models.StoreSection
import com.calnolix.calnolix.models.storeHeader.StoreHeaderMapper
import com.calnolix.calnolix.models.storeHeader.StoreHeaderModel
import com.calnolix.calnolix.models.storeSection.StoreSectionMapper
import com.calnolix.calnolix.models.storeSection.StoreSectionModel

object StoreMapper {

    /**
     * A state string missing from the table below becomes null. Mapping that model back to JSON
     * then writes a null state, so such values do not survive a round trip.
     */
    fun mapFromJsonToModel(store: Store?): StoreModel? {
        if (store == null) return null
        val currencyCode: CurrencyCode? = CurrencyCode.fromCode(store.currencyCode)
        val header: StoreHeaderModel? = StoreHeaderMapper.mapFromJsonToModel(store.header)
        val id: String? = store.id
        val minOrderItemCount: Int? = store.minOrderItemCount
        val minOrderTotal: Double? = store.minOrderTotal
        val requiredOrderItemMultiple: Int? = store.requiredOrderItemMultiple
        // mapNotNull drops any section the section mapper turns into null, so three source
        // sections could yield two. A null list stays null rather than becoming empty.
        val sections: List<StoreSectionModel>? =
            store.sections?.mapNotNull { StoreSectionMapper.mapFromJsonToModel(it) }
        // Unknown state values map to null
        val state: BrowseMode? = when (store.state) {
            "standard" -> BrowseMode.Standard
            "explore" -> BrowseMode.Explore
            "no_stores_available" -> BrowseMode.NoStoresAvailable
            "vendor_unavailable" -> BrowseMode.VendorUnavailable
            else -> null
        }
        val stripeId: String? = store.stripeId
        val vendorId: String? = store.vendorId
        // The arguments are positional and follow StoreModel's parameter order. Swapping two
        // fields of the same type, such as id and stripeId, would still compile.
        return StoreModel(
            currencyCode,
            header,
            id,
            minOrderItemCount,
            minOrderTotal,
            requiredOrderItemMultiple,
            sections,
            state,
            stripeId,
            vendorId
        )
    }

    fun mapFromModelToJson(model: StoreModel?): Store? {
        if (model == null) return null
        // A null currency gives a null code string.
        val currencyCode: String? = model.currencyCode?.code
        val id: String? = model.id
        val header: StoreHeader? = StoreHeaderMapper.mapFromModelToJson(model.header)
        val minOrderTotal: Double? = model.minOrderTotal
        val minOrderItemCount: Int? = model.minOrderItemCount
        val requiredOrderItemMultiple: Int? = model.requiredOrderItemMultiple
        val sections: List<StoreSection>? =
            model.sections?.mapNotNull { StoreSectionMapper.mapFromModelToJson(it) }
        val state: String? = model.state?.value
        val stripeId: String? = model.stripeId
        val vendorId: String? = model.vendorId
        // The order here differs from the StoreModel call above: id comes before header, and
        // vendorId before stripeId. Any reordering must match Store's parameter list.
        return Store(
            currencyCode,
            id,
            header,
            minOrderItemCount,
            minOrderTotal,
            requiredOrderItemMultiple,
            sections,
            state,
            vendorId,
            stripeId
        )
    }
}
