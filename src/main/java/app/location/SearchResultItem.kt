/*
 * Renders one location search row, either an empty-state message or a search result, into an
 * icon-and-text row binding. Identity for list diffing comes from the wrapped item: equals and
 * hashCode compare it, and getId hashes its title or place id. bind keeps the view binding,
 * applies colors and fonts, then fills the text and icon by item kind.
 */
package app.location

import app.databinding.IconTextRowBinding
import app.groupie.binding.DataBindingItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.addCard.AddCardPresenter.SearchItem
import java.util.Objects

class SearchResultItem(val item: SearchItem): DataBindingItem<IconTextRowBinding>() {

    /**
     * Set only in bind, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: IconTextRowBinding

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Requires an exact class match, so a subclass instance never equals this one even when it
        // holds the same item.
        if (other?.javaClass != javaClass) {
            return false
        }

        return when (other) {
            is SearchResultItem -> { item == other.item }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int = Objects.hash(item)

    /**
     * The key string's Int hash is widened to Long, so every id lies within the Int range.
     */
    override fun getId(): Long =
        when(val data = item) {
            is SearchItem.EmptyState -> data.title.toString()
            is SearchItem.SearchResult -> data.result.placeId
        }.hashCode().toLong()

    override fun getLayout(): Int =
        R.layout.location_detail_row_search_result

    override fun bind(viewBinding: IconTextRowBinding, position: Int) {
        this.binding = viewBinding

        ThemeColor.BlackColor.tintText(binding.subtitleText)
        ThemeColor.BlackColor.tintImage(binding.iconImage)
        ThemeColor.GrayColor.tintText(binding.titleText)

        FontStyle.Body2.applyTo(binding.subtitleText)
        FontStyle.Paragraph.applyTo(binding.titleText)

        when (val data = item) {
            is SearchItem.EmptyState -> {
                binding.subtitleText.text = data.title
                binding.titleText.text = data.subtitle
                if (data.subtitle?.isEmpty() == true) {
                }
                binding.iconImage.setImageResource(data.icon)
            }

            is SearchItem.SearchResult -> {
                val primary = data.result.getPrimaryText(null).toString()
                val secondary = data.result.getSecondaryText(null).toString()
                // The primary text goes to subtitleText and the secondary text to titleText, the
                // same placement the empty state uses for its title and subtitle.
                binding.subtitleText.text = primary
                binding.titleText.text = secondary
                if (secondary.isEmpty()) {
                }
                binding.iconImage.setImageResource(R.drawable.common_icon_marker)
            }
        }
    }

}
