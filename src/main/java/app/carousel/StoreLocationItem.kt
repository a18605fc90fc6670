/*
 * Binds one store location row, writing the view model's title and icon and applying fixed tints
 * and a fixed font each time. The lateinit view fields are assigned only inside bind, so reading
 * them before the first bind throws.
 */
package app.carousel

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.shop.StoreItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class StoreLocationItem(val item: StoreItem.LocationItem) : Item() {
    val data = item.viewModel
    lateinit var iconImageView: ImageView
    lateinit var disclosureImageView: ImageView
    lateinit var titleTextView: TextView

    override fun bind(viewHolder: GroupieViewHolder, position: Int): Unit = viewHolder.run {
        val rootLayout = findCachedView(R.id.rootLayout) as ConstraintLayout
        iconImageView = findCachedView(R.id.iconImageView) as ImageView
        titleTextView = findCachedView(R.id.titleTextView) as TextView
        disclosureImageView = findCachedView(R.id.disclosureImageView) as ImageView

        titleTextView.text = data.title
        // A null icon falls back to the common marker drawable.
        iconImageView.setImageResource(data.icon ?: R.drawable.common_icon_marker)
        disclosureImageView.setImageResource(R.drawable.common_arrow_disclosure)
        ThemeColor.BlackColor.tintText(titleTextView)
        FontStyle.Body2.applyTo(titleTextView)
        ThemeColor.BlackColor.tintImage(iconImageView)
        ThemeColor.LightGrayColor.tintImage(disclosureImageView)
    }

    /**
     * The id comes from the hash of item.id, so two distinct ids with equal hash codes look like
     * the same row to the adapter.
     */
    override fun getId(): Long = item.id.hashCode().toLong()
    override fun getLayout(): Int = R.layout.store_row_location
}
