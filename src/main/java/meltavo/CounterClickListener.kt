/*
 * Forwards a tap on a counter button to the row's listener. The action code given at construction
 * picks whether the row's ingredient section sends its increment or its decrement stepper.
 */
package meltavo

import android.view.View
import app.meltavo.Section.IngredientSection

class CounterClickListener(
    private val item: GarmeFenSectionItem,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any code other than INCREMENT takes the decrement branch, not only DECREMENT.
        when (actionType) {
            INCREMENT -> item.run {
                val section = state as IngredientSection
                val stepper = section.incrementButton
                listener.onActionClicked(stepper, section)
            }
            else -> item.run {
                val section = state as IngredientSection
                val stepper = section.decrementButton
                listener.onActionClicked(stepper, section)
            }
        }
    }

    companion object {
        const val INCREMENT = 0
        const val DECREMENT = 1
    }
}
