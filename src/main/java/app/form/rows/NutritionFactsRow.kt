/*
 * Binds the nutrition facts block: a large calories figure with a subtitle, and three label/value
 * pairs for protein, carbs and fat. bind looks up all eight views, tints the labels gray and the
 * values black and applies font styles. It then gives the calories title a custom font and size,
 * and finally copies the eight texts from the state. Row id, equality and hash derive from the
 * wrapped item.
 */
package app.form.rows

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.groupie.ViewHolderBase
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import foodDetail.state.FoodDetailRow
import foodDetail.state.NutritionFactsRow as NutritionFactsState
import java.util.Objects

class NutritionFactsRow(val item: FoodDetailRow.NutritionFactsItem) : DeprecatedGroupieItem() {
    override fun getId(): Long =
         item.id.hashCode().toLong()
    /**
     * Captured at construction; bind reads from this same state object every time.
     */
    private val state: NutritionFactsState = item.viewModel

    private lateinit var caloriesTitleTextView: TextView
    private lateinit var caloriesSubtitleTextView: TextView
    private lateinit var proteinTitleTextViewLeft: TextView
    private lateinit var proteinTitleTextViewRight: TextView
    private lateinit var carbsTitleTextViewLeft: TextView
    private lateinit var carbsTitleTextViewRight: TextView
    private lateinit var fatTitleTextViewLeft: TextView
    private lateinit var fatTitleTextViewRight: TextView

    override fun getLayout(): Int =
         R.layout.food_detail_row_nutrition_facts

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        val vh = (viewHolder as KotlinExtensionsViewHolder)
        caloriesTitleTextView = vh.findCachedView(R.id.caloriesTitleTextView) as TextView
        caloriesSubtitleTextView = vh.findCachedView(R.id.caloriesSubtitleTextView) as TextView
        proteinTitleTextViewLeft = vh.findCachedView(R.id.proteinTitleTextViewLeft) as TextView
        proteinTitleTextViewRight = vh.findCachedView(R.id.proteinTitleTextViewRight) as TextView
        carbsTitleTextViewLeft = vh.findCachedView(R.id.carbsTitleTextViewLeft) as TextView
        carbsTitleTextViewRight = vh.findCachedView(R.id.carbsTitleTextViewRight) as TextView
        fatTitleTextViewLeft = vh.findCachedView(R.id.fatTitleTextViewLeft) as TextView
        fatTitleTextViewRight = vh.findCachedView(R.id.fatTitleTextViewRight) as TextView

        ThemeColor.GrayColor.tintText(caloriesSubtitleTextView)
        ThemeColor.GrayColor.tintText(proteinTitleTextViewLeft)
        ThemeColor.GrayColor.tintText(carbsTitleTextViewLeft)
        ThemeColor.GrayColor.tintText(fatTitleTextViewLeft)

        ThemeColor.BlackColor.tintText(caloriesTitleTextView)
        ThemeColor.BlackColor.tintText(proteinTitleTextViewRight)
        ThemeColor.BlackColor.tintText(carbsTitleTextViewRight)
        ThemeColor.BlackColor.tintText(fatTitleTextViewRight)

        FontStyle.Paragraph.applyTo(caloriesTitleTextView)
        FontStyle.Paragraph.applyTo(proteinTitleTextViewRight)
        FontStyle.Paragraph.applyTo(carbsTitleTextViewRight)
        FontStyle.Paragraph.applyTo(fatTitleTextViewRight)

        // Heading4 is applied after Paragraph to the three right-hand values, so wherever both
        // styles set the same property, Heading4 wins.
        FontStyle.Heading4.applyTo(proteinTitleTextViewRight)
        FontStyle.Heading4.applyTo(carbsTitleTextViewRight)
        FontStyle.Heading4.applyTo(fatTitleTextViewRight)

        // Set after FontStyle.Paragraph, so this font and size replace whatever that style gave
        // the calories title; a plain float passed to textSize is in scaled pixels (sp), so 34f
        // means 34sp.
        caloriesTitleTextView.typeface = ResourcesCompat.getFont(caloriesTitleTextView.context, R.font.gilroy_semi_bold)
        caloriesTitleTextView.textSize = 34f

        // Texts are assigned last, after all styling, and each comes straight from the state with
        // no formatting here.
        caloriesTitleTextView.text = state.caloriesTitleText
        caloriesSubtitleTextView.text = state.caloriesSubtitleText
        proteinTitleTextViewLeft.text = state.proteinTitleLeftText
        proteinTitleTextViewRight.text = state.proteinTitleRightText
        carbsTitleTextViewLeft.text = state.carbsTitleLeftText
        carbsTitleTextViewRight.text = state.carbsTitleRightText
        fatTitleTextViewLeft.text = state.fatTitleLeftText
        fatTitleTextViewRight.text = state.fatTitleRightText
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class and then an equal item, consistent with hashCode below,
        // which hashes only the item.
        if (other?.javaClass != javaClass) return false
        return when (other) {
            is NutritionFactsRow -> item == other.item
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
