/*
 * Declares the food detail presenter: refreshing, a mutable state model, navigation by fragment
 * arguments or listener, editing, updating and removing rows, and showing nutrition info or a
 * configurable serving item.
 */
package app.fooddetail

import app.mvp.BaseView
import app.mvp.ComponentModels.ConfigurableItem
import com.calnolix.calnolix.modules.foodDetail.state.FoodDetailStateModel
import foodDetail.state.FoodDetailRow
import foodDetail.state.ServingItem

interface FoodDetailPresenter : BaseView {

  fun refresh(): Unit
  var state: FoodDetailStateModel
  fun navigateWithArgs(argument: FoodDetailFragmentArgs): Unit
  fun navigateTo(type: FoodDetailListener): Unit
  fun editItem(item: FoodDetailRow): Unit
  fun updateItem(id: String?, section: FoodDetailRow): Unit
  fun removeItem(row: FoodDetailRow): Unit
  fun showNutritionInfo(item: ServingItem)
  fun showServing(item: ConfigurableItem): Unit
}
