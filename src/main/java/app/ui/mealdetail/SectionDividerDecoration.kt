/*
 * Sets gaps around meal detail rows and draws dividers between them. getItemOffsets reads each
 * row's item from its KotlinExtensionsViewHolder, picks gaps by row type, then gives the last row
 * a footer gap. onDraw walks attached children in pairs and draws a divider under meal item rows.
 * Views with any other holder type count as having no item.
 */
package app.ui.mealdetail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.ChildDividerOffset
import app.actionsheet.DividerDrawer
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mealdetail.DetailSection
import app.mealdetail2.DescriptionRow
import app.mealdetail2.DirectionRow
import app.mealdetail2.IngredientRow
import app.mealdetail2.MealDetailNutrientsRow
import app.mealdetail2.MealItemRow
import click.MealDetailHeader
import app.screen.ScreenUtils
import com.calnolix.calnolix.R
import app.resources.ResourceHolder

class SectionDividerDecoration(
    context: Context?,
) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    init {


        // Without a context, or when the load returns null, the decoration keeps whatever divider
        // drawable it already has.
        if (context != null) {
            ResourceHolder.lock.run {
                ResourceHolder.DrawableLoader.load(context, R.drawable.common_row_divider)?.let {
                    drawable = it
                }
            }
        }

    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val viewHolder = parent.getChildViewHolder(view)
        val item = if (viewHolder is KotlinExtensionsViewHolder) {
            viewHolder.item
        } else null
        val position = parent.getChildAdapterPosition(view)

        when(item){
            is MealDetailNutrientsRow ->{
                outRect.top = ScreenUtils.dpToPx(10f)
                outRect.bottom = ScreenUtils.dpToPx(10f)
            }
            is MealDetailCounterItem -> {
                // Counter rows are spaced by their section: ingredient and direction rows get 25dp
                // above and 20dp below, serving and description rows 15dp below only.
                when(item.stateModel){
                    is DetailSection.IngredientSection, is DetailSection.DirectionSection -> {
                        outRect.top = ScreenUtils.dpToPx(25f)
                        outRect.bottom = ScreenUtils.dpToPx(20f)
                    }
                    is DetailSection.ServingSection, is DetailSection.DescriptionSection -> {
                        outRect.bottom = ScreenUtils.dpToPx(15f)
                    }
                    else -> {
                    }
                }
            }
            is DirectionRow -> {
                outRect.bottom = ScreenUtils.dpToPx(15f)
            }
            is DescriptionRow-> {
                outRect.bottom = ScreenUtils.dpToPx(15f)
            }
            is IngredientRow -> {
               // Ingredient rows alternate backgrounds by adapter position, so position 4 is
               // off-white and position 5 is clear; this is set again on every offset pass.
               view.setBackgroundResource(if(position % 2 == 0) R.color.calnolix_off_white else R.color.clear)
            }
            else ->{
            }

        }
        // This runs after the type rules, so the last row's bottom gap becomes the footer height
        // unless it is a header; a row with no item also gets it.
        if(position == state.itemCount - 1 && item !is MealDetailHeader){
            outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = drawable ?: return

        // Dividers span the list width minus the start and end padding dimensions.
        val left = parent.resources.getDimension(R.dimen.common_padding_start).toInt()
        val right = parent.width - parent.resources.getDimension(R.dimen.common_padding_end).toInt()

        val childCount = parent.childCount
        //don't draw the divider for the last item
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val viewHolder1 = parent.getChildViewHolder(child)
            val item1 = if (viewHolder1 is KotlinExtensionsViewHolder) {
                viewHolder1.item
            } else null

            // Each divider depends on the row below, so a child with no attached successor ends
            // the loop.
            val nextChild = parent.getChildAt(i+1) ?: break

            val viewHolder2 = parent.getChildViewHolder(nextChild)
            val item2 = if (viewHolder2 is KotlinExtensionsViewHolder) {
                viewHolder2.item
            } else null
            // A divider goes under a meal item row only when the next row has an item that isn't a
            // counter row, so rows above a section's counter row get none.
            if (item2 != null && item2 !is MealDetailCounterItem) {
                if(item1 is MealItemRow)
                {
                    val child: View = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // The line sits at the child's bottom plus its bottom margin, passed through
                    // ChildDividerOffset, and top and bottom are equal.
                    val top = ChildDividerOffset.offsetFor(child,child.bottom.plus(params.bottomMargin))
                    val bottom: Int = top
                    DividerDrawer.draw(drawable, top, left, bottom, right, c)
                }



            }
        }
    }

}
