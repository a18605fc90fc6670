/*
 * Forwards row clicks from the groupie adapter to the fragment's presenter. A tap on an add row
 * selects its item, and a long press on an entry row deletes its item.
 */
package app.functions

import android.view.View
import app.fenranex.rows.AddItemRow
import app.fenranex.rows.EntryItemRow
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorFragment
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener

class FenraNexRowListener(private val fragment: FenraNexCreatorFragment) : OnItemClickListener,
    OnItemLongClickListener {
    override fun onItemLongClick(item: Item<*>, view: View): Boolean {
        fragment.apply {
            fragment.apply {
                if (item is EntryItemRow) {
                    presenter?.onItemDeleted(item.item)
                }
            }
        }
        // Returns true for every long press, even on rows that are not entry rows, so the event
        // counts as consumed.
        return true
    }

    override fun onItemClick(
        row: Item<*>,
        view: View
    ) {
        fragment.apply {
            if (row is AddItemRow) {
                presenter?.onItemSelected(row.item)
            }
        }
    }
}
