/*
 * Binds one meal attribute card, coloring its stroke, title, icon and arrow by a single rule and
 * filling them from the attribute's view model. Selection is passed in as a flag, so a new item is
 * needed when it changes, and the id depends only on which attribute subtype is wrapped.
 */
package meal.creator

import android.widget.ImageView
import android.widget.TextView
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.meltavo.AttributeState
import app.ui.theme.ThemeColor
import app.screen.ScreenUtils

class GarmeFenAttributeItem(
    val item: AttributeState,
    private val selected: Boolean,
) : DeprecatedGroupieItem() {

    private lateinit var cardView: MaterialCardView
    private lateinit var textView: TextView
    private lateinit var iconImageView: ImageView
    private lateinit var arrowImageView: ImageView

    /**
     * May be null; then the validity test below is not met, so the color comes from the selected
     * flag alone.
     */
    private val model = item.viewModel

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        cardView = viewHolder.findCachedView(R.id.cardView) as MaterialCardView
        textView = viewHolder.findCachedView(R.id.textView) as TextView
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView
        arrowImageView = viewHolder.findCachedView(R.id.arrowImageView) as ImageView

        // Invalid wins over selection, so a selected invalid card is still red; only an explicit
        // false counts, and null validity falls through.
        val color = when {
            model?.isValid == false -> ThemeColor.RedColor
            selected -> ThemeColor.PlainWhiteColor
            else -> ThemeColor.PrimaryColor
        }

        color.applyCardStroke(cardView, ScreenUtils.dpToPx(1.5f))
        color.tintText(textView)
        color.tintImage(iconImageView)
        color.tintImage(arrowImageView)
        // When there is no icon, the icon view is cleared, so it drops whatever drawable it held.
        model?.icon?.let { iconImageView.setImageResource(it) } ?: iconImageView.setImageDrawable(null)
        arrowImageView.setImageResource(R.drawable.common_arrow_down_filled)
        textView.setText(model?.titleText)
    }

    /**
     * Every branch hashes the subtype's class name, so each subtype has one fixed id and two items
     * of the same subtype share it.
     */
    override fun getId() = when (item) {
        is AttributeState.CookTimeAttribute -> item::class.java.name.hashCode().toLong()
        is AttributeState.DifficultyAttribute -> item::class.java.name.hashCode().toLong()
        is AttributeState.EmptyAttribute -> item::class.java.name.hashCode().toLong()
        is AttributeState.PrepTimeAttribute -> item::class.java.name.hashCode().toLong()
        is AttributeState.MealTypeAttribute -> item::class.java.name.hashCode().toLong()
    }

    override fun getLayout() = R.layout.meal_creator_card_attribute
}
