/*
 * Binds a header row with a title, an optional subtitle and an optional badge icon, and rearranges
 * the title's constraints to match which of them are present. bind clones the root layout's
 * current constraints into a ConstraintSet and edits the title and subtitle anchors. It then
 * applies the set back and fills in the text and the icon.
 */
package app.log.actionsheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import com.calnolix.calnolix.R

class HeaderRow(
    val viewModel: ComponentModels.ActionItem,
) : DeprecatedGroupieItem() {

    lateinit var rootLayout: ConstraintLayout
    lateinit var guideline: Guideline
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var iconView: ImageView

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        rootLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout
                guideline = viewHolder.findCachedView(R.id.guideline) as Guideline
        titleView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        iconView = viewHolder.findCachedView(R.id.iconImageView) as ImageView

        // Cloning copies the layout's current constraints, so the edits below change only the
        // anchors they clear and reconnect; applyTo then commits them.
        val contraintSet = ConstraintSet()
        contraintSet.clone(rootLayout)
        val padding =
            rootLayout.resources.getDimension(R.dimen.common_padding_text_center).toInt()

        // With no subtitle (null or empty), the subtitle is hidden and the title is centred
        // vertically in the parent. Otherwise the title sits above the guideline and the subtitle
        // below it, each offset by the padding.
        if (viewModel.subtitle.isNullOrEmpty()) {
            subtitleView.visibility = View.GONE
            contraintSet.clear(titleView.id, ConstraintSet.TOP)
            contraintSet.clear(titleView.id, ConstraintSet.BOTTOM)
            contraintSet.centerVertically(titleView.id, ConstraintSet.PARENT_ID)
        } else {
            subtitleView.visibility = View.VISIBLE
            contraintSet.clear(titleView.id, ConstraintSet.BOTTOM)
            contraintSet.clear(titleView.id, ConstraintSet.TOP)
            contraintSet.connect(titleView.id, ConstraintSet.BOTTOM, guideline.id, ConstraintSet.TOP, padding)
            contraintSet.connect(subtitleView.id, ConstraintSet.TOP, guideline.id, ConstraintSet.BOTTOM, padding)
        }

        // Without a badge, the title starts at the parent's start. With one, it starts after the
        // icon plus common_padding_start, and the subtitle's start is aligned to the title's
        // start.
        if (viewModel.badge == null) {
            iconView.visibility = View.GONE
            contraintSet.clear(titleView.id, ConstraintSet.START)
            contraintSet.connect(titleView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        } else {
            iconView.visibility = View.VISIBLE
            contraintSet.clear(titleView.id, ConstraintSet.START)
            val start = rootLayout.resources
                .getDimension(R.dimen.common_padding_start).toInt()
            contraintSet.connect(titleView.id, ConstraintSet.START, iconView.id, ConstraintSet.END, start)
            contraintSet.connect(subtitleView.id, ConstraintSet.START, titleView.id, ConstraintSet.START)
        }

        contraintSet.applyTo(rootLayout)
        titleView.text = viewModel.title
        subtitleView.text = viewModel.subtitle
        // The image is set only when a badge is present; otherwise the icon view stays hidden.
        viewModel.badge?.let { iconView.setImageResource(it) }
    }

    override fun getLayout() = R.layout.log_action_sheet_header
}
