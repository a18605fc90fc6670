/*
 * Sealed section content of promo code items; its only variant reports its own runtime class name
 * as the section id, so the id is fixed per variant.
 */
package app.listrows

import app.mvp.ComponentModels.SectionContent

sealed class ItemListState(items: List<PromoCodeItem>) : SectionContent<PromoCodeItem>(items) {

    override val id: String
        get() = when (this) {
            is PROMO_CODE -> javaClass.name
        }

    data class PROMO_CODE(override var items: List<PromoCodeItem>) : ItemListState(items)
}
