package app.ixsavio

import android.view.View
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioFragment

/**
 * This is a listener which handles clicks on the add button and on the empty state button
 */
class IxsaVioClickListener(
        private val fragment: IxsaVioFragment,
        private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // position 0 is the add button; any other value, not just 1, goes to the empty-state
        // button.
        when (position) {
            0 -> fragment.presenter?.onAddClicked()
            else -> fragment.presenter?.onEmptyStateButtonClicked()
        }

    }
}
