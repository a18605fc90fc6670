/*
 * Serializable, mutable data for one menu item card, holding a title, price, image, button and
 * counter. All of them are nullable, and the no-argument constructor leaves every field null.
 */
package app.shop

import app.mvp.ComponentModels.ImageSource
import com.calnolix.calnolix.modules.store.state.MenuItemCardCounter
import java.io.Serializable

data class MenuItemCard(
    var title: String?,
    var price: String?,
    var image: ImageSource?,
    var button: ButtonCard?,
    var counter: MenuItemCardCounter?
) : Serializable {
    constructor() : this(null, null, null, null, null)
}
