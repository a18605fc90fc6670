/*
 * Lists order lifecycle states as serializable singletons, each holding a lowercase value;
 * equality and hashing depend on that value and the runtime class.
 */
package app.order

import java.io.Serializable
import java.util.Objects

sealed class OrderStatus(val value: String) : Serializable {
    companion object {
    }

    object Created : OrderStatus("created")

    object Canceled : OrderStatus("canceled")

    object Paid : OrderStatus("paid")

    object Fulfilled : OrderStatus("fulfilled")

    object Refunded : OrderStatus("refunded")
    /**
     * Identity fails for a second instance of the same state, so the value is compared once the
     * class check passes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        return (other as? OrderStatus)?.let {
            value == it.value
        } ?: super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(value)
    }

}
