/*
 * Groupie list row that shows an entry section's title as a styled header. bind looks up the text
 * view and root layout and applies the paragraph font, gray text and off-white background before
 * setting the title. The item id comes from the section id. Equality also compares the title, so
 * the same section with a changed title counts as a different row.
 */
package miratec

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.zenvodex.reducer.EntrySection
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import app.groupie.ViewHolderBase
import java.util.Objects

class ZenvoDexSectionHeader(val viewModel: EntrySection) : DeprecatedGroupieItem() {

  /**
   * Assigned in bind; reading either view before the first bind throws
   * UninitializedPropertyAccessException.
   */
  lateinit var textView: TextView
  lateinit var rootLayout: ConstraintLayout

  override fun bind(
    viewHolder: ViewHolderBase,
    position: Int
  ) {
    val v = viewHolder as KotlinExtensionsViewHolder
    textView = v.findCachedView(R.id.textView) as TextView
    rootLayout = v.findCachedView(R.id.rootLayout) as ConstraintLayout

    FontStyle.Paragraph.applyTo(textView)
    ThemeColor.GrayColor.tintText(textView)
    ThemeColor.OffWhiteColor.tintBackground(rootLayout)

    textView.text = viewModel.title
  }

  override fun getLayout(): Int =
     R.layout.food_creator_section_header

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (this.javaClass != other?.javaClass) return false
    other as ZenvoDexSectionHeader

    return (viewModel.id == other.viewModel.id && viewModel.title == other.viewModel.title)
  }

  override fun hashCode(): Int {
    return Objects.hash(viewModel)
  }

  /**
   * Derived from the hash of the section id, so the item id depends only on the id and not on the
   * title.
   */
  override fun getId(): Long {
    return viewModel.id.hashCode().toLong()
  }

}
