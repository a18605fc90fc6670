/*
 * Mutable serializable serving card state: an optional title and a selection flag defaulting to
 * false.
 */
package foodDetail.state

import java.io.Serializable

data class ServingCard(
    var titleText: String? = null,
    var isSelected: Boolean = false,
) : Serializable
