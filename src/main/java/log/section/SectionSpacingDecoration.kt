/*
 * Sets item offsets for one of three list layouts, chosen by the mode given at construction: mode
 * 1 spaces a horizontal carousel, mode 0 sets no offsets, and any other mode spaces store section
 * lists.
 */
package log.section

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.carousel.StoreRowAddressItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import com.calnolix.calnolix.R
import store.section.AvailabilityHeaderItem
import store.section.SectionHeaderItem

class SectionSpacingDecoration(val mode: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when(mode){
            0 ->{
                val viewHolder = parent.getChildViewHolder(view)
                val holder = viewHolder as? KotlinExtensionsViewHolder
                parent.getChildAdapterPosition(view)
            }
            1 ->{
                val position = parent.getChildAdapterPosition(view)
                val isFirst = position == 0
                val padding = view.resources.getDimension(R.dimen.pickup_location_selector_carousel_item_padding).toInt()
                // Each carousel item but the first gets a left gap, so items are separated without
                // an inset before position 0.
                outRect.left = if (isFirst) 0 else padding
            }
            else ->{
                val position = parent.getChildAdapterPosition(view)
                val viewHolder = parent.getChildViewHolder(view)
                val item = if (viewHolder is KotlinExtensionsViewHolder) {
                    viewHolder.item
                } else null
                // The first row gets no offsets unless it is an availability header.
                if(position != 0 || (item is AvailabilityHeaderItem)){
                    // Cases are checked in order, so the last row takes only the footer gap below,
                    // even when it is a header.
                    when {
                        position == state.itemCount - 1 -> {
                            outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                        }
                        // Section headers get a section footer gap above and item padding below;
                        // availability headers get the availability gap above and a section footer
                        // gap below.
                        item is SectionHeaderItem -> {
                            outRect.top = view.resources.getDimension(R.dimen.store_section_footer_height).toInt()
                            outRect.bottom = view.resources.getDimension(R.dimen.store_item_padding).toInt()
                        }
                        item is AvailabilityHeaderItem -> {
                            outRect.top = view.resources.getDimension(R.dimen.store_section_availability_footer_height).toInt()
                            outRect.bottom = view.resources.getDimension(R.dimen.store_section_footer_height).toInt()
                        }
                        item is StoreRowAddressItem -> {
                            outRect.top = view.resources.getDimension(R.dimen.store_item_padding).toInt()
                        }
                    }
                }
            }
        }
    }
}
