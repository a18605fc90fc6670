package app.product.source

import java.io.Serializable
import java.util.Objects

sealed class ProductSource(val label: String) : Serializable {
    object BrandSource : ProductSource("Brand")
    object GenericSource : ProductSource("Generic")
    object QuickAddSource : ProductSource("Quick Add")
    object CreatedSource : ProductSource("Created")

    // Sources are equal when they are of the same class and carry the same label
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * A different source type never equals this one, even when the labels happen to match.
         */
        if (other?.javaClass != javaClass) return false
        return if (other is ProductSource) label == other.label else super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashes only the label, which equal sources always share.
        return Objects.hash(label)
    }

    companion object
}
