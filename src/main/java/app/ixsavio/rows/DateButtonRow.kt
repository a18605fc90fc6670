/*
 * Renders one date entry as a styled button whose label comes from the item's DateRow and whose
 * taps call onButtonClick. Equality, hash and id all derive from the item alone, so rows that
 * differ only in their callback compare equal.
 */
package app.ixsavio.rows

import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import app.ixsavio.entry.DateRow
import app.ixsavio.entry.EntryState
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class DateButtonRow(
  val item: EntryState.EntryStateDate,
  val onButtonClick: () -> Unit,
) : Item()
{
  companion object {
    const val DEFAULT_VALUE: Int = 0
  }

  val data: DateRow = item.state
  /**
   * Set only in bind; reading it before the first bind throws.
   */
  lateinit var button: BaseButton

  override fun getLayout(): Int {
    return R.layout.body_measurement_entry_row_date
  }

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    button = viewHolder.findCachedView(R.id.button) as BaseButton
    FontStyle.Heading1.applyTo(button)
    ThemeColor.BlackColor.tintText(button)
    button.text = data.button.label
    button.setOnClickListener { onButtonClick() }
  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != DateButtonRow::class.java) return false
    if (other is DateButtonRow) {
      return item == other.item
    }
    return super.equals(other)
  }

  override fun hashCode(): Int {
    return Objects.hash(item)
  }

  override fun getId(): Long {
    // The id is the Int hash of describeState widened to Long, so items with equal describeState
    // values share an id.
    return item.describeState.hashCode().toLong()
  }
}
