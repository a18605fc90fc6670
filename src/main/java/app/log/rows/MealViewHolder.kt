/*
 * Binds a meal summary row with two action buttons. bind looks up the views, loads the meal image
 * through Glide with a fit-and-blur transformation, and sets the title and subtitle. It then sets
 * each button's style, icon, label, click listener and loading state from the entry's swapButton
 * and logButton models. Clicks go through MealRowClickListener back to the MealRowListener passed
 * in, with the meal item as the argument. Identity and equality depend only on the wrapped item.
 */
package app.log.rows

import app.groupie.viewholder.KotlinExtensionsViewHolder
import android.widget.ImageView
import android.widget.TextView
import app.diary.items.LogListItem
import app.lifecycle2.LifecycleAdapter
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.transform.ImageBackgroundTransformation
import imageloading.withColor
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import java.util.Objects

class MealViewHolder(
    val item: LogListItem.MEAL,
    val listener: MealRowListener
) : LifecycleAdapter() {

    /**
     * Callbacks for the row's two buttons. Each receives the meal item this row was built with.
     */
    interface MealRowListener {

        fun onSecondaryAction(item: LogListItem.MEAL)
        fun onPrimaryAction(item: LogListItem.MEAL)
    }

    private val entry = item.state
    override fun getId(): Long = item.id.hashCode().toLong()
    override fun getLayout(): Int = R.layout.log_row_meal

    /**
     * Set on every bind from the current view. Reading them before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var leftButton: BaseButton2
    private lateinit var rightButton: BaseButton2
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var imageView: ImageView

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        // Called first so the LifecycleAdapter's own binding runs before this row's views are
        // filled.
        super.bind(viewHolder, position)

        leftButton = viewHolder.containerView.findViewById(R.id.buttonLeft)
        rightButton = viewHolder.containerView.findViewById(R.id.buttonRight)

        titleView = viewHolder.containerView.findViewById(R.id.titleTextView)
        subtitleView = viewHolder.containerView.findViewById(R.id.subtitleTextView)
        imageView = viewHolder.containerView.findViewById(R.id.imageView)

        // --- Bind Data to Views ---

        val imageCornerRadius =
            imageView.resources.getDimensionPixelSize(R.dimen.log_row_meal_entry_image_corner_radius)

        val imageTransformations = ImageBackgroundTransformation(
            listOf(ImageBackgroundTransformation.Transformation.Fit),
            listOf(
                ImageBackgroundTransformation.Transformation.Fit,
                ImageBackgroundTransformation.Transformation.Blur(
                    imageCornerRadius
                )
            )
        )

        // The request is tied to the image view's context. A null image url is passed to Glide as
        // it is.
        Glide.with(imageView.context)
            .load(entry.image?.url)
            .transform(imageTransformations)
            .withColor(R.color.clear)
            .into(imageView)

        FontStyle.Body2.applyTo(titleView)
        FontStyle.Paragraph.applyTo(subtitleView)

        titleView.text = entry.title
        subtitleView.text = entry.subtitle

        // badgeCount is used as a drawable resource id. When it is null, the button gets no icon.
        val leftIcon = entry.swapButton.badgeCount?.let { leftButton.context.getDrawable(it) }
        val rightIcon = entry.logButton.badgeCount?.let { rightButton.context.getDrawable(it) }

        val buttonStyle = BaseButton2.CardButtonStyle.OUTLINED

        leftButton.style = buttonStyle
        leftButton.icon = leftIcon
        // Labels are uppercased with the default locale. A null label leaves the text null.
        leftButton.text = (entry.swapButton.label?.toString()?.toUpperCase())
        // The left button (swapButton data) sends action 0, which reaches onPrimaryAction. The
        // right button (logButton data) sends 1, which reaches onSecondaryAction.
        leftButton.setOnClickListener(MealRowClickListener(this, 0))

        rightButton.style = buttonStyle
        rightButton.icon = rightIcon
        rightButton.text = (entry.logButton.label?.toString()?.toUpperCase())
        rightButton.setOnClickListener(MealRowClickListener(this, 1))

        // Only LOADING shows a progress indicator. Every other state shows the button text.
        when (entry.swapButton.currentState) {
            ComponentModels.ButtonModel.ButtonState.LOADING -> leftButton.showProgress()
            else -> leftButton.showText()
        }

        when (entry.logButton.currentState) {
            ComponentModels.ButtonModel.ButtonState.LOADING -> rightButton.showProgress()
            else -> rightButton.showText()
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != MealViewHolder::class.java) return false

        other as MealViewHolder
        return item == other.item
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
