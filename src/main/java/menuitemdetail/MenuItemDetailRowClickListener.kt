package menuitemdetail

import android.view.View
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailFragment
import menudetail.SizeOptionItem
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Item

/** A tapped size or option row becomes the chosen option. */
class MenuItemDetailRowClickListener(private val fragment: MenuItemDetailFragment) : OnItemClickListener {
    override fun onItemClick(item: Item<*>, view: View) {
        if (item is SizeOptionItem) fragment.presenter?.showOptionGroup(item.item)
    }
}
