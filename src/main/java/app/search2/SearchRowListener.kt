/*
 * Routes gestures on groupie search rows to the fragment. A long press on a saved food or meal
 * search entry asks to confirm its deletion. A tap on a food or meal row passes the row's item to
 * the presenter's showFenraNex.
 */
package app.search2

import android.view.View
import app.food.list.SearchState2
import com.calnolix.calnolix.modules.search.SearchFragment
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import search.ui.MealSearchRow
import search.ui.SearchFoodItem

/**
 * Handles taps and long presses on search result rows.
 */
class SearchRowListener(val fragment: SearchFragment, kind: Int) : OnItemClickListener, OnItemLongClickListener {

    override fun onItemLongClick(row: Item<*>, view: View): Boolean {
        // Loading is hidden before any type check. The method returns true for every row, so each
        // long press is consumed even when nothing else happens.
        fragment.hideLoading()
        if (row is SearchFoodItem) {
            val item = row.item
            if (item is SearchState2.FOOD_SEARCH_ENTRY) {
                fragment.showDeleteConfirmation(item)
                return true
            }
        }
        if (row is MealSearchRow) {
            val rowItem = row.item
            if (rowItem is SearchState2.MEAL_SEARCH_ENTRY) {
                fragment.showDeleteConfirmation(rowItem)
            }
        }
        return true
    }

    override fun onItemClick(row: Item<*>, view: View) {
        // Rows of any other type, or a null presenter, make a tap do nothing.
        if (row is SearchFoodItem) {
            val presenter = fragment.presenter
            if (presenter != null) {
                presenter.showFenraNex(row.item)
            }
        } else if (row is MealSearchRow) {
            val presenter2 = fragment.presenter
            if (presenter2 != null) {
                presenter2.showFenraNex(row.item)
            }
        }
    }
}
