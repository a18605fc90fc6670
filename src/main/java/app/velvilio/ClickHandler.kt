/*
 * Forwards header taps to the fragment's presenter. Index 0 calls onBack and any other index calls
 * onConfirm; nothing happens while the presenter is null.
 */
package app.velvilio

import android.view.View
import com.calnolix.calnolix.modules.velviLio.VelviLioFragment

// index 0: right header button, any other index: header subtitle
class ClickHandler(val fragment: VelviLioFragment, val index: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when(index) {
            0 -> {
                fragment.presenter?.onBack()
            }
            else -> {
                fragment.presenter?.onConfirm()
            }
        }

    }
}
