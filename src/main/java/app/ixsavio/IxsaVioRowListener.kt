package app.ixsavio

import android.view.View
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioFragment
import app.measurement.IxsaVioEntryItem

class IxsaVioRowListener(
        private val fragment: IxsaVioFragment
) : gr.k_2, gr.l_2 {
    /**
     * Non-entry items are ignored.
     */
    override fun g(item: gr.h_2<*>, view: View) {
        if (item is IxsaVioEntryItem) {
            fragment.presenter?.onDeleteRow(item.item)
        }
    }

    override fun a(item: gr.h_2<*>, view: View): Boolean {
        if (item is IxsaVioEntryItem) {
            fragment.presenter?.onEditRow(item.item)
        }
        // Returns true for every item, entry or not.
        return true
    }
}
