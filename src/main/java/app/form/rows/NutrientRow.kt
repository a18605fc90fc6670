/*
 * Binds one nutrient line with a left label and a right value. When the state is locked, the right
 * text is removed from layout and a colored lock icon is shown instead; otherwise the icon is
 * removed and the value shown. Both texts get the Paragraph style and black tint, and both are
 * assigned even when the right one is hidden. Equality and hash compare the wrapped item.
 */
package app.form.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.groupie.ViewHolderBase
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import foodDetail.state.FoodDetailRow
import foodDetail.state.NutrientRow as NutrientState
import java.util.Objects

class NutrientRow(val item: FoodDetailRow.NutrientItem) : DeprecatedGroupieItem() {
    override fun getId(): Long =
         item.id.hashCode().toLong()
    private val state: NutrientState = item.viewModel

    private lateinit var textViewLeft: TextView
    private lateinit var textViewRight: TextView
    private lateinit var lockIconImageView: ImageView

    override fun getLayout(): Int =
         R.layout.food_detail_row_nutrient

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        val vh = (viewHolder as KotlinExtensionsViewHolder)
        textViewLeft = vh.findCachedView(R.id.textViewLeft) as TextView
        textViewRight = vh.findCachedView(R.id.textViewRight) as TextView
        lockIconImageView = vh.findCachedView(R.id.lockIconImageView) as ImageView

        lockIconImageView.setImageResource(R.drawable.common_icon_lock_color)
        // Visibility is set both ways on every bind, so a reused view never keeps the icon or
        // value state of an earlier locked or unlocked row.
        lockIconImageView.visibility = if (state.isLocked) View.VISIBLE else View.GONE
        textViewRight.visibility = if (state.isLocked) View.GONE else View.VISIBLE

        FontStyle.Paragraph.applyTo(textViewLeft)
        FontStyle.Paragraph.applyTo(textViewRight)

        ThemeColor.BlackColor.tintText(textViewLeft)
        ThemeColor.BlackColor.tintText(textViewRight)

        textViewLeft.text = state.titleLeft
        textViewRight.text = state.titleRight
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return when (other) {
            is NutrientRow -> item == other.item
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
