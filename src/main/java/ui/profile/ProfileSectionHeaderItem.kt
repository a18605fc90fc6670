/*
 * Binds a profile section header row from a ContentState in the Groupie item style. Each bind
 * looks up the cached views, applies fonts and theme tints, sets the title and subtitle, and hides
 * the subtitle when it is null. The disclosure icon is shown only for WeightSection. The item's id
 * comes from the hash of state.id.
 */
package ui.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dashboard.ContentState
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.groupie.viewholder.DeprecatedGroupieItem
import com.calnolix.calnolix.R
import app.groupie.ViewHolderBase

class ProfileSectionHeaderItem(
        val state: ContentState,
) : DeprecatedGroupieItem() {

     /**
      * These fields are reassigned on every bind, so they point at the views of the row bound most
      * recently.
      */
     lateinit var titleView: TextView
     lateinit var subtitleView: TextView
     lateinit var disclosureIcon: ImageView

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        val holder = viewHolder as KotlinExtensionsViewHolder

         titleView = holder.findCachedView(R.id.titleTextView) as TextView
         subtitleView = holder.findCachedView(R.id.subtitleTextView) as TextView
         disclosureIcon = holder.findCachedView(R.id.disclosureIconImageView) as ImageView

        FontStyle.Heading2.applyTo(titleView)
        FontStyle.Paragraph.applyTo(subtitleView)

        ThemeColor.BlackColor.tintText(titleView)
        ThemeColor.GrayColor.tintText(subtitleView)

        ThemeColor.BlackColor.tintImage(disclosureIcon)

        titleView.text = state.title
        subtitleView.text = state.subtitle
        // Only null hides the subtitle. An empty string leaves an empty view visible.
        if (state.subtitle == null) {
            subtitleView.visibility = View.GONE
        } else {
            subtitleView.visibility = View.VISIBLE
        }

        if (state is ContentState.WeightSection) {
            disclosureIcon.visibility = View.VISIBLE
        } else {
            disclosureIcon.visibility = View.GONE
        }

    }

    override fun getId(): Long {
        // Widens the Int hash of state.id to Long, so two different ids with the same hash get the
        // same item id.
        return state.id.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.profile_section_header
    }


}
