/*
 * Binds one store address row. It shows the address title with a marker icon and a down arrow,
 * styles and tints them, and routes clicks on the row through ClickRouter.
 */
package app.carousel

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.actionsheet.DispatchRunnable
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.screen.ScreenUtils
import app.shop.StoreItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import kotlinx.android.synthetic.main.store_row_address.*
import search.ui.ClickRouter
import tint.ImageTinting

/**
 * The row's id comes from the address item's id; the listener is held for the click callback.
 */
class StoreRowAddressItem(
        val item: StoreItem.AddressItem,
        val listener: AddressClickListener
) : DeprecatedGroupieItem() {

    val address = item.viewModel
    /**
     * These view references are set only in bind, so reading any of them before the first bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rootLayout: ConstraintLayout
    lateinit var cardView: MaterialCardView
    lateinit var titleTextView: TextView
    lateinit var iconImageView: ImageView
    lateinit var arrowImageView: ImageView

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {

        rootLayout = viewHolder.rootLayout
        cardView = viewHolder.cardView
        titleTextView = viewHolder.titleTextView
        iconImageView = viewHolder.iconImageView
        arrowImageView = viewHolder.arrowImageView

        titleTextView.text = address.title

        FontStyle.Paragraph.applyTo(titleTextView)
        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.ClearColor.tintCardBackground(cardView)
        ThemeColor.ExtraLightGrayColor.applyCardStroke(cardView, ScreenUtils.dpToPx(1f))

        // Falls back to the generic marker icon when the address has no icon of its own.
        iconImageView.setImageResource(address.icon ?: R.drawable.common_icon_marker)
        arrowImageView.setImageResource(R.drawable.common_arrow_down)

        ImageTinting.setTint(iconImageView, R.color.calnolix_black)
        ImageTinting.setTint(arrowImageView, R.color.calnolix_black)

        // DispatchRunnable receives this item and runs from the card view's message queue, after
        // bind has returned.
        cardView.post(DispatchRunnable(this))
        rootLayout.setOnClickListener(ClickRouter(this))
    }

    override fun getId(): Long {
        // Ids come from the hash of item.id, so two distinct ids whose hashes are equal map to the
        // same row id.
        return item.id.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.store_row_address
    }

    interface AddressClickListener {

        fun onAddressClicked(item: StoreItem.AddressItem)
    }
}
