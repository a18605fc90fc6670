/*
 * Sets item offsets in a RecyclerView from each child's position and neighbours. With mode 0 it
 * spaces a horizontal carousel from dimension resources. With any other mode it looks at the bound
 * item's type and the adapter's next item to space upgrade rows. Later assignments to the same
 * edge override earlier ones, so the order of the checks decides the final offset.
 */
package app.mealdetail.cards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.screen.ScreenUtils
import app.upgrade2.UpgradeFooterItem
import app.upgrade3.UpgradeFeatureRow
import app.upgrade3.UpgradePackageOptionRow
import com.calnolix.calnolix.R

/**
 * change View spacing depending on its surrounding Views. [mode]:
 * - `0`: Carousel
 * - any other value: Upgrade
 */
internal class SpacingDecoration(
    private val mode: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            // For three items, position 0 gets left=end and right=regular, position 1 gets left=0
            // and right=regular, and position 2 gets left=0 and right=end. A single item gets end
            // on both sides.
            0 -> with(view) {
                val position = parent.getChildAdapterPosition(this)
                val lastPosition = position == state.itemCount - 1
                val firstPosition = position == 0
                val regular = resources.getDimension(R.dimen.meal_detail_carousel_item_padding).toInt()
                val end = resources.getDimension(R.dimen.common_padding_end).toInt()
                outRect.right = if (lastPosition) end else regular
                outRect.left = if (firstPosition) end else 0
            }
            else -> {
                val holder = parent.getChildViewHolder(view) as? KotlinExtensionsViewHolder
                val item = holder?.item
                val adapterPosition = parent.getChildAdapterPosition(view)

                // A footer at position 0 later replaces this 25 dp top with 20 dp.
                if (adapterPosition == 0) {
                    outRect.top = ScreenUtils.dpToPx(25f)
                }
                if (item is UpgradePackageOptionRow) {
                    outRect.bottom = ScreenUtils.dpToPx(20f)
                } else if (item is UpgradeFeatureRow) {
                    outRect.bottom = ScreenUtils.dpToPx(20f)
                } else if (item is UpgradeFooterItem) {
                    outRect.top = ScreenUtils.dpToPx(20f)
                    outRect.bottom = ScreenUtils.dpToPx(20f)
                }

                // Overrides any bottom set above with the footer height for the last item.
                if (adapterPosition == state.itemCount - 1) {
                    outRect.bottom = (view.resources.getDimension(R.dimen.common_footer_height)).toInt()
                }

                (parent.adapter as? ItemAdapter<*>)?.let { adapter ->
                    if (adapter.itemCount > adapterPosition + 1) {
                        val nextItem = adapter.getItem(adapterPosition + 1)
                        // An option row directly followed by a feature row gets 40 dp instead of
                        // 20 dp. A last item has no next item, so this never replaces the footer
                        // height.
                        if (item is UpgradePackageOptionRow && nextItem is UpgradeFeatureRow) {
                            outRect.bottom = ScreenUtils.dpToPx(40f)
                        }
                    }
                }
            }
        }
    }
}
