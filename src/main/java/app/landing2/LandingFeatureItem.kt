/*
 * Binds one landing feature page to its row layout. bind fetches the image and two text views from
 * the view holder's cache, applies heading and paragraph fonts with black and gray tints, then
 * fills them from the page state. Equality and hash use only the wrapped item, and the row id is
 * the page id's hash widened to Long.
 */
package app.landing2

import android.widget.ImageView
import android.widget.TextView
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.landing.FeaturePage
import app.landing.PageItem
import app.lifecycle2.LifecycleAdapter
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import java.util.Objects

class LandingFeatureItem(val item: PageItem.FeatureItem) : LifecycleAdapter() {
  /**
   * Set only in bind; reading these views before bind runs throws
   * UninitializedPropertyAccessException.
   */
  lateinit var imageView: ImageView
  lateinit var titleTextView: TextView
  lateinit var subtitleTextView: TextView
  /**
   * Read once at construction, so every later bind call shows this same state.
   */
  val content: FeaturePage = item.state

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false
    return if (other is LandingFeatureItem) item == other.item else super.equals(other)
  }

  override fun hashCode() = Objects.hash(item)

  override fun getId() = item.pageId.hashCode().toLong()
  override fun getLayout() = R.layout.landing_page_feature

  override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
    super.bind(viewHolder, position)
    imageView = viewHolder.findCachedView(R.id.imageView) as ImageView
    titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
    subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
    FontStyle.Heading1.applyTo(titleTextView)
    FontStyle.Paragraph.applyTo(subtitleTextView)
    ThemeColor.BlackColor.tintText(titleTextView)
    ThemeColor.GrayColor.tintText(subtitleTextView)

    imageView.setImageResource(content.imageRes)
    titleTextView.text = content.titleText
    subtitleTextView.text = content.subtitleText
  }
}
