/*
 * Binds a store header row from a ProductHeader. It loads a center-cropped cover and a
 * circle-cropped icon with Glide, sets the title and subtitle, then applies theme tints and font
 * styles. The view references are cached in lateinit fields during bind, so they can be used only
 * after bind has run. Taps on the title container go to a ClickRouter built around this item.
 */
package store.header

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.shop.ProductHeader
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor

import blogDetail.applyLoadingOptions

import com.bumptech.glide.Glide
import com.calnolix.calnolix.R

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

import kotlinx.android.synthetic.main.store_header.*

import search.ui.ClickRouter

class StoreHeaderItem(private var state: ProductHeader,
                               private var parentFragment: Fragment,
                               internal var listener: StoreHeaderListener) :
  DeprecatedGroupieItem() {
  private lateinit var titleContainerLayout: ConstraintLayout
  private lateinit var coverImageView: ImageView
  private lateinit var iconImageView: ImageView
  private lateinit var arrowImageView: ImageView
  private lateinit var titleTextView: TextView
  private lateinit var subtitleTextView: TextView

  override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
    titleContainerLayout = viewHolder.titleContainerLayout
    coverImageView = viewHolder.coverImageView
    iconImageView = viewHolder.iconImageView
    arrowImageView = viewHolder.arrowImageView
    titleTextView = viewHolder.titleTextView
    subtitleTextView = viewHolder.subtitleTextView

    // Set image
    val coverTransformations = listOf(CenterCrop())
    // Glide is tied to the parent fragment's lifecycle. A header with no cover image passes a null
    // url to load, and the clear color is given to applyLoadingOptions.
    Glide.with(parentFragment).load(state.coverImage?.url)
        .transform(*coverTransformations.toTypedArray()).applyLoadingOptions(R.color.clear)
        .into(coverImageView)

    // Set image
    val iconTransformations = listOf(CircleCrop())
    Glide.with(parentFragment).load(state.iconImage?.url)
        .transform(*iconTransformations.toTypedArray()).applyLoadingOptions(R.color.clear)
        .into(iconImageView)

    // A new ClickRouter is set on every bind, which replaces any listener left from an earlier
    // bind of a reused view.
    titleContainerLayout.setOnClickListener(ClickRouter(this))
    titleTextView.text = state.title
    subtitleTextView.text = state.subtitle

    ThemeColor.BlackColor.tintText(titleTextView)
    ThemeColor.BlackColor.tintImage(arrowImageView)
    ThemeColor.GrayColor.tintText(subtitleTextView)
    FontStyle.Heading2.applyTo(titleTextView)
    FontStyle.Paragraph.applyTo(subtitleTextView)
  }

  override fun getLayout(): Int {
    return R.layout.store_header
  }

  companion object {
    const val VIEW_TYPE = 0
  }

  /**
   * The id is derived only from the className hash, so two headers with the same className get the
   * same id whatever their title or images.
   */
  override fun getId(): Long {
    return state.className.hashCode().toLong()
  }

  interface StoreHeaderListener {
    fun onClick()
  }
}
