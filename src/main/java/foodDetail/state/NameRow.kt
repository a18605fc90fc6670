/*
 * Serializable row model with a mutable title that starts as null.
 */
package foodDetail.state

import java.io.Serializable

data class NameRow(var titleText: String? = null): Serializable
