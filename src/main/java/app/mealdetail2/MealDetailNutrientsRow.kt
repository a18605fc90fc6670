/*
 * Renders one list row that shows up to four nutrient cards, each as a title over a subtitle. The
 * row is built around a DetailItem.NutrientsItem, and its card list is read from that item when
 * the row is created. Each bind looks up the eight text views, styles and tints them, then fills
 * each column from the card at the same index. Equality and hashing depend only on the wrapped
 * item, and the row id comes from the item's stable id.
 */
package app.mealdetail2

import android.widget.TextView
import app.mealdetail.DetailItem
import app.mealdetail.NutrientsRow
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

public class MealDetailNutrientsRow(
  public val item: DetailItem.NutrientsItem
) : Item() {

  /**
   * These fields are assigned only in bind, so reading any of them before the first bind throws;
   * after a rebind they point at the most recently bound views.
   */
  private lateinit var firstTitleView: TextView
  private lateinit var secondTitleView: TextView
  private lateinit var thirdTitleView: TextView
  private lateinit var fourthTitleView: TextView
  private lateinit var firstSubtitleView: TextView
  private lateinit var secondSubtitleView: TextView
  private lateinit var thirdSubtitleView: TextView
  private lateinit var fourthSubtitleView: TextView

  /**
   * Read once, when the row is constructed, so bind shows the cards as they were at that time.
   */
  private val nutrients: NutrientsRow = item.state

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    firstTitleView = viewHolder.containerView.findViewById(R.id.titleTextView0)
    secondTitleView = viewHolder.containerView.findViewById(R.id.titleTextView1)
    thirdTitleView = viewHolder.containerView.findViewById(R.id.titleTextView2)
    fourthTitleView = viewHolder.containerView.findViewById(R.id.titleTextView3)
    firstSubtitleView = viewHolder.containerView.findViewById(R.id.subtitleTextView0)
    secondSubtitleView = viewHolder.containerView.findViewById(R.id.subtitleTextView1)
    thirdSubtitleView = viewHolder.containerView.findViewById(R.id.subtitleTextView2)
    fourthSubtitleView = viewHolder.containerView.findViewById(R.id.subtitleTextView3)

    // Titles use Heading2 in black and subtitles use Paragraph in gray, and this styling is
    // reapplied on every bind.
    FontStyle
        .Heading2
        .applyTo(firstTitleView)

    FontStyle
        .Heading2
        .applyTo(secondTitleView)

    FontStyle
        .Heading2
        .applyTo(thirdTitleView)

    FontStyle
        .Heading2
        .applyTo(fourthTitleView)

    ThemeColor
        .BlackColor
        .tintText(firstTitleView)

    ThemeColor
        .BlackColor
        .tintText(secondTitleView)

    ThemeColor
        .BlackColor
        .tintText(thirdTitleView)

    ThemeColor
        .BlackColor
        .tintText(fourthTitleView)

    FontStyle
        .Paragraph
        .applyTo(firstSubtitleView)

    FontStyle
        .Paragraph
        .applyTo(secondSubtitleView)

    FontStyle
        .Paragraph
        .applyTo(thirdSubtitleView)

    FontStyle
        .Paragraph
        .applyTo(fourthSubtitleView)

    ThemeColor
        .GrayColor
        .tintText(firstSubtitleView)

    ThemeColor
        .GrayColor
        .tintText(secondSubtitleView)

    ThemeColor
        .GrayColor
        .tintText(thirdSubtitleView)

    ThemeColor
        .GrayColor
        .tintText(fourthSubtitleView)

    // getOrNull keeps short lists safe: with two cards, the third and fourth lookups give null, so
    // those columns get null text and any earlier text is cleared; cards past index 3 are never
    // shown.
    val firstNutrient = nutrients.cards.getOrNull(0)

    val secondNutrient = nutrients.cards.getOrNull(1)

    val thirdNutrient = nutrients.cards.getOrNull(2)

    val fourthNutrient = nutrients.cards.getOrNull(3)

    firstTitleView.text = firstNutrient
        ?.titleText

    secondTitleView.text = secondNutrient
        ?.titleText

    thirdTitleView.text = thirdNutrient
        ?.titleText

    fourthTitleView.text = fourthNutrient
        ?.titleText

    firstSubtitleView.text = firstNutrient
        ?.subtitleText

    secondSubtitleView.text = secondNutrient
        ?.subtitleText

    thirdSubtitleView.text = thirdNutrient
        ?.subtitleText

    fourthSubtitleView.text = fourthNutrient
        ?.subtitleText
  }

  /**
   * Two rows are equal when their items are equal, and the exact class must match, so instances of
   * any other class compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other?.javaClass != MealDetailNutrientsRow::class.java) {
      return false
    }

    return when (other) {
      is MealDetailNutrientsRow -> item == other.item
      else -> super.equals(other)
    }
  }

  /**
   * Hashes only the item, which keeps it consistent with equals.
   */
  override fun hashCode(): Int {
    return Objects.hash(item)
  }

  /**
   * The stable id's hashCode is widened to Long, so rows with the same stable id always get the
   * same id.
   */
  override fun getId(): Long {
    return item.stableId().hashCode().toLong()
  }

  override fun getLayout(): Int = R.layout.meal_detail_row_nutrients
}
