/*
 * Shows a row's description as gray body text, taking the text from the row's view model each time
 * the row is bound.
 */
package menudetail

import android.widget.TextView
import app.mealdetail.rows.RowItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.R.id as ViewIds
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class DescriptionItem(
    private val item: RowItem.DescriptionItem
) : Item() {
    private val content = item.viewModel
    private lateinit var textView: TextView

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        textView = viewHolder.containerView.findViewById(ViewIds.textView)

        FontStyle.Body2.applyTo(textView)
        ThemeColor.GrayColor.tintText(textView)
        textView.text = content.text
    }

    override fun getLayout(): Int {
        return R.layout.menu_item_detail_row_description
    }

    override fun getId(): Long {
        // The id comes from the hash of the row's item key, so a row keeps its id while its key
        // stays the same.
        return item.getItemKey().hashCode().toLong()
    }
}
