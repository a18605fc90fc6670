/*
 * Serializable header data whose images and texts default to null and whose visibility defaults to
 * true.
 */
package app.shop

import app.mvp.ComponentModels
import java.io.Serializable

data class ProductHeader(
    var coverImage: ComponentModels.ImageSource? = null,
    var iconImage: ComponentModels.ImageSource? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var visible: Boolean = true
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    val className = javaClass.name
}
