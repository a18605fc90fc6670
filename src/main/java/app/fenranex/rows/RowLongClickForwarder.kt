/*
 * Passes a long press on the entry field to its row's root layout and consumes it.
 */
package app.fenranex.rows

import android.view.View

class RowLongClickForwarder(val owner: EntryItemRow) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        owner.rootLayout.performLongClick()
        return true
    }
}
