/*
 * Binds one store-card attribute row: an icon and a text, both tinted with the attribute's color
 * and set in paragraph style. Equality follows the whole state, while the row id follows state.id
 * alone.
 */
package app.ui.attribute

import android.widget.ImageView
import android.widget.TextView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.pickup2.AttributeCard
import app.text.spans.FontStyle
import com.calnolix.calnolix.R
import java.util.Objects
import kotlinx.android.synthetic.main.store_selector_card_attribute.*

class StoreCardAttributeItem(val state: AttributeCard) : DeprecatedGroupieItem() {

    // Set only in bind; reading either field before the first bind throws.
    lateinit var textView: TextView
    lateinit var iconImageView: ImageView

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {

        textView = viewHolder.textView
        iconImageView = viewHolder.iconImageView

        state.color.tintImage(iconImageView)
        state.color.tintText(textView)

        FontStyle.Paragraph.applyTo(textView)

        iconImageView.setImageResource(state.icon)
        textView.text = state.text
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of a subclass never equals this item.
        if (other?.javaClass != StoreCardAttributeItem::class.java) return false

        return if (other is StoreCardAttributeItem) {
            state == other.state
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(state)
    }

    override fun getId(): Long {
        // Hashing state.id means equal ids always give equal row ids, while different ids can
        // still collide.
        return state.id.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.store_selector_card_attribute
    }
}
