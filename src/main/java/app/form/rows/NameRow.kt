/*
 * Binds the food name heading. It finds the title view through the cached view holder, applies the
 * Heading2 font style and black tint, then sets the text from the item's name state. The stable id
 * comes from the item id's hash, and equality and hashing compare the wrapped item, so rows built
 * from equal items compare equal.
 */
package app.form.rows

import android.widget.TextView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.groupie.ViewHolderBase
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import foodDetail.state.FoodDetailRow
import foodDetail.state.NameRow as NameState
import java.util.Objects

class NameRow(val item: FoodDetailRow.NameItem) : DeprecatedGroupieItem() {
    override fun getId(): Long =
         item.id.hashCode().toLong()
    /**
     * Read once at construction, so bind always uses the state object the item referenced when
     * this row was created.
     */
    private val title: NameState = item.viewModel

    private lateinit var titleTextView: TextView

    override fun getLayout(): Int =
         R.layout.food_detail_row_name

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        val vh = (viewHolder as KotlinExtensionsViewHolder)
        titleTextView = vh.findCachedView(R.id.titleTextView) as TextView

        FontStyle.Heading2.applyTo(titleTextView)
        ThemeColor.BlackColor.tintText(titleTextView)
        titleTextView.text = title.titleText
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return when (other) {
            is NameRow -> item == other.item
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
