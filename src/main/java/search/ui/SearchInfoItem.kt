/*
 * Renders an info row whose title and icon come from an InfoRow, both tinted black. Id, equality
 * and hashing use only the SearchState2 item, so items that differ only in InfoRow content still
 * compare equal.
 */
package search.ui

import android.widget.ImageView
import android.widget.TextView
import app.food.list.InfoRow
import app.food.list.SearchState2
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import kotlinx.android.synthetic.main.search_row_info.*
import java.util.Objects

 class SearchInfoItem(val state: InfoRow, val item: SearchState2) : LifecycleAdapter() {

     /**
      * Set in bind; reading them earlier throws UninitializedPropertyAccessException.
      */
     lateinit var titleView: TextView
     lateinit var iconView: ImageView

    override fun getId(): Long {
        // Hash-derived id, so distinct identifiers can collide.
        return item.identifier().hashCode().toLong()
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        this.titleView = viewHolder.titleTextView
        this.iconView = viewHolder.iconImageView

        FontStyle.Body2.applyTo(titleView)
        ThemeColor.BlackColor.tintText(titleView)
        ThemeColor.BlackColor.tintImage(iconView)

        titleView.text = state.titleText
        iconView.setImageResource(state.icon)
    }

    override fun getLayout(): Int {
        return R.layout.search_row_info
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so subclasses never compare equal.
        if (other?.javaClass != javaClass) return false

        other as? SearchInfoItem ?: return super.equals(other)

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
