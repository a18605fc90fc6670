/*
 * Section content holding Navigation entries; its id is the variant's class name.
 */
package app.orderstatus.model

import app.mvp.ComponentModels

sealed class OrderItems(orders: List<Navigation>) : ComponentModels.SectionContent<Navigation>(orders) {

    override val id: String
        get() = when (this) {
            is ORDER -> javaClass.name
        }

    data class ORDER(override var items: List<Navigation>) : OrderItems(items)
}
