/*
 * Forwards each checked-state change of a switch to the row's listener, passing the row's item.
 */
package norleno

import android.widget.CompoundButton

class SwitchCheckListener(private val row: SwitchRow) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        row.listener.onSwitchToggled(isChecked, row.item)
    }
}
