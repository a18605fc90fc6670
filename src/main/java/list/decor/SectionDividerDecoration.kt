/*
 * Sets spacing around rows of a vertical RecyclerView built from Groupie items, and draws dividers
 * between some of them. getItemOffsets reads each child's bound item and picks top and bottom gaps
 * by its type, then gives the last adapter position a footer-height bottom. onDraw walks the
 * laid-out children in pairs and draws a line under a SizeOptionItem only when the row after it
 * does not open a new block.
 */
package list.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.ChildDividerOffset
import app.actionsheet.DividerDrawer
import menudetail.CounterItem
import menudetail.DescriptionItem
import menudetail.NutrientsItem
import menudetail.SizeOptionItem
import app.screen.ScreenUtils
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import menu.detail.MenuItemDetailHeader

class SectionDividerDecoration(context: Context?) :
  DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

  /**
   * Without a context or a loaded drawable, the superclass drawable stays in place.
   */
  init {
    if (context != null) {
      val divider = ContextCompat.getDrawable(context, R.drawable.common_row_divider)
      if (divider != null) drawable = divider
    }
  }

  /**
   * super is not called, so no gap is reserved for the divider line, and item types without a
   * branch keep their incoming offsets.
   */
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {

    val viewHolder = parent.getChildViewHolder(view)
    val groupieViewHolder = viewHolder as? GroupieViewHolder
    val model = groupieViewHolder?.item
    val v = view

    // This is NO_POSITION (-1) for a view that has no adapter position.
    val position = parent.getChildAdapterPosition(v)

    when (model) {
      // The detail header keeps its default offsets
      is MenuItemDetailHeader -> Unit
      is NutrientsItem ->
        outRect.bottom = ScreenUtils.dpToPx(15f)
      is SectionHeaderItem -> {
        // Only the row at adapter position 1, right after the first row, gets the 35dp top gap.
        if (position == 1) outRect.top = ScreenUtils.dpToPx(35f)
        outRect.bottom = ScreenUtils.dpToPx(15f)
      }
      is DescriptionItem -> {
        outRect.bottom = ScreenUtils.dpToPx(25f)
      }
      is CounterItem -> {
        outRect.top = if (position == 1) ScreenUtils.dpToPx(35f) else ScreenUtils.dpToPx(15f)
      }
    }

    // This replaces any bottom set above rather than adding to it: with 10 items, position 9 gets
    // only the footer height.
    if (position == state.itemCount - 1) {
      outRect.bottom = v.resources.getDimension(R.dimen.common_footer_height).toInt()

    }
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val divider = this.drawable ?: return

    // paddingEnd is an x coordinate, not a padding: with a width of 1080px and an end padding of
    // 48px it is 1032.
    val paddingStart = parent.resources
      .getDimension(R.dimen.common_padding_start)
      .toInt()

    val paddingEnd = parent.width - parent.resources
      .getDimension(R.dimen.common_padding_end)
      .toInt()

    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)

      val currentItem = (parent.getChildViewHolder(child) as? GroupieViewHolder)?.item
      // getChildAt returns null past the last child, so the loop ends there and the last visible
      // row never gets a divider.
      val nextChild = parent.getChildAt(i + 1) ?: return
      val nextItem =
        (parent.getChildViewHolder(nextChild) as? GroupieViewHolder)?.item

      // No divider before rows that start a new block
      if (nextItem is CounterItem || nextItem is DescriptionItem || nextItem is MenuItemDetailHeader || nextItem is SectionHeaderItem || nextItem == null) {
        continue
      }

      // The line sits at the child's bottom plus its bottom margin, adjusted by
      // ChildDividerOffset, and runs from paddingStart to paddingEnd.
      if (currentItem is SizeOptionItem) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val top = ChildDividerOffset.offsetFor(child, child.bottom + params.bottomMargin)
        DividerDrawer.draw(divider, top, paddingStart, top, paddingEnd, canvas)
      }
    }
  }
}
