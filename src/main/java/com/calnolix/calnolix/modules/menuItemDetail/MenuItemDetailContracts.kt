/*
 * Defines the arguments that open the menu item detail screen: a standard argument and a deep-link
 * argument. Both are Serializable and kept by @Keep so they can pass through navigation.
 */
package com.calnolix.calnolix.modules.menuItemDetail

import androidx.annotation.Keep
import com.calnolix.calnolix.modules.menuItemDetail.state.MenuItemDetailStateModel
import java.io.Serializable

class MenuItemDetailContracts {

    @Keep
    sealed class Argument : Serializable {

        data class StandardArgument(
            val menuItemId: String,
            val storeId: String?,
            val lineItemId: String?,
            val config: MenuItemDetailStateModel.Config
        ) : Argument()

        /**
         * Not a data class, so equality, hashing and toString are written by hand below.
         */
        class DeepLinkArgument(
            val storeId: String?,
            val promoCode: String?,
            val menuItemId: String,
            lineItemId: String?,
            val config: MenuItemDetailStateModel.Config
        ) : Argument() {

            // The passed line item id is not stored; it is always null here.
            val lineItemId: String? = null

            /**
             * Compares all five properties. lineItemId is always null, so two arguments that
             * differ only in the passed line item id are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is DeepLinkArgument) {
                    return false
                }
                if (storeId != other.storeId) {
                    return false
                }
                if (promoCode != other.promoCode) {
                    return false
                }
                if (menuItemId != other.menuItemId) {
                    return false
                }
                if (lineItemId != other.lineItemId) {
                    return false
                }
                return config == other.config
            }

            /**
             * Uses the same properties as equals, with null counted as 0. For example, with only
             * menuItemId (hash h) and config (hash c) present, the result is h*31*31 + c, wrapping
             * on Int overflow.
             */
            override fun hashCode(): Int {
                var result = storeId?.hashCode() ?: 0
                result = result * 31 + (promoCode?.hashCode() ?: 0)
                result = result * 31 + menuItemId.hashCode()
                result = result * 31 + (lineItemId?.hashCode() ?: 0)
                result = result * 31 + config.hashCode()
                return result
            }

            /**
             * Always prints lineItemId=null, whatever value was passed.
             */
            override fun toString(): String {
                return "DeepLinkArgument(storeId=$storeId, promoCode=$promoCode, menuItemId=$menuItemId, lineItemId=$lineItemId, config=$config)"
            }
        }
    }
}
