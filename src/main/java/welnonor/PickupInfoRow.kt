/*
 * Binds one info line of a pickup location detail list: a gray-tinted icon, a black title and an
 * optional gray subtitle. The text and icon come from the separate state argument, while id,
 * equals and hashCode look only at item.
 */
package welnonor

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone

import com.calnolix.calnolix.R

import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.groupie.ViewHolderBase
import pickuplocation.InfoRow
import pickuplocation.PickupLocationItem
import app.ui.theme.ThemeColor
import app.text.spans.FontStyle

import java.util.Objects

/**
 * Two rows with the same item but different state compare equal and share a hashCode.
 */
class PickupInfoRow(val item: PickupLocationItem, private val state: InfoRow) :
    DeprecatedGroupieItem() {
    override fun getLayout(): Int = R.layout.pickup_location_detail_row_info

    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var iconImageView: ImageView
    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        viewHolder as KotlinExtensionsViewHolder
        val root: ConstraintLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView


        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)
        ThemeColor.GrayColor.tintImage(iconImageView)

        FontStyle.Body2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)
        titleTextView.text = state.titleText
        subtitleTextView.text = state.subtitleText
        iconImageView.setImageResource(state.icon)
        // The subtitle is hidden when its text is null or empty. GONE means it takes no space. The
        // flag is set on every bind, so a view reused from a row without a subtitle shows it again
        // once text is present.
        subtitleTextView.isGone = state.subtitleText.isNullOrEmpty()
    }
    override fun getId(): Long {
        return item.identifier().hashCode().toLong()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null || other::class.java != PickupInfoRow::class.java -> false
            else -> if (other is PickupInfoRow) this.item == other.item else super.equals(other)
        }

    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
