/*
 * Timer task that, when run, returns the search toolbar's button to text display through
 * runOnButton.
 */
package search

import java.util.TimerTask
import kotlinx.android.synthetic.main.search_toolbar_bottom.view.button

class ToolbarRefreshTask(private val toolbar: SearchToolbar) : TimerTask() {
    override fun run() {
        toolbar.runOnButton { toolbar.button.showText() }
    }
}
