/*
 * Binds an onboarding option card inside a RecyclerView. bind first calls the parent's bind, then
 * stores six child views from the cached holder in public lateinit fields, and finally posts a
 * DispatchRunnable wrapping this item to the RecyclerView. Those fields are assigned before the
 * post, so they are set by the time the posted runnable runs. The id comes from the PlanAction's
 * runtime class name, so two cards wrapping actions of the same class share an id even when their
 * states differ.
 */
package onboarding

import app.actionsheet.DispatchRunnable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import app.lifecycle2.LifecycleAdapter
import app.nutrition.screen.OptionCard
import app.nutrition.screen.PlanAction
import app.groupie.viewholder.KotlinExtensionsViewHolder
import java.util.Objects

class OnboardingCardItem(
    val item: PlanAction,
    val position: Int,
    val recyclerView: RecyclerView
) : LifecycleAdapter() {
    lateinit var rootLayout: ConstraintLayout
    lateinit var iconImageView: ImageView
    lateinit var arrowImageView: ImageView
    lateinit var cardView: MaterialCardView
    lateinit var arrowCardView: MaterialCardView
    lateinit var titleTextView: TextView
    /**
     * This is read once from item.state at construction and is not refreshed on rebind.
     */
    val cardModel: OptionCard = item.state

    override fun getId(): Long =
        item.javaClass.name.hashCode().toLong()

    override fun getLayout(): Int {
        return R.layout.onboarding_card_option
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        rootLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView
        arrowImageView = viewHolder.findCachedView(R.id.arrowImageView) as ImageView
        cardView = viewHolder.findCachedView(R.id.cardView) as MaterialCardView
        arrowCardView = viewHolder.findCachedView(R.id.arrowCardView) as MaterialCardView
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        // Posting defers the DispatchRunnable to a later turn of the view's message queue instead
        // of running it inside bind.
        recyclerView.post(DispatchRunnable(this))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != OnboardingCardItem::class.java) {
            return false
        }
        return if (other is OnboardingCardItem) {
            // Equality compares the wrapped PlanAction only, and ignores position and
            // recyclerView.
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
