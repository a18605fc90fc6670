/*
 * Shows one meal entry in a Groupie list. bind fetches the title and subtitle views from the
 * meal_creator_row_meal_item layout, styles them as dark body text over gray paragraph text, and
 * copies both strings from the item's MealItemRow view model. The row's id, equality and hash
 * follow the wrapped ListItem.MealItem2, so the adapter matches rows by item.
 */
package app.garmefen.rows

import android.widget.TextView
import app.meltavo.ListItem
import app.meltavo.MealItemRow
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.meal_creator_row_meal_item.subtitleTextView
import kotlinx.android.synthetic.main.meal_creator_row_meal_item.titleTextView
import java.util.Objects

class GarmeFenMealRow(val item : ListItem.MealItem2) :
    Item() {

    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView

    val data: MealItemRow = item.viewModel

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        titleTextView = viewHolder.titleTextView
        subtitleTextView = viewHolder.subtitleTextView

        // Styling runs on every bind, so a recycled view always has the same font and color no
        // matter which row used it before.
        FontStyle.Body2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)
        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)

        titleTextView.text = data.titleText
        subtitleTextView.text = data.subtitleText

    }

    override fun getLayout() = R.layout.meal_creator_row_meal_item

    override fun getId(): Long {
        // This is a Long widened from the Int hash of itemId(), so a hash collision makes two
        // items share a row id.
        return item.itemId().hashCode().toLong()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class has to match, so subclasses are never equal to this row.
        if (other?.javaClass != GarmeFenMealRow::class.java) return false
        return if (other is GarmeFenMealRow) item == other.item else super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(item)

}
