/*
 * Forwards a button click to ToolbarListener.onButtonClick with the item state captured when the
 * listener was created. Kind picks a branch per toolbar type, and each branch reports that same
 * state.
 */
package app.toolbar

import android.view.View
import app.mvp.ComponentModels.ConfigurableItem
import app.toolbar.view.ToolbarView

class ToolbarClickListener(
        private val listener: BaseToolbarView.ToolbarListener,
        private val state: ConfigurableItem,
        private val kind: Int
) : View.OnClickListener {

        override fun onClick(v: View?) {
                // Kinds outside 0 to 3 reach else, which still forwards the click, so no kind
                // value drops it.
                when (kind) {
                        0 -> {
                                listener.onButtonClick(state)
                        }
                        // BottomFloatingToolbar
                        1 -> {
                                val defaultValue = BottomFloatingToolbar.DEFAULT_VALUE
                                listener.onButtonClick(state)
                        }
                        // ToolbarView
                        2 -> {
                                val initialState = ToolbarView.INITIAL_STATE
                                listener.onButtonClick(state)
                        }
                        // OrderConfirmationToolbar
                        3 -> {
                                listener.onButtonClick(state)
                        }
                        else -> {
                                listener.onButtonClick(state)
                        }
                }
        }
}
