/*
 * Serializable, mutable location row whose title and icon both start null.
 */
package app.shop

import java.io.Serializable

data class LocationRow(
    var title: String?,
    var icon: Int?
) : Serializable {
    constructor() : this(null, null)
}
