/*
 * Binds one meal search result into a Groupie row. The row shows an image loaded with Glide, a
 * title with query matches highlighted, a subtitle and an optional quantity badge. All displayed
 * data comes from getRowData, which gives a MealRow only for certain SearchState2 variants and
 * null otherwise. In the null case the texts are set to null and the image load gets a null URL.
 * equals and hashCode look only at the wrapped item, and getId is derived from the item's
 * identifier, so the adapter treats rows with equal items as the same row.
 */
package search.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.food.list.MealRow
import app.food.list.SearchState2
import app.text.spans.FontStyle
import app.transform.ImageBackgroundTransformation
import app.ui.theme.ThemeColor
import app.util.highlightMatches
import blogDetail.ImageLoadHelper
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import kotlinx.android.synthetic.main.search_row_meal.*
import java.util.Objects
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class MealSearchRow(
    val item: SearchState2,
    val parentFragment: Fragment
) : Item() {

    /**
     * These views are reassigned from the view holder on every bind. Reading them before the first
     * bind throws UninitializedPropertyAccessException.
     */
    lateinit var imageView: ImageView
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var quantityTextView: TextView
    lateinit var quantityContainerView: CardView

    override fun getLayout() = R.layout.search_row_meal

    override fun bind(
        viewHolder: GroupieViewHolder,
        position: Int
    ) {
        titleTextView = viewHolder.titleTextView
        subtitleTextView = viewHolder.subtitleTextView
        quantityTextView = viewHolder.quantityTextView
        quantityContainerView = viewHolder.quantityContainerView
        imageView = viewHolder.imageView

        val radius = parentFragment.resources.getDimensionPixelSize(R.dimen.search_row_meal_image_corner_radius)
        // The background is only fitted; the foreground is fitted, then its corners are rounded
        // by the corner-radius dimension in pixels (Blur applies rounded corners).
        val transformation = ImageBackgroundTransformation(
            transparentTransformations = listOf(ImageBackgroundTransformation.Transformation.Fit),
            nontransparentTransformations = listOf(
                ImageBackgroundTransformation.Transformation.Fit,
                ImageBackgroundTransformation.Transformation.Blur(radius)
            )
        )

        val request = Glide
            .with(parentFragment)
            .load(getRowData()?.image?.url)
            .transform(transformation)

        // The clear color resource is passed as the placeholder while the image request loads.
        ImageLoadHelper.loadImageWithPlaceholder(request, R.color.clear)
            .into(imageView)

        // Font and tint are reapplied on each bind, because a recycled holder may carry styling
        // from another row.
        FontStyle.Body2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)

        // Matches of queryText in the title are styled with the bold font at the body font size.
        titleTextView.text = getRowData()?.titleText?.highlightMatches(
            FontStyle.CustomFontStyle(
                R.font.gilroy_bold,
                R.dimen.font_body_size
            ),
            getRowData()?.queryText,
            titleTextView.context
        )

        subtitleTextView.text = getRowData()?.subtitleText

        val quantityText = getRowData()?.quantityText

        // The container and the text are toggled together, so a missing quantity collapses the
        // badge with GONE instead of leaving blank space.
        if (quantityText != null) {
            quantityTextView.text = quantityText
            quantityContainerView.visibility = View.VISIBLE
            quantityTextView.visibility = View.VISIBLE
        } else {
            quantityContainerView.visibility = View.GONE
            quantityTextView.visibility = View.GONE
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact same class passes, so a subclass instance never equals a MealSearchRow.
        if (javaClass != other?.javaClass) return false

        return when (other) {
            is MealSearchRow -> item == other.item
            else -> super.equals(other)
        }
    }

    /**
     * This stays consistent with equals, since both depend only on item.
     */
    override fun hashCode() = Objects.hash(item)

    /**
     * The identifier is reduced to its 32-bit hash, so two distinct identifiers can map to the
     * same id.
     */
    override fun getId() = item.identifier().hashCode().toLong()

    // Only these search states carry meal row data
    fun getRowData(): MealRow? = when (item) {
        is SearchState2.MEAL_SEARCH_RESULT -> item.state
        is SearchState2.MEAL_SEARCH_ENTRY -> item.state
        is SearchState2.MEAL_ENTRY -> item.state
        is SearchState2.ORDER_SEARCH_RESULT -> item.state
        else -> null
    }
}
