/*
 * Shows the gender step as two image-and-caption cards, male and female, inside one adapter row.
 * Equality, hash and id all come from the wrapped step, so the listener plays no part in row
 * identity. Each bind looks up the views, styles the captions, attaches click listeners tagged 0
 * or 1, and sizes and fades each image by its card's state.
 */
package app.dorsavio

import android.widget.ImageView
import android.widget.TextView
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import java.util.Objects
import kotlinx.android.synthetic.main.macro_survey_row_gender.*
import survey.GenderCard
import survey.OnboardingStep.GENDER as GenderStep

class GenderRow(
        val item: GenderStep,
        val listener: GenderListener
): LifecycleAdapter() {

    /**
     * Card models read during bind; the state reference is taken once when the row is built, so a
     * changed step needs a new row.
     */
    private val data = item.state

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass instance never equals a GenderRow; the is check
        // after it only serves the smart cast.
        if (other?.javaClass != GenderRow::class.java) return false
        return if (other is GenderRow) item == other.item else super.equals(other)
    }

    /**
     * Hashes only item, which keeps it consistent with equals ignoring listener.
     */
    override fun hashCode(): Int = Objects.hash(item)

    /**
     * Id is the storage key's 32-bit hash widened to Long, so rows for the same key keep the same
     * id across rebinds.
     */
    override fun getId(): Long = item.storageKey.hashCode().toLong()

    override fun getLayout(): Int = R.layout.macro_survey_row_gender

    /**
     * These four are assigned only in bind; reading any of them before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var maleImageView: ImageView
    lateinit var femaleImageView: ImageView
    lateinit var maleTextView: TextView
    lateinit var femaleTextView: TextView

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        maleImageView = viewHolder.maleImageView
        femaleImageView = viewHolder.femaleImageView
        maleTextView = viewHolder.maleTextView
        femaleTextView = viewHolder.femaleTextView

        FontStyle.Heading3.applyTo(maleTextView)
        FontStyle.Heading3.applyTo(femaleTextView)

        ThemeColor.BlackColor.tintText(maleTextView)
        ThemeColor.BlackColor.tintText(femaleTextView)

        // Index 0 stands for the male image and 1 for the female image; new listener objects are
        // created on every bind.
        maleImageView.setOnClickListener(RowClickListener(this, 0))
        femaleImageView.setOnClickListener(RowClickListener(this, 1))

        val maleCard = data.maleCard
        maleImageView.setImageResource(maleCard.imageRes)
        maleTextView.text = maleCard.titleText
        val maleImageViewLayoutParams = maleImageView.layoutParams
        // SELECTED and STANDARD both give full opacity at 85dp, while UNSELECTED gives 75dp at
        // half opacity, so a card in UNSELECTED state ends up 10dp smaller and alpha 0.5.
        when(maleCard.config) {
            GenderCard.CardState.SELECTED -> {
                maleImageView.alpha = 1f
                maleImageViewLayoutParams.height = ScreenUtils.dpToPx(85f)
                maleImageViewLayoutParams.width = ScreenUtils.dpToPx(85f)
                // Assigning the params back is what makes the view pick up the new size; changing
                // the object's fields alone does not request a new layout.
                maleImageView.layoutParams = maleImageViewLayoutParams
            }
            GenderCard.CardState.UNSELECTED -> {
                maleImageView.alpha = .5f
                maleImageViewLayoutParams.height = ScreenUtils.dpToPx(75f)
                maleImageViewLayoutParams.width = ScreenUtils.dpToPx(75f)
                maleImageView.layoutParams = maleImageViewLayoutParams
            }
            GenderCard.CardState.STANDARD -> {
                maleImageView.alpha = 1f
                maleImageViewLayoutParams.height = ScreenUtils.dpToPx(85f)
                maleImageViewLayoutParams.width = ScreenUtils.dpToPx(85f)
                maleImageView.layoutParams = maleImageViewLayoutParams
            }
        }

        val femaleCard = data.femaleCard
        femaleImageView.setImageResource(femaleCard.imageRes)
        femaleTextView.text = femaleCard.titleText
        val femaleImageViewLayoutParams = femaleImageView.layoutParams
        // Same size and opacity rules as the male card, applied on their own, so each card shows
        // only its own state.
        when(femaleCard.config) {
            GenderCard.CardState.SELECTED -> {
                femaleImageView.alpha = 1f
                femaleImageViewLayoutParams.height = ScreenUtils.dpToPx(85f)
                femaleImageViewLayoutParams.width = ScreenUtils.dpToPx(85f)
                femaleImageView.layoutParams = femaleImageViewLayoutParams
            }
            GenderCard.CardState.UNSELECTED -> {
                femaleImageView.alpha = .5f
                femaleImageViewLayoutParams.height = ScreenUtils.dpToPx(75f)
                femaleImageViewLayoutParams.width = ScreenUtils.dpToPx(75f)
                femaleImageView.layoutParams = femaleImageViewLayoutParams
            }
            GenderCard.CardState.STANDARD -> {
                femaleImageView.alpha = 1f
                femaleImageViewLayoutParams.height = ScreenUtils.dpToPx(85f)
                femaleImageViewLayoutParams.width = ScreenUtils.dpToPx(85f)
                femaleImageView.layoutParams = femaleImageViewLayoutParams
            }
        }

    }

    /**
     * This row keeps the callback only as listener and never calls it in the code here.
     */
    interface GenderListener {
        fun onGenderSelected(card: GenderCard)
    }

}
