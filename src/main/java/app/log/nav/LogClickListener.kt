/*
 * Sends a click to the fragment's presenter by type: 0 calls refreshLog, 1 calls onDayChanged and
 * anything else calls showEmptyLog, while a null presenter ignores the click.
 */
package app.log.nav

import android.view.View
import com.calnolix.calnolix.modules.log.LogFragment

class LogClickListener(val fragment: LogFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> fragment.presenter?.refreshLog()
            1 -> fragment.presenter?.onDayChanged()
            else -> fragment.presenter?.showEmptyLog()
        }
    }
}
