/*
 * Serializable header model with optional images, back button, title and subtitle, all null by
 * default.
 */
package app.mealdetail.rows

import app.mvp.ComponentModels
import java.io.Serializable

data class Header(
    var backgroundImage: ComponentModels.ImageSource? = null,
    var iconImage: ComponentModels.ImageSource? = null,
    var backButton: ComponentModels.ButtonModel? = null,
    var title: String? = null,
    var subtitle: String? = null
) : Serializable {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it.
     */
    val className: String = javaClass.name
}
