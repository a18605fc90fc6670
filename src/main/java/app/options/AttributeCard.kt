package app.options

import androidx.annotation.DrawableRes
import app.checkout.distribution.FulfillmentType

/**
 * Represents a distribution option card of a store option.
 *
 */
data class AttributeCard(
    @DrawableRes val icon: Int?,
    val titleText: String?,
    val method: FulfillmentType,
    val isSelected: Boolean
)
