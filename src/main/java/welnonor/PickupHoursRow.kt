/*
 * Binds one opening-hours line of a pickup location detail list as two text columns. Both columns
 * share one colour and font, picked by the row's isEmphasized flag. The id comes from the item's
 * identifier, and equality from the whole item.
 */
package welnonor

import android.widget.TextView

import com.calnolix.calnolix.R

import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.groupie.ViewHolderBase
import pickuplocation.HoursRow
import pickuplocation.PickupLocationItem
import app.ui.theme.ThemeColor
import app.text.spans.FontStyle

import java.util.Objects

class PickupHoursRow(private val item: PickupLocationItem.HOURS) : DeprecatedGroupieItem() {
    override fun getLayout(): Int = R.layout.pickup_location_detail_row_hours
    private val details: HoursRow = item.state

    lateinit var titleTextViewLeft: TextView
    lateinit var titleTextViewRight: TextView
    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        viewHolder as KotlinExtensionsViewHolder
        titleTextViewLeft = viewHolder.findCachedView(R.id.titleTextViewLeft) as TextView
        titleTextViewRight = viewHolder.findCachedView(R.id.titleTextViewRight) as TextView

        // Emphasized rows use black Heading4 text, and all other rows use gray Paragraph text, on
        // both columns.
        val color = when {
            details.isEmphasized -> ThemeColor.BlackColor
            else -> ThemeColor.GrayColor
        }
        val font = when {
            details.isEmphasized -> FontStyle.Heading4
            else -> FontStyle.Paragraph
        }
        // Colour and font are set on every bind, whichever branch was taken, so a view bound
        // before as the other kind does not keep its old style.
        color.tintText(titleTextViewLeft)
        color.tintText(titleTextViewRight)
        font.applyTo(titleTextViewLeft)
        font.applyTo(titleTextViewRight)

        titleTextViewLeft.text = details.titleTextLeft
        titleTextViewRight.text = details.titleTextRight
    }

    /**
     * The id stays the same across list rebuilds as long as the identifier does. Two items whose
     * identifiers hash alike get the same id.
     */
    override fun getId(): Long {
        return item.identifier().hashCode().toLong()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null || other::class.java != PickupHoursRow::class.java -> false
            else -> if (other is PickupHoursRow) this.item == other.item else super.equals(other)
        }

    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
