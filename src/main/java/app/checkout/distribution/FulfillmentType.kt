/*
 * Models two fulfillment options as serializable singletons, each with a string name and a
 * drawable icon chosen per case by an exhaustive when.
 */
package app.checkout.distribution

import androidx.annotation.DrawableRes
import com.calnolix.calnolix.R
import java.io.Serializable
import java.util.Objects

sealed class FulfillmentType(val name: String) : Serializable {
    object Pickup : FulfillmentType("pickup")
    object Delivery : FulfillmentType("delivery")

    @get:DrawableRes
    val iconResource
        get() = when (this) {
            Pickup -> R.drawable.common_icon_store
            Delivery -> R.drawable.common_icon_delivery_truck
        }

    /**
     * Compares class and name rather than identity, so a copy rebuilt by Java deserialization
     * still equals its singleton object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != javaClass)
            return false

        return if (other is FulfillmentType) {
            name == other.name
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(name)
    }

    companion object
}
