/*
 * A serializable row holding an optional title and icon, both null by default.
 */
package app.shop

import java.io.Serializable

data class AddressRow(
    var title: String? = null,
    var icon: Int? = null
): Serializable
