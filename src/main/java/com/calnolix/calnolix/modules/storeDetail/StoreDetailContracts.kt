/*
 * Defines the Serializable navigation arguments for the store detail screen: either a loaded store
 * with an optional category and section, or raw identifiers plus an optional promo code.
 */
package com.calnolix.calnolix.modules.storeDetail

import androidx.annotation.Keep
import com.calnolix.calnolix.models.productCategory.ProductCategoryModel
import com.calnolix.calnolix.models.store.StoreModel
import java.io.Serializable

class StoreDetailContracts {
    @Keep
    sealed class Argument : Serializable {
        data class Standard(
            val store: StoreModel,
            val category: ProductCategoryModel?,
            val sectionId: String?,
        ) : Argument()

        /**
         * Holds only ids as strings, unlike Standard, which carries a full StoreModel.
         */
        data class DeepLink(
            val storeId: String,
            val promoCode: String?,
            val categoryId: String?,
            val sectionId: String?,
        ) : Argument()
    }
}
