/*
 * On click, a nonzero state reports viewModel to the listener as removed, and zero reports it as
 * chosen.
 */
package prilenia

import android.view.View
import app.meltavo.Toolbar as Toolbar2

class ClickListener(
    private val listener: GarmeFenBottomToolbar.Listener,
    private val viewModel: Toolbar2,
    private val state: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (state != 0) {
            listener.onOptionRemoved(viewModel)
        } else {
            listener.onOptionChosen(viewModel)
        }
    }
}
