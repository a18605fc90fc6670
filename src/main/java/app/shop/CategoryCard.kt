/*
 * A serializable card holding an optional title and image, both null by default.
 */
package app.shop

import app.mvp.ComponentModels
import java.io.Serializable

data class CategoryCard(var title: String? = null, var image: ComponentModels.ImageSource? = null) : Serializable
