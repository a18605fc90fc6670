/*
 * Orders meal item rows by title text via compareValues, which places null titles before others.
 */
package mealdetail.sections

import app.mealdetail.DetailItem
import kotlin.comparisons.compareValues

class MealItemComparator : Comparator<DetailItem.MealItem2> {

    override fun compare(o1: DetailItem.MealItem2, o2: DetailItem.MealItem2) =
        compareValues(o1.state.titleText, o2.state.titleText)
}
