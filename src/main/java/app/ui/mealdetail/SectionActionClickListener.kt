/*
 * Forwards a counter-row button tap to the row's listener, choosing the button from the kind code.
 */
package app.ui.mealdetail

import android.view.View
import app.mealdetail.DetailSection

class SectionActionClickListener(
    val it: MealDetailCounterItem,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kinds 0 and 1 need a serving section, others an ingredient section, or the cast throws.
        when (kind) {
            0 -> it.listener.onIncrementClicked((it.stateModel as DetailSection.ServingSection).incrementButton)
            1 -> it.listener.onIncrementClicked((it.stateModel as DetailSection.ServingSection).decrementButton)
            2 -> it.listener.onAction((it.stateModel as DetailSection.IngredientSection).incrementButton)
            else -> it.listener.onAction((it.stateModel as DetailSection.IngredientSection).decrementButton)
        }
    }
}
