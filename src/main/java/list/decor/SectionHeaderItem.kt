/*
 * Groupie row that shows a section title in a heading style with black text.
 * SectionDividerDecoration checks for this type when it spaces section starts and skips dividers.
 */
package list.decor

import android.widget.TextView
import app.mealdetail.rows.Section
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.menu_item_detail_section_header.*

class SectionHeaderItem(val state: Section) : Item() {

  lateinit var textView: TextView

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    textView = viewHolder.textView
    textView.let {
      FontStyle.Heading2.applyTo(it)
      ThemeColor.BlackColor.tintText(it)
      it.text = state.title
    }
  }

  // Ids come from the hash of state.id, so two sections whose ids hash alike share an id.
  override fun getId(): Long = state.id.hashCode().toLong()

  override fun getLayout(): Int = R.layout.menu_item_detail_section_header
}
