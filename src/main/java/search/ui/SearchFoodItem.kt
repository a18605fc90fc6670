/*
 * Renders a food search row from the FoodRow carried by one of four SearchState2 variants. bind
 * casts the holder to KotlinExtensionsViewHolder, styles the views, highlights the query inside
 * the title and then either shows the quantity badge or hides it. getFoodDetails is the single
 * place that unwraps item. It returns null for other variants, and then the title and subtitle are
 * set to null and the quantity views hidden.
 */
package search.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.food.list.FoodRow
import app.food.list.SearchState2
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.util.TextSpanHashUtils
import com.calnolix.calnolix.R
import app.groupie.ViewHolderBase
import kotlinx.android.synthetic.main.search_row_food.*
import java.util.Objects

class SearchFoodItem(val item: SearchState2) : DeprecatedGroupieItem() {
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var quantityView: TextView
    lateinit var quantityContainer: CardView
    lateinit var imageView: ImageView

    override fun getId(): Long {
        return item.identifier().hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.search_row_food
    }

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        // Throws ClassCastException if the adapter supplies any other holder type.
        val v = viewHolder as KotlinExtensionsViewHolder
        this.titleView = v.titleTextView
        this.subtitleView = v.subtitleTextView
        this.quantityView = v.quantityTextView
        this.quantityContainer = v.quantityContainerView
        this.imageView = v.imageView

        FontStyle.Body2.applyTo(titleView)
        FontStyle.Paragraph.applyTo(this.subtitleView)
        ThemeColor.BlackColor.tintText(titleView)
        ThemeColor.GrayColor.tintText(subtitleView)

        // Bold font handed to highlightMatches along with the query text.
        val fontStyle = FontStyle.CustomFontStyle(R.font.gilroy_bold, R.dimen.font_body_size)

        // If getFoodDetails or its titleText is null, the text is set to null and the view is
        // cleared.
        this.titleView.text = getFoodDetails()?.titleText?.let {
            TextSpanHashUtils.highlightMatches(it, fontStyle, getFoodDetails()?.queryText, titleView.context)
        }

        this.subtitleView.text = getFoodDetails()?.subtitleText
        // With a quantity, the badge shows and imageView is INVISIBLE, so it keeps its space;
        // without one, all three are GONE.
        getFoodDetails()?.quantityText?.let {
            quantityView.text = it
            quantityContainer.visibility = View.VISIBLE
            quantityView.visibility = View.VISIBLE
            this.imageView.visibility = View.INVISIBLE
        }?: run {
            quantityContainer.visibility = View.GONE
            quantityView.visibility = View.GONE
            this.imageView.visibility = View.GONE
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as? SearchFoodItem ?: return super.equals(other)

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    fun getFoodDetails(): FoodRow? {
        // Four variants carry a FoodRow in state; every other variant gives null.
        return when (val item = item) {
            is SearchState2.FOOD_SEARCH_RESULT -> {
                item.state
            }
            is SearchState2.FOOD_SEARCH_ENTRY -> {
                item.state
            }
            is SearchState2.FOOD_ENTRY -> {
                item.state
            }
            is SearchState2.FOOD -> {
                item.state
            }
            else -> {
                null
            }
        }
    }
}
