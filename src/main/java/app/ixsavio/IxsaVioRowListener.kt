/*
 * Sends gestures on entry rows to the presenter: a tap deletes the row and a long press edits it.
 */
package app.ixsavio

import android.view.View
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioFragment
import app.measurement.IxsaVioEntryItem
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Item

class IxsaVioRowListener(
        private val fragment: IxsaVioFragment
) : OnItemClickListener, OnItemLongClickListener {
    override fun onItemClick(item: Item<*>, view: View) {
        if (item is IxsaVioEntryItem) {
            fragment.presenter?.onDeleteRow(item.item)
        }
    }

    override fun onItemLongClick(item: Item<*>, view: View): Boolean {
        if (item is IxsaVioEntryItem) {
            fragment.presenter?.onEditRow(item.item)
        }
        // Returns true even for other item types, so every long press counts as consumed.
        return true
    }
}
