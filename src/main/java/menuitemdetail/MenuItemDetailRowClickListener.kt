package menuitemdetail

import android.view.View
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailFragment
import menudetail.SizeOptionItem

/** A tapped size or option row becomes the chosen option. */
class MenuItemDetailRowClickListener(private val fragment: MenuItemDetailFragment) : gr.k_2 {
    override fun g(item: gr.h_2<*>, view: View) {
        if (item is SizeOptionItem) fragment.presenter?.showOptionGroup(item.item)
    }
}
