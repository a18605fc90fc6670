/*
 * Renders one row of a card list in a Groupie adapter: either a saved card with a selection radio,
 * brand icon and last-four title, or an add-payment-method row. Equality and hashCode follow the
 * wrapped item, and getId hashes a key from that item, so the adapter can match rows between
 * updates. bind keeps the binding and resets the views the other row kind changes, because one
 * recycled view can show either kind.
 */
package app.cards

import android.view.View
import app.cardlist.CardListViewModel
import app.databinding.DualImageCardBinding
import app.ui.theme.ThemeColor
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.xwray.groupie.databinding.BindableItem
import java.util.Objects

class CardRowItem(val item: CardListViewModel.Item): BindableItem<DualImageCardBinding>() {
  lateinit var binding: DualImageCardBinding

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Classes must match exactly, so a subclass instance never equals this row.
    if (other?.javaClass != javaClass) return false

    return if (other is CardRowItem) {
      item == other.item
    } else {
      super.equals(other)
    }
  }

  override fun hashCode(): Int = Objects.hash(item)

  /**
   * A card with a null id falls back to the item's class name, so every such card gets the same
   * id; the add row always hashes the fixed key.
   */
  override fun getId(): Long =
      when (item) {
        is CardListViewModel.Item.CardItem -> item.card.id ?: item.javaClass.name
        is CardListViewModel.Item.AddCardItem -> "add_card"
      }.hashCode().toLong()

  override fun getLayout(): Int = R.layout.card_list_row_card

  override fun bind(viewBinding: DualImageCardBinding, position: Int) {
    binding = viewBinding

    ThemeColor.BlackColor.tintText(binding.titleText)

    when (item) {
      is CardListViewModel.Item.CardItem -> {
        binding.radioImage.visibility = View.VISIBLE

        val imageRes = if (item.isSelected) R.drawable.common_icon_radio_filled else R.drawable.common_icon_radio_empty
        val tintColor = if (item.isSelected) ThemeColor.PrimaryColor else ThemeColor.ExtraLightGrayColor

        tintColor.tintImage(binding.radioImage)
        binding.radioImage.setImageResource(imageRes)

        // Removes the black tint an add-card row may have left on this reused view, so the brand
        // icon keeps its own colors.
        binding.cardImage.imageTintList = null
        binding.cardImage.clearColorFilter()
        Glide.with(binding.cardImage)
            .load(item.card.brand?.getIconResId())
            .centerCrop()
            .placeholder(R.color.clear)
            .into(binding.cardImage)

        val lastFours: String? = item.card.lastFourCardNumDigits

        // A missing last four still fills the title format, with an empty string where the digits
        // go.
        binding.titleText.text = if (lastFours == null) {
          binding.titleText.context.getString(R.string.card_list_row_title_last4, "")
        } else {
          binding.titleText.context.getString(R.string.card_list_row_title_last4, lastFours)
        }
      }
      is CardListViewModel.Item.AddCardItem -> {
        // Hides the radio; the card branch sets it VISIBLE again when the view is reused.
        binding.radioImage.visibility = View.GONE

        ThemeColor.BlackColor.tintImage(binding.cardImage)
        binding.cardImage.setImageResource(R.drawable.log_icon_add)
        binding.titleText.text = binding.titleText.context.getString(R.string.card_list_row_title_add_payment_method)
      }
    }
  }
}
