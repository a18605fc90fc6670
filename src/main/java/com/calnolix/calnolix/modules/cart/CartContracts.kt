/*
 * Defines the Serializable arguments for opening the cart. Standard carries a full StoreModel,
 * DeepLink only a storeId, and both carry an optional promo code. @Keep preserves these classes
 * through code shrinking, and toString gives each case a fixed tag.
 */
package com.calnolix.calnolix.modules.cart

import androidx.annotation.Keep
import com.calnolix.calnolix.models.store.StoreModel
import java.io.Serializable

class CartContracts {

    @Keep
    sealed class Argument : Serializable {
        /**
         * Serializing this case requires StoreModel to be Serializable as well, or writing it
         * fails with NotSerializableException.
         */
        data class Standard(
                val store: StoreModel,
                val promoCode: String?
        ) : Argument() {
            override fun toString(): String {
                return "STANDARD(store=$store, promoCode=$promoCode)"
            }
        }

        data class DeepLink(
                val storeId: String,
                val promoCode: String?
        ) : Argument() {
            override fun toString(): String {
                return "DEEP_LINK(storeId=$storeId, promoCode=$promoCode)"
            }
        }
    }
}
