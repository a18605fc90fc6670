package app.functions

import android.view.View
import app.fenranex.rows.AddItemRow
import app.fenranex.rows.EntryItemRow
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorFragment
import gr.h_2
import gr.k_2
import gr.l_2

class FenraNexRowListener(private val fragment: FenraNexCreatorFragment) : k_2,
    l_2 {
    /**
     * Only entry rows are deleted, and returning true consumes the long press for every row type.
     * A null presenter does nothing.
     */
    override fun a(item: h_2<*>, view: View): Boolean {
        fragment.apply {
            fragment.apply {
                if (item is EntryItemRow) {
                    presenter?.onItemDeleted(item.item)
                }
            }
        }
        return true
    }

    override fun g(
        row: h_2<*>,
        view: View
    ) {
        fragment.apply {
            // Clicks on rows other than add rows are ignored.
            if (row is AddItemRow) {
                presenter?.onItemSelected(row.item)
            }
        }
    }
}
