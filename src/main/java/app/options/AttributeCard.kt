package app.options

import androidx.annotation.DrawableRes
import app.checkout.distribution.FulfillmentType

/**
 * Represents a distribution option card of a store option.
 *
 */
internal data class AttributeCard(
    @DrawableRes internal val icon: Int?,
    internal val titleText: String?,
    internal val method: FulfillmentType,
    internal val isSelected: Boolean
)
