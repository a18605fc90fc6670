/*
 * Models each checkout choice or recalculated amount as one subtype of a sealed event, pairing the
 * row's display state (ItemRow, ShippingOptionRow or PaymentSummaryRow) with the chosen model
 * where there is one. Every data subtype replaces the generated toString with an upper-case tag,
 * but equals and hashCode still come from the constructor properties. eventName turns any event
 * into a string key.
 */
package app.checkout2

import app.checkout.distribution.FulfillmentType
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.shippingOption.ShippingOptionModel
import com.calnolix.calnolix.models.user.UserModel

sealed class CheckoutEvent2 {
    /**
     * One of only two events whose row state may be null, the other being PaymentMethodSelected;
     * the method itself is required and its name becomes the eventName.
     */
    data class DistributionMethodSelected(val state: ItemRow?,
                                          val method: FulfillmentType
    ) : CheckoutEvent2() {
        override fun toString(): String = "DISTRIBUTION_METHOD(state=$state, method=$method)"
    }

    /**
     * Uses its own row type, whose isSelected flag marks the chosen option; eventName uses the
     * option id unless it is null.
     */
    data class ShippingOptionSelected(val state: ShippingOptionRow,
                                      val shippingOption: ShippingOptionModel
    ) : CheckoutEvent2() {
        override fun toString(): String = "SHIPPING_OPTION(state=$state, shippingOption=$shippingOption)"
    }

    data class DeliveryLocationSelected(val state: ItemRow,
                                        val location: LocationModel?
    ) : CheckoutEvent2() {
        override fun toString(): String = "DELIVERY_LOCATION(state=$state, location=$location)"
    }

    data class PickupLocationSelected(val state: ItemRow,
                                      val pickupLocation: PickupLocationModel?
    ) : CheckoutEvent2() {
        override fun toString(): String = "PICKUP_LOCATION(state=$state, location=$pickupLocation)"
    }

    data class ContactChanged(val state: ItemRow,
                              val user: UserModel?
    ) : CheckoutEvent2() {
        override fun toString(): String = "CONTACT(state=$state, user=$user)"
    }

    data class PaymentMethodSelected(val state: ItemRow?,
                                     val paymentMethod: PaymentMethod?
    ): CheckoutEvent2() {
        override fun toString(): String = "PAYMENT_METHOD(state=$state, paymentMethod=$paymentMethod)"
    }

    data class CardChanged(val state: ItemRow,
                           val card: CardModel?
    ): CheckoutEvent2() {
        override fun toString(): String = "CARD(state=$state, card=$card)"
    }

    /**
     * Carries no data and has no toString override, so it prints in the default object format.
     */
    object Empty: CheckoutEvent2()

    /**
     * The five summary events below each wrap just a PaymentSummaryRow and differ only by subtype,
     * so a consumer must match on the class to tell subtotal from tax or total.
     */
    data class SubtotalChanged(val state: PaymentSummaryRow): CheckoutEvent2() {
        override fun toString(): String = "SUBTOTAL(state=$state)"
    }

    data class PromoCodeChanged(val state: PaymentSummaryRow): CheckoutEvent2() {
        override fun toString(): String = "PROMO_CODE(state=$state)"
    }

    data class ShippingChanged(val state: PaymentSummaryRow): CheckoutEvent2() {
        override fun toString(): String = "SHIPPING(state=$state)"
    }

    data class TaxChanged(val state: PaymentSummaryRow): CheckoutEvent2() {
        override fun toString(): String = "TAX(state=$state)"
    }

    data class TotalChanged(val state: PaymentSummaryRow): CheckoutEvent2() {
        override fun toString(): String = "TOTAL(state=$state)"
    }

    // Identifier of the row; falls back to the class name when no model id is available.
    val eventName: String
        get() {
            // As an expression over the sealed class, this when must cover every subtype, so a new
            // event will not compile until a branch is added. The fallback is the nested class's
            // binary name, for example app.checkout2.CheckoutEvent2$CardChanged, so all instances
            // of such a subtype share one key; a null shippingOption.id or a null user also falls
            // back.
            return when (this) {
                is DistributionMethodSelected -> method.name
                is ShippingOptionSelected -> shippingOption.id ?: this::class.java.name
                is DeliveryLocationSelected -> this::class.java.name
                is PickupLocationSelected -> this::class.java.name
                is ContactChanged -> user?.userId ?: this::class.java.name
                is CardChanged -> this::class.java.name
                is PaymentMethodSelected -> this::class.java.name
                is Empty -> this::class.java.name
                is SubtotalChanged -> this::class.java.name
                is PromoCodeChanged -> this::class.java.name
                is ShippingChanged -> this::class.java.name
                is TaxChanged -> this::class.java.name
                is TotalChanged -> this::class.java.name
            }
        }
}
