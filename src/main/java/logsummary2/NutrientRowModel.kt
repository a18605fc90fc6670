/*
 * Shows one NUTRIENT list item as a row with a left label and either a right value or a lock icon.
 * State is read from the item once at construction. Bind looks up the three views, sets their
 * visibility from isLocked, then styles and fills both texts. Equality and the id depend only on
 * the wrapped item.
 */
package logsummary2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.logsummary.NutrientRow
import app.logsummary.SummaryListItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import kotlinx.android.synthetic.main.log_summary_row_nutrient.*
import java.util.Objects

class NutrientRowModel(val item: SummaryListItem.NUTRIENT) : LifecycleAdapter() {
    private val data: NutrientRow = item.state
    private lateinit var leftTextView: TextView
    private lateinit var rightTextView: TextView
    private lateinit var lockIcon: ImageView

    override fun getLayout(): Int = R.layout.log_summary_row_nutrient

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        leftTextView = viewHolder.textViewLeft
        rightTextView = viewHolder.textViewRight
        lockIcon = viewHolder.lockIconImageView

        // The icon image is set on every bind, whether or not the icon ends up shown.
        lockIcon.setImageResource(R.drawable.common_icon_lock_color)
        // The two visibilities are always opposite, so exactly one of the lock icon and the right
        // text shows: isLocked true gives the icon VISIBLE and the text GONE, and false gives the
        // reverse.
        lockIcon.visibility = if (data.isLocked) View.VISIBLE else View.GONE
        rightTextView.visibility = if (!data.isLocked) View.VISIBLE else View.GONE

        FontStyle.Body2.applyTo(leftTextView)
        FontStyle.Body2.applyTo(rightTextView)

        ThemeColor.BlackColor.tintText(leftTextView)
        ThemeColor.BlackColor.tintText(rightTextView)

        leftTextView.text = data.titleLeft
        rightTextView.text = data.titleRight
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        return if (other is NutrientRowModel) {
            item == other.item
        } else
            super.equals(other)
    }

    override fun hashCode() = Objects.hash(item)

    override fun getId() = item.stableKey.hashCode().toLong()
}
