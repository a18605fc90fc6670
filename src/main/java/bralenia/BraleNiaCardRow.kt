/*
 * Renders one dashboard navigation option as a card that is either a full-width row or a
 * fixed-size tile, chosen by the isRow flag of the ScreenNav's state. The state is read once at
 * construction. bind then looks up the views, sizes the root and rewrites the icon and title
 * constraints for the chosen shape. After that it fills in the icon, title, font, colour and card
 * stroke. For the list adapter, id follows the ScreenNav subtype alone, while equals and hashCode
 * follow the whole ScreenNav value.
 */
package bralenia

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView

import app.nutrition.dashboard.OptionCard
import app.nutrition.dashboard.ScreenNav
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.groupie.ViewHolderBase
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor
import app.text.spans.FontStyle

import java.util.Objects

class BraleNiaCardRow(val item: ScreenNav) : DeprecatedGroupieItem() {
    override fun getLayout(): Int = R.layout.weekly_update_card_option

    /**
     * Captured once from item. bind never reads item.state again, so a changed ScreenNav needs a
     * new BraleNiaCardRow.
     */
    private val data: OptionCard = item.state

    /**
     * These four are assigned only in bind, so reading any of them before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iconImageView: ImageView
    lateinit var cardView: MaterialCardView
    lateinit var titleTextView: TextView
    lateinit var rootLayout: ConstraintLayout

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        viewHolder as KotlinExtensionsViewHolder
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView
        cardView = viewHolder.findCachedView(R.id.cardView) as MaterialCardView
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        rootLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout

        // Row mode is dpToPx(90F) tall and stretches to the parent's width. Tile mode is a fixed
        // box, dpToPx(128F) wide and dpToPx(135F) tall.
        rootLayout.layoutParams.height =
            if (data.isRow) ScreenUtils.dpToPx(90F) else ScreenUtils.dpToPx(135F)
        rootLayout.layoutParams.width =
            if (data.isRow) ViewGroup.LayoutParams.MATCH_PARENT else ScreenUtils.dpToPx(128F)

        // Row: icon beside the title; otherwise icon stacked above a centered title.
        val constraintSet = ConstraintSet()
        // clone copies the constraints currently on rootLayout, including any left by an earlier
        // bind in the other mode. Each edge that differs between the two modes is therefore
        // cleared before being reconnected below.
        constraintSet.clone(rootLayout)
        constraintSet.clear(iconImageView.id, ConstraintSet.BOTTOM)
        constraintSet.clear(iconImageView.id, ConstraintSet.START)
        constraintSet.clear(iconImageView.id, ConstraintSet.END)
        constraintSet.clear(titleTextView.id, ConstraintSet.TOP)
        constraintSet.clear(titleTextView.id, ConstraintSet.START)
        constraintSet.clear(titleTextView.id, ConstraintSet.END)
        // The icon sits 15dp from the start and is centred vertically by its top and bottom links.
        // The title starts 8dp after the icon, ends 15dp before the parent end and is also centred
        // vertically. The icon's END stays cleared, so it is not pulled across the row.
        if (data.isRow) {
            titleTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
            constraintSet.connect(
                iconImageView.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                ScreenUtils.dpToPx(15F)
            )
            constraintSet.connect(
                iconImageView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(
                iconImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                titleTextView.id,
                ConstraintSet.START,
                iconImageView.id,
                ConstraintSet.END,
                ScreenUtils.dpToPx(8F)
            )
            constraintSet.connect(
                titleTextView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(
                titleTextView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                titleTextView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                ScreenUtils.dpToPx(15F)
            )
        } else {
            titleTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
            // In tile mode the icon and the title both span the parent edge to edge with zero
            // margins, which centres each one horizontally.
            constraintSet.connect(
                iconImageView.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                ScreenUtils.dpToPx(0F)
            )
            constraintSet.connect(
                iconImageView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                ScreenUtils.dpToPx(0F)
            )
            // Linking the icon's bottom to the title's top, and the title's top back to the icon's
            // bottom, forms a vertical chain between the parent's top and bottom. This keeps the
            // pair together as a centred group with a 4dp gap.
            constraintSet.connect(iconImageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.connect(iconImageView.id, ConstraintSet.BOTTOM, titleTextView.id, ConstraintSet.TOP, ScreenUtils.dpToPx(4F))
            constraintSet.connect(
                titleTextView.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                ScreenUtils.dpToPx(0F)
            )
            constraintSet.connect(
                titleTextView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                ScreenUtils.dpToPx(0F)
            )
            constraintSet.connect(titleTextView.id, ConstraintSet.TOP, iconImageView.id, ConstraintSet.BOTTOM, 0)
            constraintSet.connect(titleTextView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

        }
        // None of the connects or clears above reach the screen until applyTo writes the set back
        // to rootLayout.
        constraintSet.applyTo(rootLayout)


        iconImageView.setImageResource(data.icon)
        titleTextView.text = data.titleText
        FontStyle.Heading3.applyTo(titleTextView)
        ThemeColor.BlackColor.tintText(titleTextView)

        ThemeColor.ExtraLightGrayColor.applyCardStroke(cardView, ScreenUtils.dpToPx(2.5F))

    }

    /**
     * Every instance of one ScreenNav subtype gets the same id, the hash of its class name,
     * whatever its contents. Because the when is used as a value, each new ScreenNav subtype needs
     * its own branch here.
     */
    override fun getId(): Long {
        return when(val r = item) {
            is ScreenNav.ShopNav -> r::class.java.name.hashCode().toLong()
            is ScreenNav.LogNav -> r::class.java.name.hashCode().toLong()
            is ScreenNav.WeighInNav -> r::class.java.name.hashCode().toLong()
            is ScreenNav.EditNav -> r::class.java.name.hashCode().toLong()
        }
    }

    /**
     * Equal only to a row of exactly this class whose item compares equal. hashCode hashes that
     * same single field, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null || other::class.java != BraleNiaCardRow::class.java -> false
            else -> if (other is BraleNiaCardRow) this.item == other.item else super.equals(other)
        }

    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
