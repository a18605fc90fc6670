/*
 * Reserves space around RecyclerView rows and paints a divider drawable into those gaps, using one
 * of twenty-one rule sets picked by the integer variant, plus a shared fallback for any other
 * value. The constructor loads a single drawable. getItemOffsets then gives each row its insets:
 * usually the drawable's intrinsic height below it, fixed dp gaps around headers, and the common
 * footer height below the last row. onDraw paints the drawable into those gaps. Both methods
 * recognise a row by the item in its view holder, so their type checks must stay in step: a gap
 * with no paint shows as empty space, and paint with no gap lands under the next row.
 */
package app.measurement

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ixsavio.rows.DateButtonRow
import app.ixsavio.rows.EntryEditTextRow
import app.cart.ui.CartLineItemRow
import app.carousel.items.CarouselItem
import app.carousel2.CarouselModel
import app.checkout2.CheckoutSection
import app.contactentry.list.ContactEntryItem
import app.dashboard.ContentState
import app.exerciseentry.ExerciseEntryButtonItem
import app.exerciseentry.ExerciseEntryEditItem
import app.zenvodex.rows.TitleHeaderRow
import app.groupie.ItemAdapter
import app.groupie.databinding.DataBindingViewHolder
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.contacts.entry.ContactEntryItem as PromoCodeEntryRow
import app.location.detail2.AddressEditTextItem
import app.location.detail2.CityStateZipItem
import app.location.detail2.LocationResultItem
import app.locationtype.ui.LocationTypeCardHolder
import app.dorsavio.OptionRow
import app.pickup.PickupLocationHeader
import app.resources.ResourceHolder
import app.screen.ScreenUtils
import app.sections.SectionFooterItem
import app.sections.SectionTitleItem
import app.settings2.SettingsFooterRow
import app.ui.logs.SectionHeaderItem
import checkout.rows.CheckoutItemRow
import checkout.rows.CheckoutOptionRow
import checkout.rows.PaymentSummaryRow
import checkout.rows.ShippingOptionRow
import com.calnolix.calnolix.R
import courseLesson.CourseLessonItem
import exercise.ExerciseSectionHeaderItem
import logsummary2.MacronutrientRowModel
import logsummary2.NutrientRowModel
import logsummary2.SummaryRowModel
import orderdetail2.DetailRowModel
import orderdetail2.PaymentSummaryRowModel
import welnonor.PickupHoursRow
import welnonor.PickupInfoRow
import profile.rows.BlogRowModel
import profile.rows.CourseRowModel
import profile.rows.OrderRow
import profile.rows.UserRow
import spacer.SpacerItem
import store.selector.OptionRowItem
import ui.profile.ProfileSectionHeaderItem
import kotlin.math.roundToInt

/**
 * Adds row spacing and draws row dividers; the rules used for each row are picked by [variant].
 */
class ListDividerDecoration(context: Context?, val variant: Int) : RecyclerView.ItemDecoration() {
    /**
     * Drawable shared by every variant. Its intrinsicHeight is both the gap reserved under
     * ordinary rows and the thickness painted there; in variant 8 it is the width. It stays null
     * when the constructor got no context. Both overrides read it on each call, so assigning a new
     * drawable only shows once RecyclerView lays out and draws its decorations again.
     */
    var divider: Drawable? = null

