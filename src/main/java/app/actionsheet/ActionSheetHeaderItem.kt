/*
 * Renders an action-sheet header row from an ActionItem model: a title, an optional subtitle, an
 * optional badge icon and an optional button whose clicks go to the Listener. bind looks up the
 * views, sets padding and rebuilds the ConstraintLayout constraints for whichever optional parts
 * exist. It then fills in text, tint and icon, and unbind detaches the click handler. Equality,
 * hash and id all come from the view model, so headers built from equal models count as the same
 * row.
 */
package app.actionsheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.lifecycle2.LifecycleAdapter
import app.mvp.ComponentModels
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import java.util.Objects
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class ActionSheetHeaderItem(
    val viewModel: ComponentModels.ActionItem,
    val listener: Listener
) : LifecycleAdapter() {
    interface Listener {
        fun onActionClicked()
    }

    /**
     * The exact-class check means a subclass instance never equals a header. Between headers only
     * the view models are compared, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other?.javaClass != ActionSheetHeaderItem::class.java) {
            false
        } else if (other is ActionSheetHeaderItem) {
            viewModel == other.viewModel
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(viewModel)
    }

    /**
     * These are set on every bind from the holder's cached views and are kept afterwards; unbind
     * reads button, so it must follow a bind.
     */
    lateinit var rootLayout: ConstraintLayout
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var iconImageView: ImageView
    lateinit var button: BaseButton

    /**
     * The id is the hash of the model hash's decimal string, so equal models share an id; for
     * example, a model hash of 42 gives "42".hashCode() = 52*31+50 = 1662.
     */
    override fun getId() = viewModel.hashCode().toString().hashCode().toLong()
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        // The layout must contain views with these ids and types, or the casts throw.
        rootLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView
        button = viewHolder.findCachedView(R.id.button) as BaseButton

        button.setOnClickListener { listener.onActionClicked() }

        // Padding is given in dp through ScreenUtils: 15 on both sides and 5 at the bottom, with a
        // top of 5 without a subtitle and 15 with one.
        if (viewModel.subtitle.isNullOrEmpty()) {
            rootLayout.setPadding(
                ScreenUtils.dpToPx(15f),
                ScreenUtils.dpToPx(5f),
                ScreenUtils.dpToPx(15f),
                ScreenUtils.dpToPx(5f)
            )
        } else {
            rootLayout.setPadding(
                ScreenUtils.dpToPx(15f),
                ScreenUtils.dpToPx(15f),
                ScreenUtils.dpToPx(15f),
                ScreenUtils.dpToPx(5f)
            )
        }

        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, which still hold whatever an earlier
        // bind of this recycled view applied, so each branch below clears an anchor before
        // reconnecting it.
        constraintSet.clone(rootLayout)

        val middleTextSpacer =
            rootLayout.resources.getDimension(R.dimen.common_padding_text_center).toInt()
        if (viewModel.subtitle.isNullOrEmpty()) {
            subtitleTextView.visibility = View.GONE
        } else {
            subtitleTextView.visibility = View.VISIBLE

        }

        // With no subtitle, the title's top and bottom anchors are only removed, not reconnected.
        if (viewModel.subtitle.isNullOrEmpty()) {
            constraintSet.clear(titleTextView.id, ConstraintSet.TOP)
            constraintSet.clear(titleTextView.id, ConstraintSet.BOTTOM)

            constraintSet.setVisibility(titleTextView.id, View.VISIBLE)

        } else {
            // if we have subtitle text then we want a small spacer between title and subtitle

            //connect subtitle text's top to title's bottom
            constraintSet.clear(titleTextView.id, ConstraintSet.BOTTOM)
            constraintSet.clear(titleTextView.id, ConstraintSet.TOP)
            // These connections link title and subtitle to each other in both directions with the
            // center-text spacer, and the title is pinned to the parent top.
            constraintSet.connect(
                subtitleTextView.id,
                ConstraintSet.TOP,
                titleTextView.id,
                ConstraintSet.BOTTOM,
                middleTextSpacer
            )
            //connect title text's bottom to subtitle's top
            constraintSet.connect(
                titleTextView.id,
                ConstraintSet.BOTTOM,
                subtitleTextView.id,
                ConstraintSet.TOP,
                middleTextSpacer
            )

            // connect title text's top to parent's top
            constraintSet.connect(
                titleTextView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
        }

        // if we have a badge then
        if (viewModel.badge == null) {

            iconImageView.visibility = View.GONE
            constraintSet.clear(titleTextView.id, ConstraintSet.START)
            constraintSet.connect(
                titleTextView.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
        } else {
            // we have a badge

            iconImageView.visibility = View.VISIBLE

            // make title text's start align with badge's end
            constraintSet.clear(titleTextView.id, ConstraintSet.START)
            // With a badge, the title starts after the icon with the common start padding and the
            // subtitle start follows the title start; without a badge, the subtitle's start stays
            // as cloned.
            constraintSet.connect(
                titleTextView.id,
                ConstraintSet.START,
                iconImageView.id,
                ConstraintSet.END,
                rootLayout.resources.getDimension(R.dimen.common_padding_start).toInt()
            )

            constraintSet.connect(
                subtitleTextView.id,
                ConstraintSet.START,
                titleTextView.id,
                ConstraintSet.START
            )
        }

        // if we have a button then
        if (viewModel.button == null) {

            button.visibility = View.GONE

            // then title/subtitle texts' end should only go to parent end

            constraintSet.clear(titleTextView.id, ConstraintSet.END)
            constraintSet.clear(subtitleTextView.id, ConstraintSet.END)

            // With no button, both texts end at the parent end.
            constraintSet.connect(
                titleTextView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.connect(
                subtitleTextView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )

        } else {

            // make title text's end align with button's start
            // title text's end -> button's start

            constraintSet.clear(titleTextView.id, ConstraintSet.END)
            constraintSet.clear(subtitleTextView.id, ConstraintSet.END)

            // Both texts stop 5 dp before the button's start edge.
            val buttonSpacing = ScreenUtils.dpToPx(5f)
            constraintSet.connect(
                titleTextView.id,
                ConstraintSet.END,
                button.id,
                ConstraintSet.START,
                buttonSpacing
            )
            constraintSet.connect(
                subtitleTextView.id,
                ConstraintSet.END,
                button.id,
                ConstraintSet.START,
                buttonSpacing
            )

        }
        // None of the constraint changes above reach the layout until applyTo commits the set.
        constraintSet.applyTo(rootLayout)

        // then bind the data
        titleTextView.text = viewModel.title
        subtitleTextView.text = viewModel.subtitle
        ThemeColor.PrimaryColor.tintText(button)

        // A null button model leaves the button text null.
        button.text = viewModel.button?.label

        // Here badge is a drawable resource id, and the icon image is left unchanged when it is
        // null.
        if (viewModel.badge != null) {
            viewModel.badge?.let { iconImageView.setImageResource(it) }
        }

    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        // Clearing the listener stops a recycled view from calling this item's Listener after it
        // is unbound.
        button.setOnClickListener(null)
    }

    /**
     * This inflated layout supplies the views that bind looks up.
     */
    override fun getLayout() = R.layout.base_action_sheet_header
}
