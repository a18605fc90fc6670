/*
 * Renders one ActionButton as a fixed-width option card with an icon, a title and a trailing arrow
 * in its own tinted card. The OptionCard shown is read from the button once, at construction. Each
 * bind caches the row's views in the lateinit fields, then sizes the root and styles it. Equality
 * and hash follow the button, and the id follows only the button's class.
 */
package app.calsatra

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.options.ActionButton
import app.options.OptionCard
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import java.util.Objects
import kotlinx.android.synthetic.main.store_selector_card_option.*

class VelviLioOptionItem(@JvmField val item: ActionButton, @JvmField val width: Int) : LifecycleAdapter() {

  lateinit var rootLayout: ConstraintLayout

  lateinit var iconImageView: ImageView

  lateinit var arrowImageView: ImageView

  lateinit var cardView: MaterialCardView

  lateinit var arrowCardView: MaterialCardView

  lateinit var titleTextView: TextView
  @JvmField val content: OptionCard = item.state

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    return if (other?.javaClass != VelviLioOptionItem::class.java) {
      false
    } else (other as? VelviLioOptionItem)?.let {
      item == it.item
    } ?: super.equals(other)
  }

  override fun hashCode(): Int {
    return Objects.hash(item)
  }

  override fun getId(): Long {
    // With no else branch, this when must cover every ActionButton subtype; the id is the hash of
    // the class name, so all items of one action class share an id.
    val name: String = when (item) {
      is ActionButton.CreatePlanAction, is ActionButton.LogAction, is ActionButton.ShopAction -> item.javaClass.name
    }
    return name.hashCode().toLong()
  }

  override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
    super.bind(viewHolder, position)
    rootLayout = viewHolder.rootLayout
    iconImageView = viewHolder.iconImageView
    arrowImageView = viewHolder.arrowImageView
    cardView = viewHolder.cardView
    arrowCardView = viewHolder.arrowCardView
    titleTextView = viewHolder.titleTextView
    // The width, in pixels, is written into the existing layout params and then set back, since
    // setLayoutParams is what makes the view lay out again with the new width.
    val params = rootLayout.layoutParams
    params.width = width
    rootLayout.layoutParams = params
    iconImageView.setImageResource(content.icon)
    titleTextView.text = content.titleText
    arrowImageView.setImageResource(R.drawable.common_arrow_next_extended)
    FontStyle.Heading2.applyTo(titleTextView)
    ThemeColor.BlackColor.tintText(titleTextView)
    ThemeColor.WhiteColor.tintImage(arrowImageView)
    ThemeColor.PrimaryDarkColor.tintCardBackground(arrowCardView)
    ThemeColor.ExtraLightGrayColor.applyCardStroke(cardView, ScreenUtils.dpToPx(2.5f))
  }

  override fun getLayout(): Int {
    return R.layout.store_selector_card_option
  }
}
