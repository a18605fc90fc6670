/*
 * Holds a mapped store, with every property nullable and mutable. It is Serializable, so
 * serializing it also requires its nested header, section, currency and state values to be
 * serializable.
 */
package com.calnolix.calnolix.models.store

import app.browse.BrowseMode
import app.currency.CurrencyCode
import com.calnolix.calnolix.models.storeHeader.StoreHeaderModel
import com.calnolix.calnolix.models.storeSection.StoreSectionModel
import java.io.Serializable

/**
 * requiredOrderItemMultiple is the only parameter without a default, so every construction must
 * supply it.
 */
data class StoreModel(
    var currencyCode: CurrencyCode? = null,
    var header: StoreHeaderModel? = null,
    var id: String? = null,
    var minOrderItemCount: Int? = null,
    var minOrderTotal: Double? = null,
    var requiredOrderItemMultiple: Int?,
    var sections: List<StoreSectionModel>? = null,
    var state: BrowseMode? = null,
    var stripeId: String? = null,
    var vendorId: String? = null
) : Serializable
