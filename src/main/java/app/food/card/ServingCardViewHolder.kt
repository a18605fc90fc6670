/*
 * Draws one serving option as an outlined card whose text and border colours show whether it is
 * selected. bind takes the card and text views from the holder, styles them from the row's state
 * and sets the title. equals, hashCode and getId all derive from the wrapped row, so the list can
 * match a card to its serving across updates.
 */
package app.food.card

import android.widget.TextView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import foodDetail.state.ServingItem
import app.groupie.ViewHolderBase
import kotlinx.android.synthetic.main.food_detail_card_serving.*
import java.util.Objects

class ServingCardViewHolder(internal val item: ServingItem.ServingRow) : DeprecatedGroupieItem() {
    private val model = item.state
    private lateinit var cardView: MaterialCardView
    private lateinit var textView: TextView
    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        // The cast requires a KotlinExtensionsViewHolder; any other holder type throws
        // ClassCastException.
        cardView = (viewHolder as KotlinExtensionsViewHolder).cardView
        textView = viewHolder.textView
        FontStyle.Paragraph.applyTo(textView)
        val textColor: ThemeColor
        val borderColor: ThemeColor
        // A selected serving gets the primary colour on both text and border, so it stands out
        // from the gray unselected cards.
        if(model.isSelected) {
            textColor = ThemeColor.PrimaryColor
            borderColor = ThemeColor.PrimaryColor
        }
        else {
            textColor = ThemeColor.GrayColor
            borderColor = ThemeColor.ExtraLightGrayColor
        }
        // Converts the 1.5 dp stroke width to pixels for the current screen density.
        val strokeWidth = ScreenUtils.dpToPx(1.5f)
        borderColor.applyCardStroke(cardView, strokeWidth)
        textColor.tintText(textView)
        textView.text = model.titleText
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other?.javaClass != ServingCardViewHolder::class.java) {
            false
        } else if (other is ServingCardViewHolder) {
            item == other.item
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        // When the serving has no unique id, the row's class name is used instead, so every such
        // row gets the same id.
        val itemId = item.serving.getUniqueServingId() ?: item.javaClass.name
        return itemId.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.food_detail_card_serving
    }
}
