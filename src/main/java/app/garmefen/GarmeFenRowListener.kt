/*
 * Routes Groupie row clicks to the fragment's presenter. With kind 0 a click on a meal or add row
 * opens that item; with any other kind a click on an attribute row opens its card. A long click on
 * a meal row opens the editor whatever the kind. Rows of other types are ignored, and nothing
 * happens while the presenter is null.
 */
package app.garmefen

import android.view.View
import app.garmefen.rows.GarmeFenAddRow
import app.garmefen.rows.GarmeFenMealRow
import com.calnolix.calnolix.modules.garmeFen.GarmeFenFragment
import meal.creator.GarmeFenAttributeItem
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Item

class GarmeFenRowListener(
    val fragment: GarmeFenFragment,
    val kind: Int
) : OnItemClickListener,
    OnItemLongClickListener {

    override fun onItemLongClick(
        row: Item<*>,
        source: View
    ): Boolean {
        val b1 = fragment
        val listener = row
        if (listener is GarmeFenMealRow) {
            b1.presenter?.openMealItemEdit(listener.item)
        }
        // Long clicks are always reported as consumed, even for rows that were ignored.
        return true
    }


    override fun onItemClick(
        row: Item<*>,
        source: View
    ) {
        when (kind) {
            0 -> {
                val b1 = fragment
                val listener = row
                when (listener) {
                    is GarmeFenMealRow -> b1.presenter?.openMealItem(listener.item)
                    is GarmeFenAddRow -> b1.presenter?.openMealItem(listener.item)
                }
            }
            else -> {
                val b1 = fragment
                val listener = row
                if (listener is GarmeFenAttributeItem) {
                    b1.presenter?.openCard(listener.item)
                }
            }

        }
    }


}
