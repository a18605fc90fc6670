/*
 * Groups checkout events into three section kinds, each passing its items and optional title to
 * the SectionContent base. id is the subtype's Java class name, so every instance of one kind
 * shares the same id.
 */
package app.checkout2

import app.mvp.ComponentModels.SectionContent

sealed class CheckoutSection(
    items: List<CheckoutEvent2>,
    title: String?
): SectionContent<CheckoutEvent2>(items, title) {
    override val id: String get() {
        return when (this) {
            is SummarySection -> this::class.java.name
            is ShippingSection -> this::class.java.name
            is PaymentSection -> this::class.java.name
        }
    }
    data class SummarySection(override var items: List<CheckoutEvent2>,
                              override var title: String?
    ): CheckoutSection(items, title)     {
        /**
         * Returns the current items list, and detachView returns the title; both read the var
         * properties, so they reflect any reassignment.
         */
        fun getVisibility(): List<CheckoutEvent2> = items

        fun detachView(): String? = title

        override fun toString(): String = "SUMMARY(items=$items, title=$title)"
    }

    data class ShippingSection(override var items: List<CheckoutEvent2>,
                               override var title: String?
    ): CheckoutSection(items, title) {
        fun getVisibility(): List<CheckoutEvent2> = items

        fun detachView(): String? = title

        override fun toString(): String = "SHIPPING(items=$items, title=$title)"
    }

    data class PaymentSection(override var items: List<CheckoutEvent2>,
                              override var title: String?
    ): CheckoutSection(items, title) {
        fun getVisibility(): List<CheckoutEvent2> = items

        fun detachView(): String? = title

        override fun toString(): String = "PAYMENT(items=$items, title=$title)"
    }
}
