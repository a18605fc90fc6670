/*
 * Shows one upgrade feature as a list item, with a title, a subtitle and an icon taken from the
 * FeatureRow state of the wrapped FeatureItem. bind finds the three views in the view holder and
 * applies colors and font styles before it sets the texts and the icon resource. Equality and hash
 * compare the whole item, while the id comes from the hash of the item's identifier.
 */
package app.upgrade3

import android.widget.ImageView
import android.widget.TextView
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.purchase.options.FeatureRow
import app.purchase.options.UpgradeRow
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import java.util.Objects

class UpgradeFeatureRow(val item: UpgradeRow.FeatureItem) : DeprecatedGroupieItem() {

    /**
     * Read once when the row is created, and bind uses this field rather than reading item.state
     * again.
     */
    val state: FeatureRow = item.state

    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var iconImageView: ImageView

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        viewHolder as KotlinExtensionsViewHolder

        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView

        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)

        FontStyle.Heading3.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        titleTextView.text = state.titleText
        subtitleTextView.text = state.subtitleText
        iconImageView.setImageResource(state.icon)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other?.javaClass != UpgradeFeatureRow::class.java) false
        else if (other !is UpgradeFeatureRow) super.equals(other)
        else item == other.item
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        // The Int hash of the identifier is widened to Long, so ids stay in Int range, and two
        // distinct identifiers can collide.
        return item.getIdentifier().hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.upgrade_row_feature
    }
}