    /**
     * Every branch, the else branch included, loads the same common_row_divider resource, so
     * variant never changes which drawable is used. Only a null context changes the outcome:
     * divider stays null, onDraw then paints nothing in any variant, and getItemOffsets keeps the
     * incoming bottom inset wherever it would have used the divider height.
     */
    init {
        when (variant) {
            0 -> {
                // Without a context the resource can't be resolved, so the load is skipped rather
                // than attempted; the same guard repeats in each branch below.
                if (context != null) {
                    val lock = ResourceHolder.lock
                    // Whatever ResourceHolder.DrawableLoader returns for this resource is stored
                    // directly as the shared divider.
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            1 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            2 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            3 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            4 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            5 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            6 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            7 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            8 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            9 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            10 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            11 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            12 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            13 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            14 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            15 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            16 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            17 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            18 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            19 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            20 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            21 -> {
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
            else -> {
                // Fallback for variant values outside 0 to 20, negatives included; it performs the
                // same load as the numbered branches.
                if (context != null) {
                    val lock = ResourceHolder.lock
                    divider = ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)
                }
            }
        }
    }

    /**
     * RecyclerView calls this for each child during layout and passes in a rect it has zeroed, so
     * any side a branch doesn't set stays 0. In most variants the last-row check runs after the
     * type switch, so the footer height replaces whatever bottom inset a header branch chose.
     * Variants 0, 10 and 11 test for the last row only inside their fallback branch. Example for
     * variant 4 with 6 rows and a 2 px divider: positions 0 to 4 get bottom 2, and position 5 gets
     * common_footer_height.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (variant) {
            0 -> {
                val viewHolder = parent.getChildViewHolder(view)
                // Only items held by a KotlinExtensionsViewHolder are recognised here. Any other
                // holder yields null, which falls to the else branch below.
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                // Adapter position of this child, compared further down with the item count minus
                // one to find the final row.
                val position = parent.getChildAdapterPosition(view)
                when (item) {
                    is SectionTitleItem -> {
                        // Section titles and pager items get 25 dp above and below. Because the
                        // last-row check lives only in the else branch, one of these keeps its 25
                        // dp even when it is the final row.
                        outRect.top = ScreenUtils.dpToPx(25f)
                        outRect.bottom = ScreenUtils.dpToPx(25f)
                    }
                    is PagerItem -> {
                        outRect.top = ScreenUtils.dpToPx(25f)
                        outRect.bottom = ScreenUtils.dpToPx(25f)
                    }
                    else -> {
                        // The row count is read from the adapter only when it is an ItemAdapter.
                        // With any other adapter, rows in this branch get no bottom inset at all.
                        val itemCount = (parent.adapter as? ItemAdapter<*>)?.itemCount
                        if (itemCount != null) {
                            // The final position gets the footer height instead of a divider gap.
                            // With 8 items, position 7 is padded by common_footer_height and
                            // positions 0 to 6 by the divider's height.
                            if (position == itemCount - 1) {
                                outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                            } else {
                                // The Elvis keeps the existing bottom inset when there is no
                                // divider instead of forcing a value; the same expression recurs
                                // in every variant.
                                outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                            }
                        }
                    }
                }
            }
            // Only entry edit text rows and date button rows reserve a divider gap. Title header
            // rows and any other item reserve nothing, which matches onDraw, where only those two
            // types are painted.
            1 -> {
                val viewHolder = parent.getChildViewHolder(view)
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                val position = parent.getChildAdapterPosition(view)
                when (item) {
                    is TitleHeaderRow -> {
                    }
                    is EntryEditTextRow, is DateButtonRow -> {
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                    else -> {
                    }
                }
                // Runs after the type switch, so the footer height overrides any gap set above.
                // This variant counts rows with state.itemCount from the current layout pass
                // rather than with the adapter's count.
                if (position == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            // Section titles get 25 dp above and 20 dp below. Every other row reserves the divider
            // height, although onDraw paints only under cart line items.
            2 -> {
                val viewHolder = parent.getChildViewHolder(view)
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                val position = parent.getChildAdapterPosition(view)
                when (item) {
                    is SectionTitleItem -> {
                        outRect.top = ScreenUtils.dpToPx(25f)
                        outRect.bottom = ScreenUtils.dpToPx(20f)
                    }
                    else -> {
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                }
                if (position == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            3 -> {
                val half = (parent.getChildViewHolder(view) as? KotlinExtensionsViewHolder)?.item
                val dataBindingHolder = (parent.getChildViewHolder(view) as? DataBindingViewHolder)
                // Tries the KotlinExtensionsViewHolder item first and falls back to the item of a
                // DataBindingViewHolder, so rows bound either way are recognised. A holder of
                // neither kind gives null and reaches the else branch.
                val item = half ?: dataBindingHolder?.item
                val position = parent.getChildAdapterPosition(view)
                // Unlike most variants, this one takes the count from the adapter and uses 0 when
                // the adapter is not an ItemAdapter.
                val count = (parent.adapter as? ItemAdapter<*>)?.itemCount ?: 0
                when (item) {
                    is SectionTitleItem -> {
                        // A title whose content is the checkout summary section sits closer to its
                        // rows: 10 dp below instead of 20 dp, with the same 25 dp above.
                        if (item.content is CheckoutSection.SummarySection) {
                            outRect.top = ScreenUtils.dpToPx(25f)
                            outRect.bottom = ScreenUtils.dpToPx(10f)
                        } else {
                            outRect.top = ScreenUtils.dpToPx(25f)
                            outRect.bottom = ScreenUtils.dpToPx(20f)
                        }
                    }
                    is PaymentSummaryRow ->{
                    }
                    else -> {
                        // Payment summary rows above reserve nothing; every other row reserves the
                        // divider height unless it turns out to be the last.
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                }
                if (position == count - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            // Variants 4, 7, 9 and 18 share this rule with no type checks: every row but the last
            // reserves the divider height, and the last gets the footer height.
            4 -> {
                if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                } else {
                    outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                }
            }
            5 -> {
                val viewHolder = parent.getChildViewHolder(view)
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                val position = parent.getChildAdapterPosition(view)
                when (item) {
                    is SectionTitleItem -> {
                        // A section title only gets spacing when its content is a lesson carousel
                        // item, with 25 dp above and 15 dp below. Titles with any other content
                        // get no inset, since this inner when has no else.
                        when (item.content) {
                            is CarouselItem.LessonItem -> {
                                outRect.top = ScreenUtils.dpToPx(25f)
                                outRect.bottom = ScreenUtils.dpToPx(15f)
                            }
                        }
                    }
                    else -> {
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                }
                if (position == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            6 -> {
                val viewHolder = parent.getChildViewHolder(view)
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                val position = parent.getChildAdapterPosition(view)
                // Follows the pattern of variant 1 with exercise types. Section headers and
                // unrecognised rows reserve nothing, while entry edit and entry button rows
                // reserve a divider gap.
                when (item) {
                    is ExerciseSectionHeaderItem -> {
                    }
                    is ExerciseEntryEditItem, is ExerciseEntryButtonItem -> {
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                    else -> {
                    }
                }
                if (position == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            7 -> {
                if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                } else {
                    outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                }
            }
            // Every row gets 8 dp above and below, with no divider gap and no footer handling.
            // onDraw's vertical lines use the same 8 dp inset from the parent's top and bottom.
            8 -> {
                outRect.top = ScreenUtils.dpToPx(8f)
                outRect.bottom = ScreenUtils.dpToPx(8f)
            }
            9 -> {
                if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                } else {
                    outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                }
            }
            10 -> {
                val position = parent.getChildAdapterPosition(view)
                // Same result as variant 4, but the rows are counted through the adapter, and only
                // when it is an ItemAdapter. Otherwise this variant sets no inset.
                val itemCount = (parent.adapter as? ItemAdapter<*>)?.itemCount
                if (itemCount != null) {
                    if (position == itemCount - 1) {
                        outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                    } else {
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                }
            }
            11 -> {
                val viewHolder = parent.getChildViewHolder(view)
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                val position = parent.getChildAdapterPosition(view)
                when (item) {
                    is SectionTitleItem -> {
                        outRect.top = ScreenUtils.dpToPx(25f)
                        outRect.bottom = ScreenUtils.dpToPx(25f)
                    }
                    is SummaryRowModel -> {
                        outRect.top = ScreenUtils.dpToPx(25f)
                        outRect.bottom = ScreenUtils.dpToPx(25f)
                    }
                    is MacronutrientRowModel -> {
                        outRect.bottom = ScreenUtils.dpToPx(25f)
                    }
                    else -> {
                        val itemCount = (parent.adapter as? ItemAdapter<*>)?.itemCount
                        if (itemCount != null) {
                            if (position == itemCount - 1) {
                                outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                            } else {
                                outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                            }
                        }
                    }
                }
            }
            // Variants 12, 14 and the else branch share one rule. Section footer items reserve
            // nothing, every other row reserves the divider height, and the last row gets the
            // footer height.
            12 -> {
                val viewHolder = parent.getChildViewHolder(view)
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                val position = parent.getChildAdapterPosition(view)
                when (item) {
                    is SectionFooterItem -> {
                    }
                    else -> {
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                }
                // Evaluated after the switch, so even a section footer item in the last position
                // receives the footer height.
                if (position == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            // Every row reserves the divider height, the last one too, since this variant has no
            // footer padding.
            13 -> {
                    outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
            }
            14 -> {
                val viewHolder = parent.getChildViewHolder(view)
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                val position = parent.getChildAdapterPosition(view)
                when (item) {
                    is SectionFooterItem -> {
                    }
                    else -> {
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                }
                if (position == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            15 -> {
                val viewHolder = parent.getChildViewHolder(view)
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                val position = parent.getChildAdapterPosition(view)
                val count = (parent.adapter as? ItemAdapter<*>)?.itemCount ?: 0
                when (item) {
                    is SectionTitleItem -> {
                        // Same layout as variant 3, except that the content is tested with is
                        // against the SUMMARY type of app.checkout.summary.CheckoutSection. Also,
                        // only KotlinExtensionsViewHolder items are read here, with no data
                        // binding fallback.
                        if (item.content is app.checkout.summary.CheckoutSection.SUMMARY) {
                            outRect.top = ScreenUtils.dpToPx(25f)
                            outRect.bottom = ScreenUtils.dpToPx(10f)
                        } else {
                            outRect.top = ScreenUtils.dpToPx(25f)
                            outRect.bottom = ScreenUtils.dpToPx(20f)
                        }
                    }
                    is PaymentSummaryRowModel ->{
                    }
                    else -> {
                        // Payment summary row models reserve nothing. Every other row,
                        // unrecognised ones included, reserves the divider height.
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                }
                if (position == count - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            16 -> {
                val viewHolder = parent.getChildViewHolder(view)
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                val position = parent.getChildAdapterPosition(view)
                when (item) {
                    is SectionTitleItem, is PickupLocationHeader -> {
                        outRect.top = ScreenUtils.dpToPx(25f)
                        outRect.bottom = ScreenUtils.dpToPx(20f)
                    }
                    is PickupHoursRow -> {
                        outRect.bottom = ScreenUtils.dpToPx(20f)
                    }
                    else -> {
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                }
                if (position == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            17 -> {
                val half = (parent.getChildViewHolder(view) as? KotlinExtensionsViewHolder)?.item
                val dataBindingHolder = (parent.getChildViewHolder(view) as? DataBindingViewHolder)
                // Same two-holder lookup as variant 3, so profile rows built with data binding are
                // recognised too.
                val item = half ?: dataBindingHolder?.item
                val position = parent.getChildAdapterPosition(view)
                when (item) {
                    is ProfileSectionHeaderItem -> {
                        // Header spacing depends on which section the header's state names. User
                        // and weight sections get 35 dp above and 25 dp below, orders and courses
                        // sections get 35 dp and 10 dp, and any other state gets no inset.
                        when (item.state) {
                            is ContentState.UserSection, is ContentState.WeightSection -> {
                                outRect.top = ScreenUtils.dpToPx(35f)
                                outRect.bottom = ScreenUtils.dpToPx(25f)
                            }
                            is ContentState.OrdersSection, is ContentState.CoursesSection -> {
                                outRect.top = ScreenUtils.dpToPx(35f)
                                outRect.bottom = ScreenUtils.dpToPx(10f)
                            }
                            else -> {
                            }
                        }
                    }
                    is UserRow -> {
                        // User rows get 25 dp above and no bottom gap unless they are the last
                        // row.
                        outRect.top = ScreenUtils.dpToPx(25f)
                    }
                    else -> {
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                }
                if (position == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            18 -> {
                if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                } else {
                    outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                }
            }
            19 -> {
                val viewHolder = parent.getChildViewHolder(view)
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                val position = parent.getChildAdapterPosition(view)
                when (item) {
                    is SettingsFooterRow -> {
                        outRect.top = ScreenUtils.dpToPx(50f)
                        outRect.bottom = ScreenUtils.dpToPx(30f)
                    }
                    is SectionFooterItem ->{
                    }
                    else -> {
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                }
                if (position == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            20 -> {
                val viewHolder = parent.getChildViewHolder(view)
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                val position = parent.getChildAdapterPosition(view)
                when (item) {
                    is SectionHeaderItem -> {
                        outRect.top = ScreenUtils.dpToPx(25f)
                        outRect.bottom = ScreenUtils.dpToPx(20f)
                    }
                    is SectionTitleItem -> {
                        outRect.top = ScreenUtils.dpToPx(25f)
                        outRect.bottom = ScreenUtils.dpToPx(20f)
                    }
                    else -> {
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                }
                if (position == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
            else -> {
                // Rule for any variant value without its own branch, identical to variants 12 and
                // 14.
                val viewHolder = parent.getChildViewHolder(view)
                val item = (viewHolder as? KotlinExtensionsViewHolder)?.item
                val position = parent.getChildAdapterPosition(view)
                when (item) {
                    is SectionFooterItem -> {
                    }
                    else -> {
                        outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
                    }
                }
                if (position == state.itemCount - 1) {
                    outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
                }
            }
        }
    }

    /**
     * Runs before the children are drawn, so the divider is painted on the canvas beneath the row
     * views, inside the gap getItemOffsets reserved. Each variant walks only the attached
     * children, in child order. The strip below a child spans top = child.bottom + bottomMargin +
     * rounded translationY and bottom = top + intrinsicHeight, so the line follows rows while they
     * are animated. Example: child.bottom 300, bottomMargin 4, translationY 2.6 and a 1 px
     * drawable give top 307 and bottom 308.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (variant) {
            0 -> {
                divider?.let {
                    // Left and right edges come from the common start and end padding dimensions,
                    // so the line is inset from both sides of the list.
                    val left = parent.resources.getDimension(R.dimen.common_padding_start).toInt()
                    val right = parent.width - parent.resources.getDimension(R.dimen.common_padding_end).toInt()

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        // getChildAt returns null past the last index, so the loop stops before
                        // the final attached child, and that row never gets a line. Every variant
                        // that reads nextItem follows this pattern.
                        val nextChild = parent.getChildAt(i + 1) ?: break
                        val nextItem = (parent.getChildViewHolder(nextChild) as? KotlinExtensionsViewHolder)?.item
                        // Children of a RecyclerView carry RecyclerView.LayoutParams. Adding
                        // bottomMargin puts the line where the decoration gap begins, below the
                        // margin.
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when {
                            // No line is drawn when the next row is a section title, or when its
                            // item can't be read from a KotlinExtensionsViewHolder, so a section
                            // never ends with a rule just above the next heading.
                            nextItem == null || nextItem is SectionTitleItem -> {
                            }
                            // Only IxsaVioEntryItem rows that pass the check above get a line.
                            item is IxsaVioEntryItem -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            1 -> {
                divider?.let {
                    // Full-width lines running from x 0 to the parent's width.
                    val offset = 0
                    val extent = parent.width

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when (item) {
                            // Unreadable items and title header rows are skipped. Only entry edit
                            // text and date button rows are painted, the same types that reserved
                            // a gap. Since the next row is not checked, a matching last row is
                            // painted too, at the top of its footer space.
                            null, is TitleHeaderRow -> {
                            }
                            is EntryEditTextRow, is DateButtonRow -> {
                                it.setBounds(offset, top, extent, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            2 -> {
                divider?.let {
                    val left = parent.resources.getDimension(R.dimen.common_padding_start).toInt()
                    val right = parent.width - parent.resources.getDimension(R.dimen.common_padding_end).toInt()

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val nextChild = parent.getChildAt(i + 1) ?: break
                        val nextItem = (parent.getChildViewHolder(nextChild) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when {
                            nextItem == null || nextItem is SectionTitleItem -> {
                            }
                            // Only cart line items get a line, and only when a readable, non-title
                            // row follows.
                            item is CartLineItemRow -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            3 -> {
                divider?.let {
                    // Lines start 55 dp from the left edge instead of at the start padding, while
                    // the right end still stops at the end padding.
                    val left = ScreenUtils.dpToPx(55f)
                    val right = parent.width - parent.resources.getDimension(R.dimen.common_padding_end).toInt()

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val half = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val dataBindingHolder = (parent.getChildViewHolder(child) as? DataBindingViewHolder)
                        // Same two-holder lookup as in getItemOffsets, done for both this child
                        // and the next one.
                        val item = half ?: dataBindingHolder?.item
                        val nextChild = parent.getChildAt(i + 1) ?: break
                        val nextHalf = (parent.getChildViewHolder(nextChild) as? KotlinExtensionsViewHolder)?.item
                        val nextDataBindingHolder = (parent.getChildViewHolder(nextChild) as? DataBindingViewHolder)
                        val nextItem = nextHalf ?: nextDataBindingHolder?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when {
                            // Besides titles, a following spacer item also suppresses the line.
                            nextItem == null || nextItem is SectionTitleItem || nextItem is SpacerItem -> {
                            }
                            // Checkout item rows, shipping option rows and checkout option rows
                            // all get the same indented line. The three branches are tested in
                            // order but draw identically.
                            item is CheckoutItemRow -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            item is ShippingOptionRow -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            item is CheckoutOptionRow -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            4 -> {
                divider?.let {
                    val offset = 0
                    val extent = parent.width

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        // Only contact entry items are painted, full width and with no check on
                        // the next row, while getItemOffsets reserves a gap under every row but
                        // the last.
                        when (item) {
                            is ContactEntryItem -> {
                                it.setBounds(offset, top, extent, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            5 -> {
                divider?.let {
                    val left = parent.resources.getDimension(R.dimen.common_padding_start).toInt()
                    val right = parent.width - parent.resources.getDimension(R.dimen.common_padding_end).toInt()

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val nextChild = parent.getChildAt(i + 1) ?: break
                        val nextItem = (parent.getChildViewHolder(nextChild) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when {
                            // Here the header type that suppresses a line is
                            // ProfileSectionHeaderItem, not the SectionTitleItem that
                            // getItemOffsets looks at in this variant.
                            nextItem == null || nextItem is ProfileSectionHeaderItem -> {
                            }
                            // Only course lesson items are painted, and only when a readable row
                            // other than a profile header follows.
                            item is CourseLessonItem -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            6 -> {
                divider?.let {
                    val offset = 0
                    val extent = parent.width

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when (item) {
                            // Exercise section headers and unreadable items are skipped. Exercise
                            // entry edit and entry button rows get a full-width line, matching the
                            // gaps reserved for them.
                            null, is ExerciseSectionHeaderItem -> {
                            }
                            is ExerciseEntryEditItem, is ExerciseEntryButtonItem -> {
                                it.setBounds(offset, top, extent, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // Every attached child gets a full-width line whatever its type, the last one
            // included.
            7 -> {
                divider?.let {
                    val offset = 0
                    val extent = parent.width

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        it.setBounds(offset, top, extent, bottom)
                        it.draw(canvas)
                    }
                }
            }
            8 -> {
                divider?.let {
                    // The lines here are vertical. Their top and bottom are fixed 8 dp in from the
                    // parent's edges, matching the 8 dp row insets.
                    val top = ScreenUtils.dpToPx(8f)
                    val bottom = parent.height - ScreenUtils.dpToPx(8f)

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val nextChild = parent.getChildAt(i + 1) ?: break
                        val nextItem = (parent.getChildViewHolder(nextChild) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        // The strip starts at the child's right edge plus its right margin and
                        // rounded translationX, and it is as wide as the drawable's intrinsic
                        // height. Right edge 200, margin 0, translationX 0 and a 2 px drawable
                        // give x 200 to 202.
                        val left = child.right + params.rightMargin + child.translationX.roundToInt()
                        val right = left + it.intrinsicHeight

                        when {
                            // Only LocationTypeCardHolder items followed by another readable item
                            // get a line.
                            nextItem == null -> {
                            }
                            item is LocationTypeCardHolder -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            9 -> {
                divider?.let {
                    val offset = 0
                    val extent = parent.width

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        // AddressEditTextItem, LocationResultItem, CityStateZipItem and
                        // CarouselModel rows get a full-width line. The star projection lets
                        // CarouselModel match whatever its type argument is.
                        when (item) {
                            is AddressEditTextItem, is LocationResultItem, is CityStateZipItem, is CarouselModel<*> -> {
                                it.setBounds(offset, top, extent, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // Same drawing as variant 7: a full-width line under every attached child.
            10 -> {
                divider?.let {
                    val offset = 0
                    val extent = parent.width

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        it.setBounds(offset, top, extent, bottom)
                        it.draw(canvas)
                    }
                }
            }
            11 -> {
                divider?.let {
                    // Lines are inset 20 dp on both sides and drawn only under nutrient rows that
                    // are followed by a readable, non-title row.
                    val left = ScreenUtils.dpToPx(20f)
                    val right = parent.width - ScreenUtils.dpToPx(20f)

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val nextChild = parent.getChildAt(i + 1) ?: break
                        val nextItem = (parent.getChildViewHolder(nextChild) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when {
                            nextItem == null || nextItem is SectionTitleItem -> {
                            }
                            item is NutrientRowModel -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            12 -> {
                divider?.let {
                    val offset = 0
                    val extent = parent.width

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        // Everything except section footer items and unreadable holders gets a
                        // full-width line, with no check on the next row. Variant 14 and the else
                        // branch draw the same way.
                        when (item) {
                            is SectionFooterItem, null -> {
                            }
                            else -> {
                                it.setBounds(offset, top, extent, bottom)
                                it.draw(canvas)
                            }
                        }
                    }
                }
            }
            13 -> {
                divider?.let {
                    // Lines inset 20 dp go only under option rows with another readable row after
                    // them, so the last attached row never gets one, even though getItemOffsets
                    // reserved its gap.
                    val left = ScreenUtils.dpToPx(20f)
                    val right = parent.width - ScreenUtils.dpToPx(20f)

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val nextChild = parent.getChildAt(i + 1) ?: break
                        val nextItem = (parent.getChildViewHolder(nextChild) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when {
                            nextItem == null -> {
                            }
                            item is OptionRow -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // Same drawing as variant 12.
            14 -> {
                divider?.let {
                    val offset = 0
                    val extent = parent.width

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when (item) {
                            is SectionFooterItem, null -> {
                            }
                            else -> {
                                it.setBounds(offset, top, extent, bottom)
                                it.draw(canvas)
                            }
                        }
                    }
                }
            }
            15 -> {
                divider?.let {
                    val left = parent.resources.getDimension(R.dimen.common_padding_start).toInt()
                    val right = parent.width - parent.resources.getDimension(R.dimen.common_padding_end).toInt()

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val nextChild = parent.getChildAt(i + 1) ?: break
                        val nextItem = (parent.getChildViewHolder(nextChild) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when {
                            // Same next-row rules as variant 3, but with insets taken from the
                            // padding dimensions, and only DetailRowModel rows are painted.
                            nextItem == null || nextItem is SectionTitleItem || nextItem is SpacerItem -> {
                            }
                            item is DetailRowModel -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            16 -> {
                divider?.let {
                    val left = parent.resources.getDimension(R.dimen.common_padding_start).toInt()
                    val right = parent.width - parent.resources.getDimension(R.dimen.common_padding_end).toInt()

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val nextChild = parent.getChildAt(i + 1) ?: break
                        val nextItem = (parent.getChildViewHolder(nextChild) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when {
                            nextItem == null || nextItem is SectionTitleItem -> {
                            }
                            // Only pickup info rows are painted. Pickup location headers and hours
                            // rows rely on their own dp spacing and get no line.
                            item is PickupInfoRow -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            17 -> {
                divider?.let {
                    val left = parent.resources.getDimension(R.dimen.common_padding_start).toInt()
                    val right = parent.width - parent.resources.getDimension(R.dimen.common_padding_end).toInt()

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val half = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val dataBindingHolder = (parent.getChildViewHolder(child) as? DataBindingViewHolder)
                        // Same two-holder lookup as variant 17 in getItemOffsets, applied here to
                        // both this child and the next.
                        val item = half ?: dataBindingHolder?.item
                        val nextChild = parent.getChildAt(i + 1) ?: break
                        val nextHalf = (parent.getChildViewHolder(nextChild) as? KotlinExtensionsViewHolder)?.item
                        val nextDataBindingHolder = (parent.getChildViewHolder(nextChild) as? DataBindingViewHolder)
                        val nextItem = nextHalf ?: nextDataBindingHolder?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when {
                            // A following profile section header suppresses the line for any row
                            // type, so the rule never sits directly above a header.
                            nextItem == null || nextItem is ProfileSectionHeaderItem -> {
                            }
                            // Course and blog rows get a line starting at the common start
                            // padding.
                            item is CourseRowModel || item is BlogRowModel -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            item is OrderRow -> {
                                // order rows get a divider indented past their leading content
                                it.setBounds(ScreenUtils.dpToPx(90f), top, right, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            18 -> {
                divider?.let {
                    val offset = 0
                    val extent = parent.width

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        // Only promo code entry rows are painted, while getItemOffsets reserves a
                        // gap under every row but the last.
                        when (item) {
                            is PromoCodeEntryRow -> {
                                it.setBounds(offset, top, extent, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // Used by the settings list; see the matching branch in getItemOffsets.
            19 -> {
                divider?.let {
                    val offset = 0
                    val extent = parent.width

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        // The settings footer row, section footer items and unreadable holders get
                        // no line. Every other row is underlined full width, with no check on the
                        // next row.
                        when (item) {
                            is SettingsFooterRow, is SectionFooterItem, null -> {
                            }
                            else -> {
                                it.setBounds(offset, top, extent, bottom)
                                it.draw(canvas)
                            }
                        }
                    }
                }
            }
            20 -> {
                divider?.let {
                    val left = parent.resources.getDimension(R.dimen.common_padding_start).toInt()
                    val right = parent.width - parent.resources.getDimension(R.dimen.common_padding_end).toInt()

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val nextChild = parent.getChildAt(i + 1) ?: break
                        val nextItem = (parent.getChildViewHolder(nextChild) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when {
                            // A following header of either kind suppresses the line, matching the
                            // two header types that get top spacing in getItemOffsets.
                            nextItem == null || nextItem is SectionTitleItem || nextItem is SectionHeaderItem -> {
                            }
                            // Only OptionRowItem rows are painted, inset by the common start and
                            // end padding.
                            item is OptionRowItem -> {
                                it.setBounds(left, top, right, bottom)
                                it.draw(canvas)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            else -> {
                // Drawing for any variant value without its own branch, the same as variants 12
                // and 14.
                divider?.let {
                    val offset = 0
                    val extent = parent.width

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val item = (parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder)?.item
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                        val bottom = top + it.intrinsicHeight

                        when (item) {
                            is SectionFooterItem, null -> {
                            }
                            else -> {
                                it.setBounds(offset, top, extent, bottom)
                                it.draw(canvas)
                            }
                        }
                    }
                }
            }
        }
    }

}
