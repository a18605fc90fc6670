package app.upgrade

import android.view.View
import app.upgrade3.UpgradePackageOptionRow
import com.calnolix.calnolix.modules.upgrade.UpgradeFragment
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Item

/** A tapped package option becomes the chosen package; other rows are not choices. */
class UpgradeRowClickListener(private val fragment: UpgradeFragment) : OnItemClickListener {
    override fun onItemClick(item: Item<*>, view: View) {
        if (item is UpgradePackageOptionRow) fragment.presenter?.onItemSelected(item.item)
    }
}
