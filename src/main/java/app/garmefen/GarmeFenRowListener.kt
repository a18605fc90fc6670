package app.garmefen

import android.view.View
import app.garmefen.rows.GarmeFenAddRow
import app.garmefen.rows.GarmeFenMealRow
import com.calnolix.calnolix.modules.garmeFen.GarmeFenFragment
import meal.creator.GarmeFenAttributeItem

/**
 * kind selects how g handles rows; a behaves the same for every kind.
 */
class GarmeFenRowListener(
    val fragment: GarmeFenFragment,
    val kind: Int
) : gr.k_2,
    gr.l_2 {

    /**
     * Always returns true whatever the row type; only meal rows open the item editor.
     */
    override fun a(
        row: gr.h_2<*>,
        source: View
    ): Boolean {
        val b1 = fragment
        val listener = row
        if (listener is GarmeFenMealRow) {
            b1.presenter?.openMealItemEdit(listener.item)
        }
        return true
    }


    override fun g(
        row: gr.h_2<*>,
        source: View
    ) {
        when (kind) {
            // Kind 0 opens meal and add rows; every other kind only reacts to attribute items.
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
