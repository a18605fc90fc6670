/*
 * Mutable serializable holder for an optional card title and icon.
 */
package app.shop

import java.io.Serializable

data class SeeMoreCard(
    var title: String? = null,
    var icon: Int? = null,
) : Serializable
