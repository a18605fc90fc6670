/*
 * Renders one AttributeCard as a button in one of two looks, picked by the outlined flag. The
 * outlined look has 10/6 dp padding, a light-gray stroke and black text. The plain look is a
 * text-style button with no padding or corner radius and white text. Each branch sets the title
 * and hands the icon, title and a colour resource to ButtonBinder. Both then get the paragraph
 * font, and id, equality and hash all come from the card alone.
 */
package app.mealdetail.cards

import app.actionsheet.DispatchRunnable
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.ButtonBinder
import com.calnolix.calnolix.modules.mealDetail.AttributeCard
import java.util.Objects

class AttributeButtonItem(
    val state: AttributeCard,
    val outlined: Boolean
) : DeprecatedGroupieItem() {

    companion object {

        const val VIEW_TYPE = 0
    }

    /**
     * Assigned on each bind from R.id.button, so reading it before the first bind throws.
     */
    lateinit var button: BaseButton

    override fun getLayout(): Int {
        return R.layout.meal_detail_card_attribute
    }

    /**
     * Comes from the card's hashCode, so two items with equal cards report the same id even when
     * their outlined flags differ.
     */
    override fun getId(): Long {
        return state.hashCode().toLong()
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        with(viewHolder) {
            button = findCachedView(R.id.button) as BaseButton

            // A null icon resource is passed on to the binder as null (no icon).
            val icon = state.icon

            if (outlined) {
                button.setStyle(BaseButton.ButtonStyle.OUTLINED)

                val horizontalPadding = ScreenUtils.dpToPx(10f)
                val verticalPadding = ScreenUtils.dpToPx(6f)
                button.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                button.post(DispatchRunnable(this@AttributeButtonItem))
                ThemeColor.BlackColor.tintText(button)
                ThemeColor.ExtraLightGrayColor.applyButtonStroke(button, ScreenUtils.dpToPx(1.5f))
                button.text = state.titleText
                ButtonBinder.bind(
                    button,
                    icon,
                    state.titleText,
                    R.color.calnolix_black
                )
            } else {
                button.setStyle(BaseButton.ButtonStyle.TEXT)

                button.setPadding(0, 0, 0, 0)
                button.setCornerRadius(0)
                ThemeColor.PlainWhiteColor.tintText(button)
                button.text = state.titleText
                ButtonBinder.bind(
                    button,
                    icon,
                    state.titleText,
                    R.color.white
                )
            }
            // Runs after either branch, so both looks share the paragraph font.
            FontStyle.Paragraph.applyTo(button)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so a subclass instance never equals this item.
        if (other?.javaClass != AttributeButtonItem::class.java) return false
        return if (other is AttributeButtonItem) {
            state == other.state
        } else super.equals(other)
    }

    override fun hashCode() = Objects.hash(state)
}
