/*
 * Serializable sealed argument type whose only case, StoreId, carries a nullable store id and
 * promo code and prints both in toString.
 */
package com.calnolix.calnolix.modules.store

import androidx.annotation.Keep
import java.io.Serializable

class StoreContracts {
    @Keep
    sealed class Argument: Serializable {
        data class StoreId(
            val storeId: String?,
            val promoCode: String?
        ) : Argument() {
            override fun toString(): String = "STORE_ID(storeId=$storeId, promoCode=$promoCode)"
        }
    }
}
