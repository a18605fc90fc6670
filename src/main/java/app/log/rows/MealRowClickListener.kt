/*
 * Forwards a click on a meal row button to the host's listener, choosing the callback by action
 * code.
 */
package app.log.rows

import android.view.View

class MealRowClickListener(
    private val host: MealViewHolder,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Action 0 calls onPrimaryAction. Every other value, such as 1, calls onSecondaryAction.
        when (action) {
            0 -> host.listener.onPrimaryAction(host.item)
            else -> host.listener.onSecondaryAction(host.item)
        }
    }
}
