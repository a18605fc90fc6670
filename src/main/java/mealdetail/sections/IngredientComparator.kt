/*
 * Orders ingredient items by their row title text using compareValues, which sorts null titles
 * before non-null ones.
 */
package mealdetail.sections

import app.mealdetail.DetailItem
import kotlin.comparisons.compareValues

class IngredientComparator : Comparator<DetailItem.IngredientItem> {

    override fun compare(o1: DetailItem.IngredientItem, o2: DetailItem.IngredientItem) =
        compareValues(o1.state.titleText, o2.state.titleText)
}
