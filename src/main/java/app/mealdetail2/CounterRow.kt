/*
 * Shows a counter item as a card with a title, a subtitle and increment and decrement image
 * buttons, and re-applies its colours and fonts on every bind. Button clicks go through
 * RowClickListener with kind 0 or 1, which picks the matching CounterButton from data and passes
 * it to listener.onAction. Equality, hash and id depend only on item, so rows built from equal
 * items count as the same row.
 */
package app.mealdetail2

import android.widget.ImageButton
import android.widget.TextView
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.mealdetail.CounterButton
import app.mealdetail.DetailItem
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import java.util.Objects

/** Counter row is used to display the meal counter. */
class CounterRow(
  val item: DetailItem.CounterItem,
  val listener: CounterListener
) : LifecycleAdapter() {

  /**
   * Read from item.state once, when the row is constructed; bind and RowClickListener both read
   * this value.
   */
  val data = item.state
  /**
   * These views are assigned only in bind, so reading any of them before the first bind throws
   * UninitializedPropertyAccessException.
   */
  lateinit var cardView: MaterialCardView
  lateinit var titleView: TextView
  lateinit var subtitleView: TextView
  lateinit var incrementButton: ImageButton
  lateinit var decrementButton: ImageButton

  interface CounterListener {
    fun onAction(button: CounterButton)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact runtime class, so an instance of a subclass is never equal to a
    // CounterRow.
    if (other?.javaClass != CounterRow::class.java) return false
    return when (other) {
      is CounterRow -> item == other.item
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int {
    return Objects.hash(item)
  }

  override fun getId(): Long {
    // The id is the Int hash of item.stableId() widened to Long, so equal stable ids always give
    // equal row ids.
    return item.stableId().hashCode().toLong()
  }

  override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
    super.bind(viewHolder, position)

    cardView = viewHolder.findCachedView(R.id.counterCardView) as MaterialCardView
    titleView = viewHolder.findCachedView(R.id.counterTitleTextView) as TextView
    subtitleView = viewHolder.findCachedView(R.id.counterSubtitleTextView) as TextView
    incrementButton = viewHolder.findCachedView(R.id.incrementButton) as ImageButton
    decrementButton = viewHolder.findCachedView(R.id.decrementButton) as ImageButton

    ThemeColor.ClearColor.tintCardBackground(cardView)
    ThemeColor.ExtraLightGrayColor.applyCardStroke(cardView, ScreenUtils.dpToPx(1f))

    ThemeColor.PrimaryColor.tintImage(incrementButton)
    ThemeColor.PrimaryColor.tintImage(decrementButton)
    ThemeColor.PrimaryColor.tintText(titleView)
    FontStyle.Heading3.applyTo(titleView)

    ThemeColor.GrayColor.tintText(subtitleView)
    FontStyle.Paragraph.applyTo(subtitleView)

    titleView.text = data.titleText
    subtitleView.text = data.subtitleText

    // RowClickListener treats kind 0 as increment and any other kind as decrement; each bind sets
    // new listeners, replacing those left on a reused view.
    incrementButton.setOnClickListener(RowClickListener(this, 0))
    decrementButton.setOnClickListener(RowClickListener(this, 1))
  }

  override fun getLayout(): Int {
    return R.layout.meal_detail_row_counter
  }

}
