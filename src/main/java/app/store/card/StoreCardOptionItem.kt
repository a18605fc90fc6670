/*
 * Renders one shop option card in a Groupie list from the OptionCard inside a ShopState, at a
 * width fixed when the item is built. The adapter uses getLayout to inflate the card, getId and
 * equals to match items across updates, then bind to look up the views and fill in icon, title,
 * arrow and theme colors. Construction throws a NullPointerException when the ShopState's state is
 * null.
 */
package app.store.card

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lifecycle2.LifecycleAdapter
import app.screen.ScreenUtils
import app.shop.OptionCard
import app.shop.ShopState
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import java.util.Objects

class StoreCardOptionItem(
    val item: ShopState,
    private val width: Int,
) : LifecycleAdapter() {

    /**
     * These fields are reassigned on every bind, so they refer to the views of whichever holder
     * was bound last.
     */
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var iconImageView: ImageView
    private lateinit var arrowImageView: ImageView
    private lateinit var cardView: MaterialCardView
    private lateinit var arrowCardView: MaterialCardView
    private lateinit var titleTextView: TextView

    private val content: OptionCard = item.state!!

    override fun getLayout(): Int = R.layout.store_card_option

    /**
     * Equality depends only on item and ignores width, so two items with equal states but
     * different widths compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != StoreCardOptionItem::class.java) return false
        return if (other is StoreCardOptionItem) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int = Objects.hash(item)

    /**
     * The id is the hash of the state's runtime class name. Every ShopTab item therefore gets the
     * same id, and the same holds for each other subtype, whatever the state contains.
     */
    override fun getId(): Long = when (item) {
        is ShopState.ShopTab -> item.javaClass.name
        is ShopState.CreatePlanTab -> item.javaClass.name
        is ShopState.LogTab -> item.javaClass.name
    }.hashCode().toLong()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        rootLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView
        arrowImageView = viewHolder.findCachedView(R.id.arrowImageView) as ImageView
        cardView = viewHolder.findCachedView(R.id.cardView) as MaterialCardView
        arrowCardView = viewHolder.findCachedView(R.id.arrowCardView) as MaterialCardView
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView

        // Overrides the root width with the constructor value, in pixels, before any content is
        // set.
        val layoutParams = rootLayout.layoutParams
        layoutParams.width = width
        rootLayout.layoutParams = layoutParams

        iconImageView.setImageResource(content.icon)
        titleTextView.text = content.titleText
        arrowImageView.setImageResource(R.drawable.common_arrow_next_extended)

        FontStyle.Heading2.applyTo(titleTextView)
        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.WhiteColor.tintImage(arrowImageView)
        ThemeColor.PrimaryDarkColor.tintCardBackground(arrowCardView)
        ThemeColor.ExtraLightGrayColor.applyCardStroke(cardView, ScreenUtils.dpToPx(2.5f))
    }
}
