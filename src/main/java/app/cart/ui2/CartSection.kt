/*
 * Groups cart list entries under an optional title as a section for the shared section model.
 * LINE_ITEM is the only kind, so every section shares one id.
 */
package app.cart.ui2

import app.mvp.ComponentModels

sealed class CartSection(
    items: List<CartListItem>,
    title: String?
): ComponentModels.SectionContent<CartListItem>(
    items, title
) {
    // Each section kind is identified by its class name
    override val id: String
        get() = when (this) {
            is LINE_ITEM -> javaClass.name
        }

    data class LINE_ITEM(
        override var items: List<CartListItem>,
        override var title: String?
    ): CartSection(items, title)
}
