/*
 * Serializable nutrient row state: two optional titles and a locked flag.
 */
package foodDetail.state

import java.io.Serializable

data class NutrientRow(
    val titleLeft: String?,
    val titleRight: String?,
    val isLocked: Boolean,
) : Serializable
