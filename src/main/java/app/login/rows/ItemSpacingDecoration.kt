/*
 * Adds per-row spacing to a RecyclerView of Groupie rows, with the rules chosen by mode.
 * RecyclerView zeroes outRect before each call, so only the sides set here get space. Modes 1 and
 * every mode outside 0..1 pad some header and footer types and give the last item a footer-height
 * bottom. Mode 0 gives each row except the last a bottom gap that depends on its row type.
 */
package app.login.rows

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.screen.ScreenUtils
import com.calnolix.calnolix.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import login.form.FieldRow
import order.confirmation.OrderConfirmationRow
import ui.pickup.PickupHeaderItem
import weekly.update.BraleNiaHeaderItem
import veltelor.BraleNiaFooterItem

class ItemSpacingDecoration(val mode: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (mode) {
            1 -> {
                val holder = parent.getChildViewHolder(view)
                val adapter = holder as? GroupieViewHolder
                val item = adapter?.item

                val index = parent.getChildAdapterPosition(view)
                when (item) {
                    is PickupHeaderItem -> {
                        // Example: a PickupHeaderItem in mid-list gets 75dp above and 30dp below.
                        // If it is the last item, its bottom becomes the footer height while its
                        // top stays 75dp.
                        outRect.top = ScreenUtils.dpToPx(75f)
                        outRect.bottom = ScreenUtils.dpToPx(30f)
                    }
                    is OrderConfirmationRow -> {
                        outRect.bottom = ScreenUtils.dpToPx(20f)
                    }
                }
                // This check runs after the type rules, so it replaces any bottom already set for
                // the last row.
                if (index == state.itemCount - 1) {
                    // Footer space below the last item
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            // Every mode other than 0 and 1
            !in 0..1 -> {
                val holder = parent.getChildViewHolder(view)
                val adapter = holder as? GroupieViewHolder
                val item = adapter?.item

                val index = parent.getChildAdapterPosition(view)
                when (item) {
                    is BraleNiaHeaderItem -> {
                        outRect.top = ScreenUtils.dpToPx(25f)
                        outRect.bottom = ScreenUtils.dpToPx(25f)
                    }
                    is BraleNiaFooterItem -> {
                        outRect.top = ScreenUtils.dpToPx(25f)
                        outRect.bottom = ScreenUtils.dpToPx(25f)
                    }
                }
                if (index == state.itemCount - 1) {
                    // Footer space below the last item
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            else -> {
                val holder = parent.getChildViewHolder(view)
                val adapter = holder as? GroupieViewHolder
                val item = adapter?.item

                val itemPosition = parent.getChildAdapterPosition(view)
                // Without a GroupAdapter the row count is unknown, so no offsets are set.
                val adapterSize = (parent.adapter as? GroupAdapter<*>)?.itemCount ?: return
                // The last row, and any position past it, gets no spacing, so mode 0 adds no gap
                // after the final field.
                if (itemPosition >= adapterSize - 1) {
                    return
                }

                when (item) {
                    is ButtonRow -> {
                        // The privacy policy and forgot password buttons get a fixed 20dp gap,
                        // while other buttons use login_row_footer_height.
                        if (item.item is FieldRow.PRIVACY_POLICY_BUTTON
                                || item.item is FieldRow.FORGOT_PASSWORD_BUTTON) {
                            outRect.bottom = ScreenUtils.dpToPx(20f)
                        } else {
                            outRect.bottom = view.resources.getDimension(R.dimen.login_row_footer_height).toInt()
                        }
                    }
                    is EditTextRow -> {
                        // A password field gets 15dp below, tighter than the
                        // login_row_footer_height used for other fields and for every other row
                        // type.
                        if (item.item is FieldRow.PASSWORD) {
                            outRect.bottom = ScreenUtils.dpToPx(15f)
                        } else {
                            outRect.bottom = view.resources.getDimension(R.dimen.login_row_footer_height).toInt()
                        }
                    }
                    else -> outRect.bottom = view.resources.getDimension(R.dimen.login_row_footer_height).toInt()
                }

            }
        }
    }
}
