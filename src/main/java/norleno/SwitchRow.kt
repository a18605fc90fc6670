/*
 * Groupie list row that shows a NutritionListItem.SwitchItem as a title and a switch. bind clears
 * the switch's listener, sets the checked state from the item's SwitchRow model, then attaches a
 * SwitchCheckListener, so only changes after binding reach SwitchRowListener. Equality and hashing
 * go by item, and the stable id is the hash of item.key().
 */
package norleno

import android.widget.Switch
import android.widget.TextView
import app.text.spans.FontStyle
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.dorratix.NutritionListItem
import app.dorratix.SwitchRow as SwitchRowModel
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import kotlinx.android.synthetic.main.macro_editor_row_switch.*
import java.util.Objects

class SwitchRow(
    val item: NutritionListItem.SwitchItem,
    val listener: SwitchRowListener
) : DeprecatedGroupieItem() {

    /**
     * Reference taken from item.state when the row is built; bind reads this rather than item.
     */
    private val model: SwitchRowModel = item.state

    private lateinit var titleTextView: TextView
    private lateinit var switchButton: Switch

    interface SwitchRowListener {
        fun onSwitchToggled(isChecked: Boolean, item: NutritionListItem)
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        titleTextView = viewHolder.titleTextView
        switchButton = viewHolder.switchButton

        // isChecked is set before this row's listener is attached, so binding itself reports no
        // toggle through it. Any listener left on a reused switch is cleared first.
        switchButton.setOnCheckedChangeListener(null)
        switchButton.isChecked = model.switch.checked
        switchButton.setOnCheckedChangeListener(SwitchCheckListener(this))

        ThemeColor.BlackColor.tintText(titleTextView)
        FontStyle.Body2.applyTo(titleTextView)

        titleTextView.text = model.titleText
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Exact class match; only another SwitchRow compares by item.
        other?.javaClass != SwitchRow::class.java -> false
        other is SwitchRow -> item == other.item
        else -> super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(item)

    /**
     * Rows whose items have equal keys share an id.
     */
    override fun getId(): Long = item.key().hashCode().toLong()

    override fun getLayout(): Int = R.layout.macro_editor_row_switch
}
