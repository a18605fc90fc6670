/*
 * Binds a weekly update section header, showing a PageSection's title and subtitle in heading and
 * paragraph styles with black and gray tints. Equality and hashing use the id, title and subtitle,
 * while getId uses the id alone.
 */
package weekly.update

import android.widget.TextView

import app.nutrition.dashboard.PageSection
import app.ui.theme.ThemeColor
import app.text.spans.FontStyle

import com.calnolix.calnolix.R

import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder

import java.util.Objects

import kotlinx.android.synthetic.main.weekly_update_section_header.*

internal class BraleNiaHeaderItem(private val state: PageSection) : DeprecatedGroupieItem() {
  private lateinit var titleTextView: TextView
  private lateinit var subtitleTextView: TextView

  override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
    titleTextView = viewHolder.titleTextView
    subtitleTextView = viewHolder.subtitleTextView

    titleTextView.text = state.title
    subtitleTextView.text = state.subtitle

    ThemeColor.BlackColor.tintText(titleTextView)
    ThemeColor.GrayColor.tintText(subtitleTextView)
    FontStyle.Heading1.applyTo(titleTextView)
    FontStyle.Paragraph.applyTo(subtitleTextView)
  }

  override fun getLayout(): Int {
    return R.layout.weekly_update_section_header
  }

  override fun getId(): Long {
    // A section whose title changes keeps this id but no longer equals its earlier item.
    return state.id.hashCode().toLong()
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    // Comparing javaClass rejects subclasses, so the is test below always holds and only
    // smart-casts o.
    if (o == null || javaClass != o.javaClass) return false
    return if (o is BraleNiaHeaderItem) {
      state.id == o.state.id && state.title == o.state.title && state.subtitle == o.state.subtitle
    } else super.equals(o)
  }

  override fun hashCode(): Int {
    // This hashes the same three fields that equals compares, so equal items always get equal hash
    // codes.
    return Objects.hash(state.id, state.title, state.subtitle)
  }
}
