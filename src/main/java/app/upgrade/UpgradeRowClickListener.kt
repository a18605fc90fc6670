package app.upgrade

import android.view.View
import app.upgrade3.UpgradePackageOptionRow
import com.calnolix.calnolix.modules.upgrade.UpgradeFragment

/** A tapped package option becomes the chosen package; other rows are not choices. */
class UpgradeRowClickListener(private val fragment: UpgradeFragment) : gr.k_2 {
    override fun g(item: gr.h_2<*>, view: View) {
        if (item is UpgradePackageOptionRow) fragment.presenter?.onItemSelected(item.item)
    }
}
