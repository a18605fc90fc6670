/*
 * Binds a menu item detail header row. On bind it caches its views and starts Glide loads for a
 * background image and a circular icon. It then lays out and styles the header according to
 * isCompact. isCompact starts from whether the background image asks for background removal.
 * BackgroundImageListener may reset it when the image arrives, which runs updateLayout and
 * updateContent again. Both update methods read the lateinit view fields, so they must only run
 * after bind has assigned them.
 */
package menu.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.actionsheet.ClickHandler
import app.background.BackgroundOption
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.mealdetail.rows.Header
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.transform.ImageBackgroundTransformation
import app.ui.theme.ThemeColor
import blogDetail.ImageLoadHelper
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.ButtonBinder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import kotlinx.android.synthetic.main.menu_item_detail_header.*

class MenuItemDetailHeader(
    val state: Header,
    var listener : OnBackClickListener,

    ) : LifecycleAdapter() {

    // These views are assigned in bind; reading any of them before that throws
    // UninitializedPropertyAccessException.
    lateinit var rootLayout : ConstraintLayout
    lateinit var gradientTop : View
    lateinit var gradientBottom : View
    lateinit var backButton : BaseButton
    lateinit var backgroundImageView : ImageView
    lateinit var iconImageView : ImageView
    lateinit var titleTextView : TextView
    lateinit var subtitleTextView : TextView
    // Defaults to false when there is no background image or no modification list. It is mutable
    // so the image listener can override it after the load.
    var isCompact = state.backgroundImage?.modifications?.contains(BackgroundOption.BackgroundRemoval) ?: false

    // The row id comes from the hash of the class name, so two headers with the same className
    // share an id.
    override fun getId() = state.className.hashCode().toLong()

    override fun getLayout() = R.layout.menu_item_detail_header

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        rootLayout = viewHolder.rootLayout
        gradientTop = viewHolder.gradientTop
        gradientBottom = viewHolder.gradientBottom
        backgroundImageView = viewHolder.backgroundImageView
        iconImageView = viewHolder.iconImageView
        titleTextView = viewHolder.titleTextView
        subtitleTextView = viewHolder.subtitleTextView
        backButton = viewHolder.backButton

        // BackgroundImageListener runs once this image is ready and may flip isCompact and redo
        // layout and content. The updates below can therefore run again asynchronously after bind
        // returns.
        ImageLoadHelper.loadImageWithPlaceholder(
            Glide.with(backgroundImageView.context)
                .load(state.backgroundImage?.url)
                .transform(ImageBackgroundTransformation(
                    listOf(ImageBackgroundTransformation.Transformation.Fill),
                    listOf(ImageBackgroundTransformation.Transformation.Fit),
                )),
            R.color.clear
        ).listener(BackgroundImageListener(header = this))
            .into(backgroundImageView)
        ImageLoadHelper.loadImageWithPlaceholder(
            Glide.with(iconImageView.context)
                .load(state.iconImage?.url)
                .transform(*listOf(CircleCrop()).toTypedArray()),
            R.color.clear
        ).into(iconImageView)
        // Applies the style for the initial isCompact right away; the background listener may
        // apply it again later.
        updateLayout()
        updateContent()
    }

    fun updateContent() {
        titleTextView.text = state.title
        subtitleTextView.text = state.subtitle
        FontStyle.Heading2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)
        // The compact style uses dark text and a primary-tinted back arrow, hides both gradients
        // and resets the shadows. The full style uses white text and a white arrow over visible
        // gradients with a dark shadow.
        if (isCompact) {
            ThemeColor.BlackColor.tintText(titleTextView)
            ThemeColor.DarkGrayColor.tintText(subtitleTextView)
            ButtonBinder.bind(
                backButton,
                R.drawable.common_arrow_back_extended,
                null,
                imageTintRes = R.color.primary,
                iconSize = ScreenUtils.dpToPx(22.0f)
            )
            gradientBottom.visibility = View.GONE
            gradientTop.visibility = View.GONE
            titleTextView.setShadowLayer(0.0f, 0.0f, 0.0f, R.color.clear)
            subtitleTextView.setShadowLayer(0.0f, 0.0f, 0.0f, R.color.clear)
        } else {
            ThemeColor.PlainWhiteColor.tintText(titleTextView)
            ThemeColor.PlainWhiteColor.tintText(subtitleTextView)
            ButtonBinder.bind(
                backButton,
                R.drawable.common_arrow_back_extended,
                null,
                imageTintRes = R.color.white,
                iconSize = ScreenUtils.dpToPx(22.0f)
            )
            gradientBottom.visibility = View.VISIBLE
            gradientTop.visibility = View.VISIBLE
            titleTextView.setShadowLayer(5.0f, 0.0f, 2.0f, ContextCompat.getColor(titleTextView.context, R.color.calnolix_black_70pc))
            subtitleTextView.setShadowLayer(5.0f, 0.0f, 2.0f, ContextCompat.getColor(subtitleTextView.context, R.color.calnolix_black_70pc))
        }
        // The click handler is attached again on every call, replacing any earlier one.
        backButton.setOnClickListener(ClickHandler(this))
    }

    fun updateLayout() {
        // Assigning layoutParams back, rather than only changing height, makes the view request a
        // new layout. The height is 320dp when compact and 250dp otherwise.
        rootLayout.layoutParams =
            rootLayout.layoutParams.also { layoutParams ->
                layoutParams.height = if (isCompact) {
                    ScreenUtils.dpToPx(320.0f)
                } else {
                    ScreenUtils.dpToPx(250.0f)
                }
            }

        ConstraintSet().also { constraintSet ->
            constraintSet.clone(rootLayout)
            constraintSet.clear(backgroundImageView.id, ConstraintSet.TOP)
            constraintSet.clear(backgroundImageView.id, ConstraintSet.BOTTOM)
            if (isCompact) {
                // When compact, the image runs from 20dp below the parent's top down to the top
                // edge of the icon.
                constraintSet.connect(
                    backgroundImageView.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    ScreenUtils.dpToPx(20.0f)
                )
                constraintSet.connect(
                    backgroundImageView.id,
                    ConstraintSet.BOTTOM,
                    iconImageView.id,
                    ConstraintSet.TOP,
                    0
                )
            } else {
                // When full, the image stretches from the parent's top to its bottom.
                constraintSet.connect(
                    backgroundImageView.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    backgroundImageView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    0
                )
            }
            // Nothing changes on screen until the modified set is applied back to the layout.
            constraintSet.applyTo(rootLayout)
        }
    }

    interface OnBackClickListener {
        fun onBackClick()
    }
}
