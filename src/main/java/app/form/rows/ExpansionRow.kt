/*
 * Binds a food-detail expansion row. It inflates a fixed layout, tints the arrow icon black and
 * picks the up or down arrow drawable from the ordinal of the row's expansion state. The row's
 * stable id comes from the item id's hash, while equality and hash code compare the wrapped item.
 */
package app.form.rows

import android.widget.ImageView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.groupie.ViewHolderBase
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.foodDetail.state.ExpansionRow as ExpansionState
import foodDetail.state.FoodDetailRow
import java.util.Objects

class ExpansionRow(val item: FoodDetailRow.ExpansionItem) : DeprecatedGroupieItem() {
    /**
     * The stable id is the item id's hashCode widened to Long, so equal ids always give equal row
     * ids.
     */
    override fun getId(): Long =
         item.id.hashCode().toLong()
    private val state: ExpansionState = item.viewModel
    private lateinit var arrowImageView: ImageView

    override fun getLayout(): Int =
         R.layout.food_detail_row_expansion

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        val vh = (viewHolder as KotlinExtensionsViewHolder)
        arrowImageView = vh.findCachedView(R.id.arrowImageView) as ImageView

        ThemeColor.BlackColor.tintImage(arrowImageView)

        // The first expansion state shows the up arrow, the second the down arrow
        when (state.state.ordinal) {
            0 -> arrowImageView.setImageResource(R.drawable.common_arrow_up)
            // Any other ordinal matches no branch and leaves whatever drawable an earlier bind set
            // on the view.
            1 -> arrowImageView.setImageResource(R.drawable.common_arrow_down)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return when (other) {
            is ExpansionRow -> item == other.item
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
