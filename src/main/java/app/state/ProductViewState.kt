/*
 * Mutable, Serializable display fields for a product. Java serialization also needs every non-null
 * field value to be serializable.
 */
package app.state

import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.storeDetail.ItemQuantityControls
import java.io.Serializable

class ProductViewState (
    var title: String?,
    var subtitle: String?,
    var price: String?,
    var image: ComponentModels.ImageSource?,
    var state: ErrorState?,
    var storeDetail: ItemQuantityControls?
) : Serializable
