/*
 * Routes a click to the owner's listener: index 0 selects the page, and any other index selects
 * the nutrient button.
 */
package app.log.nutrient

import android.view.View

class ActionClickListener(
    val owner: NutrientPageItem,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> owner.listener.onPageSelected(owner.pageItem)
            else -> owner.listener.onNutrientSelected(owner.pageItem.viewModel.button)
        }
    }
}
