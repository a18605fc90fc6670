/*
 * Shows a shop category list item as a rounded card with a remote image and a title in a groupie
 * list. Each bind call looks up the views from the holder's cache, loads the image through Glide
 * scoped to the parent fragment, and then sets the title, font and colors. Id, equality and hash
 * all come from the wrapped item, so cards for equal items compare equal.
 */
package app.store.card

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.screen.ScreenUtils
import app.shop.CategoryCard
import app.shop.ListItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import bitmaptransform.DefaultTransformation
import blogDetail.ImageLoadHelper
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import cornertransform.CornerTransformation
import app.groupie.ViewHolderBase
import java.util.Objects

class StoreCategoryCard constructor(
    val item: ListItem.CategoryItem,
    val parentFragment: Fragment
) : DeprecatedGroupieItem() {

    val content: CategoryCard
    lateinit var cardView: MaterialCardView
    lateinit var imageView: ImageView
    lateinit var titleTextView: TextView

    init {
        content = item.viewModel
    }

    override fun getId(): Long {
        // The stable id's Int hash is widened to Long, so the same item keeps the same id across
        // rebinds.
        return item.stableId.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.store_card_category
    }

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        // Throws ClassCastException if the holder is of another type.
        val holder = viewHolder as KotlinExtensionsViewHolder

        titleTextView = holder.findCachedView(R.id.titleTextView) as TextView
        imageView = holder.findCachedView(R.id.imageView) as ImageView
        cardView = holder.findCachedView(R.id.cardView) as MaterialCardView

        val rootLayout =
            holder.findCachedView(R.id.rootLayout) as ConstraintLayout

        // The default transformation is applied first and the corner transformation second, and
        // the spread below passes them to Glide in that order.
        val transformations =
            listOf(DefaultTransformation(), CornerTransformation(10, 0, CornerTransformation.Corner.BOTTOM_RIGHT))

        cardView.radius = ScreenUtils.dpToPx(10.0f).toFloat()
        val request = Glide.with(parentFragment)
            .load(content.image?.url)
        ImageLoadHelper.loadImageWithPlaceholder(
            request.transform(*transformations.toTypedArray()),
            R.color.clear
        )
            .into(imageView)

        titleTextView.text = content.title
        FontStyle.Heading3.applyTo(titleTextView)
        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.ExtraLightGrayColor.tintCardBackground(cardView)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of another class is never equal to this card.
        if (other?.javaClass != javaClass) return false

        other as StoreCategoryCard
        return if (other != null) {
            item == other.item
        } else super.equals(other)

    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

}
