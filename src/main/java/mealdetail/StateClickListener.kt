/*
 * Click listener that binds a fixed ToolbarState to a Listener and ignores the clicked view.
 */
package mealdetail

import android.view.View
import app.mealdetail.ToolbarState

class StateClickListener(
    private val listener: MealDetailToolbar.Listener,
    private val state: ToolbarState,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kind DEFAULT calls onPrimaryAction; any other kind, for example 1, calls
        // onSecondaryAction.
        when (kind) {
            MealDetailToolbar.DEFAULT -> listener.onPrimaryAction(state)
            else -> listener.onSecondaryAction(state)
        }
    }


}
