/*
 * Shows an "add" row in a Groupie list. bind fetches three views from the meal_creator_row_add
 * layout, then sets the title font. It tints the title, the button text and the card stroke
 * according to whether the wrapped item is valid, and fills both texts from the item's AddRow view
 * model. The list's stable id, equality and hash are all derived from the wrapped
 * ListItem.AddItem, so the adapter treats two rows with equal items as the same row.
 */
package app.garmefen.rows

import android.widget.TextView
import app.meltavo.AddRow
import app.meltavo.ListItem
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.ButtonBinder
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.meal_creator_row_add.addButton
import kotlinx.android.synthetic.main.meal_creator_row_add.addButtonContainer
import kotlinx.android.synthetic.main.meal_creator_row_add.textView
import java.util.Objects

class GarmeFenAddRow(val item: ListItem.AddItem) : Item() {

    lateinit var textView: TextView
    lateinit var addButton: TextView
    lateinit var addButtonContainer: MaterialCardView


    val data: AddRow = item.viewModel

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        textView = viewHolder.textView
        addButton = viewHolder.addButton
        addButtonContainer = viewHolder.addButtonContainer

        FontStyle.Heading3.applyTo(textView)
        // A valid item draws the title, the button and the 1.5 dp card stroke in the primary
        // color, and an invalid one draws all three in red.
        val colorTheme = if (item.isValid) ThemeColor.PrimaryColor else ThemeColor.RedColor
        colorTheme.tintText(textView)
        colorTheme.tintText(addButton)
        colorTheme.applyCardStroke(addButtonContainer, ScreenUtils.dpToPx(1.5f))
        // When the view model has no addButton the label is null, and setText(null) leaves the
        // button blank.
        addButton.text = data.addButton?.label

        textView.text = data.titleText
    }

    override fun getLayout() = R.layout.meal_creator_row_add

    override fun getId(): Long {
        // The Int hash of itemId() is widened to Long, so two distinct ids with equal hashes get
        // the same row id.
        return item.itemId().hashCode().toLong()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires the exact runtime class, so a subclass instance never counts as equal even
        // when its item matches.
        if (other?.javaClass != GarmeFenAddRow::class.java) return false
        return if (other is GarmeFenAddRow) item == other.item else super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(item)

}
